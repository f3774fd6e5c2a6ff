/*
 * Shows a swipeable, full-screen set of game images in an activity, starting at a restored index,
 * and closes it when any image is tapped. The restored URL list mData is turned into one inflated
 * page view per entry, collected in list. The views are then handed to GameImageAdapter, which
 * backs the ViewPager. The URL list and start position must be present in the restored state
 * before afterActivityCreate runs.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseActivity;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class GameImageFragment extends BaseActivity {
    @Restore("game_image_list")
    List<String> mData;
    @Restore("position")
    int mPosition;
    GameImageAdapter mImageAdapter;
    @Bind(R.id.vp_viewpage)
    protected ViewPager mViewPager;
    /**
     * Page views in the same order as mData, so the pager index matches the URL index.
     */
    List<View> list = new ArrayList<View>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_image;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);


        // Each URL yields exactly one page, so an empty list gives an empty pager.
        for (String url : mData) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.item_game_image, null);
            URLImageView imageview = (URLImageView) view
                    .findViewById(R.id.iv_game_image);
            // Every page gets a new listener with index 0; the index plays no part in onClick.
            imageview.setOnClickListener(new MyOnClickListener(0));
            if (url != null && url.trim().length() > 0 && url.startsWith("http://")) {
                imageview.setImageURIDefaultUser(url);
            } else {
                imageview.setImageResource(R.drawable.ic_avatar_fang);
            }
            list.add(view);
        }

        mImageAdapter = new GameImageAdapter(list);
        mViewPager.setAdapter(mImageAdapter);
        // Setting the position after the adapter is attached is what lets the pager jump to the
        // tapped image.
        mViewPager.setCurrentItem(mPosition);
    }


    private class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int position) {
            this.index = position;
        }

        // 当点击时调用
        @Override
        public void onClick(View v) {
            // Closes the whole activity, so a tap on any image dismisses the viewer.
            finish();

        }

    }
}
