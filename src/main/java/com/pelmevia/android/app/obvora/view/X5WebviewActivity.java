/*
 * Shows a web page in an X5 WebView set up from restored values: the URL, the title and whether
 * the title bar is shown. afterActivityCreate installs the WebView and chrome clients, applies the
 * settings, exposes JsHandlerCall to page scripts as jsCallAndroid, and loads the token-merged
 * URL. Script calls arrive off the main thread. Each is posted to mHandler with a 100 ms delay, so
 * opening tasks, showing toasts, loading URLs and finishing all run on the UI thread. File inputs
 * open an image chooser, and onActivityResult returns the pick to whichever pending ValueCallback
 * is set.
 */
package com.pelmevia.android.app.obvora.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.base.BaseActivity;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.x5web.lib.utils.X5WebView;

import org.greenrobot.eventbus.EventBus;

public class X5WebviewActivity extends BaseActivity {
    @Bind(R.id.pb_loading) ProgressBar mPbLoading;
    @Bind(com.obvora.platform.R.id.fr_danmu) FrameLayout mDmBody;
    @Bind(R.id.x5_webView) FrameLayout mViewParent;
    @Bind(R.id.wb_x5_view) public X5WebView mWebView;
    @Bind(com.obvora.platform.R.id.title) View mBar;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.tv_right) TextView mTvRight;
    @Bind(R.id.iv_back) ImageView mIvBack;

    @Restore("margin") boolean mMargin = false;
    @Restore("show_title") boolean mShowTitle;
    @Restore("title") String mTitle;
    /**
     * Besides being the first page loaded, mUrl supplies the reference host for loads that scripts
     * request through mHandler case 4.
     */
    @Restore("webUrl") String mUrl;
    /**
     * Pending callback from the single-URI openFileChooser variants; it is cleared after one
     * result.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; it is answered with an array of URIs.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that marks results coming back from the image chooser.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_webview;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Clients and settings are applied before the JS interface is added and the first loadUrl
        // runs, so the first page already uses them.
        setWebClient();
        setWebsetting();
        X5WebviewActivity.JsHandlerCall jshandlerCall = new X5WebviewActivity.JsHandlerCall();
        // Scripts reach this object as window.jsCallAndroid, and the onPageFinished injection
        // depends on that name.
        mWebView.addJavascriptInterface(jshandlerCall, "jsCallAndroid");
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText(mTitle);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 是否显示标题栏
        if (!mShowTitle) {
            mBar.setVisibility(View.GONE);
        } else {
            mBar.setVisibility(View.VISIBLE);
        }
        // This handles the feedback page after AccessToken.merge. The exact feedback URL with no
        // access_token gets "?type=ANDROID". A merged URL that contains both the feedback URL and
        // access_token already has a query, so it gets "&type=ANDROID".
        String finalUrl = AccessToken.merge(mUrl);
        if (finalUrl.equals("http://m.gamehub.example/feedback.html") && !finalUrl.contains("access_token=")) {
            finalUrl += "?type=ANDROID";
        }else if((finalUrl.contains("http://m.gamehub.example/feedback.html") && finalUrl.contains("access_token="))){
            finalUrl += "&type=ANDROID";
        }
        mWebView.loadUrl(finalUrl);
        LogUtil.i("X5WebviewActivity--mUrl:" + mUrl);
        LogUtil.i("X5WebviewActivity--mUrl2:" + finalUrl);
    }

    private void setWebClient() {
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                LogUtil.i("load_url=" + url);
                // Links containing /game/start/ are not loaded here; they are posted as a UrlEvent
                // for a subscriber to open. All other links load in this same WebView. Returning
                // true means this code always handles the navigation itself.
                if (url.contains("/game/start/")) {
                    EventBus.getDefault().post(new UrlEvent(url, true));
                } else {
                    wv.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, injected script passes the page's html markup to
                // jsCallAndroid.showSource.
                view.loadUrl("javascript:window.jsCallAndroid.showSource('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        };
        mWebView.setWebViewClient(mWebViewClient);
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            // The openFileChooser overloads are the single-URI file-input callbacks. Each stores
            // its callback and opens the same chooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Storing the array callback and returning true tells the WebView that the app
                // will answer it later.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback there is nothing to answer. A cancelled pick or missing
            // data becomes a null result, which is still delivered.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback takes precedence. Each callback is set to null after one
            // delivery, so it is answered only once.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        // Every result, whether from the chooser or not, is also handed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null unless the result is RESULT_OK with an intent, so a cancellation delivers
        // null to the page.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select results arrive in ClipData; for example, three picked images give a
                // three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with a one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private void setWebsetting() {
        WebSettings mWebSetting = mWebView.getSettings();
        String mOldUserAgent = mWebSetting.getUserAgentString();
        // Pages see the default user agent with a fixed suffix appended.
        String mNewUserAgent = mOldUserAgent + ";micro59yx";
        LogUtil.i("webview android 标识：" + mNewUserAgent);
        mWebSetting.setUserAgentString(mNewUserAgent);
        mWebSetting.setAllowFileAccess(true);
        // Single-column layout, a wide viewport and overview mode fit the page to the screen
        // width, and zoom uses the built-in controls.
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSetting.setSupportZoom(true);
        mWebSetting.setBuiltInZoomControls(true);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setUseWideViewPort(true);
        mWebSetting.setSupportMultipleWindows(false);
        // App cache, DOM storage and databases are enabled, with paths in app-private directories
        // that getDir creates. The cache size is left unbounded.
        mWebSetting.setAppCacheEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
        // JavaScript must stay enabled for jsCallAndroid and the onPageFinished injection to work.
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSetting.setGeolocationEnabled(true);
        mWebSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        mWebSetting.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        mWebSetting.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        mWebSetting.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        mWebSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSetting.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
        mWebSetting.setAllowFileAccessFromFileURLs(true);//是否允许通过file url加载的Js代码读取其他的本地文件,Android 4.1之前默认是true，在Android 4.1及以后默认是false,也就是禁止
        mWebSetting.setDatabaseEnabled(true);
        // 取消水平滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Built during field initialization on the main thread, so it runs on the main looper and
     * moves bridge calls onto the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // A logged-in user gets TaskFragment with the scrod title; anyone else gets
                    // the login dialog.
                    if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                        LogUtil.i(X5WebviewActivity.class, "mHandler-2");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.title_scrod));
                        start(X5WebviewActivity.this, TaskFragment.class, bundle);
                    } else {
                        start(LoginDialogFragment.class, getSupportFragmentManager());
                    }

                    break;
                case 3:
                    LogUtil.i(X5WebviewActivity.class, "androidToast:" + msg.obj);
                    Toast.makeText(X5WebviewActivity.this, "" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    String url = (String) msg.obj;
                    // Only http and https URLs load. A URL whose host matches mUrl's host,
                    // ignoring case, has Constants.sUser merged in by AccessToken.merge2; other
                    // URLs load unchanged. The string "0" reloads the current page, and anything
                    // else is ignored.
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        LogUtil.i(X5WebviewActivity.class, "JS-loadurl-" + url);
                        String host = Uri.parse(url).getHost();
                        boolean sameHost = host != null && mUrl != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost());
                        mWebView.loadUrl(sameHost ? AccessToken.merge2(url, Constants.sUser) : url);
                    } else if ("0".equals(url)) {
                        LogUtil.i(X5WebviewActivity.class, "JS-reload");
                        mWebView.reload();
                    }
                    break;
                case 5:
                    LogUtil.i(X5WebviewActivity.class, "mHandler-5");
                    // Finishes the activity on the UI thread, as the script requested.
                    finish();
                    break;
            }

        }
    };

    /**
     * Page scripts call these methods off the main thread, so each one only posts a what code and
     * any payload to mHandler with a 100 ms delay.
     */
    class JsHandlerCall {
        @JavascriptInterface
        public void showSource(String html) {
            mHandler.sendEmptyMessageDelayed(1, 100);
        }

        @JavascriptInterface
        public void openTaskList() {
            mHandler.sendEmptyMessageDelayed(2, 100);
        }

        @JavascriptInterface
        public void androidToast(String msg) {
            // Null toast text is dropped before posting.
            if (msg != null) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = msg;
                mHandler.sendMessageDelayed(message, 100);
            }
        }

        @JavascriptInterface
        public void loadUrl(String url) {
            // The URL is passed on unchecked; mHandler case 4 decides whether to load it, reload
            // the page or ignore it.
            Message message = Message.obtain();
            message.what = 4;
            message.obj = url;
            mHandler.sendMessageDelayed(message, 100);
        }

        @JavascriptInterface
        public void finish() {
            mHandler.sendEmptyMessageDelayed(5, 100);
        }
    }

}
