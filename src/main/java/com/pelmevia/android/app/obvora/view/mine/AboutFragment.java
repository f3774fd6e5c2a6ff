/*
 * Shows the about screen: the installed version, a fixed image, and a row that opens a web page
 * whose address comes from a locally loaded AboutModel. Tapping the version text shows a loading
 * indicator, reads the installed versionName from the package manager and sends it in a
 * CheckUploadAction. When the server answers with a model whose version sorts higher under
 * compareVersions, the update dialog opens with that model. The loader callback fills mPowerUrl,
 * and toPower reads it on click.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.CheckUploadAction;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.UploadDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class AboutFragment extends BaseFragment {

    @Bind(R.id.rlay_power)
    AutoRelativeLayout mRlayPower;
    @Bind(R.id.iv_code)
    URLImageView mIvCode;
    @Bind(R.id.tv_version)
    TextView mTvVersion;

    /**
     * Null until the loader's onUpdate delivers a non-null AboutModel; a tap on the power row
     * before that passes null to BundleProvider.URL.build.
     */
    String mPowerUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_about_fragment;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Fills the current_version string resource with the version name from SettingUtil, so the
        // label shows on screen before any server check.
        mTvVersion.setText(getString(R.string.current_version, SettingUtil.getVersionName(getActivity())));
        loader();
        mIvCode.setImageDrawable(R.drawable.ic_gzh);
    }

    private void loader() {
        // onUpdate may run with null; the check below keeps the last known address in that case.
        loader(AboutModel.class, new SqlLoader.CallBack<AboutModel>() {
            @Override
            public void onUpdate(AboutModel aboutModel) {
                if (aboutModel != null) {
                    mPowerUrl = aboutModel.getOfficialSite();
                }
            }
        });
    }

    @OnClick(R.id.rlay_power)
    public void toPower() {
        // Opens the web view fragment with the address held at click time, not at load time.
        start(getActivity(), WebviewProvider.getFragment(), BundleProvider.URL.build(mPowerUrl));
    }


    @OnClick(R.id.tv_version)
    public void checkUpdate(){ //检查更新
        checkVersion();
    }

    private void checkVersion() {
        // Hidden again in onSuccess or onError; onFinish does nothing.
        showLoading("检测中...");
        PackageManager pm = getActivity().getPackageManager();
        String version;
        try {
            PackageInfo pf = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            // Copied into a final local so the anonymous callback below can compare against it
            // after the response arrives.
            final String versionName = version = pf.versionName;
            call(new CheckUploadAction(version, "android"), new CallBack<ActionEntity<UploadApkModel>>(){
                @Override
                public void onSuccess(ActionEntity<UploadApkModel> actionEntity) {
                    hideLoading();
                    if (actionEntity != null) {
                        UploadApkModel model = actionEntity.body();
                        if (model != null) {
                            // Versions are compared part by part, numerically. The update
                            // dialog opens only when the server's version sorts after the
                            // installed one. An equal or lower value shows nothing.
                            int mark = compareVersions(model.getVersion(), versionName);
                            if (mark > 0){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("update_model", model);
                                start(UploadDialogFragment.class, getFragmentManager(), bundle);
                            }
                        }else {
                            // A response without a body shows the server's message instead of a
                            // dialog. A null actionEntity shows nothing at all.
                            Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits both strings on dots and compares part by part. A missing part counts as "0", so "2"
     * and "2.0" are equal. Parts that both parse as longs compare numerically: "1.10" against
     * "1.9" stops at 10 vs 9 and returns positive. The first unequal part decides the result, and
     * 0 means every part matched.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            try {
                // If either part is not a plain number, for example "0b" or the empty part in
                // "1..2", Long.valueOf throws and the parts compare as strings. Then only the sign
                // of the result is meaningful.
                c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
