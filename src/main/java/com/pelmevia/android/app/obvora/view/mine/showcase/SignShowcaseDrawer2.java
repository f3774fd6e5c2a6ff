package com.pelmevia.android.app.obvora.view.mine.showcase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Guide drawer for the small VIP level icon: a clear circle around the target's centre,
 * outlined in the showcase colour, on the same overlay as SignShowcaseDrawer.
 */
public class SignShowcaseDrawer2 extends SignShowcaseDrawer {

    public SignShowcaseDrawer2(Resources resources, Resources.Theme theme) {
        super(resources, theme);
    }

    @Override
    public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
        Canvas canvas = new Canvas(buffer);
        float radius = getBlockedRadius() * scaleMultiplier;
        canvas.drawCircle(x, y, radius, mEraserPaint);
        canvas.drawCircle(x, y, radius, mRingPaint);
    }

    @Override
    public int getShowcaseWidth() {
        return (int) (getBlockedRadius() * 2);
    }

    @Override
    public int getShowcaseHeight() {
        return (int) (getBlockedRadius() * 2);
    }

    /**
     * The 24dp icon with a margin around it.
     */
    @Override
    public float getBlockedRadius() {
        return 28 * mDensity;
    }
}
