/*
 * Uploads comment images as multipart parts. start() turns each local path into a file part, then
 * sends them with a timestamp and an MD5 signature of the time plus getKey(). The signature itself
 * travels as a text body built by RequestBodyProvider.STRING.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import android.util.Log;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.body.RequestBodyProvider;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.PostImageList;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Description : 上传评论图片
 */
public class UploadCommentImagesAction extends AbsAction<BaseEntity<PostImageList>> {

    List<String> mImages;



    public UploadCommentImagesAction(List<String> images) {
        mImages = images;
    }

    @Override
    public BaseEntity<PostImageList> start() throws IOException {
        Map<String, RequestBody> requestMap = new HashMap<>();
        // mImages must be non-null; an empty list sends only the time and the signature.
        for (int i = 0; i < mImages.size(); i++) {
            File file = new File(mImages.get(i));
            RequestBody body = RequestBodyProvider.FILE.build(file);
            // The map key carries a filename into the part header. With index 0 and file a.jpg the
            // key is image0"; filename="a.jpg, which becomes name="image0"; filename="a.jpg" once
            // the header wraps the key in quotes.
            requestMap.put("image" + i + "\"; filename=\"" + file.getName(), body);
            Log.v("filesize","size = " + file.length());
        }

        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        RequestBody rbSign = RequestBodyProvider.STRING.build(sign);
        return  apis().uploadCommentImages(requestMap, time, rbSign).execute().body();
    }
}
