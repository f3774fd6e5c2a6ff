/*
 * Runs the top slider, a paging holder that starts playing as soon as it is built. Each page shows
 * a slider image and opens that slider's link when tapped. Pages are filled from the Slider list
 * stored for this holder's type, indexed by page position, and every tap is reported to
 * StatisticsHelper.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeaderViewHolder extends ViewPagerViewHolder<Slider> {
    public static final int LIST_ITEM_ID = R.layout.fragment_slider_header;
    /**
     * Holds whichever slider was bound last, not necessarily the one on screen; the click handler
     * reads the link from the view's tag instead.
     */
    Slider mSlider;

    public HeaderViewHolder(View view, int type, List<HomeItem> items) {
        super(view, type, items, "index_top_slide");
        startPlay(true);
    }

    @Override
    protected void onBindPageView(View view, final int position) {
        URLImageView imageView = (URLImageView) findViewById(view, R.id.iv_photo);
        // The slider list is looked up on every page bind, and the page position must be within
        // it.
        mSlider = ((List<Slider>) findItemByType(mType)).get(position);
        imageView.setImageURI(mSlider.getImage());
        // The link is stored on the image view under the key "webUrl".hashCode(), and the click
        // handler reads it back with the same key. This way a reused view always opens the link of
        // the slider it currently shows.
        imageView.setTag("webUrl".hashCode(),mSlider.getUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("HeaderViewHolder--onBindPageView--onClick:"+position);
                String url = (String) v.getTag("webUrl".hashCode());
                // game start links open as a game, others as a plain page
                if(url.contains("/game/start/")){
                    EventBus.getDefault().post(new UrlEvent(url, true));
                }else{
                    EventBus.getDefault().post(new UrlEvent(url, false));
                }
                StatisticsHelper.statistics(getModule(),0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout for a single page, separate from LIST_ITEM_ID, which is the layout of the
        // whole slider row.
        return R.layout.list_item_vp_slider;
    }
}
