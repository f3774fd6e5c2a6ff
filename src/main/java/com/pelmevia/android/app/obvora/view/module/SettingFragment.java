/*
 * Shows a settings screen with three rows: two open other screens, and one asks the server whether
 * a newer app build exists. The update check reads the installed versionName and sends it with the
 * "android" tag through call as a CheckUploadAction. On success it compares the server's version
 * with the local one, and a newer one opens UploadDialogFragment with the server model in a
 * bundle. A loading dialog covers the request, and both onSuccess and onError close it.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.CheckUploadAction;
import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.app.obvora.view.common.dialog.UploadDialogFragment;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.llay_more_setting)
    AutoLinearLayout mLlayMoreSetting;
    @Bind(R.id.llay_check_verdion)
    AutoLinearLayout mLlayCheckVerdion;
    @Bind(R.id.llay_about)
    AutoLinearLayout MLlayAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The bound row fields must be set by now, since initListener calls a method on each.
        initListener();
    }

    private void setupActionBar() {

    }

    private void initListener() {
        mLlayMoreSetting.setOnClickListener(this);
        mLlayCheckVerdion.setOnClickListener(this);
        MLlayAbout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llay_more_setting:
                start(getActivity(), SettingSysFragment.class, null);
                break;
            case R.id.llay_check_verdion:
                checkVersion();
                break;
            case R.id.llay_about:
                start(getActivity(), AboutFragment.class, null);
                break;
        }
    }

    private void checkVersion() {
        // The dialog is shown first, so the request runs under it until a callback closes it.
        DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "检测中...");
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pf = null;
        try {
            // The flag only adds activity data to the result; of that result only versionName is
            // used.
            pf = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            // The variable is final so the anonymous callback can still read it when the response
            // arrives.
            final String version = pf.versionName;
            call(new CheckUploadAction(version, "android"), new CallBack<ActionEntity<UploadApkModel>>() {
                @Override
                public void onSuccess(ActionEntity<UploadApkModel> actionEntity) {
                    // The dialog is closed before anything is checked, so every onSuccess path
                    // ends the loading state, including a null entity.
                    DialogManager.getInstance().closeLoaidngDialog();
                    if (actionEntity != null) {
                        UploadApkModel model = actionEntity.body();
                        // A null body is treated as a failure, and the entity's message is toasted
                        // instead.
                        if (model != null) {
                            // Dotted parts are compared numerically. A positive result means the
                            // server version sorts after the local one. Zero or negative shows nothing.
                            int mark = SettingUtil.compareVersions(model.getVersion(), version);
                            if (mark > 0) {
                                Bundle bundle = new Bundle();
                                // The model is passed whole under this key, so the receiving
                                // dialog has to read the same key.
                                bundle.putSerializable("update_model", model);
                                // SettingFragment.this selects the fragment's own start method and
                                // fragment manager from inside the anonymous callback.
                                SettingFragment.this.start(UploadDialogFragment.class,
                                        SettingFragment.this.getFragmentManager(), bundle);
                            }
                        } else {
                            Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Nothing happens here; the dialog is closed in onSuccess and onError instead.
                @Override
                public void onFinish() {

                }

                @Override
                public void onError(Throwable e) {
                    // The base handler runs first, then the dialog is closed and the exception's
                    // message is toasted.
                    super.onError(e);
                    DialogManager.getInstance().closeLoaidngDialog();
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
