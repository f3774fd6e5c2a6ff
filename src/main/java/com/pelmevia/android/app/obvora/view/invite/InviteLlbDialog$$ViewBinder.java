/*
 * Binds the two title TextViews and the action Button of an InviteLlbDialog from its layout, and
 * clears them again. bind looks up each required id and casts it to the field's type. unbind nulls
 * the same three fields, so the dialog holds no stale view references.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

@SuppressWarnings("unchecked")
public class InviteLlbDialog$$ViewBinder<T extends InviteLlbDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_dialog_llb_title1, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.tv_dialog_llb_title1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_llb_title2, "field 'mTitle2'");
    target.mTitle2 = (TextView) finder.castView(view, R.id.tv_dialog_llb_title2, "field 'mTitle2'");
    view = finder.findRequiredView(source, R.id.btn_dialog_llb_go, "field 'mBtnGo'");
    // Cast to Button, so the layout must use a Button for this id.
    target.mBtnGo = (Button) finder.castView(view, R.id.btn_dialog_llb_go, "field 'mBtnGo'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set.
    target.mTitle = null;
    target.mTitle2 = null;
    target.mBtnGo = null;
  }
}
