/*
 * Base DialogFragment that shows a frameless, dimmed window 80% of the screen wide. It fades its
 * view in over 300 ms and only then calls initListener. customDismiss calls removeListener, then
 * fades the view out before dismissing. Subclasses override the two empty hooks. customShow uses
 * the Activity unwrapped from the constructor's Context, and onStart falls back to getActivity()
 * when that field is null, as after the no-argument constructor.
 */
package com.pelmevia.android.app.obvora.view.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.pelmevia.android.sdk.util.ScreenUtil;

/**
 * 自定义 带透明度渐变动画的 对话框
 */
@SuppressLint("ValidFragment")
public class BaseAnimationDialog extends DialogFragment {
    /**
     * Activity unwrapped from the constructor argument; null after the no-argument constructor or
     * when no Activity wraps the given Context.
     */
    public Activity mContext;

    /**
     * 禁止外部传递applicationContext
     */
    public BaseAnimationDialog(Context context) {
        // Passing the application context itself throws here, before any field is set.
        if (context.getClass().equals("Application") || context.equals(context.getApplicationContext())) {
            throw new IllegalArgumentException("BaseAnimationDialog of Context can't be ApplicationContext!!!");
        }
        this.mContext = scanForActivity(context);
    }

    public BaseAnimationDialog() {

    }

    /**
     * 设置对话框主题
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        // e.g. a 1080 px wide screen gives a dialog 864 px wide; the cast drops any fraction.
        lp.width = (int) (ScreenUtil.getScreenWidth(mContext != null ? mContext : getActivity()) * 0.8);

        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Clearing these flags lets the dialog take focus and input-method input, and the next
        // line asks for the soft keyboard to show.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        AlphaAnimation mAlpha = new AlphaAnimation(0, 1);
        mAlpha.setStartTime(300);
        mAlpha.setDuration(300);
        mAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once per onStart, so a dialog that is stopped and started again gets
                // initListener called again.
                initListener();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getView().startAnimation(mAlpha);

    }

    /**
     * 控件初始化监听数据
     */
    public void initListener() {

    }

    /**
     * 移除监听
     */
    public void removeListener() {

    }

    public void customShow() {
        try {
            // With a null mContext this call throws; the exception is printed and logged instead
            // of propagating, so the dialog does not appear.
            show(mContext.getFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ObvoRa_Error", e.getMessage());
        }
    }



    public void customDismiss() {
        removeListener();
        // When the dialog is not showing, nothing is dismissed, though removeListener has already
        // run.
        if (getDialog() != null && getDialog().isShowing()) {
            try {
                AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                mAlpha.setDuration(300);
                mAlpha.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Dismissal waits for the 300 ms fade-out to end.
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                getView().startAnimation(mAlpha);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("ObvoRa_Error", e.getMessage());
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 从被包装过的Context中找到Activity, 找不到时返回 null
     */
    private Activity scanForActivity(Context cont) {

        // Walks the ContextWrapper chain through getBaseContext until it reaches an Activity, e.g.
        // a wrapper around an Activity returns that Activity. Any other Context type ends the walk
        // with null.
        if (cont == null) {
            return null;
        } else if (cont instanceof Activity) {
            return (Activity) cont;
        } else if (cont instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        }
        return null;

    }


}
