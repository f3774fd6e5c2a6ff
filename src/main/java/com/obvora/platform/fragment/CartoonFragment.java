/*
 * Shows a pull-to-refresh list of cartoon entries, built once and kept for the life of the
 * fragment instance. The first onCreateView inflates the layout, hands the list view and a fixed
 * feed URL to CartoonListLoader, and starts loading; later calls return the same view.
 * onDestroyView detaches that view from its old parent so it can be attached again. onResume and
 * onPause bracket page analytics with MobclickAgent, and every lifecycle callback logs its name.
 */
package com.obvora.platform.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.obvora.platform.R;
import com.obvora.platform.common.CartoonListLoader;
import com.obvora.platform.view.pulltorefresh.PullToRefreshListView;

public class CartoonFragment extends BaseFragment {
    private CartoonListLoader loader;
    private PullToRefreshListView listView;
    private View contentView;

    @Override
    public final String getTitle() {
        // Depends on the activity field set in BaseFragment.onCreate; calling this before onCreate
        // would throw NullPointerException.
        return this.activity.getResources().getString(R.string.cartoon);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Log.d("CartoonFragment","onActivityCreated");
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d("CartoonFragment","onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("CartoonFragment","onCreate");
        // BaseFragment.onCreate stores the activity before calling getTitle, so the title lookup
        // there is in order.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("CartoonFragment","onCreateView");
        // With no parent container there is nowhere to show the list, so no view is built and no
        // load starts.
        if (container==null){
            Log.v("CartoonFragment","container is null. No need to inflate.");
            return null;
        }
        // The view and loader are made only once, so returning to this fragment neither restarts
        // the load nor loses the loaded list.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.list_view_pulltorefresh, container, false);
            this.listView = (PullToRefreshListView)this.contentView.findViewById(R.id.pulltorefresh_listview);
            FragmentActivity activity = this.getActivity();
            this.loader = new CartoonListLoader(activity, this.listView, "http://portal.example/lbs/cartoon/category/new.json");
            // The loader gets a reference to this fragment as well as the activity.
            this.loader.setFragment(this);
            this.loader.load();
        }
        return this.contentView;
    }

    @Override
    public void onDestroy() {
        Log.d("CartoonFragment", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d("CartoonFragment", "onDestroyView");
        // The cached view may still be attached to the old container; a View can have only one
        // parent, so it must be removed before onCreateView returns it again.
        ViewGroup group = this.contentView == null ? null : (ViewGroup)this.contentView.getParent();
        if (group != null){
            group.removeView(this.contentView);
        } else {
            Log.d("CartoonFragment", "onDestroyView parent is null");
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.d("CartoonFragment","onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        Log.d("CartoonFragment", "onPause");
        super.onPause();
        // Must use the same page string as the MobclickAgent.onPageStart call in onResume so the
        // two stay paired.
        MobclickAgent.onPageEnd(this.getResources().getString(R.string.page_cartoon));
    }

    @Override
    public void onResume() {
        Log.d("CartoonFragment", "onResume");
        super.onResume();
        MobclickAgent.onPageStart(this.getResources().getString(R.string.page_cartoon));
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        Log.d("CartoonFragment", "onSaveInstanceState");
        super.onSaveInstanceState(out);
    }

    @Override
    public void onStart() {
        Log.d("CartoonFragment", "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d("CartoonFragment", "onStop");
        super.onStop();
    }
}
