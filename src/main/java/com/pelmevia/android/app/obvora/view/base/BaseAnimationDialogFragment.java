/*
 * A framework DialogFragment base that shows a frameless dialog, dims what is behind it, sizes it
 * to 80% of the screen width and fades its content in and out. Subclasses hook initListener, which
 * runs when the 300 ms fade-in ends, and removeListener, which runs at the start of customDismiss
 * before the fade-out. The real dismiss happens only when the fade-out finishes. The host Activity
 * comes from the constructor's context, unwrapped through ContextWrapper layers, or from
 * getActivity() in onStart.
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

@SuppressLint("ValidFragment")
public class BaseAnimationDialogFragment extends DialogFragment {

    /**
     * Used for the screen width and for customShow's fragment manager. With the no-argument
     * constructor it stays null until onStart, so only an instance built from a context can call
     * customShow before it is shown.
     */
    public Activity mContext;

    public BaseAnimationDialogFragment(Context context) {
        // Rejects a context that equals its own application context, because that context can't be
        // unwrapped to an Activity.
        if (context.getClass().equals("Application") || context.equals(context.getApplicationContext())){
            throw new IllegalArgumentException("BaseAnimationDialog of Context can't be ApplicationContext!!!");
        }

        mContext = scanForActivity(context);
    }

    /**
     * The framework uses this constructor when it recreates the fragment; mContext is then filled
     * in from getActivity() in onStart.
     */
    public BaseAnimationDialogFragment() {
    }

    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart(){
        super.onStart();
        if (mContext == null) {
            mContext = getActivity();
        }
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        // For example, a 1080 px wide screen gives 1080 × 0.8 = 864 px, cast down to an int.
        lp.width = (int)(ScreenUtil.getScreenWidth(mContext)*0.8);
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        //动画持续时间
        alphaAnimation.setStartTime(300);
        // initListener is called only from the end of this fade-in, so subclass listeners are not
        // active during the first 300 ms.
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                initListener();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getView().startAnimation(alphaAnimation);

    }

    public void initListener(){

    }

    public void removeListener(){

    }

    public void customShow(){
        try {
            // Shown with an empty tag; a failure such as a state-loss exception is logged and the
            // dialog is not shown.
            show(mContext.getFragmentManager(), "");
        }catch(Exception e){
            e.printStackTrace();
            Log.e("ObvoRa_Error",e.getMessage());
        }
    }

    public void customDismiss(){
        removeListener();
        // removeListener has already run even when no dialog is showing, in which case the method
        // returns without any fade-out.
        if(getDialog()==null||!getDialog().isShowing()){
            return;
        }

        try {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            getView().startAnimation(alphaAnimation);
        }catch(Exception e){
            e.printStackTrace();
            Log.e("ObvoRa_Error",e.getMessage());
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    /**
     * Follows getBaseContext() through wrapper layers until it reaches an Activity. It returns
     * null for a null context or for a context that is neither an Activity nor a ContextWrapper.
     */
    private Activity scanForActivity(Context cont) {
        return (cont == null)
                ? null
                : (cont instanceof Activity)
                ? (Activity) cont
                : (cont instanceof ContextWrapper)
                ? scanForActivity(((ContextWrapper) cont).getBaseContext())
                : null;
    }
}
