/*
 * Wires FloatPanelDialogFragment to its layout. Three container views are stored in fields, and
 * seven text views get debounced click listeners that call the matching fragment method. Every
 * lookup is required, so a layout missing any of these ids fails in bind. unbind clears only the
 * three fields; the click listeners stay on their views.
 */
package com.pelmevia.android.app.obvora.view.function.floating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class FloatPanelDialogFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.function.floating.FloatPanelDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_nav1, "field 'mNavView1'");
    target.mNavView1 = view;
    view = finder.findRequiredView(source, R.id.ll_nav2, "field 'mNavView2'");
    target.mNavView2 = view;
    view = finder.findRequiredView(source, R.id.fr_share, "field 'mFrShare'");
    target.mFrShare = view;
    // The description string names the target method and appears in the error when tv_share is
    // missing. The remaining six ids follow the same pattern.
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onShareClick'");
    // doClick calls the fragment method without passing the view, so those methods take no
    // parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gift, "method 'onGiftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGiftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_danmu, "method 'onDanMuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDanMuClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_q_group, "method 'onQGroupClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onQGroupClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onQuitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onQuitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_short_cut, "method 'addShortCut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addShortCut();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNavView1 = null;
    target.mNavView2 = null;
    target.mFrShare = null;
  }
}
