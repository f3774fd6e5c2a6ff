/*
 * Turns a TextView into a countdown button. starRun disables the view and calls run(), which
 * reposts itself every second through postDelayed, decrements msecond and shows it followed by
 * loadingText. When msecond reaches zero, stopRun restores the text, the styling and the enabled
 * state. Running and finished looks come from caller-set colours and drawables or fall back to
 * built-in resources, and they are applied only while isRefreshCanvas is true. These values are
 * read on every tick, so a change takes effect at the next second.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvora.platform.R;

public class TimeTextView extends TextView implements Runnable {
    private Drawable runDrawable = null;
    private Drawable endDrawable = null;
    /**
     * Zero marks a colour as unset. A custom colour is used only when it is non-zero and the
     * matching drawable is set, so fully transparent black can never be chosen.
     */
    private int runTextColor = 0x00000000;
    private int endTextColor = 0x00000000;

    /**
     * msecond is the number of seconds left in the current run; totalSecond is the value stopRun
     * resets it to.
     */
    private long msecond = 60;
    private long totalSecond = 60;
    private boolean run = false;
    /**
     * starRun sets this and nothing here clears it, so it reports whether a countdown was ever
     * started.
     */
    private boolean isRequestCode = false;

    private Context mContext;

    public boolean isRefreshCanvas = true;

    private String loadingText = "s";
    private String loadingOverText = "重新获取";


    public TimeTextView(Context context) {
        super(context);

        mContext=context;
        // Every constructor applies the same idle look: the login-normal background with white
        // text.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lbw_btn_login_normal));
        setTextColor(mContext.getResources().getColor(R.color.white));
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext=context;
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lbw_btn_login_normal));
        setTextColor(mContext.getResources().getColor(R.color.white));
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext=context;
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lbw_btn_login_normal));
        setTextColor(mContext.getResources().getColor(R.color.white));

    }

    //设置时间
    public void setTimes(long times){
        msecond = times;
        totalSecond = times;
    }

    // 是否切换画布
    public void setIsRefreshCanvas(boolean isRefreshCanvas){
        this.isRefreshCanvas=isRefreshCanvas;
    }


    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setLoadingOverText(String loadingOverText) {
        this.loadingOverText = loadingOverText;
    }


    public void setRunDrawable(Drawable runDrawable) {
        this.runDrawable = runDrawable;
    }

    public void setEndDrawable(Drawable endDrawable) {
        this.endDrawable = endDrawable;
    }

    public void setEndTextColor(int endTextColor) {
        this.endTextColor = endTextColor;
    }

    public void setRunTextColor(int runTextColor) {
        this.runTextColor = runTextColor;
    }

    /**
     * Reapplies the running style on each tick and then counts down. The decrement comes before
     * run() shows the value, so setTimes(60) first displays 59.
     */
    private void computeTime() {
        if(isRefreshCanvas) {
            if (runTextColor != 0x00000000 && runDrawable != null) {
                setTextColor(runTextColor);
                setBackgroundDrawable(runDrawable);
            } else {
                setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lbw_btn_phone_code_gray));
                setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
        msecond--;
    }

    public boolean isRun() {
        return run;
    }

    public boolean isRequestCode() {
        return isRequestCode;
    }

    public void starRun() {
        run = true;
        isRequestCode = true;
        setEnabled(false);
        // run() is called directly, so the first tick and its text appear at once instead of one
        // second later.
        this.run();
    }

    public void stopRun() {
        if(isRefreshCanvas) {
            if (endTextColor != 0x00000000 && endDrawable != null) {
                setTextColor(endTextColor);
                setBackgroundDrawable(endDrawable);
            } else {
                setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lbw_btn_login_normal));
                setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        // Restoring msecond lets the next starRun count down from the full time again.
        msecond = totalSecond;
        run = false;

        setText(loadingOverText);
        setEnabled(true);
    }

    // 倒计时，每秒执行一次
    @Override
    public void run() {
        if (run) {
            computeTime();
            // Example with setTimes(3): the ticks show 2s and then 1s. On the next tick msecond
            // reaches 0 and stopRun shows loadingOverText, about two seconds after the start.
            if (msecond != 0) {
                String strTime = msecond + loadingText;
                setText(strTime);
                postDelayed(this, 1000);
            } else {
                removeCallbacks(this);
                stopRun();
            }
        } else {
            // If stopRun was called from outside, the callback that was already posted ends up
            // here and only removes itself.
            removeCallbacks(this);
        }
    }
}
