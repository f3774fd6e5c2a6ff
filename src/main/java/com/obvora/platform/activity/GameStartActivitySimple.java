/*
 * Loads a game page from plain extras (url, id and name) rather than from a Game object, and
 * reports play time the same way GameStartActivity does. onCreate restores the three fields from
 * saved state if present, otherwise from the intent, then sets the title and loads the url.
 * onSaveInstanceState writes the fields back under the same keys. The analytics in onPause read
 * the id and name from the intent extras, not from the fields.
 */
package com.obvora.platform.activity;

import android.os.Bundle;

import com.obvora.platform.R;
import com.obvora.platform.web.CustomWebViewActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 加载游戏填充页，不用判断页面是否刷新
 * @see GameStartActivity
 */
public class GameStartActivitySimple extends CustomWebViewActivity {
	private String url;
	int gameId;
	String gameName;
	private Date resumeTime;
	
	/**
	 * A null bundle leaves url and gameName null and gameId 0, and a missing id key also gives 0
	 * from getInt.
	 */
	private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
        	url = savedInstanceState.getString("url");
        	gameId = savedInstanceState.getInt("id");
        	gameName = savedInstanceState.getString("name");
        }
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			restoreState(savedInstanceState);
		}else {
			restoreState(getIntent().getExtras());
		}
		shareView.setOnClickListener(new GameStartSimpleClickListener(this));
		updateTitle(gameName);
		loadUrl(url);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The activity keeps its launching intent when it is recreated, so these extras still
		// describe the game being shown.
		Bundle extras = getIntent().getExtras();
		    Map<String, String> gameParams = new HashMap<String, String>();		    
		    
            gameParams.put("gameId", String.format("%d", extras.getInt("id")));
        	gameParams.put("gameName", extras.getString("name"));
        	
        	//onPause和onResume调用时间间隔（既用户实际访问时间，单位为秒）
        	Date nowTime = new Date();
        	// Truncates to whole seconds, so 1,999 ms counts as 1.
        	int value = (int) (nowTime.getTime() - resumeTime.getTime()) / 1000;
        	
        	com.umeng.analytics.MobclickAgent.onEventValue(this, getResources().getString(R.string.event_play_game), gameParams, value);
        	
        	//统计回调，目的统计页面浏览路径和页面停留时间  
        	com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_game_play));
        	com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();	
        
        //统计回调，目的统计页面浏览路径和页面停留时间  
        com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_game_play));
        com.umeng.analytics.MobclickAgent.onResume(this);
        resumeTime = new Date();
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("url", url);
		outState.putInt("id", gameId);
		outState.putString("name", gameName);
	}
	
}
