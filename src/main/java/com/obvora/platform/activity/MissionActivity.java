package com.obvora.platform.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.platform.bean.ConfigInfo;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.view.LoadingView;

/*****
 * 任务页面
 */
public class MissionActivity extends Activity implements View.OnClickListener {
    private Button backButton;
    private TextView dailyLoginLbzi;
    private TextView inviteFriendLbzi;
    private TextView playGameLbzi;
    private TextView winGameLbzi;
    private TextView downloadGameLbzi;
    private TextView missionIntro1;
    private TextView missionIntro2;
    private TextView missionIntro3;
    private TextView missionIntro4;
    private TextView missionIntro5;

    private ViewGroup loadingViewGroup;
    private ViewGroup layoutMission1;
    private ViewGroup layoutMission2;
    private ViewGroup layoutMission3;
    private ViewGroup layoutMission4;
    private ViewGroup layoutMission5;

    LoadingView loadingView;

    BackClickListener backListener;

    ConfigInfo config;

    public static final String MISSION = "Mission";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission);
        // A restored config is kept only until loadConfig below replaces it, because loadConfig
        // always runs.
        if (null != savedInstanceState) {
            restoreState(savedInstanceState);
        } else {
            getIntent();
        }
        // The loading view and all views must be looked up before loadConfig, because its
        // callbacks use them.
        findLoadingView();
        findLayouts();
        findTextViews();
        updateMissionTexts();

        loadConfig();
    }

    private void findLayouts() {
        layoutMission1 = (ViewGroup) findViewById(R.id.layout_mission1);
        layoutMission2 = (ViewGroup) findViewById(R.id.layout_mission2);
        layoutMission3 = (ViewGroup) findViewById(R.id.layout_mission3);
        layoutMission4 = (ViewGroup) findViewById(R.id.layout_mission4);
        layoutMission5 = (ViewGroup) findViewById(R.id.layout_mission5);
    }

    //点击后重新加载任务配置
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadConfig();
        }
    }

    private void findLoadingView() {
        loadingViewGroup = (ViewGroup) findViewById(R.id.loadingview);
        loadingView = new LoadingView(getLayoutInflater());
        loadingView.attachTo(loadingViewGroup);
        backListener = new BackClickListener();
    }


    private void loadConfig() {
        loadingView.showLoading();
        // On success the result is cast to ConfigInfo and the texts are filled in. On failure a
        // restored config stays shown, otherwise the loading view offers a retry that reloads.
        GameRequest.request("http://www.gamehub.example/app/config/common.json", new GameRequest.LoadingViewReponse() {

            @Override
            public void onStartLoading() {

            }

            @Override
            public void newHandleStringData(Object data, String content) {
                MissionActivity.this.config = (ConfigInfo) data;
                updateMissionTexts();
                loadingView.hide();
            }

            @Override
            public void newHandleOnFailedData(String content) {
                if (null != config) {
                    loadingView.hide();
                } else {
                    loadingView.setRetryListener(backListener);
                }
            }

        });

    }

    final void updateMissionTexts() {
        String lbzi = getResources().getString(R.string.luobozi);
        if (null != config) {
            // A reward of zero or less hides that mission's row. Otherwise the amount comes before
            // the unit text, so a reward of 20 shows as 20 followed by R.string.luobozi.
            if (config.getGoldDailyLogin() <= 0) {
                layoutMission1.setVisibility(View.GONE);
            } else {
                dailyLoginLbzi.setText(config.getGoldDailyLogin() + lbzi);
            }
            if (config.getGoldInvite() <= 0) {
                layoutMission2.setVisibility(View.GONE);
            } else {
                inviteFriendLbzi.setText(config.getGoldInvite() + lbzi);
            }
            if (config.getGoldPlayGame() <= 0) {
                layoutMission3.setVisibility(View.GONE);
            } else {
                playGameLbzi.setText(config.getGoldPlayGame() + lbzi);
            }
            if (config.getGoldWinGame() <= 0) {
                layoutMission4.setVisibility(View.GONE);
            } else {
                winGameLbzi.setText(config.getGoldWinGame() + lbzi);
            }
            if (config.getGoldDownload() <= 0) {
                layoutMission5.setVisibility(View.GONE);
            } else {
                downloadGameLbzi.setText(config.getGoldDownload() + lbzi);
            }

            // %d is filled with the daily limit from the config. For example, a limit of 5 puts 5
            // into the sentence.
            missionIntro2.setText(String.format("每成功邀请一位新好友即可获得萝卜籽奖励,此任务每日上限%d人！", config.getLimitInvite()));
            missionIntro3.setText(String.format("在星趣社区每玩一局互动游戏即可获得萝卜籽奖励，此任务上限每天%d局！", config.getLimitPlayGame()));
            missionIntro4.setText(String.format("在星趣社区每赢一局互动游戏即可获得萝卜籽奖励，此任务每天上限%d局！", config.getLimitWinGame()));
        }
    }

    private void findTextViews() {
        dailyLoginLbzi = (TextView) findViewById(R.id.daily_login_lbzi);
        inviteFriendLbzi = (TextView) findViewById(R.id.invite_friend_lbzi);
        playGameLbzi = (TextView) findViewById(R.id.play_game_lbzi);
        winGameLbzi = (TextView) findViewById(R.id.win_game_lbzi);
        downloadGameLbzi = (TextView) findViewById(R.id.download_game_lbzi);

        missionIntro1 = (TextView) findViewById(R.id.mission_intro1);
        missionIntro2 = (TextView) findViewById(R.id.mission_intro2);
        missionIntro3 = (TextView) findViewById(R.id.mission_intro3);
        missionIntro4 = (TextView) findViewById(R.id.mission_intro4);
        missionIntro5 = (TextView) findViewById(R.id.mission_intro5);

        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }

    protected void restoreState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            config = savedInstanceState.getParcelable(MISSION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Under the same MISSION key that restoreState reads. A null config is saved as null.
        outState.putParcelable(MISSION, config);
    }

    public static void start(Context cxt) {
        Intent in = new Intent(cxt, MissionActivity.class);
        cxt.startActivity(in);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;

        }
    }


}
