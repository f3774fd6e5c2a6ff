/*
 * System settings screen. The game float switch is restored from a stored boolean and writes each
 * change back. Tapping the clear-cache row measures the cache, clears it and shows the measured
 * size in a toast.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.utils.CacheUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class SettingSysFragment extends BaseFragment {


    @Bind(R.id.pull_sysmsg_switch)
    Switch mSwcSysMsg;
    @Bind(R.id.llay_clear)
    AutoRelativeLayout mRlayClear;
    @Bind(R.id.game_flat_switch)
    Switch mSwcGmaeFloat;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_syssetting_fragment;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Listeners are attached before setChecked, so restoring the saved value also fires
        // changeListener, which writes the same value back.
        mSwcGmaeFloat.setOnCheckedChangeListener(changeListener);
        mSwcSysMsg.setOnCheckedChangeListener(changeListener);
        // Defaults to true when no value has been stored yet.
        mSwcGmaeFloat.setChecked(SharedPreferencesUtils.getSharedPreferencesToBoolean(getActivity(), "is_show_game_float", true));
    }

    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the float switch is persisted; the system message switch has no case, so its
            // changes are not stored.
            switch (buttonView.getId()) {
                case R.id.game_flat_switch:
                    SharedPreferencesUtils.setSharePreferencesToBoolean(getActivity(), "is_show_game_float", isChecked);
                    break;
                default:
                    break;
            }
        }

    };

    @OnClick(R.id.llay_clear)
    public void clearCaChe() {
        // The size is read before clearing so the toast reports the amount that was removed.
        String csize = CacheUtil.getCacheSize(getActivity());
        CacheUtil.clearAppCache(getActivity());
        Toast.makeText(getActivity(), csize + " 缓存已成功清除！", Toast.LENGTH_SHORT).show();
    }

}
