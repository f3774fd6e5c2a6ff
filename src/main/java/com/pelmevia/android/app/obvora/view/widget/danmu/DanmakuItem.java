/*
 * Draws one comment as text that moves left by a fixed step on each doDraw. The constructor
 * measures the text once and fixes its width, height, baseline and step, and doDraw changes only
 * mX. DanmakuView places the item with setStartPosition, then reads isOut and getCurrX to drop it
 * and to decide when its lane is free again.
 */
package com.pelmevia.android.app.obvora.view.widget.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text comment: white text with a dark shadow. It crosses a view parentWidth wide in about
 * eight seconds, whatever its length.
 */
public class DanmakuItem implements IDanmakuItem {

    /**
     * With a parentWidth of 1080 and a 200 px text, the step is 1280 / 480, about 2.67 px per
     * frame.
     */
    private static final int FRAMES_TO_CROSS = 480;

    private final String mContent;
    private final TextPaint mPaint;
    private final int mWidth;
    private final int mHeight;
    private final float mBaseline;
    private final float mStep;
    private float mX;
    private int mY;

    public DanmakuItem(Context context, String content, int parentWidth) {
        // A null content becomes an empty string, so measuring and drawing never receive null.
        mContent = content == null ? "" : content;
        mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        mPaint.setShadowLayer(2, 1, 1, Color.argb(160, 0, 0, 0));
        mWidth = (int) Math.ceil(mPaint.measureText(mContent));
        TextPaint.FontMetrics metrics = mPaint.getFontMetrics();
        mHeight = (int) Math.ceil(metrics.bottom - metrics.top);
        // The baseline is minus the font's top, so the y given to setStartPosition is the text's
        // top edge.
        mBaseline = -metrics.top;
        float density = context.getResources().getDisplayMetrics().density;
        // A negative parentWidth counts as 0, and the step never drops below 2dp; at density 3, a
        // 90 px text in a 0 px parent gives 0.19 px, which is raised to 6.
        mStep = Math.max(2 * density, (float) (Math.max(parentWidth, 0) + mWidth) / FRAMES_TO_CROSS);
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public void setStartPosition(int x, int y) {
        mX = x;
        mY = y;
    }

    @Override
    public void doDraw(Canvas canvas) {
        canvas.drawText(mContent, mX, mY + mBaseline, mPaint);
        // The item is drawn first and moved afterwards, so its first frame shows it at the start
        // position.
        mX -= mStep;
    }

    @Override
    public boolean isOut() {
        // The item counts as out only once its right edge has passed x = 0, so partly visible text
        // keeps drawing.
        return mX + mWidth < 0;
    }

    @Override
    public int getCurrX() {
        return (int) mX;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }
}
