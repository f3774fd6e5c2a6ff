/*
 * Handles the reply to a smash request for one egg view. On success it plays that egg's prize
 * animation with the parsed prize. On failure it shows the message as a toast and re-enables the
 * eggs so the player can try again.
 */
package com.obvora.platform.shopPage;

import android.widget.ImageView;
import android.widget.Toast;

import com.obvora.platform.bean.EggPrize;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONObject;

/**
 * 砸蛋的回复: 播放砸蛋动画后显示奖品; 失败时提示并让蛋可以再点.
 */
class SmashEggCallback extends RequestCallback {

    private final ShopGameFragment fragment;
    private final ImageView eggView;

    SmashEggCallback(ShopGameFragment fragment, ImageView eggView) {
        this.fragment = fragment;
        this.eggView = eggView;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        JSONObject data = ((JSONObject) jsonObject).optJSONObject("data");
        // A reply without "data" still plays the animation, using a prize parsed from an empty
        // object.
        fragment.playPrizeAnimation(eggView, EggPrize.fromJson(data != null ? data : new JSONObject()));
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        // The toast is skipped when the fragment has no activity, but the eggs are re-enabled
        // either way.
        if (fragment.activity != null) {
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
        }
        fragment.setEggsEnabled(true);
    }
}
