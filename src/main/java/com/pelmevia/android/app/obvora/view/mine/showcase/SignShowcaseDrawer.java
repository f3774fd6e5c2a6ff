/*
 * Draws one guide step into an overlay bitmap: erase fills the buffer with the background colour,
 * drawShowcase cuts a clear rounded rectangle centred on the target and strokes its outline, and
 * drawToCanvas copies the buffer onto the screen canvas. All sizes are dp values times the density
 * read once in the constructor, and the paints are protected so a subclass can draw another shape
 * with them.
 */
package com.pelmevia.android.app.obvora.view.mine.showcase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v4.content.res.ResourcesCompat;

import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.obvora.platform.R;

/**
 * Guide drawer for the sign block of the mine page: the dark overlay gets a clear rounded
 * rectangle around the target's centre, outlined in the showcase colour.
 */
public class SignShowcaseDrawer implements ShowcaseDrawer {

    protected final float mDensity;
    protected final Paint mEraserPaint;
    protected final Paint mRingPaint;
    protected final Paint mBasicPaint;
    protected int mBackgroundColour;

    public SignShowcaseDrawer(Resources resources, Resources.Theme theme) {
        mDensity = resources.getDisplayMetrics().density;
        mEraserPaint = new Paint();
        mEraserPaint.setColor(Color.TRANSPARENT);
        // CLEAR sets every covered pixel to fully transparent, which is what opens the hole in the
        // overlay.
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraserPaint.setAntiAlias(true);
        mRingPaint = new Paint();
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2 * mDensity);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(ResourcesCompat.getColor(resources, R.color.app_theme_common_color, theme));
        mBasicPaint = new Paint();
    }

    @Override
    public void setShowcaseColour(int color) {
        mRingPaint.setColor(color);
    }

    @Override
    public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
        Canvas canvas = new Canvas(buffer);
        // Example: density 2 and scaleMultiplier 1 give halves of 160px and 110px, so the
        // rectangle runs from x-160 to x+160 and from y-110 to y+110.
        float halfWidth = getShowcaseWidth() * scaleMultiplier / 2f;
        float halfHeight = getShowcaseHeight() * scaleMultiplier / 2f;
        RectF rect = new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        float corner = 8 * mDensity;
        // The hole is cleared before the outline; in the other order the clear would wipe the
        // inner half of the stroke, which is centred on the rectangle's edge.
        canvas.drawRoundRect(rect, corner, corner, mEraserPaint);
        canvas.drawRoundRect(rect, corner, corner, mRingPaint);
    }

    /**
     * Wide enough for the sign button and the "signed N days" line under it.
     */
    @Override
    public int getShowcaseWidth() {
        return (int) (160 * mDensity);
    }

    @Override
    public int getShowcaseHeight() {
        // The cast truncates: at density 2.625, 160dp is exactly 420px but 110dp is 288.75, kept
        // as 288.
        return (int) (110 * mDensity);
    }

    /**
     * Touches within this distance of the target's centre reach the page under the overlay.
     */
    @Override
    public float getBlockedRadius() {
        return getShowcaseHeight() / 2f;
    }

    @Override
    public void setBackgroundColour(int backgroundColor) {
        mBackgroundColour = backgroundColor;
    }

    @Override
    public void erase(Bitmap bitmapBuffer) {
        bitmapBuffer.eraseColor(mBackgroundColour);
    }

    @Override
    public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
        canvas.drawBitmap(bitmapBuffer, 0, 0, mBasicPaint);
    }
}
