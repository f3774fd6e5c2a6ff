/*
 * Attaches TableListFragment's two views. bind finds the SuperRecyclerView rv_activity and the
 * text view tv_empty_error in the source and assigns them to mRvActivity and mTvEmpty. unbind sets
 * both to null. Both ids are required, so fragment_activie_list must contain them.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class TableListFragment$$ViewBinder<T extends TableListFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'");
		target.mRvActivity = finder.castView(view, R.id.rv_activity, "field 'mRvActivity'");
		view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmpty'");
		target.mTvEmpty = finder.castView(view, R.id.tv_empty_error, "field 'mTvEmpty'");
	}

	/**
	 * Drops both view references that bind set.
	 */
	@Override public void unbind(T target) {
		target.mRvActivity = null;
		target.mTvEmpty = null;
	}
}
