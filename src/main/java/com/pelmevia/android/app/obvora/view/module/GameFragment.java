/*
 * Hosts the game page. After the activity exists, it starts a WebFragment inside its own fr_game
 * container with the GAME bundle, then registers the inherited network receiver. check only
 * forwards to the parent.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.os.Bundle;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.view.function.web.WebFragment;
import com.pelmevia.android.app.obvora.view.module.base.ModuleFragment;
import com.obvora.platform.R;

public class GameFragment extends ModuleFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The web page is placed in this fragment's fr_game container rather than launched as a
        // separate screen.
        start(WebFragment.class, R.id.fr_game, BundleProvider.GAME.build(null));
        registerNetReciver();
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
    }
}
