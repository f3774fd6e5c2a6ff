/*
 * Shows a system-settings screen with two switches and a clear row. A single shared listener
 * handles both switches by id and writes the game-float switch's state to shared preferences under
 * "is_show_game_float". The bound click on the clear row shows a short toast.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class SettingSysFragment extends BaseFragment {
    @Bind(R.id.game_flat_switch)
    Switch mSwcGmaeFloat;
    @Bind(R.id.pull_sysmsg_switch)
    Switch mSwcSysMsg;
    @Bind(R.id.llay_clear)
    AutoRelativeLayout mRlayClear;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_syssetting_fragment;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The listeners are attached before setChecked, so restoring the stored value also fires
        // the listener and writes that same value straight back.
        mSwcGmaeFloat.setOnCheckedChangeListener(changeListener);
        mSwcSysMsg.setOnCheckedChangeListener(changeListener);
        // The default is true, so the switch starts on when nothing has been stored.
        mSwcGmaeFloat.setChecked(SharedPreferencesUtils.getSharedPreferencesToBoolean(getActivity(), "is_show_game_float", true));
    }

    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the game-float id has a case; changes from the other switch fall through
            // without being stored.
            switch (buttonView.getId()) {
                case R.id.game_flat_switch:
                    SharedPreferencesUtils.setSharePreferencesToBoolean(getActivity(), "is_show_game_float", isChecked);
                    break;
            }
        }
    };

    @OnClick(R.id.llay_clear)
    public void clearCaChe() {
        Toast.makeText(getActivity(), "清除成功", Toast.LENGTH_SHORT).show();
    }
}
