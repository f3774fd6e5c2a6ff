/*
 * Opens a game as a web page and times each visible session for analytics. launch packs a Game
 * parcelable under GAME_KEY. onCreate reads it back from saved state if there is any, otherwise
 * from the intent extras, and onSaveInstanceState writes it under the same key, so a recreated
 * activity gets the same game. The game decides both which page loads and whether that page may be
 * refreshed. onResume records a start time that onPause turns into seconds played, which it
 * reports with the game's id and name.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvora.platform.R;
import com.obvora.platform.bean.Game;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.web.CustomWebActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GameStartActivity extends CustomWebActivity {
    
	/**
	 * Static entry point: callers need only a Context, and the game travels as a parcelable extra.
	 */
	public static void launch(Context context, Game game) {
        Intent intent = new Intent(context, GameStartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_KEY", game);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
	Game game;
	private Date resumeTime;
	/**
	 * A null bundle leaves game unchanged; otherwise game becomes whatever the bundle holds under
	 * GAME_KEY.
	 */
	private void restoreGame(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
        	game = savedInstanceState.getParcelable("GAME_KEY");
        }
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
        	restoreGame(savedInstanceState);
        }else {
        	restoreGame(getIntent().getExtras());
        }
        setTitle(game.name);
        
        // 判断页面是否刷新
        setRefreshable(game.gameTag == null || StringUtils.isEmpty(game.gameTag));
        shareButton.setOnClickListener(new GameStartClickListener(this));
        
        // 优先加载游戏地址，否则加载本地游戏页，都没有则加载空白页
        String url = getUrl(game);
        loadUrl(url);
    }
	
	@Override
	public void onPause() {
		super.onPause();
		getIntent().getExtras();
		    Map<String, String> gameParams = new HashMap<String, String>();		    
            gameParams.put("gameId", String.format("%d", game.gameId));
        	gameParams.put("gameName", game.name);
        	
        	//onPause和onResume调用时间间隔（既用户实际访问时间，单位为秒）
        	Date nowTime = new Date();
        	// Truncates to whole seconds, so a 59,900 ms session reports 59.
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
		outState.putParcelable("GAME_KEY", game);
	}
	
	/**
	 * Chooses the page by priority. A non-empty path is returned as it is. Otherwise a non-empty
	 * gameTag yields the bundled asset index page, with gameTag and name added as parameters and
	 * the charset set to UTF-8. With neither, an error is logged and about:blank is returned. For
	 * example, a game with an empty path and a tag loads the asset page carrying that tag.
	 */
	private static String getUrl(Game game)
    {
    	if(game.path != null && !StringUtils.isEmpty(game.path)){
    		return game.path;
    	}
    	if(game.gameTag != null && !StringUtils.isEmpty(game.gameTag)){
			//传递游戏名称、游戏tag
			UrlBuilder urlBuilder = new UrlBuilder();
    		urlBuilder.setCharset("UTF-8");
    		urlBuilder.setBaseUrl("file:///android_asset/www/index.html");
    		urlBuilder.addParam("gameTag", game.gameTag);
    		urlBuilder.addParam("name", game.name);
    		return urlBuilder.build();
    	}
    	Log.e("GameStartActivity", "getUrl error: set about:blank");
    	return "about:blank";
    }
}
