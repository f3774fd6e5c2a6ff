package com.pelmevia.android.app.obvora.datalayer.provider;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.frame.datalayer.sql.action.SqlDelete;
import com.pelmevia.android.frame.datalayer.sql.action.SqlSelect;

import java.util.List;

/**
 * The logged-in user, kept in memory (mUser) and as the one row of the User table, so it survives
 * a restart. mUser is null when nobody is logged in.
 */
public class UserProvider {

    public User mUser;

    public UserProvider() {
        try {
            List<User> users = new SqlSelect<>(User.class).select(1);
            if (users != null && !users.isEmpty()) {
                mUser = users.get(0);
            }
        } catch (Exception e) {
            // no database yet: nobody is logged in
        }
    }

    public User getUser() {
        return mUser;
    }

    public boolean hasLogin() {
        return mUser != null && !TextUtils.isEmpty(mUser.getAccessToken());
    }

    /**
     * Makes the user current; the caller stores the row (AbsUserAction inserts it).
     */
    public void setUser(User user) {
        mUser = user;
    }

    public void setVipLevel(int vipLevel) {
        if (mUser != null) {
            mUser.setVipLevel(vipLevel);
            mUser.save();
        }
    }

    /**
     * Marks today's sign-in as done (or not).
     */
    public void signed(boolean signed) {
        if (mUser != null) {
            mUser.setSigned(signed ? 1 : 0);
            mUser.save();
        }
    }

    public void editPhone(String phone) {
        if (mUser != null) {
            mUser.setUser_phone(phone);
            mUser.save();
        }
    }

    /**
     * Sets the user's points as the server last reported them.
     */
    public void upIntegral(String integral) {
        if (mUser != null) {
            mUser.setIntegral(integral);
            mUser.save();
        }
    }

    public void clear() {
        mUser = null;
        new SqlDelete<>(User.class).delete();
    }
}
