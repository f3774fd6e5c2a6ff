/*
 * Save dialog for a long-pressed web image. The save view loads the image at mUrl as a bitmap with
 * Glide and inserts it into the device gallery through MediaStore; the cancel view only closes.
 * The dialog closes as soon as the load starts, so the result is reported by toast from a callback
 * that outlives it.
 */
package com.pelmevia.android.app.obvora.view.common.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obvora.platform.R;

/**
 * 长按网页图片后的对话框: 把 "webUrl" 指向的图片保存到相册.
 */
public class ImageSaveDialogFragment extends BaseDialogFragment {

    @Restore("webUrl")
    String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_save;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        setAttributes();
        this.<View>findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        this.<View>findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void save() {
        // The application context is captured because the dialog is gone before the load ends, and
        // the toasts must still show after that.
        final Context context = getActivity().getApplicationContext();
        Glide.with(context).load(mUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // insertImage returns null when the write fails, which picks the failure toast;
                // the current time makes each saved title distinct, and the source URL becomes the
                // description.
                String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), resource,
                        "obvora_" + System.currentTimeMillis(), mUrl);
                Toast.makeText(context, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Glide could not fetch or decode the image, so nothing is written.
                Toast.makeText(context, "图片下载失败", Toast.LENGTH_SHORT).show();
            }
        });
        dismiss();
    }
}
