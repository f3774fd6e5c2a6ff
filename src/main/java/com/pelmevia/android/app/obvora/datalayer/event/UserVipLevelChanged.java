/*
 * Event carrying the new VIP level, posted by BaseEntity after a higher level arrives.
 */
package com.pelmevia.android.app.obvora.datalayer.event;

public class UserVipLevelChanged {

    int mVipLevel;

    public UserVipLevelChanged(int vipLevel) {
        mVipLevel = vipLevel;
    }

    public int getVipLevel() {
        return mVipLevel;
    }

}
