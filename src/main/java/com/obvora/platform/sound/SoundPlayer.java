/*
 * One shared instance that plays a raw sound resource on each call with its own MediaPlayer. Each
 * player releases itself once its sound completes.
 */
package com.obvora.platform.sound;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放一段短音效 (raw 资源), 播完释放.
 */
public class SoundPlayer {

    private static SoundPlayer instance;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void play(Context context, int rawRes) {
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        // MediaPlayer.create returns null when the resource cannot be prepared, and the sound is
        // then skipped without an error.
        if (player == null) {
            return;
        }
        // Calls are not queued: two quick calls play at once on two players.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
