/*
 * Shows a brief VIP notice whose image level follows the current user's VIP level, and dismisses
 * itself after three seconds. The public static CREATED flag is shared by all instances, and
 * onDismiss clears it.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.obvora.platform.R;

public class VipNotifyDialogFragment extends BaseDialogFragment {
    public static boolean CREATED = false;
    @Bind(R.id.iv_image)
    ImageView mIvVip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_nofity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        CREATED = false;
        super.onDismiss(dialog);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Requests fresh user info but does not wait for it, so the level set below comes from
        // whatever user the provider already holds.
        call(new GetUserInfoAction(), new SimpleAction.SimpleCallback());
        setAttributes(720, 1280);

        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        // For a level-list drawable, setImageLevel picks the entry whose range contains the user's
        // VIP level.
        mIvVip.setImageLevel(user.getVipLevel());

        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // dismissAllowingStateLoss lets the dismissal go through even after state has been
                // saved. Any exception thrown here is caught and dropped.
                try {
                    VipNotifyDialogFragment.this.dismissAllowingStateLoss();
                } catch (Exception e) {

                }

            }
        }, 3000);
    }
}
