/*
 * Shows the detail screen for one game: icon, name, half-star rating, online and played counts,
 * introduction, a screenshot pager, and buttons to start, share or go back. Input arrives as a
 * parcelled GameInfo or as a game id, read from the launch Intent, a later Intent or saved state
 * by restoreArguments. An id leads to a network load through GameRequest, with the loading view
 * shown meanwhile. A GameInfo is drawn straight away by bindGameInfo. onCreate and onNewIntent
 * follow the same order: read arguments, look up views, then load or bind.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.R;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.common.PicturePagerAdapter;
import com.obvora.platform.game.GameLauncher;
import com.obvora.platform.game.ShareTextBuilder;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.listener.ImageLoadListener;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.util.ToastUtil;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.view.CustomViewPager;
import com.obvora.platform.view.LoadingView;
import com.obvora.platformsdk.ObvoraApiConstant;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BaseFragmentActivity
{
    /**
     * Public constant holding this activity's fully qualified class name; nothing in this class
     * reads it.
     */
    public static final String GAMEDETAILACTIVITYACTION = "com.obvora.platform.activity.GameDetailActivity";
    public static final String GAME_KEY = "GAME_KEY";
    public static final String GAMEID_KEY = "GAMEID_KEY";
    
    /**
     * Sends clicks from the start, back and share views to their actions, comparing the clicked
     * view against the stored button fields.
     */
    class ButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (v == startButton)
            {
                if (gameInfo != null)
                {
                    // Launching needs a loaded GameInfo that reports itself available; otherwise
                    // the tap does nothing.
                    if (gameInfo.isAvailable())
                    {
                        GameLauncher.launch(GameDetailActivity.this, gameInfo);
                    }
                }
            }
            else if (v == backButton)
            {
                onBackPressed();
            }
            else if (v.getId() == R.id.image_share)
            {
                if (gameInfo != null)
                {
                    shareGame();
                }
            }
        }
        
    }
    
    private ButtonClickListener clickListener;
    
    /**
     * Package-private; stays null until arguments carry a GameInfo or a by-id load fills it.
     */
    GameInfo gameInfo;
    
    private String gameId;

    /* 图标 */
    private ImageView iconView;
    
    /* 名称 */
    private TextView nameView;
    
    /* 开始游戏按钮 */
    private Button startButton;
    
    /* 在线人数 */
    private TextView onlineCountView;
    
    /* 在线人数 */
    private TextView onlineTipView;
    
    /* 参与人数 */
    private TextView playedCountView;
    
    /**
     * Holds exactly five rating stars, filled by bindGameInfo from the game's star value counted
     * in half stars.
     */
    private ImageView[] starViews = new ImageView[5];
    
    private TextView introView;
    
    /**
     * Package-private so code outside this class, such as the load callback, can reach the loading
     * view.
     */
    LoadingView loadingView;
    
    private ViewGroup loadingContainer;
    
    private CustomViewPager screenPager;
    
    /* 返回按钮 */
    private Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Saved state wins over the launch Intent, so an activity rebuilt after being killed
        // reuses what onSaveInstanceState stored.
        if (savedInstanceState != null)
        {
            restoreArguments(savedInstanceState);
        }
        else
        {
            restoreArguments(getIntent().getExtras());
        }

        setContentView(R.layout.game_detail);
        clickListener = new ButtonClickListener();

        initViews();
        // A non-null URL means a game id was supplied, so the game is fetched rather than bound
        // from a parcel.
        if (getGameByIdUrl() != null)
        {
            // Before loading, a broadcast with action "com.obvora.platform.app.PeerReceiver"
            // carries CMD_FINISH under "CMD_KEY".
            Intent intent = new Intent("com.obvora.platform.app.PeerReceiver");
            intent.putExtra("CMD_KEY", ObvoraApiConstant.CMD_FINISH);
            sendBroadcast(intent);
            loadGame(getGameByIdUrl());
        }
        else
        {
            bindGameInfo();
        }        
    }
    
    private void initLoadingView()
    {
        loadingContainer = (ViewGroup) findViewById(R.id.loading_view);
        loadingView = new LoadingView(getLayoutInflater());
        loadingView.attach(loadingContainer);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only one key is written, and GameInfo takes priority: once a game is loaded, restore
        // finds no id and binds the saved object instead of fetching it again.
        if (gameInfo != null)
        {
            outState.putParcelable(GAME_KEY, gameInfo);
        }
        else if (gameId != null)
        {
            outState.putString(GAMEID_KEY, gameId);
        }
    }
    
    private void loadGame(String url)
    {
        loadingView.show();
        // The request result goes to a GameLoadCallback built with this activity and the same URL.
        GameRequest.load(url, new GameLoadCallback(this, url));
    }

    /**
     * 初始化界面
     */
    protected void initViews()
    {
        // Must run before loadGame, because loadGame calls show() on the loadingView created here.
        initLoadingView();
        findViewById(R.id.subline).setVisibility(View.GONE);
        iconView = (ImageView) findViewById(R.id.icon);
        nameView = (TextView) findViewById(R.id.game_name);
        startButton = (Button) findViewById(R.id.game_start);
        onlineCountView = (TextView) findViewById(R.id.online_count);
        onlineTipView = (TextView) findViewById(R.id.online_tip);
        playedCountView = (TextView) findViewById(R.id.played_count);
        starViews[0] = (ImageView) findViewById(R.id.star1);
        starViews[1] = (ImageView) findViewById(R.id.star2);
        starViews[2] = (ImageView) findViewById(R.id.star3);
        starViews[3] = (ImageView) findViewById(R.id.star4);
        starViews[4] = (ImageView) findViewById(R.id.star5);
        introView = (TextView) findViewById(R.id.text_game_introduction);
        screenPager = (CustomViewPager) findViewById(R.id.screen_viewpager);
        startButton.setOnClickListener(clickListener);
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(clickListener);
    }

    /**
     * 读取数据并绑定数据到控件
     */
    protected void bindGameInfo()
    {
        // With no game nothing is drawn, and the share view never gets a click listener.
        if (gameInfo != null)
        {
            findViewById(R.id.image_share).setOnClickListener(clickListener);
            DisplayImageOptions options = ImageOptionsFactory.getDefaultOptions();
            ImageLoadListener imageLoadListener = new ImageLoadListener();

            // Every star is reset to the dim image first, so a rebind after onNewIntent leaves no
            // stale fill.
            for (int i = 0; i < 5; i++)
            {
                starViews[i].setImageResource(R.drawable.btn_xingxing_an);
            }
            int i = 0;
            // The star value counts half stars: for 7, integer division gives 3 full stars at
            // indexes 0 to 2, and i is left at 3.
            for (i = 0; i < gameInfo.getStar() / 2; i++)
            {
                starViews[i].setImageResource(R.drawable.btn_xingxing);
            }
            // An odd value adds a half star at the next index; for 7, starViews[3] becomes half,
            // and stars 4 and 5 stay dim.
            if (gameInfo.getStar() % 2 != 0)
            {
                starViews[i].setImageResource(R.drawable.btn_banxing);
            }
            nameView.setText(gameInfo.getName());

            ImageLoader.getInstance().displayImage(gameInfo.getIconUrl(), iconView, options,
                    imageLoadListener);

            // The online status counts as missing when it is null, empty, or the literal text
            // "null".
            if (gameInfo.getOnlineStatus() != null && !"".equals(gameInfo.getOnlineStatus()) && !"null".equals(gameInfo.getOnlineStatus()))
            {
                onlineCountView.setVisibility(View.VISIBLE);
                onlineTipView.setVisibility(View.VISIBLE);
                // With an online count shown, the online number is red and the played count uses
                // the normal color; the else branch swaps these colors.
                playedCountView.setTextColor(context.getResources().getColor(
                        R.color.game_item_normal_font_color));
                onlineCountView.setTextColor(context.getResources().getColor(
                        R.color.game_item_red_font_color));
                // Concatenating with "" turns the number into text, so setText does not read it as
                // a string resource id.
                onlineCountView.setText("" + gameInfo.getOnlineNum());
            }
            else
            {
                onlineCountView.setVisibility(View.GONE);
                onlineTipView.setVisibility(View.GONE);
                playedCountView.setTextColor(context.getResources().getColor(R.color.game_item_red_font_color));
                onlineCountView.setTextColor(context.getResources().getColor(R.color.game_item_normal_font_color));
            }

            playedCountView.setText("" + gameInfo.getPlayNum());

            introView.setText(gameInfo.getInfo());

            ImageLoader.getInstance().displayImage(gameInfo.getIconUrl(), iconView, options,
                    imageLoadListener);
            
            // The pager gets a single-item list: the game's screenshot path appended to a fixed
            // resource base address.
            List<String> paths = new ArrayList<String>();

            paths.add("http://www.platform.example/res/" + gameInfo.getScreenshotUrl());

            PicturePagerAdapter pagerAdapter = new PicturePagerAdapter(GameDetailActivity.this, paths);
            screenPager.setAdapter(pagerAdapter);
        }
    }
    
    private void shareGame()
    {
        // Sharing is refused with a short toast when the game's path is not valid; no share text
        // is built in that case.
        if (!StringUtils.isValid(gameInfo.getPath()))
        {
            ToastUtil.show(this, getResources().getString(R.string.unsupport_share_game), Toast.LENGTH_SHORT);
            return;
        }
        String content = ShareTextBuilder.build(gameInfo);
        // Title is the game name, subtitle the share string, body the built text, and image the
        // game's icon URL.
        ShareHelper.showShare(this, new ShareData(gameInfo.getName(), this.getString(R.string.share), content, gameInfo.getIconUrl()));
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new Intent rather than the original
        // one.
        setIntent(intent);
        // Extras are re-read, so a new GameInfo or id replaces the current one before the screen
        // is rebuilt.
        restoreArguments(intent.getExtras());
        initViews();
        if (getGameByIdUrl() != null)
        {
            Intent finishIntent = new Intent("com.obvora.platform.app.PeerReceiver");
            finishIntent.putExtra("CMD_KEY", ObvoraApiConstant.CMD_FINISH);
            sendBroadcast(finishIntent);
            loadGame(getGameByIdUrl());
        }
        else
        {
            bindGameInfo();
        }
    }
    
    /**
     * A null bundle leaves both fields unchanged; otherwise both are overwritten, and a missing
     * key sets that field to null.
     */
    protected void restoreArguments(Bundle bundle)
    {
        if (bundle != null)
        {
            gameInfo = bundle.getParcelable(GAME_KEY);
            gameId = bundle.getString(GAMEID_KEY);
        }
    }

    public String getGameByIdUrl()
    {
        String url = null;
        // An empty or absent id gives null, which callers use to choose binding over loading; with
        // id "42" the builder appends id=42 to the getById base address.
        if (!StringUtils.isEmpty(gameId))
        {
            UrlBuilder urlBuilder = new UrlBuilder();
            urlBuilder.setBaseUrl("http://www.platform.example/csp/games/getById?");
            urlBuilder.addParam("id", gameId);
            url = urlBuilder.toString();
        }
        return url;
    }

    /**
     * Starts the screen from an already loaded game, so onCreate takes the bind path and makes no
     * request.
     */
    public static void start(Context context, GameInfo gameInfo)
    {
        Intent intent = new Intent(context, GameDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(GAME_KEY, gameInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Page-start and page-end analytics events use the same page name, paired across onResume
        // and onPause.
        com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_game_detail));
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_game_detail));
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
