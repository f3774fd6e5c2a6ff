/*
 * Plays a one-off animation chosen by the "Animation" int extra. Type 1, set by
 * startGoldFallActivity, drops five coin images down the screen with a sound; any other value
 * shows only the layout. Each coin gets its own randomized TranslateAnimation with a
 * FallAnimationListener, and message 1 is posted to a FallHandler after 1500 ms; those two classes
 * define what happens next.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.obvora.platform.R;
import com.obvora.platform.sound.SoundPlayer;
import com.obvora.platform.util.display.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 动画效果集合
 * 
 * 
 */
public class AnimationActivity extends BaseActivity {

    private ViewGroup rootLayout;

    private int animationType;
    /**
     * The handler is built with this activity so the delayed message can act on it.
     */
    private Handler handler = new FallHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing, which starts no animation.
        animationType = getIntent().getIntExtra("Animation", 0);
        setContentView(R.layout.animation_layout);
        initViews();
    }

    protected void initViews() {
        rootLayout = (ViewGroup) findViewById(R.id.root_layout);
        switch (animationType) {
        case 1:
            startGoldFallAnimation();
            break;
        default:
            break;
        }
    }

    public static void startGoldFallActivity(Context context) {
        Intent intent = new Intent(context, AnimationActivity.class);
        intent.putExtra("Animation", 1);
        context.startActivity(intent);
    }

    public void startGoldFallAnimation() {
        List<View> viewList = new ArrayList<View>();
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.icon_jinbi);
            // Added as GONE and made visible in the next loop just before its animation starts.
            imageView.setVisibility(View.GONE);
            viewList.add(imageView);
            rootLayout.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (View iv : viewList) {
            iv.setVisibility(View.VISIBLE);
            // These coins are newly created views with no animation yet, so here they take the
            // else branch.
            Animation animation = iv.getAnimation();
            if (animation != null) {
                animation.cancel();
                animation.reset();
                animation.start();
            } else {
                iv.startAnimation(createFallAnimation(iv));
            }
        }

        SoundPlayer.getInstance().play(this, R.raw.gold_fall);
        // Message 1 arrives 1500 ms later and is handled by FallHandler.
        handler.sendEmptyMessageDelayed(1, 1500);

    }

    private Animation createFallAnimation(final View iv) {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        Random random = new Random();
        // The x position is fixed for the whole fall and lies between 20% and 80% of the width;
        // for a width of 1000, from is in [200, 799].
        int from = (int) (screenWidth * 0.2 + random
                .nextInt((int) (screenWidth * 0.6)));
        // The start y is above the top edge; for a height of 2000, to is in [-619, -20].
        int to = (-20) - random.nextInt((int) (screenHeight * 0.3));
        // The fall ends 30 px below the bottom edge, so the coin fully leaves the screen.
        int limit = screenHeight + 30;
        Animation animation = new TranslateAnimation(from, from, to, limit);
        // Duration is (|to| / limit + 1) seconds, so coins starting higher fall longer: to = -320
        // with limit = 2030 gives about 1157 ms. The ratio stays below 0.3, so every fall lasts
        // between 1 and 1.3 seconds.
        animation.setDuration((int) ((Math.abs(to) * 1.0f / limit + 1.0f) * 1000));
        animation.setAnimationListener(new FallAnimationListener(this, iv));

        return animation;
    }
}
