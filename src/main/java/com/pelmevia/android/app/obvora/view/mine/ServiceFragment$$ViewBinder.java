/*
 * Connects ServiceFragment's inflated layout to the fragment. bind looks up three text views by id
 * and stores them in the fragment's fields, then attaches debounced click listeners to eight row
 * views that call the matching fragment methods. unbind clears only the three stored fields.
 * findRequiredView fails when an id is missing from the layout, and the quoted description names
 * the field or method in that error.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous listeners capture target and call back into
   * it on a later click.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field binding is a find followed by a cast; castView checks the found view against the
    // field's declared type, TextView here.
    view = finder.findRequiredView(source, R.id.tv_about_qq_server, "field 'mTvQQ'");
    target.mTvQQ = finder.castView(view, R.id.tv_about_qq_server, "field 'mTvQQ'");
    view = finder.findRequiredView(source, R.id.tv_about_qq_player, "field 'mTvQQGroup'");
    target.mTvQQGroup = finder.castView(view, R.id.tv_about_qq_player, "field 'mTvQQGroup'");
    view = finder.findRequiredView(source, R.id.tv_server_xiuxian, "field 'mTvXiuXian'");
    target.mTvXiuXian = finder.castView(view, R.id.tv_server_xiuxian, "field 'mTvXiuXian'");
    // Rows bound only for clicks are not stored, so the local view variable is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.llay_qq_player, "method 'openQQGroup'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread next
    // runs its queue, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openQQGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_service_xiuxian, "method 'toServiceXiuXian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toServiceXiuXian();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_qq_service, "method 'openQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_service_about_me, "method 'toServiceAboutMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toServiceAboutMe();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_service_account, "method 'toServiceAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toServiceAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_service_pay, "method 'toServicePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toServicePay();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_service_games, "method 'toServiceGames'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toServiceGames();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_service_appuse, "method 'toServiceApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toServiceApp();
      }
    });
  }

  /**
   * Nulls the stored views so the fragment keeps no references after its view is torn down; the
   * click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mTvQQ = null;
    target.mTvQQGroup = null;
    target.mTvXiuXian = null;
  }
}
