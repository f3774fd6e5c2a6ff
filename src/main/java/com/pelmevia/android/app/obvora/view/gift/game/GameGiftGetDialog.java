/*
 * Dialog that shows a claimed gift code and lets the user copy it or start the gift's game. Three
 * tagged fields supply the gift, the code and a status mode. afterActivityCreate fills the two
 * texts from them and makes a long press on the code copy it. The copy button, close icon and
 * play-now view are wired to the click methods below.
 */
package com.pelmevia.android.app.obvora.view.gift.game;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetGameInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GameInfo;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class GameGiftGetDialog extends BaseDialogFragment implements View.OnLongClickListener {

    @Bind(R.id.gift_get_status)
    TextView mTvGetStatus;

    @Bind(R.id.gift_get_code)
    TextView mTvGetCode;

    @Bind(R.id.btn_copy_code)
    Button mBtnGetCode;

    @Bind(R.id.gift_get_close)
    ImageView mIvClose;

    @Restore("gift")
    GiftItem mGiftItem;

    @Restore("gift_code")
    String mStrGiftCode;

    @Restore("gift_get")
    String mStrGiftGet;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_diaog_giftget;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        initListenrer();
    }

    private void initListenrer() {
        mTvGetCode.setOnLongClickListener(this);
    }


    private void initView() {
        // "1" reports a new claim, "2" a code claimed before and "3" a code from the user's own
        // gift list. Any other value leaves both texts as the layout defines them.
        if ("1".equals(mStrGiftGet)){
            mTvGetStatus.setText("恭喜领号成功");
            mTvGetCode.setText("恭喜获得礼包："+mStrGiftCode);
        }else if ("2".equals(mStrGiftGet)){
            mTvGetStatus.setText("您已领过礼包");
            mTvGetCode.setText("礼包码："+mStrGiftCode);
        }else if("3".equals(mStrGiftGet)){
            mTvGetStatus.setText("我领到的礼包");
            mTvGetCode.setText("礼包码："+mStrGiftCode);
        }
    }

    public void copyCode(String code){
        // Uses android.content.ClipboardManager, whose setText places the code on the system
        // clipboard as plain text.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(code);
        Toast.makeText(getActivity(),"复制成功",Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.gift_get_close)
    public void close(){
        dismiss();
    }

    @OnClick(R.id.btn_copy_code)
    public void btnCopy(){
        copyCode(mStrGiftCode);
    }

    @OnClick(R.id.tv_play_now)
    public void play(){
        // Looks up the gift's game by id. A non-null result closes the host activity, while a null
        // result leaves the dialog open.
        call(new GetGameInfoAction(mGiftItem.getGiftGameId()), new SimpleAction.SimpleCallback<GameInfo>() {
            @Override
            public void onSuccess(GameInfo gameInfo, BaseEntity baseEntity) {
                super.onSuccess(gameInfo, baseEntity);
                if (gameInfo != null){
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public boolean onLongClick(View view) {
        copyCode(mStrGiftCode);
        // Returning false reports the long press as not consumed, so the view may still run its
        // own long-click handling after the copy.
        return false;
    }
}
