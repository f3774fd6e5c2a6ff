/*
 * Builds the home screen as one ordered list of HomeItem sections that HomeAdapter renders. The
 * list starts with fixed title rows, and each SQL cache loader removes its own section by type and
 * reinserts it next to a title found by findItemIndexByType before pushing the whole list to the
 * adapter. A preference switch gates the batch of remote actions: success clears it, while an
 * error or a pull-to-refresh sets it again. The file also shows a prize turntable banner and
 * handles event-bus events that open detail screens.
 */
package com.pelmevia.android.app.obvora.view.home;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.contants.SwitchConstant;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameRecommendAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameServicesAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetNewsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPlayingGameAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetSliderAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetTopicAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizeIsStartAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.datalayer.model.GameServers;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.GameEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.SysWebViewActivity;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.game.GameListFragment;
import com.pelmevia.android.app.obvora.view.game.PlayingListFragment;
import com.pelmevia.android.app.obvora.view.game.RecommendFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyDetailFragment;
import com.pelmevia.android.app.obvora.view.mine.prize.PrizeFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.app.obvora.view.news.NewsListFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends ModuleFragment {
    public static boolean isTop = true;
    @Bind(R.id.rv_home)
    SuperRecyclerView mRvHome;
    @Bind(R.id.tv_empty_error)
    TextView tvEmpty;
    @Bind(R.id.iv_turntable)
    URLImageView2 mIvTurnable;
    @Bind(R.id.rl_turntable)
    AutoRelativeLayout mRlTurntable;

    HomeAdapter mAdapter;
    /**
     * Holds the last result of PrizeIsStartAction; it stays null when no prize activity is
     * running.
     */
    PrizeModel mPrize;
    /**
     * Set only by the close button, and it stops loadTurntable from fetching again for as long as
     * this fragment instance lives.
     */
    boolean mIsTurntableClose = false;
    /**
     * Shared by every loader callback; sections are found by type, so each callback must remove
     * its old rows before inserting new ones or rows would repeat.
     */
    List<HomeItem> mHomeItems = new ArrayList<>();
    /**
     * Each cache query gets its own loader id from genLoaderId so the queries do not replace one
     * another.
     */
    int mTopicLoaderId = genLoaderId();
    int mAdviceLoaderId = genLoaderId();
    int mAdvice2LoaderId = genLoaderId();
    int mServiceLoaderId = genLoaderId();
    int mSliderLoaderCenterId = genLoaderId();
    int mGameLoaderId = genLoaderId();
    int mHeaderSliderId = genLoaderId();
    int mGamePlayingLoaderId = genLoaderId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LogUtil.i(HomeFragment.class,"-->>afterActivityCreate");
        mRvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeAdapter(getActivity());
        mRvHome.setAdapter(mAdapter);
        initGameTitles();
        loaderSqlData();
        loadFromRemote();
        setupRefreshListener();

        loaderUser();
        loadTurntable();
    }

    private void scrollChange() {

    }

    public int getScollYDistance() {
        // Returns how far the list has scrolled, capped for a header fade. With row 0 at top -120
        // the result is 0*h - (-120) = 120; row 1 first gives 255; anything else, including -1 for
        // an empty list, gives 256.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvHome.getRecyclerView().getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        int distance = 256;
        if (position == 0) {
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            int itemHeight = firstVisiableChildView.getHeight();
            distance = (position) * itemHeight - firstVisiableChildView.getTop();
        }else if(position==1){
            distance = 255;
        }
        return distance;
    }

    /**
     * Registers every cache loader in one try block, so an exception while registering one skips
     * all those after it.
     */
    public void loaderSqlData() {
        try {
            loadSliderHeaderFromCache();
            loadSliderFromCache();
            loadTopicFromCache();
            loadAdviceFromCache();
            loadGameFromCache();
            loadListList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRefreshListener() {
        // A pull sets the switch so loadFromRemote really fetches, then reruns the cache loaders
        // 1500 ms later.
        mRvHome.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST, SwitchConstant.CAHCE_SWITCH_HOME_PAGE, true);
                loadFromRemote();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(HomeFragment.class, "setupRefreshListener-->刷新、加载数据");
                        loaderSqlData();
                    }
                }, 1500);
            }
        });
    }

    @Override
    public String getModuleName() {
        return "menu_index";
    }

    private void loadFromRemote() {

        // The playing section is rebuilt from cache on every call, whether or not the switch
        // allows the network fetch.
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            loadPlayingGameFromCache();
        }

        // The default is true, so a first launch with no stored value fetches.
        if (SharedPreferencesUtils.getSharedPreferencesToBoolean(RadishApplication.INST, SwitchConstant.CAHCE_SWITCH_HOME_PAGE, true)) {

            // The slider numbers 1 and 2, the recommend types 1 to 3 and the news types 1 and 3
            // are the same numbers the cache loaders below filter on.
            List<Action> actions = new ArrayList<>();
            actions.add(new GetSliderAction(1));
            actions.add(new GetSliderAction(2));
            actions.add(new GetGameRecommendAction(1, 0, 20));
            actions.add(new GetGameRecommendAction(2, 0, 8));
            actions.add(new GetGameRecommendAction(3, 0, 20));
            actions.add(new GetTopicAction());
            actions.add(new GetNewsAction(1));
            actions.add(new GetGameServicesAction(4));
            actions.add(new GetNewsAction(3));

            call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback() {
                @Override
                public void onSuccess(Object o, BaseEntity entity) {
                    super.onSuccess(o, entity);
                    // Both success overloads clear the switch, so later calls skip the network
                    // until a refresh or an error sets it again.
                    SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST, SwitchConstant.CAHCE_SWITCH_HOME_PAGE, false);
                }

                @Override
                public void onSuccess(Object o) {

                    SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST, SwitchConstant.CAHCE_SWITCH_HOME_PAGE, false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Stops the spinner here because a failed pull would otherwise keep spinning.
                    mRvHome.getSwipeToRefresh().setRefreshing(false);
                    String content = "加载失败,请下拉刷新重试";
                    // Uses the exception's own message when it has one and falls back to the fixed
                    // text otherwise.
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        content = e.getMessage() + "\n下拉刷新重试";
                    }
                    tvEmpty.setText(content);
                    Toast.makeText(getActivity(), content, Toast.LENGTH_LONG).show();
                    // Setting the switch again lets the next loadFromRemote call retry.
                    SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST, SwitchConstant.CAHCE_SWITCH_HOME_PAGE, true);
                }
            });
        }
    }

    @Override
    public void check(boolean isCheck) {
        super.check(isCheck);
        if (isCheck) {
            loadPlayGame();
            loadTurntable();
        }
    }

    //幸运抽奖
    private void loadTurntable() {
        // Once the user has closed the banner it is never fetched again; a null prize hides the
        // banner instead of showing an empty ball image.
        if (!mIsTurntableClose) {
            call(new PrizeIsStartAction(), new SimpleAction.SimpleCallback<PrizeModel>() {
                @Override
                public void onSuccess(PrizeModel prizeModel, BaseEntity entity) {
                    mPrize = prizeModel;
                    if (mPrize != null)
                        mIvTurnable.setImageURL2(mPrize.getBallImg());
                    mRlTurntable.setVisibility(mPrize != null ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mRlTurntable.setVisibility(View.GONE);
                }
            });
        }
    }

    private void initGameTitles() {
        // The list begins as five rows in order: feature, new, hot, advice and the hidden list
        // marker. Every later section is placed relative to one of these.
        HomeItem<String> welfareTitle = new HomeItem<>(getString(R.string.game_feature), HomeItem.TYPE_GAME_TITLE_FEATURE);
        mHomeItems.add(welfareTitle);

        welfareTitle = new HomeItem<>(getString(R.string.game_new), HomeItem.TYPE_GAME_TITLE_NEW);
        mHomeItems.add(welfareTitle);

        HomeItem<String> serviceTitle = new HomeItem<>(getString(R.string.game_hot), HomeItem.TYPE_GAME_TITLE_HOT);
        mHomeItems.add(serviceTitle);

        serviceTitle = new HomeItem<>(getString(R.string.advice_top), HomeItem.TYPE_GAME_TITLE_ADVICE);
        mHomeItems.add(serviceTitle);

        // This services title is built but not added; the next line reassigns the variable.
        serviceTitle = new HomeItem<>(getString(R.string.latest_service), HomeItem.TYPE_GAME_TITLE_SERVICES);

        serviceTitle = new HomeItem<>(getString(R.string.hide_flag), HomeItem.TYPE_HIDE_LIST_LIST);
        mHomeItems.add(serviceTitle);
    }

    private void loaderUser() {
        // Any change to the User table reruns the playing-game loader, so logging in or out adds
        // or removes the playing section.
        loader(User.class, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {

                loadPlayingGameFromCache();
            }
        });
    }

    private void loadPlayGame() {
        // Skipped when logged out. The playing section itself is built only by
        // loadPlayingGameFromCache from the cached GamePlaying rows.
        if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            return;
        }
        call(new GetPlayingGameAction(0, 20, "home"), new SimpleAction.SimpleCallback<AbsList<GamePlaying>>() {
            @Override
            public void onSuccess(AbsList<GamePlaying> o, BaseEntity base) {
                super.onSuccess(o, base);
            }
        });
    }

    private void loadPlayingGameFromCache() {
        if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            // When logged out, both playing rows are removed and the adapter is refreshed, so no
            // stale section from the last user remains.
            removeHomeItemByType(HomeItem.TYPE_GAME_TITLE_PLAYING);
            removeHomeItemByType(HomeItem.TYPE_GAME_PLAYING);
            mAdapter.notifyDataSetChanged(mHomeItems);
            return;
        }

        String uid = RadishDataLayer.getInstance().getUserProvider().mUser.getUserId();
        // The query is filtered to the current user's id so another account's cached games never
        // show.
        loader(mGamePlayingLoaderId, GamePlaying.class, WhereProvider.user(uid), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<GamePlaying> games = SqlConvert.convert(cursor, GamePlaying.class, 4);
                    removeHomeItemByType(HomeItem.TYPE_GAME_TITLE_PLAYING);
                    removeHomeItemByType(HomeItem.TYPE_GAME_PLAYING);

                    if (games.size() > 0) {
                        HomeItem<String> welfareTitle = new HomeItem<>(getString(R.string.game_playing), HomeItem.TYPE_GAME_TITLE_PLAYING);

                        int index = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_FEATURE);
                        // Inserting at the feature title's index pushes that title down. For
                        // example, with the feature title at 2, the playing title goes to 2, the
                        // games row to 3, and the feature title moves to 4.
                        mHomeItems.add(index, welfareTitle);

                        mHomeItems.add(index + 1, new HomeItem<>(games, HomeItem.TYPE_GAME_PLAYING));
                    }

                    mAdapter.notifyDataSetChanged(mHomeItems);


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

    private void loadTopicFromCache() {
        loader(mTopicLoaderId, Topic.class, null, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<Topic> topics = SqlConvert.convertAll(cursor, Topic.class);
                    // Removing first keeps repeated cursor updates from stacking duplicate topic
                    // rows.
                    removeHomeItemByType(HomeItem.TYPE_TOPIC);

                    if (topics.size() > 0) {
                        HomeItem<List<Topic>> serviceSlider = new HomeItem<>(topics, HomeItem.TYPE_TOPIC);
                        // Topics go right after the header slider when present, otherwise to the
                        // head of the list.
                        mHomeItems.add(findItemIndexByType(HomeItem.TYPE_GAME_HEADER_SLIDER) + 1, serviceSlider);
                    }
                    mAdapter.notifyDataSetChanged(mHomeItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void loadAdviceFromCache() {
        loader(mAdviceLoaderId, News.class, WhereProvider.newsType(1), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<News> newses = SqlConvert.convertAll(cursor, News.class);
                    LogUtil.i(HomeFragment.class, "资讯条数：" + newses.size());
                    removeHomeItemByType(HomeItem.TYPE_GAME_ADVICE);
                    if (newses.size() > 0) {
                        // If the advice title is missing, -1 + 1 puts the news row at the head of
                        // the list.
                        int index = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_ADVICE) + 1;
                        mHomeItems.add(index, new HomeItem<>(newses, HomeItem.TYPE_GAME_ADVICE));
                    }
                    mAdapter.notifyDataSetChanged(mHomeItems);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //最新开服
    private void loadServiceFromCache() {
        loader(mServiceLoaderId, GameServers.class, null, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<GameServers> newServices = SqlConvert.convertAll(cursor, GameServers.class);
                    removeHomeItemByType(HomeItem.TYPE_GAME_SERVER);

                    // The index is found again on every pass and each server goes directly after
                    // the title, so rows end up reversed: cursor order A, B, C shows as C, B, A.
                    for (int i = 0; i < newServices.size(); i++) {
                        int index = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_SERVICES) + 1;
                        mHomeItems.add(index, new HomeItem<>(newServices.get(i), HomeItem.TYPE_GAME_SERVER));
                    }
                    mAdapter.notifyDataSetChanged(mHomeItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //推荐
    private void loadListList() {
        // Type-3 news rows are placed one per item after the hidden list marker.
        loader(mAdvice2LoaderId, News.class, WhereProvider.newsType(3), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<News> newses = SqlConvert.convertAll(cursor, News.class);
                    LogUtil.i(HomeFragment.class, "推荐条数：" + newses.size());
                    removeHomeItemByType(HomeItem.TYPE_LIST_LIST);
                    // The same reversed insertion as the server list applies here, so the last
                    // news row in the cursor shows first.
                    for (int i = 0; i < newses.size(); i++) {
                        int index = findItemIndexByType(HomeItem.TYPE_HIDE_LIST_LIST) + 1;
                        mHomeItems.add(index, new HomeItem<>(newses.get(i), HomeItem.TYPE_LIST_LIST));
                    }
                    mAdapter.notifyDataSetChanged(mHomeItems);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void loadSliderHeaderFromCache() {
        loader(mHeaderSliderId, Slider.class, WhereProvider.slider(1), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<Slider> sliders = SqlConvert.convertAll(cursor, Slider.class);
                    removeHomeItemByType(HomeItem.TYPE_GAME_HEADER_SLIDER);

                    if (sliders != null && sliders.size() > 0) {
                        // Always goes to position 0. A topic row placed earlier still follows it,
                        // because this insert shifts everything down.
                        mHomeItems.add(0, new HomeItem<>(sliders, HomeItem.TYPE_GAME_HEADER_SLIDER));
                    }

                    mAdapter.notifyDataSetChanged(mHomeItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void loadSliderFromCache() {
        loader(mSliderLoaderCenterId, Slider.class, WhereProvider.slider(2), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<Slider> sliders = SqlConvert.convertAll(cursor, Slider.class);
                    removeHomeItemByType(HomeItem.TYPE_GAME_SLIDER);

                    if (sliders != null && sliders.size() > 0) {
                        // Uses the raw index with no + 1, so the slider lands just before the
                        // new-game title; a missing title gives -1 and add throws, which the catch
                        // below swallows.
                        int index = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_NEW);
                        mHomeItems.add(index, new HomeItem<>(sliders, HomeItem.TYPE_GAME_SLIDER));
                    }

                    mAdapter.notifyDataSetChanged(mHomeItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void loadGameFromCache() {
        loader(mGameLoaderId, GameRecommend.class, null, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    // Removing all four game sections at once keeps them in step, since one cursor
                    // feeds all of them.
                    removeHomeItemByType(HomeItem.TYPE_GAME_WITH_GIFT);
                    removeHomeItemByType(HomeItem.TYPE_GAME_FEATURE);
                    removeHomeItemByType(HomeItem.TYPE_GAME_HOT);
                    removeHomeItemByType(HomeItem.TYPE_GAME_NEW);

                    List<GameRecommend> games = SqlConvert.convertAll(cursor, GameRecommend.class);
                    List<GameRecommend> listGame1 = new ArrayList<>();
                    List<GameRecommend> listGame2 = new ArrayList<>();
                    List<GameRecommend> listGame3 = new ArrayList<>();
                    List<Slider> listGame4 = new ArrayList<>();
                    GameRecommend mGame1 = null;
                    GameRecommend mGame2 = null;
                    // Type 1 games are split: the first two become single gift rows, the next four
                    // form the feature row, and any after that are dropped. Types 2 and 3 are kept
                    // whole, and other types are ignored.
                    for (GameRecommend game : games) {

                        switch (game.getType()) {

                            case 1:
                                // the first two featured games are shown as gift games
                                if (mGame1 == null) {
                                    mGame1 = game;
                                    LogUtil.i(HomeFragment.class, "礼包游戏1:" + mGame1.getName());
                                } else if (mGame2 == null) {
                                    mGame2 = game;
                                    LogUtil.i(HomeFragment.class, "礼包游戏2:" + mGame2.getName());
                                } else {
                                    if (listGame1.size() < 4) {
                                        LogUtil.i(HomeFragment.class, "精品游戏3:" + game.getName() + listGame1.size());
                                        listGame1.add(game);
                                    }
                                }
                                break;
                            case 2:
                                listGame2.add(game);
                                break;
                            case 3:
                                listGame3.add(game);
                                break;
                        }
                    }

                    // For seven type-1 games g1 to g7 with the feature title at 3: g1 goes to 4,
                    // g2 to 5, the g3 to g6 row to 6, and g7 is dropped.
                    int index = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_FEATURE);
                    // Counts past each row already placed, so the next one lands after it and not
                    // before.
                    int nextIndex = 1;
                    if (mGame1 != null) {
                        HomeItem<Game> mHomeItem = new HomeItem<>(mGame1, HomeItem.TYPE_GAME_WITH_GIFT);
                        mHomeItems.add(index + nextIndex, mHomeItem);
                        LogUtil.i(HomeFragment.class, "礼包游戏21:" + mGame1.getName() + "---" + index + nextIndex);
                        nextIndex++;
                    }

                    if (mGame2 != null) {
                        HomeItem<Game> gameHomeItem = new HomeItem<>(mGame2, HomeItem.TYPE_GAME_WITH_GIFT);
                        mHomeItems.add(index + nextIndex, gameHomeItem);
                        LogUtil.i(HomeFragment.class, "礼包游戏22:" + mGame2.getName() + "---" + index + nextIndex);
                        nextIndex++;
                    }

                    LogUtil.i(HomeFragment.class, "精品游戏size:" + listGame1.size());
                    if (listGame1.size() > 0) {
                        mHomeItems.add(index + nextIndex, new HomeItem<>(listGame1, HomeItem.TYPE_GAME_FEATURE));
                    }

                    // The new and hot rows each go right after their title; the incremented index
                    // is not read again.
                    index = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_NEW) + 1;
                    if (listGame2.size() > 0) {
                        mHomeItems.add(index++, new HomeItem<>(listGame2, HomeItem.TYPE_GAME_NEW));
                    }

                    index = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_HOT) + 1;
                    if (listGame3.size() > 0) {
                        mHomeItems.add(index++, new HomeItem<>(listGame3, HomeItem.TYPE_GAME_HOT));
                    }
                    mAdapter.notifyDataSetChanged(mHomeItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void findHomeItemByType(int type) {

        synchronized (mHomeItems) {
            for (HomeItem item : mHomeItems) {
                if (item.getType() == type) {
                    GameRecommend featureGame = (GameRecommend) item.getData();
                    LogUtil.i(HomeFragment.class, "所有有礼包游戏列表：" + featureGame.getName());
                }
            }
        }
    }

    private void removeHomeItemByType(int type) {

        synchronized (mHomeItems) {
            Iterator<HomeItem> it = mHomeItems.iterator();
            while (it.hasNext()) {
                HomeItem item = it.next();
                if (item.getType() == type) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Returns the first matching index or -1. Callers that add 1 send a missing anchor to the head
     * of the list, while callers that insert at the raw index get an exception.
     */
    private int findItemIndexByType(int type) {
        synchronized (mHomeItems) {
            for (int i = 0; i < mHomeItems.size(); i++) {
                HomeItem item = mHomeItems.get(i);
                if (item.getType() == type) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Subscribe
    public void openGame(GameEvent event) {
        switch (event.getCode()) {
            case HomeItem.TYPE_GAME_TITLE_PLAYING:
                start(getActivity(), PlayingListFragment.class, null);
                StatisticsHelper.statistics("index_play_game", 0);
                break;
            case HomeItem.TYPE_GAME_TITLE_FEATURE:
                start(getActivity(), RecommendFragment.class, BundleProvider.GAME_FEATURE.build(null));
                StatisticsHelper.statistics("index_boutique_recommend", 0);
                break;
            case HomeItem.TYPE_GAME_TITLE_HOT:
                GameType gameType = new GameType();
                // Hot games open as a generic game list filtered by this game type, with the hot
                // title passed along.
                gameType.setGameType(16);
                Bundle hot = new Bundle();
                hot.putSerializable("gameType", gameType);
                hot.putSerializable("title", getString(R.string.game_hot));
                start(getActivity(), GameListFragment.class, hot);
                StatisticsHelper.statistics("index_brain_game", 0);
                break;
            case HomeItem.TYPE_GAME_TITLE_NEW:
                start(getActivity(), RecommendFragment.class, BundleProvider.GAME_NEW.build(null));
                StatisticsHelper.statistics("index_new_game", 0);
                break;
            case HomeItem.TYPE_GAME_TITLE_ADVICE:
                start(getActivity(), NewsListFragment.class, BundleProvider.NEWS.build(null));
                StatisticsHelper.statistics("index_hot_news", 0);
                break;

        }
    }

    @Subscribe
    public void openNews(News news) {
        switch (news.getNewsType()) {
            case 1:
                Bundle infoBundle = BundleProvider.NEWS_INFO.build(news);
                start(getActivity(), NewsInfoFragment.class, infoBundle);
                break;
            case 3:
                Bundle b = BundleProvider.GIRL_INFO.build(news);
                b.putString("title", getString(R.string.detail_activity));
                start(getActivity(), ActivityDetailFragment.class, b);
                break;
            case 2:
            case 5:
            case 6:

                Bundle items = BundleProvider.GIRL_INFO.build(news);
                items.putBoolean("openNew", true);
                items.putString("girlType", String.valueOf(news.getNewsType()));
                start(getActivity(), GirlDetailFragment.class, items);
                break;

            case 4:
                Bundle bundle = BundleProvider.GIRL_INFO.build(news);
                bundle.putSerializable("title", getString(R.string.game_strategy));
                start(getActivity(), StrategyDetailFragment.class, bundle);
                break;
        }

    }

    @OnClick(R.id.iv_close_turntable)
    public void onTurntableClose() {
        mIsTurntableClose = true;
        mRlTurntable.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_turntable)
    public void onTurnableClick() {
        showLoading(getString(R.string.wait_please));
        call(new PrizeAction(true), new CallBack<ActionEntity<PrizeModel>>() {
            @Override
            public void onSuccess(ActionEntity<PrizeModel> actionEntity) {
                hideLoading();
                PrizeModel mPrizeModel = actionEntity.body();
                // Code 1 with a body acts on the prize type: "0" opens the daily prize screen and
                // "1" opens the draw URL in a web view. Code -2 means the activity has ended;
                // other codes only hide the loading dialog.
                if (actionEntity.getCode() == 1 && mPrizeModel != null) {
                    if ("0".equals(mPrizeModel.getType())) {
                        start(getActivity(), PrizeFragment.class, BundleProvider.PRIZE_OF_DAY.build(mPrizeModel));
                    } else if ("1".equals(mPrizeModel.getType())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("webUrl", mPrizeModel.getDraw_url());
                        bundle.putSerializable("margin", false);
                        bundle.putSerializable("title", getString(R.string.red_prize));
                        ActivityNavigator navigator = new ActivityNavigator(getActivity());
                        navigator.to(SysWebViewActivity.class).with(bundle).go();
                    }
                } else if (actionEntity.getCode() == -2) {
                    Toast.makeText(getActivity(), "活动已结束！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // A failed draw also hides the banner until the next loadTurntable shows it again.
                mRlTurntable.setVisibility(View.GONE);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // Every resume refetches the playing games for a logged-in user.
        super.onResume();

        loadPlayGame();
    }
}
