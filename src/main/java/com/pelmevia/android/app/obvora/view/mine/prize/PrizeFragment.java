/*
 * Shows a daily prize wheel screen driven by a PrizeModel filled through the Restore annotation.
 * afterActivityCreate paints text colors, rounded backgrounds and images from the model's color
 * strings and URLs, fills the winners list, and starts a Handler loop that slowly scrolls that
 * list and, when the model names a game, pops up a game suggestion. Tapping the start button
 * either runs a draw through PrizePlayAction or, with no draws left, opens the result dialog or
 * login. A successful draw stores the result in mData, refreshes the model through PrizeAction and
 * turns the wheel; playResult reacts to posted PrizePlayModel events, and a share broadcast also
 * refreshes the model.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizePlayAction;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.model.PrizePlayModel;
import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.ShareDialogFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.PanImageView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.Subscribe;

public class PrizeFragment extends BaseFragment {
    @Bind(R.id.tv_prize_num)
    protected TextView mTvPrizeNum;  //抽奖次数
    @Bind(R.id.llay_body)
    protected AutoRelativeLayout mBody;  //页面主体
    @Bind(R.id.rlay_prize_people)
    protected AutoRelativeLayout mIvPrizePeople;  //获奖名单
    @Bind(R.id.people_title)
    protected AutoRelativeLayout mIvPrizePeopleTitle;  //获奖名单
    @Bind(R.id.iv_pan_da_bg)
    protected URLImageView mPanBg;  //大转盘背景
    @Bind(R.id.iv_pan_xiao_bg)
    protected PanImageView mPanInfo;  //转盘
    @Bind(R.id.id_start_btn)
    protected URLImageView mStartBtn;  //开始抽奖按钮
    @Bind(R.id.lv_listview_data)
    protected ListView mListview;  //listview
    @Bind(R.id.role)
    protected AutoLinearLayout mLlayRole;  // 规则总布局
    @Bind(R.id.tv_hdgz_title)
    protected TextView mTvRoleTitle;  // 活动规则标题
    @Bind(R.id.tv_role_info)
    protected TextView mTvRole;  // 活动规则信息
    @Bind(R.id.tv_title_xhz)
    protected TextView mTvXHZ;  // 转动一次消耗积分
    @Bind(R.id.tv_title_czl)
    protected TextView mTvCZL;  // 赠送成长值
    @Bind(R.id.tv_title_dj)
    protected TextView mTvDJ;  // 赠送灰豆
    @Bind(R.id.prize_scrollview)
    ScrollView body;

    /**
     * Must be non-null before afterActivityCreate, since nearly every setup step reads it;
     * updateLog replaces it wholesale on each successful refresh.
     */
    @Restore("prize_of_day")
    PrizeModel mModel;
    /**
     * Result of the last successful draw, null until startPlay succeeds; playResult's default
     * branch hands it to the result dialog.
     */
    PrizePlayModel mData;

    /**
     * 滚动获奖名单并弹出游戏推荐窗口
     */
    Handler mHandler;
    /**
     * Counts scroll ticks: it grows by one per tick up to the log size, then one tick resets it to
     * 0 without scrolling; the list itself is not scrolled back.
     */
    int mPosition = 0;
    PrizeAdapter mAdapter;
    PrizeGamePopwin mGamePop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prize;
    }

    /**
     * View.setBackground, used by setBackground and returnBitmap, exists only from this API level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Stores false under IS_FIRST_OPEN_DAY_PRIZE as soon as the screen is set up.
        SharedPreferencesUtils.setSharePreferencesToBoolean(getActivity(), Constants.IS_FIRST_OPEN_DAY_PRIZE, false);
        // Creates mHandler, so it has to come before the removeMessages, sendEmptyMessageDelayed
        // and checkAndStartGamePop calls below, which all use it.
        startLogList();
        initListener();
        // Both backgrounds are downloaded on a worker thread and applied later, so the screen
        // first shows without them.
        returnBitmap(mModel.getAwardLogBgImg(), mIvPrizePeople); //得奖名单背景
        returnBitmap(mModel.getPageBgImg(), mBody); //页面背景
        // Every color string from the model goes through Color.parseColor, which throws for text
        // it cannot read, so a bad value stops setup here.
        mTvPrizeNum.setTextColor(getColor(mModel.getCjjh_color()));  //抽奖次数文字color
        // Stroke width 2 and corner radius 60, with the same color used for fill and stroke, so
        // the border blends into the fill.
        setBackground(2, 60, mModel.getCjjh_bg_color(), mTvPrizeNum);  //抽奖次数 文字背景
        setBackground(2, 20, mModel.getGz_bg_color(), mLlayRole);  //规则总布局

        mTvRoleTitle.setTextColor(getColor(mModel.getGz_color()));  //规则标题color
        mTvRole.setTextColor(getColor(mModel.getGz_color()));  //规则信息color
        mTvXHZ.setTextColor(getColor(mModel.getZjmd_color()));  //消耗积分颜色
        mTvCZL.setTextColor(getColor(mModel.getZjmd_color()));  //赠送成长值
        mTvDJ.setTextColor(getColor(mModel.getZjmd_color()));  //赠送灰豆

        mPanBg.setImageURI(mModel.getTurntableBorderImg());  //设置大转盘背景
        mPanInfo.setImageURI(mModel.getAward_img());   //设置转盘
        mStartBtn.setImageURI(mModel.getTurntableStartImg());  //设置转盘按钮
        // Fills the prize_num format string with the free draw count; updateLog repeats this when
        // the model is refreshed.
        mTvPrizeNum.setText(String.format(getResources().getString(R.string.prize_num), mModel.getFree_num()));  //免费抽奖次数
        mTvRole.setText(mModel.getContent());
        mAdapter = new PrizeAdapter(getActivity());
        mListview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged(mModel.getLog(), getColor(mModel.getZjmd_color()));
        // Removing any pending tick first keeps exactly one scroll loop running; the first tick
        // comes after 1000 ms and later ones every 50 ms.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);

        checkAndStartGamePop();
        // Paired with the unregisterReceiver call in onDestroy.
        getActivity().registerReceiver(prizeShareSReceiver, new IntentFilter("action_prize_share_first"));
        body.smoothScrollTo(0, 0);
    }

    /**
     * Refreshes the model with isStatistics set to true whenever the share broadcast arrives.
     */
    private BroadcastReceiver prizeShareSReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("YYY", "updateLog()updateLog()updateLog()updateLog()updateLog()updateLog()updateLog()updateLog()");
            updateLog(true);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBackground(int border, int roundradius, String color, View view) {
        int strokeWidth = border;
        int roundRadius = roundradius;
        int strokeColor = Color.parseColor(color);
        int fillColor = Color.parseColor(color);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor);
        view.setBackground(gd);
    }

    @SuppressLint("HandlerLeak")
    private void startLogList() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case 1:
                            // With a log of 3 entries, ticks one to three each scroll 3 px and the
                            // fourth only resets the counter, so scrolling pauses one tick in
                            // every four.
                            if (mPosition < mModel.getLog().size()) {
                                mListview.smoothScrollBy(3, 0);
                                mPosition++;
                            } else {
                                mPosition = 0;
                            }
                            mHandler.removeMessages(1);
                            // At 50 ms per tick the list moves about 60 px per second while
                            // scrolling.
                            mHandler.sendEmptyMessageDelayed(1, 50);
                            break;
                        case 3:
                            mGamePop = new PrizeGamePopwin(getActivity());
                            // Anchored at the bottom of the activity's decor view, showing the
                            // game stored in the model.
                            mGamePop.show(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, mModel.getGame());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    /**
     * Removes messages 1, 2 and 3, every code this fragment sends to mHandler.
     */
    private void clearHandlerWhat() {
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mHandler.removeMessages(3);
    }

    /**
     * With draws left, the tap starts a draw at once; with none, a logged-in user gets the result
     * dialog built from the model's integral and share URL, and a guest gets the login dialog.
     */
    private void initListener() {
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断剩余次数======》判断是否登录
                if (mModel.getRemainTimes() <= 0) { //如果没有次数了 就弹窗
                    if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                        PrizePlayModel m = new PrizePlayModel();
                        m.setType("6");
                        m.setIntegral(mModel.getIntegral());
                        m.setUrl(mModel.getShare_url());
                        // A null drawIntegralOk counts as "0" and spaces are trimmed, so " 30 "
                        // becomes 30; text that is not a whole number makes parseInt throw.
                        m.setDrawIntegral(Integer.parseInt(mModel.getDrawIntegralOk() != null ? mModel.getDrawIntegralOk().trim() : "0"));
                        start(PrizeResultDialog.class, getFragmentManager(), BundleProvider.PRIZE_PLAY.build(m));
                    } else {
                        start(LoginDialogFragment.class, getFragmentManager());
                    }
                } else {  //直接抽奖
                    startPlay();
                }

            }
        });
    }

    private void checkAndStartGamePop() {
        // Only a positive game id schedules the popup, 1800 ms out, which is 800 ms after the
        // first scroll tick.
        if (mModel.getGameId() > 0) {
            mHandler.sendEmptyMessageDelayed(3, 1800);
        }
    }

    /**
     * Treats a reply as a draw only when its code is 1 and its body is present; any other reply
     * shows the server's message, and a failed call shows the exception's message.
     */
    private void startPlay() {
        call(new PrizePlayAction(), new CallBack<ActionEntity<PrizePlayModel>>() {
            @Override
            public void onSuccess(ActionEntity<PrizePlayModel> actionEntity) {
                if (actionEntity.getCode() == 1 && actionEntity.body() != null) {
                    mData = actionEntity.body();
                    if (mData != null) {
                        // Stores the new draw integral as text, so 50 becomes "50", which the
                        // no-draws branch of the start button later parses back.
                        mModel.setDrawIntegralOk(mData.getDrawIntegral() + "");
                        updateIntegral();
                        updateLog(false);
                        // Passes award_index plus one, so index 2 is sent as 3.
                        mPanInfo.zhuandong(mData.getAward_index() + 1);
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                } else {
                    Toast.makeText(RadishApplication.INST, actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(RadishApplication.INST, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        clearHandlerWhat();
        if (mGamePop != null) {
            mGamePop.dismiss();
        }
        if (prizeShareSReceiver != null) {
            getActivity().unregisterReceiver(prizeShareSReceiver);
        }
        super.onDestroy();
    }

    @OnClick(R.id.prize_share)
    protected void share() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle bundle = new Bundle();
            ShareModel model = new ShareModel();
            model.setTitle("每日抽奖");
            model.setImgUrl("");
            model.setContent("星星玩长期活动‘每日抽奖’正式上线");
            model.setTagUrl(mModel.getShare_url() == null ? "http://www.games.example" : mModel.getShare_url());
            model.setPrizeShare(true);
            bundle.putSerializable("share_model", model);
            start(ShareDialogFragment.class, getChildFragmentManager(), bundle);
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    /**
     * Downloads the image at url on a new thread and sets it as view's background on the thread
     * that called this method. A malformed URL is only printed and leaves fileUrl null, so the
     * worker logs an error and nothing changes.
     */
    public void returnBitmap(String url, View view) {
        URL fileUrl = null;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Created on the calling thread, so the bitmap reaches setBackground on that thread's
        // Looper rather than on the worker.
        Handler handler = new Handler() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bitmap = (Bitmap) msg.obj;
                Drawable drawable = new BitmapDrawable(bitmap);
                view.setBackground(drawable);
            }
        };

        // Copied into a variable that is never reassigned so the anonymous Runnable can capture
        // it.
        URL finalFileUrl = fileUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (finalFileUrl != null) {
                        HttpURLConnection conn = (HttpURLConnection) finalFileUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // Message.obtain takes a message from the shared pool instead of
                        // allocating a new one.
                        Message message = Message.obtain();
                        message.obj = bitmap;
                        handler.sendMessage(message);
                        is.close();
                    } else {
                        Log.e("debug_error", "服务端必要参数缺失！！！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Subscribe
    public void playResult(PrizePlayModel model) {
        if ("100".equals(model.getType())) {   //分享后再次请求
            startPlay();
        } else if ("share".equals(model.getType())) {
            share();
        } else {
            start(PrizeResultDialog.class, getFragmentManager(), BundleProvider.PRIZE_PLAY.build(mData));
        }
    }

    /**
     * Refetches the prize data, passing isStatistics to the action; on code 1 with a body it swaps
     * in the new model and redraws the winners list and draw count, and ignores any other reply.
     */
    private void updateLog(Boolean isStatistics) {
        call(new PrizeAction(isStatistics), new CallBack<ActionEntity<PrizeModel>>() {
            @Override
            public void onSuccess(ActionEntity<PrizeModel> actionEntity) {
                PrizeModel prizeModel = actionEntity.body();
                if (actionEntity.getCode() == 1 && prizeModel != null) {
                    mModel = prizeModel;
                    mAdapter.notifyDataSetChanged(prizeModel.getLog(), getColor(prizeModel.getZjmd_color()));
                    mTvPrizeNum.setText(String.format(getResources().getString(R.string.prize_num), prizeModel.getFree_num()));  //免费抽奖次数
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name, so "#FF0000" gives
     * 0xFFFF0000; anything else throws IllegalArgumentException.
     */
    private int getColor(String s) {
        return Color.parseColor(s);
    }

    /**
     * Requests user info only for a logged-in user; both callbacks are empty, so nothing on this
     * screen reads the reply.
     */
    private void updateIntegral() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {//已登录
            call(new GetUserInfoAction(), new CallBack<ActionEntity>() {

                @Override
                public void onSuccess(ActionEntity actionEntity) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
