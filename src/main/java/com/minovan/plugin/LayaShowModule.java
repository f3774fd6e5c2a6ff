/*
 * Implements the display callbacks that PluginProxy uses. It swaps the activity's content view
 * between the supplied loading view and a layout holding the plugin's game view beneath a
 * transparent virtual-button overlay. It also applies the requested orientation and fullscreen
 * mode and passes plugin start and finish on to the IPluginListener. The loading view is cast to
 * View, so any ILoadingView given here must also be a View.
 */
package com.minovan.plugin;

import android.app.Activity;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.minovan.iexternalinterface.ILoadingView;
import com.minovan.iexternalinterface.IPluginListener;
import com.minovan.util.ILayaShowModule;
import com.obvora.common.widget.virtualbutton.VirtualButtonView;

public class LayaShowModule implements ILayaShowModule {
	/**
	 * Orientation is requested only when it differs from the current request. Fullscreen acts only
	 * when the request differs from the "fullscreen" flag in default shared preferences: false
	 * stored with true requested sets FLAG_FULLSCREEN, true stored with false requested calls
	 * quitFullScreen, and equal values leave the window untouched.
	 */
	@Override
	public void onShowPluginView(View view, int orientation, boolean fullScreen) {
		if(m_mainActivity.getRequestedOrientation()!= orientation)
		{
			m_mainActivity.setRequestedOrientation(orientation);
		}

		initView(view);

		boolean orgFullScreen = PreferenceManager.getDefaultSharedPreferences(m_mainActivity).getBoolean("fullscreen", false);
		if(orgFullScreen==false && fullScreen == true){
			m_mainActivity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}else if(orgFullScreen == true && fullScreen == false)
		{
			quitFullScreen();
		}

		// The listener hears about the start only after the game layout is the content view.
		mLis.Plugin_Start();
	}

	public void quitFullScreen() {
        final WindowManager.LayoutParams attrs = m_mainActivity.getWindow().getAttributes();
        // Both the fullscreen bit and FLAG_LAYOUT_NO_LIMITS are cleared.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        m_mainActivity.getWindow().setAttributes(attrs);
        m_mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
	public void onHidePluginView() {
		mLis.Plugin_Finish();
	}

	@Override
	public void onShowLoadingView() {
		if (m_loadingView != null) {
			((View)m_loadingView).setVisibility(View.VISIBLE);
			// setContentView replaces whatever the activity shows, including a game layout from an
			// earlier run.
			m_mainActivity.setContentView( (View)m_loadingView);
			m_loadingView.LoadingStart();
		}
	}

	@Override
	public void onHideLoadingView() {
		if (m_loadingView != null) {
			m_loadingView.LoadingFinish();
			((View)m_loadingView).setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingProgress(int progress) {
		if (m_loadingView != null) {
			m_loadingView.LoadingProgress(progress);
		}
	}

	private Activity m_mainActivity;
	private ILoadingView m_loadingView = null;
	private VirtualButtonView.Listener mVirtualButtonListener;

	private PluginProxy m_pluginProxy = null;
	private ProgressBar m_proGressBar;
	private IPluginListener mLis = null;
	private View m_gameView = null;

	private VirtualButtonView mVirtualButtonControl;

	public LayaShowModule(Activity activity, ILoadingView loadingView, IPluginListener lis, VirtualButtonView.Listener vbl) {
		m_mainActivity = activity;
		m_loadingView = loadingView;
		mLis = lis;
		mVirtualButtonListener = vbl;
	}

	public void setActivity(Activity acivity) {
		m_mainActivity = acivity;
	}
	
	public void setLoadingView(ILoadingView loadingView) {
		m_loadingView = loadingView;
	}

	/**
	 * A new layout is built on every call, and gameView must not already have a parent, or addView
	 * throws.
	 */
	private void initView(View gameView) {
		FrameLayout webViewLayout = new FrameLayout(m_mainActivity);
		webViewLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		webViewLayout.addView(gameView);

		// 覆盖在游戏视图上的透明层，用于虚拟按键
		FrameLayout flUiContainer = new FrameLayout(m_mainActivity);
		flUiContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		flUiContainer.setBackgroundColor(Color.TRANSPARENT);
		// Added after the game view, the overlay is drawn above it and receives touches first.
		webViewLayout.addView(flUiContainer);
        
        mVirtualButtonControl = new VirtualButtonView(flUiContainer);
        // Buttons start hidden, and each call replaces any earlier VirtualButtonView in the field.
        mVirtualButtonControl.setVisible(false);
        mVirtualButtonControl.setListener(mVirtualButtonListener);

		m_mainActivity.setContentView(webViewLayout);
	}
}
