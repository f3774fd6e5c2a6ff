/*
 * Shows a web page in a WebView and lets that page's scripts drive the app through an object
 * exposed as window.jsShare. Each script call either stores data or posts a delayed message to
 * mHandler. The handler runs on the main thread and switches on the message code to share, start a
 * game, log in, show a toast or reload. WeChat login is a chain: message 3 starts OAuth,
 * umAuthListener keeps the openid and token and queues message 4, umGetMsgListener reads the
 * profile, and load_with logs in on the server and reloads the page with the new token. The page
 * URL is restored from the "webUrl" key, and onDestroy deletes the WebView's databases and cache
 * folders.
 */
package com.pelmevia.android.app.obvora.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.SendShareAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserLoginWithAction_refresh;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.event.AndroidCallJS;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.base.BaseActivity;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.BindPhoneFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.obvora.platform.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SysWebViewActivity extends BaseActivity {
    @Bind(R.id.wb_syswebview)
    WebView mWebView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Restored under the key "webUrl". Every page load below starts from this value, and
     * isSameHostAsPage compares link hosts against its host, so a null value makes every link
     * count as foreign.
     */
    @Restore("webUrl")
    String mUrl;
    /**
     * Restored under "title" and shown as the header text in afterActivityCreate.
     */
    @Restore("title")
    String mTitle;
    /**
     * Platform picked by shareto from the page's type code. Because it is static, all instances of
     * this activity share one value.
     */
    private static SHARE_MEDIA mShareMedia;
    /**
     * Platform for the OAuth chain. Message 3 sets it to WEIXIN and message 4 reads it back, so
     * message 4 only works after message 3.
     */
    private SHARE_MEDIA mPplatform = null;

    /**
     * Share payload written by jsShare.share on the WebView's script thread and read by message 1
     * on the main thread. mType holds its type code: 1 QQ, 2 WEIXIN, 3 SINA, 4 QZONE, as mapped in
     * shareto.
     */
    GameShortCut mInfo;
    int mType;
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A save to WEIXIN_FAVORITE only shows a toast. It is not reported to the server and
            // nothing is broadcast back to the page.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(SysWebViewActivity.this, Constants.getShareStr(share_media)+" 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Log.i("Obvora",Constants.getShareStr(share_media)+" 分享成功啦....");
                Toast.makeText(SysWebViewActivity.this,Constants.getShareStr(share_media) + " 分享成功啦....", Toast.LENGTH_SHORT).show();
                // Reports one share to the server with SendShareAction(1). Both callback bodies
                // are empty, so the result is not used.
                call(new SendShareAction(1), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

                // Sends an AndroidCallJS holding the platform name, an empty string and 1. A
                // receiver must match this action string and the extra key below to read it.
                Intent intent = new Intent("action_android_call_js");
                Bundle bundle = new Bundle();
                AndroidCallJS mAndroidCallJS = new AndroidCallJS(share_media.name(),"",1);
                bundle.putSerializable("action_android_call_js_model", mAndroidCallJS);
                intent.putExtras(bundle);
                sendBroadcast(intent);
            }
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("Obvora",Constants.getShareStr(share_media) +" 分享失败啦"+throwable.getMessage());
            Toast.makeText(SysWebViewActivity.this,Constants.getShareStr(share_media) +" 分享失败啦"+throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(SysWebViewActivity.this,Constants.getShareStr(share_media) +" 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Has no Looper argument, so it is tied to the thread that builds the activity, which is the
     * main thread. JavascriptInterface methods run on a WebView background thread, so jsShare
     * posts here before any view is touched. Each what code belongs to one jsShare method or one
     * step of the auth chain.
     */
    private Handler
            mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    // Uses the payload stored by jsShare.share. If another share call comes in
                    // before this runs, it replaces mInfo and mType, and both queued messages
                    // share the newest payload.
                    shareto(mInfo, mType);
                    break;
                case 2:
                    // Passes the play URL to EventBus subscribers with true.
                    // shouldOverrideUrlLoading posts the same event type with false for game links
                    // clicked in the page.
                    EventBus.getDefault().post(new UrlEvent((String)msg.obj, true));
                    break;
                case 3:
                    // Starts WeChat OAuth. The result arrives in umAuthListener, which queues
                    // message 4.
                    mPplatform = SHARE_MEDIA.WEIXIN;
                    UMShareAPI.get(SysWebViewActivity.this).doOauthVerify(SysWebViewActivity.this, mPplatform, umAuthListener);
                    break;

                case 4:
                    // Fetches the profile for the platform that message 3 set. umGetMsgListener
                    // then does the server login.
                    UMShareAPI.get(SysWebViewActivity.this).getPlatformInfo(SysWebViewActivity.this, mPplatform, umGetMsgListener);
                    break;

                case 5:
                    // Reloads the original URL with only a fresh timestamp and no token merged.
                    // msg.obj holds the whole page HTML and is only logged.
                    mWebView.loadUrl(withTimestamp(mUrl));
                    LogUtil.i( "SysWebViewActivity--html:"+((String)msg.obj));
                    break;
                case 6:
                    String jsStr = (String)msg.obj;
                    if(jsStr!=null){
                        LogUtil.i("JS-Toast"+jsStr);
                        Toast.makeText(SysWebViewActivity.this,jsStr+"", Toast.LENGTH_SHORT).show();
                    }else{
                        LogUtil.i("JS-Toast-null");
                    }
                    break;
                case 7:
                    String jsStrUrl = (String)msg.obj;
                    // Only absolute http or https URLs are loaded. The literal "0" means reload,
                    // and anything else, including null, is ignored.
                    if(jsStrUrl !=null && (jsStrUrl.startsWith("http://") || jsStrUrl.startsWith("https://"))) {
                        LogUtil.i("JS-loadurl-"+jsStrUrl);
                        // A link on the same host stays in the WebView with the current user's
                        // token merged in through merge2. Any other host is handed to another app
                        // with ACTION_VIEW.
                        if (isSameHostAsPage(jsStrUrl)) {
                            mWebView.loadUrl(AccessToken.merge2(jsStrUrl, Constants.sUser));
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsStrUrl)));
                        }
                    }else if("0".equals(jsStrUrl)){
                        LogUtil.i("JS-reload");
                        mWebView.reload();
                    }
                    break;
                case 8:
                    // Shows the login dialog when no user is logged in. Otherwise it reloads the
                    // page with the token merged.
                    if(!RadishDataLayer.getInstance().getUserProvider().hasLogin())
                    {
                        start(LoginDialogFragment.class, getSupportFragmentManager());
                    }
                    else {
                        mWebView.loadUrl(AccessToken.merge(mUrl));
                    }
                    break;
                case 9:
                    // A phone counts as bound only when it is exactly 11 characters after
                    // trimming. For example, a value of 11 characters reloads the page, while 10
                    // characters, a null phone or a null user opens BindPhoneFragment.
                    User user=RadishDataLayer.getInstance().getUserProvider().getUser();
                    String phone ="";
                    if(user!=null)
                    {
                         phone=user.getUserPhone();
                    }
                    if(phone!=null&&phone.trim().length()==11) {
                        mWebView.loadUrl(AccessToken.merge(mUrl));
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.safe_bind_phone));
                        start(SysWebViewActivity.this, BindPhoneFragment.class, bundle);
                    }
                    break;
                default:
                    // Any other code, including 0, just reloads the current page.
                    LogUtil.i(SysWebViewActivity.class,"刷新页面");
                    mWebView.reload();
                    break;
            }
        }
    };

    /**
     * The URL with a fresh timestamp parameter added to its query, before any fragment.
     */
    private static String withTimestamp(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis())).build().toString();
    }

    private boolean isSameHostAsPage(String url) {
        if (url == null || mUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String pageHost = Uri.parse(mUrl).getHost();
        return host != null && pageHost != null && host.equalsIgnoreCase(pageHost);
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the four views the generated binder looks up.
        return R.layout.activity_syswebview;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The client and settings are set before the first loadUrl below. That way the first page
        // already has JavaScript, the tagged user agent and link interception.
        setWebClient();
        setWebsetting();
        JsHandlerShareIn jsShare = new JsHandlerShareIn();
        // Page scripts see this object as window.jsShare. onPageFinished relies on the same name
        // to call showSource.
        mWebView.addJavascriptInterface(jsShare, "jsShare");
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText(mTitle);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LogUtil.i("prize_url=0="+mUrl);
        // Chooses the first URL by login state. A cached sUser with a token gets merge2, a
        // logged-in provider user gets merge, and anyone else gets the bare URL with only a
        // timestamp.
        if(Constants.sUser!=null && Constants.sUser.getAccessToken()!=null) {
            mWebView.loadUrl(AccessToken.merge2(mUrl, Constants.sUser));
            LogUtil.i("prize_url_merge2:"+AccessToken.merge2(mUrl, Constants.sUser));
        }else{
            if(RadishDataLayer.getInstance().getUserProvider().hasLogin()) {

                mWebView.loadUrl(AccessToken.merge(mUrl));
                LogUtil.i("prize_url_merge:"+AccessToken.merge(mUrl));
            }else{
                User mUser1 = new User();
                mUser1.setAccessToken("YOUR_ACCESS_TOKEN");
                mWebView.loadUrl(withTimestamp(mUrl));
                LogUtil.i("prize_url_merge3:"+withTimestamp(mUrl));
            }

        }
    }


    public void setWebClient() {
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Links that are not http, or that point to another host, leave the WebView for
                // whichever app handles them. The catch keeps a link no app can open from crashing
                // the screen. Because "http" is a prefix test, https links also pass.
                if (!url.startsWith("http") || !isSameHostAsPage(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtil.i("no app opens " + url);
                    }
                } else if (url.contains("/game/start/")) {
                    EventBus.getDefault().post(new UrlEvent(url, false));
                    LogUtil.i("load_url=1="+url);
                }else {
                    // The test looks for access_token anywhere in the URL. Links without it get a
                    // fresh timestamp, and links that have it load unchanged.
                    if (!url.contains("access_token")) {
                        webView.loadUrl(withTimestamp(url));
                        LogUtil.i("load_url=2="+withTimestamp(url));
                    } else {
                        webView.loadUrl(url);
                        LogUtil.i("load_url=3="+url);
                    }
                }

                // Returning true on every path means the WebView never navigates on its own. Each
                // branch loads the URL itself or hands it elsewhere.
                return true;
            }

            // 把html的内容回传给jsShare.showSource函数
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after every page load and passes the whole html element to
                // jsShare.showSource. That is how marker text in a served page triggers message 5.
                view.loadUrl("javascript:window.jsShare.showSource('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                // Moves the view back to the top after each load.
                mWebView.scrollTo(0, 0);
            }
        };
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    public void setWebsetting() {
        WebSettings webSetting = mWebView.getSettings();
        // Adds a fixed tag to the default user agent, so every request from this WebView carries
        // it in its User-Agent header.
        String agent = webSetting.getUserAgentString() + ";micro59yx" ;
        LogUtil.i("webview android 标识："+agent);
        webSetting.setUserAgentString(agent);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);//设置可以支持缩放
        webSetting.setBuiltInZoomControls(true);//显示放大缩小 controller
        webSetting.setUseWideViewPort(true);//支持响应式网页,就是自适应屏幕
        webSetting.setSupportMultipleWindows(false);
        // 当页面大于当前 WebView 的宽度时，自适应于 WebView 的宽度
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setAllowContentAccess(true);
        // 表示 file:// 协议页面中的 js 不可以请求本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE sends every load to the network, and the timestamp parameter also makes
        // each request URL distinct.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        /// 设置数据库缓存路径
        String cacheDirPath = getFilesDir().getAbsolutePath()+"/WebviewCache";
        LogUtil.i(SysWebViewActivity.class,"cacheDirPath="+cacheDirPath);
        webSetting.setDatabasePath(cacheDirPath);
        webSetting.setAppCachePath(cacheDirPath);
        webSetting.setAppCacheEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which gets the results of external share
        // and login apps it launched through this call.
        UMShareAPI.get(SysWebViewActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Its methods run on a WebView background thread. Each one only stores fields or posts a
     * delayed message so the handler does the UI work on the main thread. The exception is
     * openActInfo, which starts screens directly.
     */
    class JsHandlerShareIn{

        @JavascriptInterface
        public void share(int type, String url, String icon, String description, String title) {
            LogUtil.i("SysWebViewActivity--share::"+"type:" + type + "--url:" + url + "--icon:" + icon + "--description:"+ description + "--title:" + title);
            mInfo= new GameShortCut();
            mType=type;
            // A null or blank description falls back to the title, and a blank url falls back to
            // the current page. For example, share(2, "", icon, " ", "T") shares mUrl with the
            // summary "T".
            String summary=(description==null || description.trim().length()==0)?title:description;
            String shareUrl = (url==null || url.trim().length()==0)?mUrl:url;
            mInfo.mUrl=shareUrl;
            mInfo.mIcon=icon;
            mInfo.mDescription=summary;
            mInfo.mTitle=title;
            // Waits 500 ms, then message 1 calls shareto with the fields just set.
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
        @JavascriptInterface
        public void startGame(String playUrl){
            Message message= Message.obtain();
            message.what=2;
            message.obj=playUrl;
            mHandler.sendMessageDelayed(message, 500);
        }

        @JavascriptInterface
        public void login_wx(){
            // Starts the WeChat login chain through message 3.
            mHandler.sendEmptyMessageDelayed(3, 500);
        }

        /**
         * 获取html网页的源代码
         */

        @JavascriptInterface
        public void showSource(String html) {

            // 获取html代码，判断是否异常
            if (html.contains("您已被T线")) {

               // Only a page containing the fixed marker text causes a reload, 200 ms later,
               // through message 5. Other pages are ignored.
               Message message= Message.obtain();
                message.what=5;
                message.obj=html;

                mHandler.sendMessageDelayed(message, 200);
            }
        }

        @JavascriptInterface
        public void toast(String msg){
            Message message= Message.obtain();
            message.what=6;
            message.obj=msg;
            // Message 6 shows msg as a short toast, or only logs when msg is null.
            mHandler.sendMessageDelayed(message, 100);
        }


        @JavascriptInterface
        public void openActInfo(int type, String actId, String  title, String itemType){
              // Type 1 opens ActivityDetailFragment and type 2 opens NewsInfoFragment, both inside
              // ContainerActivity through targetClazz. Type 2 hides the title instead of setting
              // one. Type 3 opens GirlDetailFragment with the title and item type. Any other type
              // does nothing.
              if(type==1)
              {
                  Bundle bundle=new Bundle();
                  bundle.putSerializable("id", actId);
                  bundle.putSerializable("title", getString(R.string.detail_activity));
                  ActivityNavigator activityNavigator=new ActivityNavigator(SysWebViewActivity.this);
                  bundle.putSerializable("targetClazz", ActivityDetailFragment.class);
                  activityNavigator.to(ContainerActivity.class).with(bundle).go();

              }else if(type==2) {
                  Bundle bundle=new Bundle();
                  bundle.putSerializable("id", actId);
                bundle.putSerializable("show_title", false);
                  ActivityNavigator activityNavigator=new ActivityNavigator(SysWebViewActivity.this);
                  bundle.putSerializable("targetClazz", NewsInfoFragment.class);
                  activityNavigator.to(ContainerActivity.class).with(bundle).go();
              }else if(type==3){
                  Bundle bundle = new Bundle();
                  bundle.putString("id", actId);
                  bundle.putString("title", title);
                  bundle.putString("girlType", itemType);
                  start(SysWebViewActivity.this, GirlDetailFragment.class, bundle);
              }
        }

        /**
         * js 调用 Android 加载指定的url
         */

        @JavascriptInterface
        public void loadUrl(String url){
            Message message= Message.obtain();
            message.what=7;
            message.obj=url;
            // Message 7 accepts only http or https URLs, or "0" for a reload.
            mHandler.sendMessageDelayed(message, 100);
        }

        /**
         * js 调用 android 跳转到登陆的页面
         */

        @JavascriptInterface
        public void toLogin(){
            Message message= Message.obtain();
            message.what=8;
            // Message 8 chooses between the login dialog and a reload with the token.
            mHandler.sendMessageDelayed(message, 100);
        }

        /**
         * js 调用 android 跳转到绑定手机的页面
         */

        @JavascriptInterface
        public void toBindPhone(){
            Message message= Message.obtain();
            message.what=9;
            // Message 9 checks for a bound 11-character phone before reloading.
            mHandler.sendMessageDelayed(message, 100);
        }
    }




    public void shareto(GameShortCut mGameInfo, int type){
        try {
            // Types 1 and 4 both need the QQ app and type 2 needs WeChat, and a missing app shows
            // a toast and returns. SINA is not checked. An unknown type leaves mShareMedia as the
            // last share set it, or null the first time.
            switch (type) {
                case 2:
                    if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        Toast.makeText(this, "您还未安装微信！", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mShareMedia = SHARE_MEDIA.WEIXIN;
                    }
                    break;
                case 3:
                    mShareMedia = SHARE_MEDIA.SINA;
                    break;
                case 1:
                    if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        Toast.makeText(this, "您还未安装QQ！", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mShareMedia = SHARE_MEDIA.QQ;
                    }
                    break;
                case 4:
                    if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        Toast.makeText(this, "您还未安装QQ！", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mShareMedia = SHARE_MEDIA.QZONE;
                    }
                    break;
            }

            if (mGameInfo != null) {
                UMImage image = new UMImage(this, "" + mGameInfo.mIcon);
                // The icon URL is used only when it ends in png or PNG. Any other icon, including
                // null or blank, falls back to the launcher drawable.
                if (mGameInfo.mIcon != null && mGameInfo.mIcon.trim().length() > 0 && (mGameInfo.mIcon.endsWith("png") || mGameInfo.mIcon.endsWith("PNG"))) {
                    image = new UMImage(this, "" + mGameInfo.mIcon);
                } else {
                    image = new UMImage(this, BitmapFactory.decodeResource(this.getResources(), com.obvora.platform.R.drawable.ic_launcher));
                }

                // The "" + prefix turns a null field into the text "null" instead of throwing.
                UMWeb web = new UMWeb("" + mGameInfo.mUrl);
                web.setTitle("" + mGameInfo.mTitle);//标题
                web.setThumb(image);  //缩略图
                web.setDescription("" + mGameInfo.mDescription);//描述


                // Results come back to umShareListener, which reports and broadcasts successful
                // shares.
                new ShareAction(this).setPlatform(mShareMedia).withMedia(web)
                        .setCallback(umShareListener).share();
            } else {
                Toast.makeText(SysWebViewActivity.this, "数据获取失败！", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            // Any failure while building or starting the share is logged and caught, so the screen
            // stays open.
            LogUtil.e("SysWebViewActivity页面分享出错了："+e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Second step of the WeChat login. On success it stores the openid and access token, then
     * queues message 4 after 300 ms to fetch the profile. A null map, an error or a cancel hides
     * the loading indicator and ends the chain.
     */
    private UMAuthListener umAuthListener  =new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            if (map != null) {
                Log.i("umeng", "授权回调信息:" + map.keySet());
                Toast.makeText(SysWebViewActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                if (share_media.name().equals("WEIXIN")) {
                    // The openid is kept in mCode and later passed to load_with as its code
                    // argument.
                    mCode = map.get("openid");

                    mAccessToken = map.get("access_token");
                }
                mHandler.sendEmptyMessageDelayed(4, 300);

            } else {
                hideLoading();
                Toast.makeText(SysWebViewActivity.this, "授权失败！！", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoading();
            Toast.makeText(SysWebViewActivity.this, "授权失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoading();
            Toast.makeText(SysWebViewActivity.this, "取消授权！", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Set by umAuthListener and read by umGetMsgListener. Both stay null until the chain passes
     * the OAuth step.
     */
    private String
    mAccessToken  ;

    private String
    mCode;

    /**
     * Last step of the login chain: sends the third-party profile to the server. Success requires
     * code 1 and a returned User with a non-blank token. It then sets the shared Constants.sUser
     * and reloads the page with merge2 so the page gets the new token. Any other response shows
     * the server's message.
     */
    protected void load_with(int type, String code, String access_token,
                             String city, String province, int sex, String nickname, String avatar_url, String unionid) {
        call(new UserLoginWithAction_refresh(type, code, access_token, city, province, sex, nickname, avatar_url, unionid),
                new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        User u=(User)actionEntity.body();
                        if (actionEntity.getCode()==1 && u!=null && u.getAccessToken() !=null && u.getAccessToken().trim().length()>0) {
                            Constants.sUser =u;
                            Toast.makeText(SysWebViewActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                            mWebView.loadUrl(AccessToken.merge2(mUrl, Constants.sUser));
                            LogUtil.i("login url:"+mUrl);
                        }else{
                            Toast.makeText(SysWebViewActivity.this, actionEntity.getMessage() , Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    /**
     * Third step of the chain. It turns a WEIXIN profile into load_with arguments with login type
     * 2. Profiles from other platforms are logged but not used.
     */
    private UMAuthListener umGetMsgListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                String st = map.toString();
                Log.i("umeng", "获取用户信息:" + st);
                if (share_media.name().equals("WEIXIN")) {
                    String gender = map.get("gender");
                    String unionid = map.get("unionid");
                    // Gender "1" becomes sex 1, and every other value, including null, becomes 2.
                    int sex = 2;
                    if ("1".equals(gender)) {
                        sex = 1;
                    }

                    load_with(2, mCode, mAccessToken, map.get("city"), map.get("province"),
                            sex, map.get("screen_name"), map.get("profile_image_url"), unionid);
                }
            } else {
                Toast.makeText(SysWebViewActivity.this, "第三方信息获取失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoading();
        }
    };

    @Override
    protected void onDestroy() {
        // Deletes the WebView databases and cache folders every time this screen is destroyed.
        clearWebViewCache() ;
        super.onDestroy();
    }

    /**
     * 清除缓存
     */
    public void clearWebViewCache(){
        //清理Webview缓存数据库
        try {
            // deleteDatabase returns false for a file that does not exist, so the catch only
            // covers thrown exceptions.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();

        }
        //WebView 缓存文件
        File appCacheDir =new File(getFilesDir().getAbsolutePath()+"/WebviewCache");
        // appCacheDir is the path set in setWebsetting, while webviewCacheDir is in the app's
        // cache directory instead.
        LogUtil.i( SysWebViewActivity.class,"appCacheDir path="+appCacheDir.getAbsolutePath());
        File webviewCacheDir =new File(getCacheDir().getAbsolutePath()+"/webviewCache");
        LogUtil.i(SysWebViewActivity.class,"webviewCacheDir path="+webviewCacheDir.getAbsolutePath());

        //删除webview 缓存目录
        if(webviewCacheDir.exists()){
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if(appCacheDir.exists()){
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     */
    public void deleteFile(File file) {
        // Deletes depth first: a file is deleted directly, and a directory has its children
        // removed before the final delete, because File.delete fails on a non-empty directory. For
        // a plain file the final delete runs a second time and just returns false.
        LogUtil.i(SysWebViewActivity.class,"delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            LogUtil.i(SysWebViewActivity.class, "delete file no exists " + file.getAbsolutePath());
        }
    }
}
