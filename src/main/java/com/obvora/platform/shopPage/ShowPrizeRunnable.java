/*
 * Carries one prize and shows it through the fragment when run, so the prize can be displayed at a
 * later moment than the reply that produced it.
 */
package com.obvora.platform.shopPage;

import com.obvora.platform.bean.EggPrize;

/**
 * 砸蛋动画播完后显示奖品.
 */
class ShowPrizeRunnable implements Runnable {

    private final ShopGameFragment fragment;
    private final EggPrize prize;

    ShowPrizeRunnable(ShopGameFragment fragment, EggPrize prize) {
        this.fragment = fragment;
        this.prize = prize;
    }

    @Override
    public void run() {
        fragment.showPrizeResult(prize);
    }
}
