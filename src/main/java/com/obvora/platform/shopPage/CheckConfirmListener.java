/*
 * Handles the OK button of the fragment's check dialog. For GOLDCHECK it goes on to smash the egg
 * that was tapped, and for any other check type it only re-enables the eggs.
 */
package com.obvora.platform.shopPage;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

/**
 * 提示框的确定: 消耗提醒时去砸这个蛋, 活动未开启时让蛋恢复可点.
 */
class CheckConfirmListener implements DialogInterface.OnClickListener {

    private final ShopGameFragment fragment;
    private final ShopGameFragment.CheckType type;
    /**
     * Stored as a View and cast only when smashing, so for GOLDCHECK it must be an ImageView.
     */
    private final View egg;

    CheckConfirmListener(ShopGameFragment fragment, ShopGameFragment.CheckType type, View egg) {
        this.fragment = fragment;
        this.type = type;
        this.egg = egg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (type == ShopGameFragment.CheckType.GOLDCHECK) {
            fragment.smashEgg((ImageView) egg);
        } else {
            fragment.setEggsEnabled(true);
        }
    }
}
