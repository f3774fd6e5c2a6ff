/*
 * Binds the snapshot holder's single image view by id, failing with the field's name if it is
 * missing or not castable, and clears it in unbind.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class SnapshotAdapter$SnapshotHolder$$ViewBinder<T extends SnapshotAdapter.SnapshotHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.mIvPhoto = null;
    }
}
