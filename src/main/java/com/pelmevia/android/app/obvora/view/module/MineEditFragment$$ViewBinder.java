/*
 * Connects MineEditFragment to its layout by finding each view by id, casting it to the field's
 * type and storing it on target. Three click listeners are added: the avatar image and the header
 * layout both call avatar(), and the commit button calls commit(). unbind clears every field that
 * bind set. bind must run before the fragment reads any of these fields.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class MineEditFragment$$ViewBinder<T extends MineEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.radiobtn_men, "field 'btMen'");
    target.btMen = finder.castView(view, R.id.radiobtn_men, "field 'btMen'");
    view = finder.findRequiredView(source, R.id.radiobtn_wumen, "field 'btWumen'");
    target.btWumen = finder.castView(view, R.id.radiobtn_wumen, "field 'btWumen'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCircleImageView' and method 'avatar'");
    target.mCircleImageView = finder.castView(view, R.id.civ_avatar, "field 'mCircleImageView'");
    // DebouncingOnClickListener ignores a second click that arrives while the first is still being
    // handled, so a double tap does not open two selection dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.avatar();
      }
    });
    // This view is routed to the same avatar() method as the image, so a tap anywhere on the
    // header starts the avatar selection.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutHead' and method 'avatar'");
    target.layoutHead = finder.castView(view, R.id.layout_content, "field 'layoutHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.avatar();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.edt_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.edt_integral, "field 'etIntegra'");
    target.etIntegra = finder.castView(view, R.id.edt_integral, "field 'etIntegra'");
    view = finder.findRequiredView(source, R.id.edt_nickname, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.edt_nickname, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.edt_qq, "field 'etQQ'");
    target.etQQ = finder.castView(view, R.id.edt_qq, "field 'etQQ'");
    view = finder.findRequiredView(source, R.id.edt_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.edt_telephone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.edt_sign, "field 'etSign'");
    target.etSign = finder.castView(view, R.id.edt_sign, "field 'etSign'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btCommit' and method 'commit'");
    target.btCommit = finder.castView(view, R.id.btn_commit, "field 'btCommit'");
    // The commit button is the only view here that leads to a network save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.commit();
      }
    });
  }

  /**
   * Only the eleven fields that bind assigned are nulled, which drops the fragment's references to
   * the views once the layout is released.
   */
  @Override public void unbind(T target) {
    target.btMen = null;
    target.btWumen = null;
    target.mCircleImageView = null;
    target.layoutHead = null;
    target.etAccount = null;
    target.etIntegra = null;
    target.etNickName = null;
    target.etQQ = null;
    target.etTelephone = null;
    target.etSign = null;
    target.btCommit = null;
  }
}
