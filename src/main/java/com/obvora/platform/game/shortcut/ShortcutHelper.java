/*
 * Adds and removes home-screen shortcuts through the launcher's install and uninstall broadcasts.
 * prepareShortcut is meant to run first to clear a shortcut of the same name, then addShortcut.
 * addShortcut loads the icon asynchronously with Universal Image Loader and sends the install
 * broadcast only from the load callback, so the shortcut appears after the method has returned.
 */
package com.obvora.platform.game.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obvora.platform.activity.GameDetailActivity;

/**
 * 桌面快捷方式: 点击打开该游戏的详情页 (按游戏 id 取).
 */
public class ShortcutHelper {

    private static final String ACTION_INSTALL = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String ACTION_UNINSTALL = "com.android.launcher.action.UNINSTALL_SHORTCUT";

    /**
     * The intent carries the detail action, is restricted to this app's package and holds the game
     * id under GAMEID_KEY.
     */
    private static Intent launchIntent(Context context, String gameId) {
        Intent launch = new Intent(GameDetailActivity.GAMEDETAILACTIVITYACTION);
        launch.setPackage(context.getPackageName());
        launch.putExtra(GameDetailActivity.GAMEID_KEY, gameId);
        return launch;
    }

    /** 先去掉同名的旧快捷方式, 免得重复. */
    public static void prepareShortcut(String name, Context context) {
        Intent intent = new Intent(ACTION_UNINSTALL);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // This intent carries only the action, without the package and game id that launchIntent
        // adds.
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(GameDetailActivity.GAMEDETAILACTIVITYACTION));
        context.sendBroadcast(intent);
    }

    /** 取到图标后添加快捷方式; 图标取不到时用程序图标. */
    public static void addShortcut(final String name, final String gameId, String iconUrl, final Context context) {
        // SimpleImageLoadingListener leaves onLoadingCancelled empty, so a cancelled load installs
        // no shortcut.
        ImageLoader.getInstance().loadImage(iconUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                install(context, name, gameId, loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                install(context, name, gameId, null);
            }
        });
    }

    private static void install(Context context, String name, String gameId, Bitmap icon) {
        Intent intent = new Intent(ACTION_INSTALL);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // The duplicate extra set to false asks the launcher not to add a second shortcut with the
        // same name.
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent(context, gameId));
        if (icon != null) {
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        } else {
            // With no bitmap, the app's own icon resource is used instead.
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(context, context.getApplicationInfo().icon));
        }
        context.sendBroadcast(intent);
    }
}
