package com.pelmevia.android.app.obvora.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.event.SearchEvent;
import com.pelmevia.android.app.obvora.view.base.BaseActivity;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.frame.view.navigator.FragmentNavigator;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the fragment class given under "targetClazz"; the other extras become its arguments.
 * The title bar shows "title", is hidden when "show_title" is false and offers search when
 * "show_SEARCH" is true. Key presses go to the fragment first.
 */
public class ContainerActivity extends BaseActivity {

    @Restore("targetClazz")
    protected Class<? extends Fragment> mClazz;
    @Restore("title")
    protected String mTitle;
    @Restore("show_title")
    protected boolean mShowTitle = true;
    @Restore("show_SEARCH")
    protected boolean mShowSearch = false;

    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        Class<? extends Fragment> target = getTargetClazz();
        View bar = findViewById(R.id.title);
        bar.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        setTitleText(getTargetTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View search = findViewById(R.id.ib_search);
        search.setVisibility(mShowSearch ? View.VISIBLE : View.GONE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SearchEvent(null, null));
            }
        });

        // After a re-creation the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            if (target == null) {
                finish();
                return;
            }
            new FragmentNavigator(getSupportFragmentManager())
                    .at(R.id.fr_container)
                    .to(target)
                    .with(getIntent().getExtras())
                    .go();
        }
    }

    /**
     * The fragment class to host. Runs before the title bar is set up, so it may still change
     * the bar's fields.
     */
    protected Class<? extends Fragment> getTargetClazz() {
        return mClazz;
    }

    protected String getTargetTitle() {
        return mTitle;
    }

    protected void setTitleText(String title) {
        if (mTvTitle != null && !TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    /**
     * The hosted fragment, if it is one of the app's.
     */
    protected BaseFragment getFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fr_container);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /**
     * Results of pages that an SDK started on this activity (payment) go on to the hosted fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fr_container);
        if (fragment != null && (requestCode & 0xffff0000) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The fragment may use the press (a web page going back); otherwise the page closes, unless
     * the fragment closed it already.
     */
    @Override
    public void onBackPressed() {
        BaseFragment fragment = getFragment();
        if (fragment != null && fragment.onBackKeyPressed()) {
            return;
        }
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }
}
