/*
 * Shares a title, text, link and image through ShareSDK. Every entry point leads to share(Context,
 * ShareData): with an Activity context it shows a platform picker, and with any other context it
 * shares straight to PLATFORMS[0]. shareTo fills the ShareSDK parameters and reports completion,
 * error or cancellation as a short toast.
 */
package com.obvora.platform.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * 通过 ShareSDK 分享. 在页面里先让用户选平台, 在页面外 (如 SDK 的分享命令) 直接分享到微信.
 */
public class ShareHelper {

    /**
     * Parallel to PLATFORM_NAMES: the label at index i names the platform at index i, so both
     * arrays must keep the same order and length.
     */
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo"};
    private static final String[] PLATFORM_NAMES = {"微信好友", "微信朋友圈", "QQ", "新浪微博"};

    /** 第三方应用经 ObvoraApi.share 传来的内容. */
    public static void share(Context context, ContentValues values) {
        // A null bundle is ignored, and a missing key gives a null field in ShareData.
        if (values == null) {
            return;
        }
        share(context, new ShareData(values.getAsString("shareTitle"), values.getAsString("shareContent"),
                values.getAsString("shareLink"), values.getAsString("shareImageLink")));
    }

    public static void share(Context context, ShareData data) {
        // A dialog needs an Activity window, so any other context, such as an application context,
        // skips the picker.
        if (context instanceof Activity) {
            showShare(context, data);
        } else {
            shareTo(context, PLATFORMS[0], data);
        }
    }

    /** 列出平台, 选中后分享. */
    public static void showShare(final Context context, final ShareData data) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row; for example, 1 selects
                        // "WechatMoments".
                        shareTo(context, PLATFORMS[which], data);
                    }
                })
                .show();
    }

    private static void shareTo(final Context context, String platformName, ShareData data) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(data.title);
        params.setText(data.text);
        params.setUrl(data.url);
        params.setImageUrl(data.imageUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // Each outcome is shown as a toast on the context given to shareTo, and the error
                // toast adds the exception's message.
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int action, Throwable error) {
                Toast.makeText(context, "分享失败: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
            }
        });
        platform.share(params);
    }
}
