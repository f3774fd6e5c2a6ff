/*
 * Shows the result of claiming a gift code in a dialog. afterActivityCreate fills the texts from
 * mStrGiftGet, mStrGiftCode and mGameName, then makes the dialog the long-click listener of the
 * code text and the body. A long press on either copies the code to the clipboard and shows a
 * toast. Tapping tv_play_now broadcasts the code with action show_gift_code and closes the dialog.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class FloatGiftGetDialog extends BaseDialogFragment implements View.OnLongClickListener {
    @Restore("gift")
    GiftItem mGiftItem;
    @Bind(R.id.gift_get_status)
    TextView mTvGetStatus;
    @Bind(R.id.gift_get_code)
    TextView mTvGetCode;
    @Bind(R.id.llay_dialog_body)
    AutoLinearLayout mBody;
    @Bind(R.id.tv_play_now)
    TextView mTvShowFloat;
    @Restore("gift_get")
    String mStrGiftGet;
    @Restore("gift_code")
    String mStrGiftCode;
    @Restore("gameName")
    String mGameName;
    public FloatGiftGetDialog() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.lbw_diaog_giftget_float;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        // initView and initListenrer both dereference the @Bind fields, so these must already be
        // set when this runs.
        initListenrer();
    }

    private void initListenrer(){
        mTvGetCode.setOnLongClickListener(this);
        mBody.setOnLongClickListener(this);
    }

    private void initView(){
        // mStrGiftGet chooses the code text's prefix: "1", "2" or "3". Any other value, including
        // null, leaves the code text as the layout set it. Writing "1".equals(...) keeps a null
        // field from throwing.
        if("1".equals(mStrGiftGet)) {
            mTvGetStatus.setText("恭喜领号成功");
            mTvGetCode.setText("恭喜获得礼包："+mStrGiftCode);
        }else if("2".equals(mStrGiftGet)) {
            mTvGetStatus.setText("您已领过礼包");
            mTvGetCode.setText("礼包码："+mStrGiftCode);
        }else if("3".equals(mStrGiftGet)) {
            mTvGetStatus.setText("我领到的礼包");
            mTvGetCode.setText("礼包码："+mStrGiftCode);
        }
        mTvGetStatus.setText(mGameName);
        mTvShowFloat.setText("悬浮显示");
    }

    public void copyCode(String code) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(code);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_play_now)
    public void play(){
        // The intent has only an action set, so any receiver registered for show_gift_code gets
        // the code under the extra gift_code. dismiss() then closes the dialog once the broadcast
        // has gone out.
        Intent intent = new Intent();
        intent.setAction("show_gift_code");
        intent.putExtra("gift_code",mStrGiftCode);
        getActivity().sendBroadcast(intent);
        dismiss();
    }

    /**
     * Returning false reports the long click as not consumed, after the code has been copied.
     */
    @Override
    public boolean onLongClick(View v) {
        copyCode(mStrGiftCode);
        return false;
    }
}
