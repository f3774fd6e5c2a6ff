/*
 * Header slider that pages through Slider items and starts automatic paging as soon as it is
 * built. Each page bind loads the slider image, stores its link URL as a view tag and attaches a
 * click listener that posts a UrlEvent. Links containing /game/start/ are posted with true and all
 * others with false. Because the URL is read from the tag at click time, each tap uses its own
 * page's link.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.database.activeandroid.util.Log;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeaderViewHolder extends ViewPagerViewHolder<Slider> {
    public static final int LIST_ITEM_ID = R.layout.fragment_slider_header;

    public HeaderViewHolder(View itemView, List<Slider> sliders) {
        super(itemView, sliders);
        startPlay(true);
    }

    /**
     * Holds the slider of the page bound most recently. Each page bind overwrites it, which is why
     * the click handler reads the URL from the tag and not from this field.
     */
    Slider mSlider;
    @Override
    protected void onBindPageView(View view, final int position) {
        URLImageView imageView = (URLImageView) findViewById(view, R.id.iv_photo);
        mSlider = mSliders.get(position);
        imageView.setImageURI(mSlider.getImage());
        // The key is the String hash of "webUrl", and the click handler reads the tag back with
        // the same expression.
        imageView.setTag("webUrl".hashCode(),mSlider.getUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(HeaderViewHolder.class.getName(), " position = " + position);
                String url = (String) v.getTag("webUrl".hashCode());
                if (url.contains("/game/start/")) {
                    EventBus.getDefault().post(new UrlEvent(url,true));
                } else {
                    EventBus.getDefault().post(new UrlEvent(url,false));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_vp_slider;
    }
}
