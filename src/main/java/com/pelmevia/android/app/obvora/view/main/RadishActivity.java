/*
 * Main activity with a fixed bottom navigation over a view pager. It builds one radio button per
 * adapter item and keeps the pager page and the title bar in step with the checked button. On
 * creation it also asks the server about app updates and, if a URL event was restored, opens it in
 * a web page after a short delay. A back press must be repeated within three seconds to exit the
 * process.
 */
package com.pelmevia.android.app.obvora.view.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.CheckUploadAction;
import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseColorActivity;
import com.pelmevia.android.app.obvora.view.function.web.WebFragment;
import com.pelmevia.android.app.obvora.view.widget.ScrolledViewPager;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.app.obvora.view.common.dialog.UploadDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.app.obvora.mamager.UmengManager;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.obvora.platform.R;
import com.umeng.socialize.UMShareAPI;

public class RadishActivity extends BaseColorActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rg_navigator)
    RadioGroup mRgNavigator;
    @Bind(R.id.vp_navigator)
    ScrolledViewPager mVpNavigator;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Created in afterActivityCreate. onCheckedChanged uses it to tell the pages which one is
     * selected.
     */
    RadishAdapter mAdapter;

    /**
     * True only in the three seconds after the first back press. A second press in that window
     * exits.
     */
    boolean mDoubleClick = false;

    /**
     * When present, it is opened in a web page 500 ms after creation and then cleared.
     */
    @Restore("webUrl") UrlEvent mUrlEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radish;
    }


    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        mAdapter = new RadishAdapter(this, getSupportFragmentManager());
        mVpNavigator.setAdapter(mAdapter);
        // Paging happens through the radio buttons calling setCurrentItem.
        mVpNavigator.setScrollable(false);
        // A limit of 5 on either side is more than the four items, so the pager keeps every page
        // alive once it is created.
        mVpNavigator.setOffscreenPageLimit(5);

        LayoutInflater inflater = LayoutInflater.from(this);
        // getChildAt(i) assumes the group starts with no children and that each inflate adds
        // exactly one button. Otherwise button i would not match item i.
        for (int i = 0; i < RadishAdapter.ITEM.length; i++) {
            //注意这里请使用允许传入inflater的方法，减少层次
            inflater.inflate(R.layout.group_item_navigator, mRgNavigator);
            RadioButton rb = (RadioButton) mRgNavigator.getChildAt(i);
            // The button's id is the item's title resource id. onCheckedChanged relies on this to
            // match checkedId back to an item.
            rb.setId(RadishAdapter.ITEM[i].getTitle());
            rb.setText(getResources().getString(RadishAdapter.ITEM[i].getTitle()));
            Drawable drawable = getResources().getDrawable(RadishAdapter.ITEM[i].getIcon());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            rb.setCompoundDrawables(null, drawable, null, null);
        }
        // The first button is checked before the listener is attached, so no callback runs for it.
        // The adapter's check is not called for page 0 at startup.
        mRgNavigator.check(RadishAdapter.ITEM[0].getTitle());
        mRgNavigator.setOnCheckedChangeListener(this);

        checkVersion();
        if(mUrlEvent != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    start(RadishActivity.this, WebFragment.class, BundleProvider.URL_JOIN_TASK.build(mUrlEvent.getUrl()));
                    mUrlEvent = null;
                }
            }, 500);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, final int checkedId) {
        for (int j = 0; j < RadishAdapter.ITEM.length; j++) {
            // checkedId is the checked button's id, which is a title resource id. The isChecked test
            // ignores events for a button being unchecked.
            RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
            // Only the item whose title id equals checkedId is handled. For example, checking Gift
            // selects page 2 and tells the adapter that index 2 is active.
            if (RadishAdapter.ITEM[j].getTitle() == checkedId) {
                if (radioButton.isChecked()) {
                    mVpNavigator.setCurrentItem(j, false);
                    mAdapter.check(j);

                    // Mine shows a plain title in the larger h4 size. Every other page shows a
                    // search box with a search icon in h6 size.
                    if (RadishAdapter.ITEM[j] == RadishItem.Mine) {
                        mTvTitle.setBackgroundDrawable(null);
                        mTvTitle.setCompoundDrawables(null, null, null, null);
                        mTvTitle.setText(getString(R.string.mine));
                        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.h4));
                    } else {
                        mTvTitle.setBackgroundResource(R.drawable.shape_search_box);
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mTvTitle.setCompoundDrawables(null, null, drawable, null);
                        mTvTitle.setText(getString(R.string.search));
                        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.h6));
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_title)
    protected void setupActionBar() {
        // The last index is 3 for four items, which is Mine. Tapping the title there does nothing,
        // and on any other page it opens the search web page.
        if(mVpNavigator.getCurrentItem()  != RadishAdapter.ITEM.length -1) {
            start(this, WebFragment.class, BundleProvider.SEARCH.build(null));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is passed to both the share manager's API and the global UMShareAPI.
        UmengManager.getInstance().getmShareAPI(this).onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void checkVersion(){
        final PackageManager pm = getPackageManager();
        try {
            // The installed version name is sent with the platform string "android" to ask about
            // updates.
            PackageInfo pf=pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            final String version = pf.versionName;

            call(new CheckUploadAction(version, "android"), new CallBack<ActionEntity<UploadApkModel>>() {

                @Override
                public void onSuccess(ActionEntity<UploadApkModel> actionEntity) {
                    DialogManager.getInstance().closeLoaidngDialog();
                    if (actionEntity != null) {
                        UploadApkModel model = actionEntity.body();

                        // Versions compare numerically, part by part, so "1.10" sorts
                        // above "1.9". The dialog opens only for a higher version whose
                        // force_release is "1".
                        if (model != null && SettingUtil.compareVersions(model.getVersion(), version) > 0 && "1".equals(model.getForce_release())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("update_model", model);
                            start(UploadDialogFragment.class, getSupportFragmentManager(), bundle);
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (!mDoubleClick) {
            mDoubleClick = true;
            // The flag resets 3000 ms after the first press. For example, presses at 0 s and 2 s
            // exit, while presses at 0 s and 4 s show the toast twice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDoubleClick = false;
                }
            }, 3000);

            Toast.makeText(this, getResources().getString(R.string.exit_double_back), Toast.LENGTH_LONG).show();
        } else {
            // Kills the process outright instead of finishing the activity.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
