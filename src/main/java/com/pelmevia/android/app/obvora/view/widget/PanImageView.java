/*
 * Spins the image as a prize wheel: an int ValueAnimator drives setRotation for two seconds and
 * stops on a chosen 45-degree sector. When the spin ends it posts a PrizePlayModel on the default
 * EventBus so subscribers learn the result is showing. setImageURI loads the wheel picture with
 * Glide.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.pelmevia.android.app.obvora.datalayer.model.PrizePlayModel;
import com.bumptech.glide.Glide;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class PanImageView extends ImageView {
    /**
     * The angle the next spin starts from. It keeps only the sector offset, not the eight full
     * turns, which gives the same resting position because 2880 is a multiple of 360.
     */
    int start = 0;
    boolean boo = true;


    public PanImageView(Context context) {
        super(context);
    }

    public PanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
    }

    public void setImageURI(String uri) {
        // A null or empty uri is replaced by a fixed string, so Glide still gets a request and
        // uses the same colour resource for both placeholder and error.
        String url = TextUtils.isEmpty(uri) ? "http://" : uri;
        Glide.with(getContext())
                .load(url)
                .placeholder(R.color.touming)
                .error(R.color.touming)
                .into(this);
    }



    // 旋转 8 圈后停在第 num 个扇区（每扇区 45 度）的中间
    public void zhuandong(int num){
        // Example: num=3 gives 2*45+22=112, so the animator runs from start to 2880+112=2992 and
        // the view rests at 2992 mod 360 = 112 degrees.
        int temp = (num-1)*45+22;
        ValueAnimator animtor = ValueAnimator.ofInt(start, 360 * 8 + temp);
        start=temp;
        animtor.setInterpolator(new AccelerateDecelerateInterpolator());
        animtor.setDuration(2000);
        animtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int temp = (int) animation.getAnimatedValue();
                setRotation(temp);
            }

        });
        animtor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // AnimatorListenerAdapter also reaches onAnimationEnd after a cancel, so the event
                // is posted then too.
                EventBus.getDefault().post(new PrizePlayModel());
            }
        });

        animtor.start();

    }


}
