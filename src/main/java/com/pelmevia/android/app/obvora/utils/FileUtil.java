/*
 * Gives the folder for photo files and adds an inline icon to the end of a TextView's text.
 * getPhotoPath prefers the app-specific external pictures folder and falls back to a "photo"
 * folder in internal storage.
 */
package com.pelmevia.android.app.obvora.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.pelmevia.android.frame.PelmeviaApplication;

import java.io.File;

/**
 * 文件与图文混排.
 */
public class FileUtil {

    /**
     * 拍照与裁剪图片的目录 (应用的图片目录, 不需要存储权限), 不存在时创建.
     */
    public static String getPhotoPath() {
        File dir = PelmeviaApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, which is why the
        // internal fallback exists.
        if (dir == null) {
            dir = new File(PelmeviaApplication.getInstance().getFilesDir(), "photo");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 在文本后加一个图标: 把 tag 接在文本后, 再用图片替换它.
     */
    public static void addSpannable(Context context, TextView textView, int drawableId, String tag) {
        CharSequence text = textView.getText();
        SpannableString spannable = new SpannableString(text + tag);
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span covers exactly the appended tag. For text "Lv" and tag "[v]" it runs from 2 to
        // 5, so the tag's characters are drawn as the image.
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), text.length(),
                text.length() + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
