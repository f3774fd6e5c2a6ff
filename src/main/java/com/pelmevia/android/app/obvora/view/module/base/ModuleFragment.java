/*
 * Base fragment that can listen for connectivity broadcasts and pass on each connected network's
 * info over the default EventBus. Subclasses call registerNetReciver to register the receiver with
 * the hosting activity for the connectivity action. onDestroy unregisters it through
 * unRegisterNetReciver after the superclass teardown. The receiver logs every change but posts the
 * NetworkInfo only when it reports a connection, so subscribers see reconnects and not losses.
 */
package com.pelmevia.android.app.obvora.view.module.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.pelmevia.android.app.obvora.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class ModuleFragment extends BaseFragment {
    boolean mChecked = false;
    public void check(boolean checked){
        mChecked = checked;
    }
    private BroadcastReceiver mNetWorkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The no-connectivity extra defaults to false, so only an explicit loss is logged
            // here. Handling then continues to read the network info below in either case.
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY
                    , false)) {
                Log.i("NetMonitor", "netWork has lost");
            }
            NetworkInfo mNetworkInfo = (NetworkInfo) intent.getExtras
                    ().get(ConnectivityManager.EXTRA_NETWORK_INFO);
            Log.i("NetMonitor", mNetworkInfo.toString() + " {isConnected" +
                    " = " + mNetworkInfo.isConnected() + "}");
            // This gate is why EventBus subscribers receive a NetworkInfo only for a connected
            // network.
            if (mNetworkInfo.isConnected()) {
                EventBus.getDefault().post(mNetworkInfo);
            }
        }
    };
    protected void registerNetReciver() {
        getActivity().registerReceiver(mNetWorkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unRegisterNetReciver() {
        if (mNetWorkBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mNetWorkBroadcastReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so getActivity() must still return the hosting activity
        // at this point for the unregister call to reach it.
        unRegisterNetReciver();
    }
}
