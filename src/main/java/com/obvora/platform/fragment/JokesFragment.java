/*
 * Shows the jokes list in a pull-to-refresh list, built once per fragment instance. The first
 * onCreateView inflates the layout and starts a JokesListLoader on a fixed category feed; later
 * calls return the cached view. onDestroyView detaches that view from its parent so it can be
 * reused, and onResume and onPause bracket page analytics.
 */
package com.obvora.platform.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.obvora.platform.R;
import com.obvora.platform.common.JokesListLoader;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

public class JokesFragment extends BaseFragment {

    private PullToRefreshListView listView;
    private View contentView;

    private JokesListLoader loader;
    private static String TAG = "JokesFragment";

    public JokesFragment() {
    }

    @Override
    public final String getTitle() {
        return this.activity.getResources().getString(R.string.jokes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nowhere to show the list, so nothing is built and no
        // load starts.
        if (container == null){
            Log.v(TAG,"container is null. No need to inflate.");
            return null;
        }
        // The view and loader are made only once, so returning to this tab keeps the loaded list.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.list_view_pulltorefresh, container, false);
            listView = (PullToRefreshListView)contentView.findViewById(R.id.pulltorefresh_listview);
            loader = new JokesListLoader(this.activity, listView, "http://portal.example/lbs/jokes/category.json?&cid=2");
            loader.load();
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // A View can have only one parent, so the cached view is removed from the old container
        // before it can be returned again.
        ViewGroup group = this.contentView == null ? null : (ViewGroup)this.contentView.getParent();
        if (group != null){
            group.removeView(this.contentView);
        } else {
            Log.d(TAG, "onDestroyView parent is null");
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onPageStart call in onResume and must use the same page string.
        MobclickAgent.onPageEnd(this.getResources().getString(R.string.page_jokes));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getResources().getString(R.string.page_jokes));
    }
}
