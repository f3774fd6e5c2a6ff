/*
 * Wires CommentFragment's views from a layout root: each required view is looked up by id and cast
 * into its field, and the post-comment and back-to-top buttons get click listeners that call the
 * fragment's handlers. unbind clears the same three fields so the fragment stops holding the views
 * after teardown.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class CommentFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.comment.CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, so a layout change fails at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'");
        target.mRvActivity = finder.castView(view, R.id.rv_activity, "field 'mRvActivity'");
        view = finder.findRequiredView(source, R.id.cl_main, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.cl_main, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.ib_post_comment, "field 'mIbPostComment' and method 'onPostCommentClick'");
        target.mIbPostComment = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous one has
        // been released, which guards against posting the comment event twice from a fast double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onPostCommentClick();
            }
        });
        // ib_top is looked up only for its click, so no field holds it and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ib_top, "method 'onTopClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onTopClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRvActivity = null;
        target.mLayout = null;
        target.mIbPostComment = null;
    }
}
