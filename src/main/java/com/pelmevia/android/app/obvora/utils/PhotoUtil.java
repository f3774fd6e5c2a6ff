/*
 * Starts camera, gallery and crop activities from a fragment and produces image files for it. A
 * caller first calls takePhoto or pickPhoto, then from its onActivityResult passes the result to
 * onPhotoFromCamera or onPhotoFromPick. Both of those go through crop, whose result comes back to
 * the fragment with the requestCode given there. When no crop activity exists, crop scales the
 * image itself with scaleInto and delivers a successful result on a later main-loop turn.
 * getLocalImage and scaleInto both use sampleSize to decode large images at reduced size.
 */
package com.pelmevia.android.app.obvora.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照, 从相册选图, 裁剪. 结果按 requestCode 回到 fragment 的 onActivityResult.
 * 文件经 FileProvider (授权 包名 + ".fileprovider") 交给相机和裁剪应用.
 * 裁剪尺寸: outputX x outputY; outputY <= 0 时只限定宽度, 不锁定比例; aspect > 0 时锁定 outputX:outputY.
 */
public class PhotoUtil {

    /**
     * Action of the crop intent; when no activity answers it, crop falls back to scaleInto.
     */
    public static final String CROP_ACTION = "com.android.camera.action.CROP";

    public static void takePhoto(Fragment fragment, int requestCode, File file) {
        Context context = fragment.getActivity();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into the file through this content URI, and grant gives it write
        // access to the URI.
        Uri output = uriOf(context, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        grant(intent, output);
        // Checked before starting, so a device without a camera gets a prompt instead of an
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery; the picked image comes back in the result's data and is cropped into
     * the file by onPhotoFromPick.
     */
    public static void pickPhoto(Fragment fragment, int requestCode, File file) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Falls back to GET_CONTENT when nothing handles PICK on the media store; either way the
        // chosen image's URI comes back as the result's data.
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Crops the picked image (data) into savePath; the crop returns with requestCode.
     */
    public static void onPhotoFromPick(Fragment fragment, int requestCode, String savePath, Intent data,
                                       int outputX, int outputY, int aspect, boolean scale) {
        // A cancelled pick returns no data, so nothing is cropped and no further result follows.
        if (data == null || data.getData() == null) {
            return;
        }
        crop(fragment, requestCode, data.getData(), savePath, outputX, outputY, aspect, scale);
    }

    /**
     * Crops the photo the camera wrote to photoPath; the crop returns with requestCode. Returns
     * the path the cropped image is written to.
     */
    public static String onPhotoFromCamera(Fragment fragment, int requestCode, String photoPath,
                                           int outputX, int outputY, int aspect, boolean scale) {
        File photo = new File(photoPath);
        // The crop goes to a sibling file with a crop_ prefix, for example /x/a.jpg becomes
        // /x/crop_a.jpg, so the camera's photo stays separate.
        String cropPath = new File(photo.getParentFile(), "crop_" + photo.getName()).getAbsolutePath();
        crop(fragment, requestCode, uriOf(fragment.getActivity(), photo), cropPath, outputX, outputY, aspect, scale);
        return cropPath;
    }

    /**
     * The image file decoded at most about maxWidth x maxHeight (sampled down by powers of two),
     * or null when it cannot be read.
     */
    public static Bitmap getLocalImage(File file, int maxWidth, int maxHeight) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size, which sets the sample for the second, real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static void crop(Fragment fragment, int requestCode, Uri source, String savePath,
                             int outputX, int outputY, int aspect, boolean scale) {
        Context context = fragment.getActivity();
        Uri output = uriOf(context, new File(savePath));
        Intent intent = new Intent(CROP_ACTION);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Ratio extras are sent only when aspect is set and both sizes are positive; for example
        // 300 and 200 ask for a 3:2 frame.
        if (aspect > 0 && outputX > 0 && outputY > 0) {
            intent.putExtra("aspectX", outputX);
            intent.putExtra("aspectY", outputY);
        }
        if (outputX > 0) {
            intent.putExtra("outputX", outputX);
        }
        if (outputY > 0) {
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("scale", scale);
        // With return-data false the crop activity writes to EXTRA_OUTPUT instead of putting a
        // bitmap in the result, so the result is read from savePath.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        grant(intent, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(intent, requestCode);
            return;
        }
        // No crop application: the image is scaled into savePath here and reported as cropped,
        // after the caller has taken the returned path.
        if (scaleInto(context, source, savePath, outputX, outputY, aspect > 0)) {
            final Fragment target = fragment;
            final int code = requestCode;
            // Posting delays the callback, so onPhotoFromCamera returns cropPath to its caller
            // before onActivityResult runs. The data is null, so the receiver must read the saved
            // path.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onActivityResult(code, Activity.RESULT_OK, null);
                }
            });
        } else {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean scaleInto(Context context, Uri source, String savePath, int outputX, int outputY,
                                     boolean keepAspect) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(source);
            BitmapFactory.decodeStream(in, null, options);
            close(in);
            // A side with no requested size uses the image's own size, which makes sampleSize
            // return 1. For example, outputX 500 with outputY 0 decodes at full size.
            int maxW = outputX > 0 ? outputX : options.outWidth;
            int maxH = outputY > 0 ? outputY : options.outHeight;
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxW, maxH);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            close(in);
            if (bitmap == null) {
                return false;
            }
            Bitmap result;
            if (keepAspect && outputX > 0 && outputY > 0) {
                // Centre part with the wanted ratio, scaled to outputX x outputY.
                float ratio = (float) outputX / outputY;
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // For example, a 1000x500 image cropped to 300x300 gives ratio 1, so cropW =
                // min(1000, 500) = 500 and cropH = 500. The 500x500 centre is taken from x 250.
                int cropW = Math.min(w, Math.round(h * ratio));
                int cropH = Math.min(h, Math.round(cropW / ratio));
                Bitmap part = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
                result = Bitmap.createScaledBitmap(part, outputX, outputY, true);
            } else if (outputX > 0 && bitmap.getWidth() > outputX) {
                // Shrinking by width only keeps proportions: 1000x600 at outputX 500 becomes
                // 500x300. The floor of 1 keeps a very wide image from reaching height 0.
                int height = Math.max(1, bitmap.getHeight() * outputX / bitmap.getWidth());
                result = Bitmap.createScaledBitmap(bitmap, outputX, height, true);
            } else {
                result = bitmap;
            }
            FileOutputStream out = new FileOutputStream(savePath);
            // Saved as JPEG at quality 90, the same format the crop intent asks for.
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return true;
        } catch (IOException | SecurityException e) {
            LogUtil.e("PhotoUtil: " + e.getMessage());
            return false;
        }
    }

    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        // Doubles while one more halving still meets both limits, so the result is a power of two.
        // For 4000x3000 with limits 1000x1000, 2000x1500 passes and gives 2, then 1000x750 fails
        // on height, so the sample stays 2. Zero or negative limits keep 1.
        while (maxWidth > 0 && maxHeight > 0 && (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        return sample;
    }

    private static Uri uriOf(Context context, File file) {
        // The authority is the package name plus ".fileprovider", the same one DownloadService
        // uses.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static void grant(Intent intent, Uri output) {
        // The URI is also set as clip data because grant flags apply to the intent's data and clip
        // data, not to extras.
        intent.setClipData(ClipData.newRawUri("output", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static void close(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ignored) {
        }
    }
}
