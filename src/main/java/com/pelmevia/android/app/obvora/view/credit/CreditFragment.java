/*
 * Shows a credits web page in a WebView and gives the page's scripts a bridge back into the app.
 * After the activity is created, initSettings configures the WebView, initJavaScript registers the
 * bridge, and only then is mUrl loaded, so the first page already has both. Through the bridge the
 * page can open the login dialog, copy a code to the clipboard, and hand a new credits value to
 * the user data provider.
 */
package com.pelmevia.android.app.obvora.view.credit;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class CreditFragment extends BaseFragment{

    /**
     * Appended to the WebView user agent in initSettings.
     */
    public static final String VERSION = "1.0.8";

    @Restore("webUrl")
    String mUrl;

    @Bind(R.id.wv_credit)
    WebView mWvCredit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initSettings();
        initJavaScript();
        mWvCredit.loadUrl(mUrl);
    }

    private void initSettings(){
        // Remote debugging of web contents exists only from KitKat on, and is turned on here only
        // when the app is built debuggable.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            if ((getActivity().getApplicationInfo().flags&ApplicationInfo.FLAG_DEBUGGABLE)!=0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // Keeps the default agent and adds a fixed token and VERSION, e.g. the stock string, then
        // a space, the token, a slash and 1.0.8.
        final String formalAgent = mWvCredit.getSettings().getUserAgentString() + " Duiba/" + VERSION;

        mWvCredit.getSettings().setUserAgentString(formalAgent);
        mWvCredit.getSettings().setJavaScriptEnabled(true);
        mWvCredit.getSettings().setLoadsImagesAutomatically(true);
        mWvCredit.getSettings().setUseWideViewPort(true);
        mWvCredit.getSettings().setLoadWithOverviewMode(true);
        mWvCredit.getSettings().setSaveFormData(true);
        mWvCredit.getSettings().setSavePassword(true);
        mWvCredit.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWvCredit.getSettings().setSupportZoom(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
            mWvCredit.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWvCredit.getSettings().setSupportMultipleWindows(true);
        mWvCredit.setLongClickable(true);
        mWvCredit.setScrollbarFadingEnabled(true);
        mWvCredit.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWvCredit.setDrawingCacheEnabled(true);

        // 开启 应用缓存功能
        mWvCredit.getSettings().setAppCacheEnabled(true);

        // 开启 database storage API功能
        mWvCredit.getSettings().setDatabaseEnabled(true);

        // 开启 DOM storage API 功能
        mWvCredit.getSettings().setDomStorageEnabled(true);

        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        mWvCredit.setWebViewClient(new WebViewClient());
    }

    private void initJavaScript(){
        // Each method marked JavascriptInterface is callable from page scripts through the name
        // given as the second argument.
        mWvCredit.addJavascriptInterface(new Object(){
            @JavascriptInterface
            public void login(){
                // Opens LoginDialogFragment through the base fragment's start helper, using this
                // fragment's manager.
                start(LoginDialogFragment.class, getFragmentManager());
            }

            @JavascriptInterface
            public void copyCode(String code){
                // Puts the code passed by the page on the system clipboard, then confirms with a
                // short toast.
                ClipboardManager cmb = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(code);
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
            }

            @JavascriptInterface
            public void localRefresh(String credits){
                // Passes the page's credits string, unparsed, to the user provider's upIntegral.
                RadishDataLayer.getInstance().getUserProvider().upIntegral(credits);
            }
        },"duiba_app");
    }
}
