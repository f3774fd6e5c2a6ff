/*
 * Builds the home screen as one recycler list of typed HomeItem entries, shown through
 * HomeAdapter. Four title entries are added first and act as anchors. On every cursor update, each
 * cache loader removes the entries of its own type, reinserts fresh ones next to the matching
 * title and hands the whole list to the adapter. loadGames sends the network requests on start and
 * on each pull-to-refresh, and only reports their failures here. All loader callbacks share the
 * list, and positions are looked up again before each insert because earlier inserts shift them.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetAdviceAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameServicesAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGamesAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetSliderAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetTopicAction;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameServers;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.GameEvent;
import com.pelmevia.android.app.obvora.view.function.web.WebFragment;
import com.pelmevia.android.app.obvora.view.module.base.ModuleFragment;
import com.pelmevia.android.app.obvora.view.module.holder.HomeItem;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends ModuleFragment {

    HomeAdapter mAdapter;
    /**
     * The fragment owns this list and hands it to the adapter by reference; the order of entries
     * is the order on screen.
     */
    List<HomeItem> mHomeItems = new ArrayList<>();
    @Bind(R.id.rv_home)
    SuperRecyclerView mRvHome;
    @Bind(R.id.tv_empty_error)
    TextView tvEmpty;
    /**
     * One loader id for each cached query, taken from genLoaderId when the fragment is
     * constructed.
     */
    int mTopicLoaderId = genLoaderId();
    int mAdviceLoaderId = genLoaderId();
    int mServiceLoaderId = genLoaderId();
    int mSliderLoaderCenterId = genLoaderId();
    int mGameLoaderId = genLoaderId();
    int mHeaderSliderId = genLoaderId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        mRvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeAdapter(getActivity());
        mRvHome.setAdapter(mAdapter);

        // The titles must be in place before the cache callbacks run, because those callbacks
        // insert relative to title positions; a missing title makes the index lookup return -1.
        initGameTitles();
        loadSliderHeaderFromCache();
        loadSliderFromCache();
        loadTopicFromCache();
        loadAdviceFromCache();
        loadServiceFromCache();
        loadGameFromCache();
        loadGames();
        setupRefreshListener();
        registerNetReciver();
    }

    private void setupRefreshListener() {
        mRvHome.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull-to-refresh repeats the full set of requests.
                loadGames();
            }
        });
    }

    private void loadGames() {
        List<Action> actions = new ArrayList<>();
        // Slider arguments 1 and 2 are the same values that the header and center slider cache
        // queries pass to WhereProvider.slider.
        actions.add(new GetSliderAction(1));
        actions.add(new GetSliderAction(2));
        // The first argument takes the game type values 1, 2 and 3 that loadGameFromCache sorts
        // into featured, new and hot lists.
        actions.add(new GetGamesAction(1, 20));
        actions.add(new GetGamesAction(2, 8));
        actions.add(new GetGamesAction(3, 20));
        actions.add(new GetTopicAction());
        actions.add(new GetAdviceAction());
        actions.add(new GetGameServicesAction(4));
        // Only failures are handled here; nothing in this callback touches mHomeItems.
        call(actions, Schedule.FLAT, new AbsAction.SimpleCallback<ActionEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the spinner so the user can pull to refresh again.
                mRvHome.getSwipeToRefresh().setRefreshing(false);
                // An exception with no message shows a fixed load-failed prompt; otherwise its
                // message is shown, followed by a line asking the user to pull down and retry. For
                // example, a message of timeout becomes timeout, a line break, then the retry
                // prompt.
                String error = TextUtils.isEmpty(e.getMessage()) ? "加载失败,请下拉刷新重试"
                        : e.getMessage() + "\n下拉刷新重试";
                tvEmpty.setText(error);
                Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initGameTitles() {
        // The starting order is feature, new, hot, advice, and most later inserts are placed
        // relative to these four entries.
        HomeItem<String> title = new HomeItem(getString(R.string.game_feature), HomeItem.TYPE_GAME_TITLE_FEATURE);
        mHomeItems.add(title);
        title = new HomeItem(getString(R.string.game_new), HomeItem.TYPE_GAME_TITLE_NEW);
        mHomeItems.add(title);
        title = new HomeItem(getString(R.string.game_hot), HomeItem.TYPE_GAME_TITLE_HOT);
        mHomeItems.add(title);
        title = new HomeItem(getString(R.string.advice), HomeItem.TYPE_GAME_TITLE_ADVICE);
        mHomeItems.add(title);
    }

    private void loadTopicFromCache() {
        this.loader(mTopicLoaderId, Topic.class, null, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<Topic> topics = SqlConvert.convertAll(cursor, Topic.class);
                // Removing this type first makes each update replace the topic entry instead of
                // adding another.
                removeHomeItemByType(HomeItem.TYPE_TOPIC);
                if (topics.size() > 0) {
                    // Inserting at the new-games title's index puts the topics just above that
                    // title, after the featured section.
                    int startIndex = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_NEW);
                    mHomeItems.add(startIndex, new HomeItem(topics, HomeItem.TYPE_TOPIC));
                }
                // Runs even when nothing was inserted, so an emptied table also clears the topic
                // row from the screen.
                mAdapter.notifyDataSetChanged(mHomeItems);
            }
        });
    }

    private void loadAdviceFromCache() {
        this.loader(mAdviceLoaderId, News.class, null, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<News> advices = SqlConvert.convertAll(cursor, News.class);
                removeHomeItemByType(HomeItem.TYPE_GAME_ADVICE);
                if (advices.size() > 0) {
                    // Advice goes right after its title: with only the four titles present, the
                    // title is at 3 and the advice lands at 4.
                    int startIndex = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_ADVICE);
                    mHomeItems.add(startIndex + 1, new HomeItem(advices, HomeItem.TYPE_GAME_ADVICE));
                }
                mAdapter.notifyDataSetChanged(mHomeItems);
            }
        });
    }

    private void loadServiceFromCache() {
        this.loader(mServiceLoaderId, GameServers.class, null, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<GameServers> gameServerses = SqlConvert.convertAll(cursor, GameServers.class);
                removeHomeItemByType(HomeItem.TYPE_GAME_SERVER);
                // Every server row becomes its own entry, appended at the end of the list after
                // the advice section.
                for (int i = 0; i < gameServerses.size(); i++) {
                    mHomeItems.add(new HomeItem(gameServerses.get(i), HomeItem.TYPE_GAME_SERVER));
                }
                mAdapter.notifyDataSetChanged(mHomeItems);
            }
        });
    }

    private void loadSliderHeaderFromCache() {
        loader(mHeaderSliderId, Slider.class, WhereProvider.slider(1),
                new SqlLoader.CursorCallBack() {
                    @Override
                    public void onUpdate(Cursor cursor) {
                        List<Slider> sliders = SqlConvert.convertAll(cursor,
                                Slider.class);
                        removeHomeItemByType(HomeItem.TYPE_GAME_HEADER_SLIDER);
                        if (sliders != null && sliders.size() > 0) {
                            // Index 0 puts the header slider above everything else, including the
                            // feature title.
                            mHomeItems.add(0, new HomeItem(sliders, HomeItem.TYPE_GAME_HEADER_SLIDER));
                        }
                        mAdapter.notifyDataSetChanged(mHomeItems);
                    }
                });
    }

    private void loadSliderFromCache() {
        loader(mSliderLoaderCenterId, Slider.class,
                WhereProvider.slider(2),
                new SqlLoader.CursorCallBack() {

                    @Override
                    public void onUpdate(Cursor cursor) {
                        List<Slider> sliders = SqlConvert.convertAll(cursor,
                                Slider.class);
                        removeHomeItemByType(HomeItem.TYPE_GAME_SLIDER);
                        if (sliders != null && sliders.size() > 0) {
                            // Placed at the hot title's index, so the center slider sits between
                            // the new-games section and the hot title.
                            int startIndex = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_HOT);
                            mHomeItems.add(startIndex, new HomeItem(sliders, HomeItem.TYPE_GAME_SLIDER));
                        }
                        mAdapter.notifyDataSetChanged(mHomeItems);
                    }
                });
    }


    private void loadGameFromCache() {
        this.loader(mGameLoaderId, Game.class, WhereProvider.onGame(), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // All four game-derived types are cleared together because this one query feeds
                // all of them.
                removeHomeItemByType(HomeItem.TYPE_GAME_WITH_GIFT);
                removeHomeItemByType(HomeItem.TYPE_GAME_FEATURE);
                removeHomeItemByType(HomeItem.TYPE_GAME_HOT);
                removeHomeItemByType(HomeItem.TYPE_GAME_NEW);
                List<Game> games = SqlConvert.convertAll(cursor, Game.class);
                List<Game> featureGames = new ArrayList<>();
                List<Game> newGames = new ArrayList<>();
                List<Game> hotGames = new ArrayList<>();
                Game hasGift = null;
                // Example: games of type 1 with a gift, 1 with a gift, 2 and 3 give a gift entry
                // for the first game, a feature list holding the second, and one-game new and hot
                // lists. Games of any type other than 1, 2 or 3 are dropped.
                for (Game g : games) {
                    // the first featured game with a gift gets its own item
                    if (g.haveGift() && g.getType() == 1 && hasGift == null) {
                        hasGift = g;
                    } else {
                        switch (g.getType()) {
                            case 1:
                                featureGames.add(g);
                                break;
                            case 3:
                                hotGames.add(g);
                                break;
                            case 2:
                                newGames.add(g);
                                break;
                        }
                    }
                }
                // With only the four titles present, the feature title is at 0, so the gift entry
                // goes to 1 and the feature list to 2; startIndex++ keeps the feature list after
                // the gift entry.
                int startIndex = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_FEATURE) + 1;
                if (hasGift != null) {
                    HomeItem<Game> hg = new HomeItem(hasGift, HomeItem.TYPE_GAME_WITH_GIFT);
                    mHomeItems.add(startIndex++, hg);
                }
                if (featureGames.size() > 0) {
                    mHomeItems.add(startIndex++, new HomeItem(featureGames, HomeItem.TYPE_GAME_FEATURE));
                }
                // Looked up again because the inserts above shift the new title, for example from
                // index 1 to 3 when both feature entries were added.
                startIndex = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_NEW) + 1;
                if (newGames.size() > 0) {
                    mHomeItems.add(startIndex++, new HomeItem(newGames, HomeItem.TYPE_GAME_NEW));
                }
                startIndex = findItemIndexByType(HomeItem.TYPE_GAME_TITLE_HOT) + 1;
                if (hotGames.size() > 0) {
                    mHomeItems.add(startIndex++, new HomeItem(hotGames, HomeItem.TYPE_GAME_HOT));
                }
                mAdapter.notifyDataSetChanged(mHomeItems);

            }
        });
    }


    private void removeHomeItemByType(int type) {
        // Both helpers lock the list itself, so their scans exclude each other; iterator.remove
        // avoids the ConcurrentModificationException that a plain list remove would raise
        // mid-loop.
        synchronized (mHomeItems) {
            Iterator<HomeItem> iterator = mHomeItems.iterator();
            while (iterator.hasNext()) {
                HomeItem item = iterator.next();
                if (item.getType() == type) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns the first index holding the type, or -1 when none does, so the titles must already
     * be present for the callers' inserts.
     */
    private int findItemIndexByType(int type) {
        synchronized (mHomeItems) {
            int count = mHomeItems.size();
            for (int i = 0; i < count; i++) {
                HomeItem item = mHomeItems.get(i);
                if (item.getType() == type) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Receives title events over the event bus and matches the code against the four title types:
     * featured, new and hot open a WebFragment with their bundle, while advice opens the news
     * list. Other codes are ignored.
     */
    @Subscribe
    public void openGame(GameEvent event) {
        switch (event.getCode()) {
            case HomeItem.TYPE_GAME_TITLE_HOT:
                super.start(getActivity(), WebFragment.class, BundleProvider.GAME_HOT.build(null));
                break;
            case HomeItem.TYPE_GAME_TITLE_NEW:
                super.start(getActivity(), WebFragment.class, BundleProvider.GAME_NEW.build(null));
                break;
            case HomeItem.TYPE_GAME_TITLE_FEATURE:
                super.start(getActivity(), WebFragment.class, BundleProvider.GAME.build(null));
                break;
            case HomeItem.TYPE_GAME_TITLE_ADVICE:
                super.start(getActivity(), NewsListFragment.class, BundleProvider.NEWS.build(null));
                break;
        }
    }

    /**
     * Any News object received here opens its detail screen, passed in through the NEWS_INFO
     * bundle.
     */
    @Subscribe
    public void openNews(News news) {
        super.start(getActivity(), NewsInfoFragment.class, BundleProvider.NEWS_INFO.build(news));
    }

}
