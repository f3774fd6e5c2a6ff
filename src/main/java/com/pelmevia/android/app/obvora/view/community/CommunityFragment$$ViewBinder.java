/*
 * Binds the community tab strip, pager and post-comment button into the fragment's fields, and
 * routes clicks on the post-comment and top buttons to the fragment's handlers. Each view comes
 * from findRequiredView, which raises an error naming the field or method in its message when the
 * id is absent from source.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.obvora.platform.R;

/**
 * CommunityFragment View Injector
 * 
 */
public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
			view = (View) finder.findRequiredView(source, R.id.tl_community, "field 'mTlCommunity'");
			target.mTlCommunity = finder.castView(view, R.id.tl_community, "field 'mTlCommunity'");
			view = (View) finder.findRequiredView(source, R.id.vp_community, "field 'mVpCommunity'");
			target.mVpCommunity = finder.castView(view, R.id.vp_community, "field 'mVpCommunity'");
			view = (View) finder.findRequiredView(source, R.id.ib_post_comment, "field 'mIbPostComment' and method 'onPostCommentClick'");
			target.mIbPostComment = view;
			// DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
			// onPostCommentClick once.
			view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
						View view) {
						target.onPostCommentClick();
					}
				});
			// ib_top is looked up only for its click, so no field keeps it and unbind has nothing
			// to clear for it.
			view = (View) finder.findRequiredView(source, R.id.ib_top, "method 'onTopClick'");
			view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
						View view) {
						target.onTopClick();
					}
				});
	}

	@Override
	public void unbind(T target) {
		// Dropping the view references lets the destroyed views be collected while the fragment
		// lives on.
		target.mTlCommunity = null;
		target.mVpCommunity = null;
		target.mIbPostComment = null;
	}
}
