/*
 * Auto-playing pager of Slider images in which the holder itself handles every page's click. Each
 * page bind loads the image, tags it with its page position under the iv_photo id and sets this
 * holder as the listener. onClick maps the tapped view back to its slider and posts a UrlEvent,
 * with true when the link contains /game/start/ and false otherwise.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SliderViewHolder extends ViewPagerViewHolder<Slider> {
    public static final int LIST_ITEM_ID = R.layout.fragment_slider_center;

    public SliderViewHolder(View itemView, List<Slider> sliders) {
        super(itemView, sliders);
        startPlay(true);
    }

    int mPosition;

    @Override
    protected void onBindPageView(View view, final int position) {
        // Every page bind overwrites this value. onClick reads the position tagged on the
        // tapped image and uses this value only when no tag is present.
        mPosition = position;
        URLImageView imageView = (URLImageView) findViewById(view, R.id.iv_photo);
        imageView.setImageURI(mSliders.get(position).getImage());
        imageView.setTag(R.id.iv_photo, position);
        imageView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_vp_slider;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Object tag = view.getTag(R.id.iv_photo);
        // Example: tapping the page bound at position 2 reads tag 2 and opens slider 2, even if
        // page 3 was bound later and set mPosition to 3.
        int position = tag instanceof Integer ? (Integer) tag : mPosition;
        String url = mSliders.get(position).getUrl();
        if (url.contains("/game/start/")) {
            EventBus.getDefault().post(new UrlEvent(url, true));
        } else {
            EventBus.getDefault().post(new UrlEvent(url, false));
        }
    }

}
