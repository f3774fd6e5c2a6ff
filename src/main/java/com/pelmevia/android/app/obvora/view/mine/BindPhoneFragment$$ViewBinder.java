/*
 * Connects the phone-binding screen's views to a BindPhoneFragment. bind finds eleven required
 * views by id: the three step rows, the final text, the three input rows, the three text fields
 * and the commit button. It stores each in the matching field and gives only the commit button a
 * debounced listener that calls commit. unbind clears all eleven fields.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class BindPhoneFragment$$ViewBinder<T extends BindPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the inflated layout lacks that id, so every
    // id here must exist in the fragment's layout.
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
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so rapid taps cannot start two steps at once.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtanCommit' and method 'commit'");
    target.mBtanCommit = finder.castView(view, R.id.btn_commit, "field 'mBtanCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbind clears exactly the fields that bind set, leaving no field pointing at the old views.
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
