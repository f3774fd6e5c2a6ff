/*
 * Draws a four-character image code and remembers it, so a later entry can be compared with
 * getCode(). One shared instance holds the code. Each createBitmap call replaces it, so only the
 * most recently drawn code matches.
 */
package com.pelmevia.android.app.obvora.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地图形验证码: createBitmap() 生成新的 4 位验证码并画出来, getCode() 返回最近一次的验证码.
 */
public class RandomCode {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 160;
    private static final int HEIGHT = 60;
    private static final int LENGTH = 4;
    private static final int LINES = 4;

    private static RandomCode sInstance;

    private final Random mRandom = new Random();
    private String mCode = "";

    public static synchronized RandomCode getInstance() {
        if (sInstance == null) {
            sInstance = new RandomCode();
        }
        return sInstance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        mCode = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // 160 / 5 gives 32-pixel slots. Character i starts between 32i+16 and 32i+31, and the
        // unused fifth slot's width is left as margin.
        int step = WIDTH / (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            float x = step * i + step / 2f + mRandom.nextInt(step / 2);
            // The baseline falls between 42 and 51 px: 60 * 0.7 plus 0 to 9.
            float y = HEIGHT * 0.7f + mRandom.nextInt(HEIGHT / 6);
            canvas.drawText(String.valueOf(mCode.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT),
                    mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return mCode;
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines stay darker than the 238 grey
        // background.
        return Color.rgb(mRandom.nextInt(160), mRandom.nextInt(160), mRandom.nextInt(160));
    }
}
