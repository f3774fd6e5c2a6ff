// Stand-in for the Laya plugin SDK's display module type (com.minovan.util; the SDK is served by no
// registry): the host part that shows the loading view and the plugin's view.
package com.minovan.util;

import android.view.View;

public interface ILayaShowModule {

    void onShowPluginView(View view, int orientation, boolean fullScreen);

    void onHidePluginView();

    void onShowLoadingView();

    void onHideLoadingView();

    /** progress: 0 to 100. */
    void onLoadingProgress(int progress);
}
