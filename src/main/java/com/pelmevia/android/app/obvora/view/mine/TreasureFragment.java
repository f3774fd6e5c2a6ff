/*
 * A page with one entry: tapping the gift row opens the app's web page fragment in a new screen,
 * with the arguments that BundleProvider.USER_GIFT builds.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.os.Bundle;
import android.view.View;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.obvora.platform.R;

/**
 * 我的宝库: one row that opens the user's gifts page in the app's web page fragment.
 */
public class TreasureFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        this.<View>findViewById(R.id.llay_my_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment class comes from WebviewProvider rather than being named here, so
                // this page opens in whatever web fragment that provider returns.
                start(getActivity(), WebviewProvider.getFragment(), BundleProvider.USER_GIFT.build(null));
            }
        });
    }
}
