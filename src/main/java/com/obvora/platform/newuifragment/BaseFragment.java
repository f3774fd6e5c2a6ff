/*
 * Abstract base for the app's fragments: onCreate caches the host activity for subclasses and,
 * when a TitleBar was set beforehand, hands it the subclass's title and login requirement.
 */
package com.obvora.platform.newuifragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.obvora.platform.title.TitleBar;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    public FragmentActivity activity;

    protected TitleBar presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = getActivity();
        initPresenter();
    }

    /**
     * Takes effect only if called before onCreate, since initPresenter runs there once.
     */
    public void setPresenter(TitleBar presenter) {
        this.presenter = presenter;
    }

    protected void initPresenter() {
        if (presenter != null) {
            presenter.setTitle(this.getTitle());
            presenter.setLoginRequired(isLoginRequired());
        }
    }

    public abstract String getTitle();

    public abstract boolean isLoginRequired();

    public abstract int getPageType();
}
