/*
 * Uploads a new profile photo file as a multipart body and returns the resulting head info;
 * finish() only defers to AbsAction's finish.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.HeadInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上传头像
 */
public class UploadHeadPhotoAction extends AbsAction<BaseEntity<HeadInfo>> {

    private File headFile;

    public UploadHeadPhotoAction(File headFile) {
        this.headFile = headFile;
    }

    @Override
    public void finish(BaseEntity<HeadInfo> entity) throws ActionException {
        super.finish(entity);
    }

    @Override
    public BaseEntity<HeadInfo> start() throws IOException {
        long timestamp = timesamp();
        // The photo body reads headFile when the request is executed, so the file must still exist
        // at that point.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), headFile);
        // The signature is the MD5 of the timestamp followed by a fixed key string. It is wrapped
        // as a multipart/form-data body like the photo, while the timestamp goes as a separate
        // plain argument.
        RequestBody sign = RequestBody.create(MediaType.parse("multipart/form-data"), MD5.toMd5(timestamp + "YOUR_SIGN_KEY"));
        return apis().uploadHeadPhoto(photo, timestamp, sign).execute().body();
    }
}
