/*
 * Coin home screen: shows the user's coin balance and opens recharge, coin detail and balance
 * history screens. On creation it fetches user info and registers a local broadcast receiver that
 * closes the host activity on "action_finish_activity"; onDestroy unregisters it. When the fetch
 * fails or returns a code other than 1, the balance text shows a retry prompt and canRefresh lets
 * a tap on it fetch again; a successful fetch turns that off.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class CoinHomeFragment extends BaseFragment {
    @Bind(R.id.llay_my_balance)
    AutoRelativeLayout mLayoutBalance;
    @Bind(R.id.llay_my_recharge)
    AutoRelativeLayout mLayoutRecharge;
    @Bind(R.id.llay_my_detail)
    AutoRelativeLayout mLayoutDetail;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;

    BroadcastReceiver mBroadcastReceiver;
    /**
     * True only after a failed or rejected balance fetch; gates onRefreshClick.
     */
    boolean canRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        getUserInfo();
        initReceiver();
    }

    @OnClick(R.id.llay_my_recharge)
    public void onRechargeClick() {
        start(getActivity(), RechargeFragment.class, BundleProvider.USER_COIN_RECHARGE.build(null));
    }

    @OnClick(R.id.llay_my_detail)
    public void onDetailClick() {
        start(getActivity(), CoinDetailFragment.class, BundleProvider.USER_COIN_DETAIL.build(null));
    }

  @OnClick(R.id.llay_my_balance)
    public void onBalanceClick() {
      // The balance history screen gets a flag and a title under the keys "show_title" and
      // "title", the title read through the application instance's resources.
      Bundle bundle = new Bundle();
      bundle.putSerializable("show_title",true);
      bundle.putSerializable("title", RadishApplication.getInstance().getResources().getString(R.string.my_balance_datail));
        start(getActivity(), BalanceListFragment.class,  bundle);
    }

    @OnClick(R.id.tv_balance)
    public void onRefreshClick() {
        // Taps are ignored while a balance is shown, so only the retry prompt triggers a reload.
        if (canRefresh) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // The loading indicator is hidden again in both onSuccess and onError.
        showLoading("正在获取萝卜币余额");
        call(new GetUserInfoAction(), new CallBack<ActionEntity<User>>() {
            @Override
            public void onSuccess(ActionEntity<User> actionEntity) {
                hideLoading();

                int flag = actionEntity.getCode();
                // Only code 1 counts as success and shows the body's coin count; any other code
                // shows the response message and the retry prompt.
                if (flag == 1) {
                    canRefresh = false;
                    mTvBalance.setText(String.valueOf(actionEntity.body().getCoin()));
                } else {
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    mTvBalance.setText("点击刷新");
                    canRefresh = true;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // An empty error message falls back to a fixed text.
                String s = TextUtils.isEmpty(e.getMessage()) ? "获取萝卜币余额失败，请稍后重试!" : e.getMessage();
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                mTvBalance.setText("点击刷新");
                canRefresh = true;
            }
        });
    }

    private void initReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any matching broadcast closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        };
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app's
        // process arrive.
        IntentFilter mIntentFilter = new IntentFilter("action_finish_activity");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver,
                mIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created in afterActivityCreate, so the null check covers a fragment
        // destroyed before that ran.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                    mBroadcastReceiver);
        }
    }
}
