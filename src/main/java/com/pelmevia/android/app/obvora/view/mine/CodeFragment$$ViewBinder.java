/*
 * Connects the QR code screen's views to a CodeFragment: bind finds the avatar, account text and
 * QR image by id and stores each in its field, with no click handlers. unbind sets the same three
 * fields back to null.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.obvora.platform.R;

public class CodeFragment$$ViewBinder<T extends CodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.civ_avatar, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.img_qrcode, "field 'qeCodeImg'");
    target.qeCodeImg = finder.castView(view, R.id.img_qrcode, "field 'qeCodeImg'");
  }

  @Override
  public void unbind(T target) {
    target.mCircleImageView = null;
    target.tvAccount = null;
    target.qeCodeImg = null;
  }
}
