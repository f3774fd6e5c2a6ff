/*
 * Settings screen. When the activity is created, it shows the logout row only for a logged-in
 * user, subscribes to a stored RemindItem that toggles the new-version badge, and routes row
 * clicks to the about, general settings and security screens. The update check reads the installed
 * version name, sends it in a CheckUploadAction and opens UploadDialogFragment when the server
 * reports a higher version. Logout clears the stored user, loads the platform's logout page in a
 * WebView and finishes the activity.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.contants.SwitchConstant;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.CheckUploadAction;
import com.pelmevia.android.app.obvora.datalayer.model.RemindItem;
import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.UploadDialogFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

public class SettingFragment extends BaseFragment {

    @Bind(R.id.wv_logout)
    WebView mWvLogout;
    @Bind(R.id.tv_logout)
    TextView mTvLogout;
    @Bind(R.id.tv_check_update)
    TextView mTvCheckUpdate;

    /**
     * Assigned once when the instance is created, so loaderItem always subscribes under the same
     * id.
     */
    int mLoaderId = genLoaderId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // With a plain WebViewClient set, the logout request and its redirects stay inside this
        // WebView instead of being handed to another app.
        mWvLogout.setWebViewClient(new WebViewClient());
        update();
        loaderItem();
    }

    @OnClick(R.id.tv_about)
    public void about() {
        Bundle mBundle = new Bundle();
        mBundle.putString("title", getString(R.string.setting_about));
        start(getActivity(), AboutFragment.class, mBundle);
    }

    @OnClick(R.id.rl_check_update)
    public void checkUpdate() {
        checkVersion();
    }

    @OnClick(R.id.app_setting_tv)
    public void setting() {
        Bundle mBundle = new Bundle();
        mBundle.putString("title", getString(R.string.setting_tongy));
        start(getActivity(), SettingSysFragment.class, mBundle);
    }

    @OnClick(R.id.tv_security)
    protected void security() {
        // Without a login, the login dialog is shown instead of the security screen.
        if(RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle mBundle = new Bundle();
            mBundle.putString("title", getString(R.string.security));
            start(getActivity(), SecurityFragment.class, mBundle);
        }else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    @OnClick(R.id.tv_logout)
    protected void logout() {
        SwitchConstant.open();
        RadishDataLayer.getInstance().clearUser();
        // "logout" is appended directly to the platform web URL with no separator added. finish()
        // follows at once, so nothing waits for the page load to complete.
        mWvLogout.loadUrl(RadishDataLayer.getInstance().getPlatform().getWebUrl() + "logout");
        getActivity().finish();
    }

    private void update() {
        // Runs only once during setup, so the row's visibility reflects the login state at that
        // moment.
        if(RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            mTvLogout.setVisibility(View.VISIBLE);
        }else {
            mTvLogout.setVisibility(View.GONE);
        }
    }

    /**确认是否有新的版本需要更新**/
    private void setHaveSettingMsg(int what) {
        // Only the value 1 shows the badge; any other value, including the 0 from checkVersion,
        // removes it. setBounds is required because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing without bounds.
        if(what == 1) {
            Drawable mDrawable_r = getResources().getDrawable(R.drawable.ic_new_msg);
            mDrawable_r.setBounds(0, 0, mDrawable_r.getMinimumWidth(), mDrawable_r.getMinimumHeight());
            mTvCheckUpdate.setCompoundDrawables(null, null, mDrawable_r, null);
        }else {
            mTvCheckUpdate.setCompoundDrawables(null, null, null, null);
        }
    }

    /**检测更新**/
    private void checkVersion() {
        // The badge is cleared as soon as a check starts, before the server replies.
        showLoading("检测中...");
        setHaveSettingMsg(0);
        PackageManager mPackageManager = getActivity().getPackageManager();
        PackageInfo mCurPackageInfo = null;
        try {
            mCurPackageInfo = mPackageManager.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            final String version = mCurPackageInfo.versionName;//得到版本信息
            // The installed version name and the fixed platform string "android" go to the server;
            // version is final because the callback compares against it later.
            call(new CheckUploadAction(version, "android"), new CallBack<ActionEntity<UploadApkModel>>() {
                @Override
                public void onSuccess(ActionEntity<UploadApkModel> model) {
                    hideLoading();
                    // A null entity returns after hideLoading with no message. A null body means
                    // no update information, so the entity's message is shown as a toast instead.
                    if(model == null)
                        return;
                    UploadApkModel m = model.body();
                    if(m != null) {
                        // Versions compare part by part as numbers. A server "1.10" against an
                        // installed "1.9" gives a positive result and opens the update dialog. An
                        // equal or lower server version does nothing.
                        int mark = SettingUtil.compareVersions(m.getVersion(), version);
                        if(mark > 0) {
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("update_model", m);
                            start(UploadDialogFragment.class, getFragmentManager(), mBundle);
                        }
                        return;
                    }
                    Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                    Toast.makeText(RadishApplication.INST, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loaderItem() {
        // Each non-null RemindItem delivered sets the badge from myVersion, so a stored value of 1
        // shows it.
        loader(mLoaderId, RemindItem.class, null, new SqlLoader.CallBack<RemindItem>() {
            @Override
            public void onUpdate(RemindItem model) {
                if (model != null) {
                    setHaveSettingMsg(model.myVersion);
                }
            }
        });
    }

}
