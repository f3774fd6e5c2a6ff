/*
 * Hosts a Cocos2d-x game launched with a GameData parcel. It lays a transparent virtual-button
 * overlay over the game view and configures PlatformSDKManager with the game's settings and search
 * paths. startForResult stores the GameData under "GAME_KEY", and onCreate restores it before the
 * Cocos setup runs. gameData and instance are static, so the static accessors below can read user,
 * server and URL values and post back or share requests without a reference to the activity.
 */
package com.obvora.platform.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.common.widget.virtualbutton.VirtualButtonView;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.platform.PlatformSDKManager;

public class GameActivity extends Cocos2dxActivity{

    public static long uiInterface;

    private VirtualButtonView virtualButtons;

    private static GameData gameData;

    static GameActivity instance = null;

    /**
     * Set when a back request is posted, so repeated back calls don't queue a second BackRunnable.
     */
    private boolean backing = false;

    PlatformSDKManager platformSDKManager;

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {

        Log.i("Tank", "GameActivity onCreateView");
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // request a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info("GameActivity onCreate");
        // After recreation the saved state holds the GameData. On first launch it comes from the
        // intent extras put in by startForResult. A null bundle leaves the static gameData as it
        // was.
        if (savedInstanceState != null) {
            restoreGameData(savedInstanceState);
        } else {
            restoreGameData(getIntent().getExtras());
        }
        // This must follow restoreGameData because it reads gameData. It also comes before
        // super.onCreate so the orientation is requested before the Cocos view is built.
        setRequestedOrientation(gameData.orientation);
        // Assigned before super.onCreate so static calls made during Cocos setup can already reach
        // this activity.
        instance = this;
        super.onCreate(savedInstanceState);
        // A full-size transparent layer added on top of mFrameLayout. It only hosts the virtual
        // buttons, so the game view still shows through.
        FrameLayout platformLayout = new FrameLayout(this);
        FrameLayout.LayoutParams platformLayoutParam = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        platformLayout.setLayoutParams(platformLayoutParam);
        platformLayout.setBackgroundColor(Color.TRANSPARENT);
        mFrameLayout.addView(platformLayout);
        virtualButtons = new VirtualButtonView(platformLayout);
        virtualButtons.setListener(new VirtualButtonListener(this));

        // The SDK is initialized before it is configured. Then "cocos" and the game's two paths
        // are added as search paths.
        platformSDKManager = PlatformSDKManager.init(this, "1.0");
        platformSDKManager.configure(gameData.sdkConfig);
        PlatformSDKManager.AddSearchPath("cocos");
        PlatformSDKManager.AddSearchPath(gameData.searchPath);
        PlatformSDKManager.AddSearchPath(gameData.extraSearchPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Logger.info("GameActivity onDestroy");
        // Clears the static reference only while it still points here, so a newer activity
        // registered before this one's onDestroy keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "GAME_KEY" that restoreGameData reads, so a recreated activity gets the
        // same game back.
        outState.putParcelable("GAME_KEY", gameData);
    }

    protected void restoreGameData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            GameActivity.gameData = savedInstanceState.getParcelable("GAME_KEY");
        }
    }

    public static void back(){
        Logger.info("<------------back");
        // A request is dropped when no activity is registered or a back is already in progress.
        if(instance == null || instance.backing){
            Logger.warn("It's backing. Skip this back request.");
            return;
        }
        instance.backing = true;
        instance.runOnUiThread(new BackRunnable());
    }

    /**
     * The user and server accessors return null, or 0 for the port, when no GameData has been
     * loaded.
     */
    public static String getUID(){
        return gameData == null ? null : gameData.user.uid;
    }

    public static String getToken(){
        return gameData == null ? null : gameData.user.token;
    }

    public static String getUserName(){
        return gameData == null ? null : gameData.user.userName;
    }
    public static String getHeadImage(){
        return gameData == null ? null : gameData.user.headImage;
    }

    /**
     * Looks up the image loader's disk-cache file for the uri and returns only its file name. It
     * returns an empty string for a null uri or an uncached image.
     */
    public static String getUrlImageName(String uri){
        if(uri == null){
            Logger.warn("uri is null: invalid.");
            return "";
        }

        File from = ImageLoader.getInstance().getDiskCache().get(uri);
        if (from != null && from.exists()) {
            Logger.info(uri + " exists name:" + from.getName());
            return from.getName();
        }
        Logger.info(uri + " file don't exists");
        return "";
    }

    public static String getServerIp(){
        return gameData == null ? null : gameData.server.ip;
    }
    public static int getServerPort(){
        return gameData == null ? 0 : gameData.server.port;
    }
    public static String getRoomId(){
        return gameData == null ? null : gameData.server.roomId;
    }
    /**
     * All four arguments must be non-empty. A true result means the share was posted to the UI
     * thread, not that it completed.
     */
    public static boolean share(final String path, final String title, final String shareIconPath, final String shareUrl){
        Logger.info("share in java");
        if(StringUtils.isEmpty(path) || StringUtils.isEmpty(title) || StringUtils.isEmpty(shareIconPath) || StringUtils.isEmpty(shareUrl)){
            Logger.warn("share failed: invalid param");
            return false;
        }
        if (instance == null) {
            return false;
        }
        instance.runOnUiThread(new ShareRunnable(title, path, shareIconPath, shareUrl));
        return true;
    }

    /**
     * A null URL comes back as an empty string.
     */
    public static String getGameWebUrl(){
        return gameData.webUrl == null ? "" : gameData.webUrl;
    }

    public static String getGameShareUrl(){
        return gameData.shareUrl == null ? "" : gameData.shareUrl;
    }

    /**
     * Always returns true. The caller receives the outcome in its onActivityResult under
     * requestCode.
     */
    public static boolean startForResult(Activity context, int requestCode, GameData gameData){
        Intent intent = new Intent(context, GameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_KEY", gameData);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
        return true;
    }
}
