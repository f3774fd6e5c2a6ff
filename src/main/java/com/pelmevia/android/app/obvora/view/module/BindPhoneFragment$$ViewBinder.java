/*
 * Attaches the eleven views of the bind-phone screen to a BindPhoneFragment. bind finds each
 * required view by id in the source, casts it into its field, and wires the commit button's clicks
 * to commit. unbind sets every one of those fields back to null. The fragment's step logic reads
 * these fields, so bind must complete before that logic runs, and none of the fields may be used
 * after unbind.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class BindPhoneFragment$$ViewBinder<T extends BindPhoneFragment> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids stops binding with an
   * error naming that field.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_tv_finally, "field 'mTvFinally'");
    target.mTvFinally = finder.castView(view, R.id.bind_tv_finally, "field 'mTvFinally'");
    view = finder.findRequiredView(source, R.id.action_one, "field 'mRlayOne'");
    target.mRlayOne = finder.castView(view, R.id.action_one, "field 'mRlayOne'");
    view = finder.findRequiredView(source, R.id.action_two, "field 'mRlayTwo'");
    target.mRlayTwo = finder.castView(view, R.id.action_two, "field 'mRlayTwo'");
    view = finder.findRequiredView(source, R.id.action_three, "field 'mRlayThree'");
    target.mRlayThree = finder.castView(view, R.id.action_three, "field 'mRlayThree'");
    view = finder.findRequiredView(source, R.id.llay_public, "field 'mLlayPublic'");
    target.mLlayPublic = finder.castView(view, R.id.llay_public, "field 'mLlayPublic'");
    view = finder.findRequiredView(source, R.id.llay_pasd, "field 'mLlayPasd'");
    target.mLlayPasd = finder.castView(view, R.id.llay_pasd, "field 'mLlayPasd'");
    view = finder.findRequiredView(source, R.id.llay_pasd_again, "field 'mLlayPasdAgain'");
    target.mLlayPasdAgain = finder.castView(view, R.id.llay_pasd_again, "field 'mLlayPasdAgain'");
    view = finder.findRequiredView(source, R.id.et_public, "field 'mEtPublic'");
    target.mEtPublic = finder.castView(view, R.id.et_public, "field 'mEtPublic'");
    view = finder.findRequiredView(source, R.id.et_pasd, "field 'mEtPasd'");
    target.mEtPasd = finder.castView(view, R.id.et_pasd, "field 'mEtPasd'");
    view = finder.findRequiredView(source, R.id.et_pasd_again, "field 'mEtPasdAgain'");
    target.mEtPasdAgain = finder.castView(view, R.id.et_pasd_again, "field 'mEtPasdAgain'");
    // The button is both stored in mBtanCommit and given the click handler, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtanCommit' and method 'commit'");
    target.mBtanCommit = finder.castView(view, R.id.btn_commit, "field 'mBtanCommit'");
    // Debouncing drops a second tap delivered before the first has been handled, so one press
    // starts at most one commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Releases the same eleven view references that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvFinally = null;
    target.mRlayOne = null;
    target.mRlayTwo = null;
    target.mRlayThree = null;
    target.mLlayPublic = null;
    target.mLlayPasd = null;
    target.mLlayPasdAgain = null;
    target.mEtPublic = null;
    target.mEtPasd = null;
    target.mEtPasdAgain = null;
    target.mBtanCommit = null;
  }
}
