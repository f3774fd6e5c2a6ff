// Stand-in for the Laya plugin SDK's host listener (com.minovan.iexternalinterface; the SDK is
// served by no registry): told when a plugin's view is shown and when the plugin ends.
package com.minovan.iexternalinterface;

public interface IPluginListener {

    void Plugin_Start();

    void Plugin_Finish();
}
