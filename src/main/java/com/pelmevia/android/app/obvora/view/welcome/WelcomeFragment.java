/*
 * One page of the first-launch intro pager. It shows either the page's ad image or a bundled
 * background chosen by position, and it reveals the entry button on the last page only. The
 * position, count and ad values are read through @Restore under the keys "position", "count" and
 * "ad".
 */
package com.pelmevia.android.app.obvora.view.welcome;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class WelcomeFragment extends BaseFragment {

    @Bind(R.id.iv_photo)WelcomeImageView mIvPhoto;
    @Bind(R.id.btn_entry)TextView mBtnEntry;

    @Restore("position")
    String mPosition;//当前item 索引值

    @Restore("count")
    String mCount;//总数量

    @Restore("ad")
    Ads mAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // mPosition and mCount arrive as strings and must both hold decimal integers, or
        // Integer.valueOf throws.
        int position = Integer.valueOf(mPosition);
        int count = Integer.valueOf(mCount);
        if(mAd != null){
            // Passing position + 1 shifts the fallback choice in WelcomeImageView. For example,
            // page 0 passes 1 and falls back to bg_start_common, and page 3 passes 4 and falls
            // back to bg_start.
            mIvPhoto.setImageURI(mAd.getImageUrl(),position +1);
        }else{
            // Without an ad, pages 0 to 3 get their own bundled image, and any later page reuses
            // bg_start.
            switch (position){
                case 0:
                    mIvPhoto.setImageDrawable(R.drawable.bg_start_1);
                    break;
                case 1:
                    mIvPhoto.setImageDrawable(R.drawable.bg_start_2);
                    break;
                case 2:
                    mIvPhoto.setImageDrawable(R.drawable.bg_start_3);
                    break;
                case 3:
                    mIvPhoto.setImageDrawable(R.drawable.bg_start_4);
                    break;
                default:
                    mIvPhoto.setImageDrawable(R.drawable.bg_start);
                    break;
            }
        }

        // Only the last page shows the button; for example, with count 4, only position 3 matches.
        if(count == (position+ 1)){
            mBtnEntry.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_entry)
    public void onEntry(){
        start(RadishActivity.class);
    }


}
