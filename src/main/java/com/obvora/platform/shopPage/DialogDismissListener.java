/*
 * Runs however the prize dialog closes, whether by button, back key or outside touch. It resets
 * the egg animations and re-enables the eggs so the next smash starts from a clean state.
 */
package com.obvora.platform.shopPage;

import android.content.DialogInterface;

/**
 * 奖品对话框关闭后, 蛋恢复原样并可以再点.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {

    private final ShopGameFragment fragment;

    DialogDismissListener(ShopGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.resetEggAnimations();
        fragment.setEggsEnabled(true);
    }
}
