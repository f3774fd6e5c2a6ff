/*
 * A fragment that only inflates the fragment_djqrole layout and adds nothing beyond BaseFragment's
 * own setup.
 */
package com.pelmevia.android.app.obvora.view.mine.djquan;

import android.os.Bundle;

import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.obvora.platform.R;

public class DaiJQRoleFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djqrole;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
    }
}
