/*
 * Binds the views of FloatGameHelpDialogFragment's layout into that fragment's fields and clears
 * them again. bind looks each view up by its id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same eighteen fields back to null.
 * bind must run before the fragment touches any of these fields, because they stay null until
 * then.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.pelmevia.widget.AutoFrameLayout;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class FloatGameHelpDialogFragment$$ViewBinder<T extends FloatGameHelpDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails, with the quoted field description in its message, when the id is
   * absent from source. So a layout lacking any of these eighteen ids stops binding at that view.
   * castView takes its target type from the field being assigned, so a view whose class does not
   * match its field also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    // The field is declared as a TextView, so castView checks the view against TextView regardless
    // of the field's name.
    view = finder.findRequiredView(source, R.id.tv_exit_game, "field 'mIvExit'");
    target.mIvExit = finder.castView(view, R.id.tv_exit_game, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.fr_post_comment, "field 'mCommentView'");
    // No cast is needed because mCommentView is declared as a plain View; it only serves as a
    // container whose visibility is toggled.
    target.mCommentView = view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.civ_avatar, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_save_game, "field 'mTvSaveGame'");
    target.mTvSaveGame = finder.castView(view, R.id.tv_save_game, "field 'mTvSaveGame'");
    view = finder.findRequiredView(source, R.id.tv_share_game, "field 'mTvShareGame'");
    target.mTvShareGame = finder.castView(view, R.id.tv_share_game, "field 'mTvShareGame'");
    view = finder.findRequiredView(source, R.id.tv_call_service, "field 'mTvCallService'");
    target.mTvCallService = finder.castView(view, R.id.tv_call_service, "field 'mTvCallService'");
    view = finder.findRequiredView(source, R.id.tv_game_gift, "field 'mTvGameGift'");
    target.mTvGameGift = finder.castView(view, R.id.tv_game_gift, "field 'mTvGameGift'");
    view = finder.findRequiredView(source, R.id.tv_game_act, "field 'mTvGameAct'");
    target.mTvGameAct = finder.castView(view, R.id.tv_game_act, "field 'mTvGameAct'");
    view = finder.findRequiredView(source, R.id.tv_game_comment, "field 'mTvGameComment'");
    target.mTvGameComment = finder.castView(view, R.id.tv_game_comment, "field 'mTvGameComment'");
    view = finder.findRequiredView(source, R.id.tv_game_playing, "field 'mTvGamePlaying'");
    target.mTvGamePlaying = finder.castView(view, R.id.tv_game_playing, "field 'mTvGamePlaying'");
    view = finder.findRequiredView(source, R.id.flay_child_body, "field 'mFlayBody'");
    target.mFlayBody = finder.castView(view, R.id.flay_child_body, "field 'mFlayBody'");
    view = finder.findRequiredView(source, R.id.iv_red_gift, "field 'mIvRedGift'");
    target.mIvRedGift = finder.castView(view, R.id.iv_red_gift, "field 'mIvRedGift'");
    view = finder.findRequiredView(source, R.id.iv_red_comment, "field 'mIvRedComment'");
    target.mIvRedComment = finder.castView(view, R.id.iv_red_comment, "field 'mIvRedComment'");
    view = finder.findRequiredView(source, R.id.iv_red_welfare, "field 'mIvRedWelfare'");
    target.mIvRedWelfare = finder.castView(view, R.id.iv_red_welfare, "field 'mIvRedWelfare'");
    view = finder.findRequiredView(source, R.id.iv_red_playing, "field 'mIvRedPlaying'");
    target.mIvRedPlaying = finder.castView(view, R.id.iv_red_playing, "field 'mIvRedPlaying'");
    view = finder.findRequiredView(source, R.id.llay_start_dm, "field 'mStartDM'");
    target.mStartDM = finder.castView(view, R.id.llay_start_dm, "field 'mStartDM'");
    // mOFF_ON must be a Switch in the layout, because the fragment reads and writes its checked
    // state.
    view = finder.findRequiredView(source, R.id.game_flat_switch, "field 'mOFF_ON'");
    target.mOFF_ON = finder.castView(view, R.id.game_flat_switch, "field 'mOFF_ON'");
  }

  /**
   * Drops every view reference set in bind so the target no longer holds views from a destroyed
   * layout. Any access to these fields after this point throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mIvClose = null;
    target.mIvExit = null;
    target.mCommentView = null;
    target.mIvIcon = null;
    target.mTvSaveGame = null;
    target.mTvShareGame = null;
    target.mTvCallService = null;
    target.mTvGameGift = null;
    target.mTvGameAct = null;
    target.mTvGameComment = null;
    target.mTvGamePlaying = null;
    target.mFlayBody = null;
    target.mIvRedGift = null;
    target.mIvRedComment = null;
    target.mIvRedWelfare = null;
    target.mIvRedPlaying = null;
    target.mStartDM = null;
    target.mOFF_ON = null;
  }
}
