/*
 * Binds the ar_main view in the target activity's layout to its mFloatView field on bind and
 * clears that field on unbind.
 */
package com.pelmevia.android.app.obvora.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.AbsoluteFloatView;
import com.obvora.platform.R;

public class GamePlayActivity$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.GamePlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind when ar_main is absent from the layout, and the field
        // description is used in that error message.
        view = finder.findRequiredView(source, R.id.ar_main, "field 'mFloatView'");
        target.mFloatView = finder.castView(view, R.id.ar_main, "field 'mFloatView'");
    }

    @Override
    public void unbind(T target) {
        target.mFloatView = null;
    }
}
