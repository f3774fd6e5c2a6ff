/*
 * Runs a game page in the rich web activity with the nav bar hidden and a toolbar of virtual
 * buttons for refresh, exit, share and adding a home-screen shortcut. The game's GameInfo travels
 * in the launch extras and the saved state under GAME_KEY. It is read by the overridden
 * restoreState during the superclass onCreate, so it is set before the toolbar is built.
 */
package com.obvora.platform.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvora.common.widget.virtualbutton.VirtualButtonView;
import com.obvora.platform.R;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.game.shortcut.ShortcutHelper;
import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;
import com.obvora.platform.util.StringUtils;

public class GameWebActivity extends RichWebActivity implements View.OnClickListener {

	private VirtualButtonView toolbar;
	private GameInfo gameInfo;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// contentLayout is usable here because the superclass onCreate has already set the layout.
		this.toolbar = new VirtualButtonView(this.contentLayout);
		toolbar.setActionListener(this.new ToolbarActions());
		this.titleView.setOnClickListener(this);
    }
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

        //Save the user's current game state
        outState.putParcelable("GAME_KEY", this.gameInfo);
	}
	@Override
	protected void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);
        // Restore state members from saved instance
        if (savedInstanceState != null) {
    		this.gameInfo = savedInstanceState.getParcelable("GAME_KEY");
        }
	}
	/**
	 * An inner class, so each action can call the activity's reload, finish and share data
	 * directly.
	 */
	class ToolbarActions implements VirtualButtonView.ActionListener {

		@Override
		public void refresh() {
			reload();
		}

		@Override
		public void exit() {
			finish();
		}

		@Override
		public void share() {
			String shareText = getResources().getString(R.string.slogan);
			// The title from the launch extras becomes the share title and the slogan string the
			// text.
			ShareData shareData = new ShareData(gameName, shareText, getShareUrl(), gameInfo.getIconUrl());
			ShareHelper.share(GameWebActivity.this, shareData);
		}

		@Override
		public void addToTable() {
			// The shortcut is prepared before it is added, and the numeric id is passed as a
			// string.
			ShortcutHelper.prepareShortcut(gameInfo.getName(), GameWebActivity.this);
			ShortcutHelper.addShortcut(gameInfo.getName(), gameInfo.getId()+"", gameInfo.getIconUrl(), GameWebActivity.this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.web_title:
				break;
		}
	}

	/**
	 * Launches only for a non-empty url and reports whether it did; SHOW_BAR_KEY false hides the
	 * nav bar, and startForResult differs only in launching for a result.
	 */
	public static boolean start(Context context, String url, String shareUrl,
			String title, GameInfo gameInfo) {
		boolean allow = false;
		if (!StringUtils.isEmpty(url)) {
			allow = true;
			Intent intent = new Intent(context, GameWebActivity.class);
			Bundle extras = new Bundle();
			extras.putString(URL_KEY, url);
			extras.putString(SHARE_URL, shareUrl);
			extras.putString(TITLE_KEY, title);
			extras.putBoolean(SHOW_BAR_KEY, false);
			extras.putParcelable("GAME_KEY", gameInfo);

			intent.putExtras(extras);
			context.startActivity(intent);
		}
		return allow;
	}

	public static boolean startForResult(Activity activity, int requestCode, String url, String shareUrl, String title, GameInfo gameInfo) {
		boolean allow = false;
		if (!StringUtils.isEmpty(url)) {
			allow = true;
			Intent intent = new Intent(activity, GameWebActivity.class);
			Bundle extras = new Bundle();
			extras.putString(URL_KEY, url);
			extras.putString(SHARE_URL, shareUrl);
			extras.putString(TITLE_KEY, title);
			extras.putBoolean(SHOW_BAR_KEY, false);
			extras.putParcelable("GAME_KEY", gameInfo);

			intent.putExtras(extras);
			activity.startActivityForResult(intent, requestCode);
		}
		return allow;
	}
}
