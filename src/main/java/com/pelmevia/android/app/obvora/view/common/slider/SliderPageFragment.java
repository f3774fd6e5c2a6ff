/*
 * Shows one slider page: the image of the Slider restored from the "imageData" argument. When
 * tapped, it posts a UrlEvent with that slider's URL on the default EventBus.
 */
package com.pelmevia.android.app.obvora.view.common.slider;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SliderPageFragment extends BaseFragment implements View.OnClickListener{
    @Bind(R.id.iv_photo)
    URLImageView mIvPhoto;
    @Restore("imageData") Slider mSlider;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_slider;
    }
    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mIvPhoto.setImageURI(mSlider.getImage());
        mIvPhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String url = mSlider.getUrl();
        // The event's flag is true exactly when the URL contains "/game/start/"; both branches
        // post the same URL.
        if (url.contains("/game/start/")) {
            EventBus.getDefault().post(new UrlEvent(url, true));
        } else {
            EventBus.getDefault().post(new UrlEvent(url, false));
        }
    }
}
