package com.obvora.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 平台统一样式的确认框: 一段提示, 确定和取消两个按钮.
 */
public class AlertDialogBuilder {

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private int positiveImage;
    public AlertDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setMessage(int resId) {
        builder.setMessage(resId);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /**
     * 图片按钮: 按钮以图片为背景, 不带文字.
     */
    public AlertDialogBuilder setPositiveButtonImage(int drawableId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(" ", listener);
        positiveImage = drawableId;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog show() {
        dialog = builder.show();
        if (positiveImage != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(positiveImage);
        }
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
