/*
 * Asks checkUpload for an UploadApkModel for a version and system string, signed with a timestamp
 * captured at construction.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class CheckUploadAction extends AbsAction<BaseEntity<UploadApkModel>> {
    private String mSystem;
    private String mVersion;
    private long mTimer;

    public CheckUploadAction(String version, String system) {
        mVersion = version;
        mSystem = system;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<UploadApkModel> start() throws IOException {
        // The signed order is system then version, the reverse of the argument order; system
        // "android", version "2.1" and timer 5 sign "android2.15" plus the key.
        String md5 = MD5.toMd5(mSystem + mVersion + mTimer + "YOUR_SIGN_KEY");
        return apis().checkUpload(mVersion, mSystem, mTimer, md5).execute().body();
    }
}
