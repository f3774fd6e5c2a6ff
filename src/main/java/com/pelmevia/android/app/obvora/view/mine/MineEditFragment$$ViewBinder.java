/*
 * Binds the profile-editing fragment's layout views into its fields and routes their taps to its
 * avatar and commit handlers. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. Three views (the avatar image, the head row and the
 * edit-avatar row) all call the same avatar() handler, and the commit button calls commit().
 * unbind only nulls the fields set here; the click listeners stay attached to the views.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class MineEditFragment$$ViewBinder<T extends MineEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted
    // description names the field in that error, so a renamed id shows up at bind time rather than
    // as a null field later.
    view = finder.findRequiredView(source, R.id.radiobtn_men, "field 'btMen'");
    target.btMen = finder.castView(view, R.id.radiobtn_men, "field 'btMen'");
    view = finder.findRequiredView(source, R.id.radiobtn_wumen, "field 'btWumen'");
    target.btWumen = finder.castView(view, R.id.radiobtn_wumen, "field 'btWumen'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCircleImageView' and method 'avatar'");
    target.mCircleImageView = finder.castView(view, R.id.civ_avatar, "field 'mCircleImageView'");
    // ButterKnife's debouncing listener drops a rapid repeat tap, so a quick double tap does not
    // fire avatar() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.avatar();
      }
    });
    // This row and the avatar image both open the same picker, so a tap anywhere on the head area
    // starts an avatar change.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutHead' and method 'avatar'");
    target.layoutHead = finder.castView(view, R.id.layout_content, "field 'layoutHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.edt_address, "field 'mEtAddress'");
    // This view gets only a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_edit_avatar, "method 'avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.avatar();
      }
    });
  }

  /**
   * Nulling the fields lets the fragment drop its references to the destroyed view tree; any field
   * added to bind needs a matching line here.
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
    target.mEtAddress = null;
  }
}
