/*
 * Fills the pages of the middle slider with Slider images and turns a tap into a UrlEvent on the
 * default EventBus, followed by a statistics hit for the index_middle_slide module. The Slider
 * list is looked up by type on each page bind, and startPlay(true) is called once construction is
 * done.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.util.Log;
import android.view.View;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SliderViewHolder extends ViewPagerViewHolder<Slider> {

    public static final int LIST_ITEM_ID = R.layout.fragment_slider_center;

    public SliderViewHolder(View itemView, int type, List<HomeItem> homeItems) {
        super(itemView, type, homeItems, "index_middle_slide");

        startPlay(true);
    }

    @Override
    protected void onBindPageView(View v, final int position) {
        //布局中的图片控件
         URLImageView imageView = (URLImageView) findViewById(v, R.id.iv_photo);
        final List<Slider> list = findItemByType(mType);
        imageView.setImageURI(list.get(position).getImage());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at tap time from the list captured at the last bind of this
                // page.
                String url = list.get(position).getUrl();
                LogUtil.i("SliderViewHolder--onClick--url:" + url);
                Log.e(SliderViewHolder.class.getName(), "open url = " + url);
                // Either prize URL marker takes precedence over the game-start check, so a prize
                // URL that also contains /game/start/ still posts false. Only a URL with
                // /game/start/ and neither marker posts true; a null URL and every other URL post
                // false.
                if (url != null && (url.contains(Constants.M_PRIZE_URL_Lb) || url.contains(Constants.M_PRIZE_URL_59))) {
                    EventBus.getDefault().post(new UrlEvent(url, false));
                }else if(url != null && url.contains("/game/start/")){
                    EventBus.getDefault().post(new UrlEvent(url, true));
                }else{
                    EventBus.getDefault().post(new UrlEvent(url, false));
                }

                //保存信息
                StatisticsHelper.statistics(getModule(), 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_vp_slider;
    }
}
