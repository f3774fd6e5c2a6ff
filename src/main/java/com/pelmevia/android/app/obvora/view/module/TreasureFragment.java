/*
 * Shows a treasure screen with a single row. Clicking the row, wired through the @OnClick binding,
 * opens WebFragment with arguments built by BundleProvider.USER_GIFT.
 */
package com.pelmevia.android.app.obvora.view.module;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.function.web.WebFragment;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class TreasureFragment extends BaseFragment {
    @Bind(R.id.llay_my_gift)
    AutoRelativeLayout mRlayGift;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure;
    }

    @OnClick(R.id.llay_my_gift)
    public void onGiftClick() {
        // The arguments come from USER_GIFT.build called with null, so no extra input is passed
        // in.
        start(getActivity(), WebFragment.class, BundleProvider.USER_GIFT.build(null));
    }
}
