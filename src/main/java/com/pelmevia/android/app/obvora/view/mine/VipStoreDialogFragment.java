package com.pelmevia.android.app.obvora.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Reward dialog that points the user to the points mall. Its text comes from the ContentBuilder
 * that BundleProvider.DIALOG puts under "content", filled in with "data" (for SIGN: the points
 * the sign-in brought).
 */
public class VipStoreDialogFragment extends BaseDialogFragment {

    /**
     * What the dialog says: title, message (with %s for the data) and the mall button's word.
     */
    public enum ContentBuilder {
        SIGN("签到成功", "恭喜获得%s积分，积分可以在商城兑换好礼", "去商城");

        final String mTitle;
        final String mMessage;
        final String mAction;

        ContentBuilder(String title, String message, String action) {
            mTitle = title;
            mMessage = message;
            mAction = action;
        }
    }

    @Restore("content")
    ContentBuilder mContent;

    @Restore("data")
    String mData;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_store;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        setAttributes();
        this.<TextView>findViewById(R.id.tv_title).setText(mContent.mTitle);
        this.<TextView>findViewById(R.id.tv_content).setText(String.format(mContent.mMessage, mData));
        Button store = findViewById(R.id.btn_store);
        store.setText(mContent.mAction);
        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-over as the mall entry of the mine page: the host opens the URL.
                EventBus.getDefault().post(new UrlEvent(RadishDataLayer.getInstance().getPlatform().getMall(), false));
                dismiss();
            }
        });
        this.<View>findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
