/*
 * Pins a home-screen shortcut for a game. add loads the game's icon with Glide at 192x192, then
 * pin builds a shortcut whose intent opens ShortCutActivity with the game URL as its data. If the
 * icon fails to load, the shortcut is still pinned, using the app icon or a plain square. The
 * listener is called only when the pin request succeeds.
 */
package com.pelmevia.android.app.obvora.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.widget.Toast;

import com.pelmevia.android.frame.PelmeviaApplication;
import com.pelmevia.android.app.obvora.view.ShortCutActivity;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 游戏的桌面快捷方式: 图标取游戏图标, 点击后由 ShortCutActivity 打开游戏地址.
 */
public class ShortCutHelper {

    public interface OnShortCutListener {
        void onComplete();
    }

    public static void add(final GameShortCut game, final OnShortCutListener listener) {
        final Context context = PelmeviaApplication.getInstance();
        // The load is asynchronous, so pin runs later in a callback; the application context is
        // used, so no activity is held.
        Glide.with(context).load(game.mIcon).asBitmap().into(new SimpleTarget<Bitmap>(192, 192) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                pin(context, game, resource, listener);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                pin(context, game, null, listener);
            }
        });
    }

    private static void pin(Context context, GameShortCut game, Bitmap icon, OnShortCutListener listener) {
        Intent intent = new Intent(context, ShortCutActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(game.mUrl));
        // The id comes from the URL, so the same game always gets the same shortcut id; the label
        // falls back to the URL when there is no title.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, "game_" + game.mUrl)
                .setShortLabel(game.mTitle == null ? game.mUrl : game.mTitle)
                .setIcon(IconCompat.createWithBitmap(icon != null ? icon : defaultIcon(context)))
                .setIntent(intent)
                .build();
        // requestPinShortcut returns false when the launcher cannot pin shortcuts. True means the
        // request was sent, not that the user accepted it.
        if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            listener.onComplete();
        } else {
            Toast.makeText(context, "桌面不支持添加快捷方式", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The app icon, or a plain square when it has none.
     */
    private static Bitmap defaultIcon(Context context) {
        int iconId = context.getApplicationInfo().icon;
        // An icon resource that decodes to null, such as a non-bitmap drawable, also gets the
        // plain square.
        Bitmap bitmap = iconId != 0 ? BitmapFactory.decodeResource(context.getResources(), iconId) : null;
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(250, 131, 51));
        }
        return bitmap;
    }
}
