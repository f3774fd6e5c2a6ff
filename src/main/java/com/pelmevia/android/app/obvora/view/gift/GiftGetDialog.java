/*
 * Dialog that shows the result of claiming a gift code and lets the user copy the code or jump to
 * the game. Its arguments are restored into fields by key, initView picks the status and code text
 * from gift_get, and the copy button or a long press on the code copies it to the clipboard. Play
 * fetches the game info by id, posts a UrlEvent with its play URL, then closes.
 */
package com.pelmevia.android.app.obvora.view.gift;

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
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class GiftGetDialog extends BaseDialogFragment implements View.OnLongClickListener {
    @Bind(R.id.gift_get_status)
    TextView mTvGetStatus;
    @Bind(R.id.gift_get_code)
    TextView mTvGetCode;
    @Bind(R.id.btn_copy_code)
    Button mBtnGetCode;
    @Bind(R.id.gift_get_close)
    ImageView mIvClose;
    @Restore("gift_get")
    String mStrGiftGet;
    @Restore("gift_code")
    String mStrGiftCode;
    @Restore("gift")
    GiftItem mGiftItem;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_diaog_giftget;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        // A long press on the code text copies it as well, same as the copy button.
        initListenrer();
    }

    private void initListenrer() {
        mTvGetCode.setOnLongClickListener(this);
    }

    private void initView() {
        // "1" reports a fresh claim, "2" a gift already claimed, "3" a gift in the user's own
        // list; any other value, or null, leaves both texts as the layout sets them.
        if ("1".equals(mStrGiftGet)) {
            mTvGetStatus.setText("恭喜领号成功");
            mTvGetCode.setText("恭喜获得礼包：" + mStrGiftCode);
        } else if ("2".equals(mStrGiftGet)) {
            mTvGetStatus.setText("您已领过礼包");
            mTvGetCode.setText("礼包码：" + mStrGiftCode);
        } else if ("3".equals(mStrGiftGet)) {
            mTvGetStatus.setText("我领到的礼包");
            mTvGetCode.setText("礼包码：" + mStrGiftCode);
        }

    }

    public void copyCode(String string) {
        // Uses the android.content ClipboardManager, whose setText replaces the current clip, then
        // confirms with a "copied" toast.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(string);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.gift_get_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.btn_copy_code)
    public void btnCopy() {
        copyCode(mStrGiftCode);
    }

    @OnClick(R.id.tv_play_now)
    public void play() {
        // The dialog stays open when the game info is null; it closes only after the UrlEvent is
        // posted.
        call(new GetGameInfoAction(mGiftItem.getGiftGameId()), new SimpleAction.SimpleCallback<GameInfo>() {
            @Override
            public void onSuccess(GameInfo gameInfo, BaseEntity entity) {
                super.onSuccess(gameInfo, entity);
                if (gameInfo != null) {
                    EventBus.getDefault().post(new UrlEvent(gameInfo.getPlayUrl(), true));
                    dismiss();
                }

            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        copyCode(mStrGiftCode);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
