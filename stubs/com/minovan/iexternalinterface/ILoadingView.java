// Stand-in for the Laya plugin SDK's loading view type (com.minovan.iexternalinterface; the SDK is
// served by no registry): the host's view that shows a plugin's download.
package com.minovan.iexternalinterface;

public interface ILoadingView {

    void LoadingStart();

    /** progress: 0 to 100. */
    void LoadingProgress(int progress);

    void LoadingFinish();
}
