/*
 * Back button for CartoonPagerActivity; it acts exactly like BackClickListener and only narrows
 * the constructor's parameter type.
 */
package com.obvora.platform.activity;

/**
 * 漫画页的返回按钮.
 */
class CartoonBackClickListener extends BackClickListener {

    CartoonBackClickListener(CartoonPagerActivity activity) {
        super(activity);
    }
}
