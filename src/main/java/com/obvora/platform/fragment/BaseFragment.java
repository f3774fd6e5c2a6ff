/*
 * Base for the tab fragments: each subclass supplies a title, and onCreate pushes it to an
 * ActionBarHelper set earlier through setListener.
 */
package com.obvora.platform.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.obvora.platform.ui.ActionBarHelper;

public abstract class BaseFragment extends Fragment {

    protected ActionBarHelper listener;
    protected FragmentActivity activity;

    public abstract String getTitle();

    public final void setListener(ActionBarHelper listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass getTitle methods read this field, so they work only from here on.
        this.activity = getActivity();
        if (listener != null) {
            listener.setTitle(getTitle());
        }
    }
}
