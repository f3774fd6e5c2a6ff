/*
 * Base AlertDialog with no title and a transparent background, so subclasses supply all visible
 * content. The constructor refuses an application context, keeps the given context for subclasses,
 * and makes the dialog impossible to cancel by back press or outside touch. show then dims the
 * screen behind the dialog and enables focus and the soft keyboard once the window exists.
 */
package com.pelmevia.android.app.obvora.view.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * 不需要任何背景&组件的Dailog.
 */
@SuppressLint("NewApi")
public abstract class BaseNothingDialog extends AlertDialog {

    protected Context mContext;

    public BaseNothingDialog(Context context) {
        super(context);

        // A dialog window needs an Activity, so a context equal to its own application context is
        // refused.
        if (context.getClass().equals("Application")
                || context.equals(context.getApplicationContext())) {
            throw new IllegalArgumentException(
                    "BaseNothingDialog of Context can't be ApplicationContext!!!");
        }

        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background, so only the subclass content is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() so they apply to the created window: an opaque
        // dialog with the screen behind it dimmed by half.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1;
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Clearing these flags lets the dialog take focus and keyboard input, and the
        // state-visible mode then opens the soft keyboard when the dialog appears.
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
