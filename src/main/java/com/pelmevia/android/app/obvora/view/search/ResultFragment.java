/*
 * Shows search results for one keyword as four stacked lists: games, news, gifts and activities.
 * afterActivityCreate gives each list an adapter, a title header and a "more" footer, starts that
 * category's loader, and then attaches the footer click handlers. Each loader callback turns its
 * cursor into models and shows at most five rows. It adds the header only when there are results
 * and the footer only when there are more than five. Event bus handlers rerun all four loads when
 * the keyword changes, and send news and gift clicks to detail screens, the login dialog or the
 * gift code dialog.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftCode;
import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.KeyWorld;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.act.TableAdapter;
import com.pelmevia.android.app.obvora.view.community.act.TableListFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.game.GameListAdapter;
import com.pelmevia.android.app.obvora.view.game.GameListFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyDetailFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftGetDialog;
import com.pelmevia.android.app.obvora.view.gift.GiftInfoFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftMoreAdapter;
import com.pelmevia.android.app.obvora.view.gift.GiftMoreFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.app.obvora.view.news.NewsListExAdapter;
import com.pelmevia.android.app.obvora.view.news.NewsListFragment;
import com.pelmevia.android.app.obvora.view.widget.ListViewEx;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ResultFragment extends BaseFragment {
    @Bind(R.id.fr_search_game)
    ListViewEx mLvGame;
    @Bind(R.id.fr_search_news)
    ListViewEx mLvNews;
    @Bind(R.id.fr_search_gift)
    ListViewEx mLvGift;
    @Bind(R.id.fr_search_activity)
    ListViewEx mLvActivity;

    /**
     * Title and footer views for each category are inflated once and then added to or removed from
     * their list as results change. The same instances are reused on every reload.
     */
    GameListAdapter mGameAdapter;
    View mGameTitle;
    View mGameFooter;

    NewsListExAdapter mNewsAdapter;
    View mNewsTitle;
    View mNewsFooter;

    GiftMoreAdapter mGiftAdapter;
    View mGiftTitle;
    View mGiftFooter;

    TableAdapter mTableAdapter;
    View mActiveTitle;
    View mActiveFooter;

    /**
     * Each category keeps one loader id for the fragment's lifetime, so a reload passes the same
     * id again rather than a new one.
     */
    int mGameLoaderId = genLoaderId();
    int mNewsLoaderId = genLoaderId();
    int mGiftLoaderId = genLoaderId();
    int mActivityLoaderId = genLoaderId();
    /**
     * The search tag and keyword are restored under these bundle keys. They feed both the queries
     * and the "more" screens.
     */
    @Restore("SEARCH_TYPE")
    String mTypeTag;

    @Restore("keyword")
    String mKeyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mGameAdapter = new GameListAdapter(getActivity());
        mLvGame.setAdapter(mGameAdapter);
        // Unlike the other three titles, the game title gets no text here, so it shows whatever
        // the layout holds.
        mGameTitle = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_title, null);
        mGameFooter = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_footer, null);
        loadGame();

        mNewsAdapter = new NewsListExAdapter(getActivity());
        mLvNews.setAdapter(mNewsAdapter);
        mNewsTitle = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_title, null);
        TextView subject = (TextView) mNewsTitle.findViewById(R.id.tv_title);
        subject.setText(getString(R.string.news));
        mNewsFooter = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_footer, null);
        loadNews();

        mGiftAdapter = new GiftMoreAdapter(getActivity());
        mLvGift.setAdapter(mGiftAdapter);
        mGiftTitle = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_title, null);
        TextView subject2 = (TextView) mGiftTitle.findViewById(R.id.tv_title);
        subject2.setText(getString(R.string.gift));
        mGiftFooter = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_footer, null);
        loadGift();

        mTableAdapter = new TableAdapter(getActivity());
        mLvActivity.setAdapter(mTableAdapter);
        mActiveTitle = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_title, null);
        TextView subject3 = (TextView) mActiveTitle.findViewById(R.id.tv_title);
        subject3.setText(getString(R.string.activity));
        mActiveFooter = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_footer, null);
        loadActivity();

        bindMoreListener();
    }

    @Subscribe
    public void onKeywordChanged(KeyWorld world) {
        mKeyWord = world.getKeyWord();
        if (!TextUtils.isEmpty(mTypeTag) && !TextUtils.isEmpty(mKeyWord)) {
            mTypeTag = mKeyWord;
        }
        loadGame();
        loadGift();
        loadNews();
        loadActivity();
    }

    @Subscribe
    public void onNewsItemClick(NewsInfo info) {
        News news = new News();
        news.setmAdviceId(info.getNews_id());
        news.setmDesc(info.getDesc());

        Bundle bundle;
        switch (info.getNewType()) {
            case 1:
                start(getActivity(), NewsInfoFragment.class, BundleProvider.NEWS_INFO.build(news));
                break;
            case 2:
            case 5:
            case 6:
                // Types 2, 5 and 6 share the girl detail screen. The type itself is passed as
                // text, so type 5 becomes girlType "5", and openNew is set.
                Bundle girlBundle = new Bundle();
                girlBundle.putSerializable("id", news.getAdviceId());
                girlBundle.putSerializable("title", RadishApplication.getInstance().getResources().getString(R.string.community_girl));
                girlBundle.putBoolean("openNew", true);
                girlBundle.putString("girlType", String.valueOf(info.getNewType()));
                start(getActivity(), GirlDetailFragment.class, girlBundle);
                break;
            case 3:
                // Types 3 and 4 both reuse the GIRL_INFO bundle and add only a screen-specific
                // title.
                bundle = BundleProvider.GIRL_INFO.build(news);
                bundle.putString("title", getString(R.string.detail_activity));
                start(getActivity(), ActivityDetailFragment.class, bundle);
                break;
            case 4:
                bundle = BundleProvider.GIRL_INFO.build(news);
                bundle.putSerializable("title", getString(R.string.game_strategy));
                start(getActivity(), StrategyDetailFragment.class, bundle);
                break;
        }
    }

    @Subscribe
    public void onItemClick(final GiftItem info) {
        if (info != null && info.getClick() == 2) {
            // Claiming a code requires a logged-in user. Otherwise the login dialog opens, and the
            // claim is not retried afterwards.
            if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                start(LoginDialogFragment.class, getFragmentManager());
            } else {
                call(new GetGiftCode(info.getGiftId()), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        // Result code 0 only shows the server message. Codes 1 and 2 open the same
                        // dialog and differ only in the gift_get value, and the response body is
                        // passed on as the code string. Any other code does nothing.
                        if (actionEntity.getCode() == 0) {
                            Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (actionEntity.getCode() == 1) {
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get", "1");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            start(GiftGetDialog.class, getFragmentManager(), bundle);
                        } else if (actionEntity.getCode() == 2) {
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get", "2");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            start(GiftGetDialog.class, getFragmentManager(), bundle);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The activity can be gone by the time the error arrives, so the toast is
                        // skipped when the fragment is detached.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else if (info != null && info.getClick() == 3) {
            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
            bundle.putString("title", getString(R.string.title_gift_info));
            start(getActivity(), GiftInfoFragment.class, bundle);
        }
    }

    /**
     * Each footer opens the full list for its category. The keyword and tag are read when the
     * footer is clicked, not when the listener is attached, so the latest keyword from
     * onKeywordChanged is the one passed on.
     */
    private void bindMoreListener() {
        mGameFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type 0 is sent together with the current keyword and tag, so the game list
                // screen can run the same search.
                GameType type = new GameType();
                type.setGameType(0);
                type.setKeyWord(mKeyWord);
                type.setTag(mTypeTag);
                bundle.putSerializable("gameType", type);
                start(getActivity(), GameListFragment.class, bundle);
            }
        });

        mNewsFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword", mKeyWord);
                bundle.putString("title", getString(R.string.news));
                start(getActivity(), NewsListFragment.class, bundle);
            }
        });

        mGiftFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword", mKeyWord);
                bundle.putString("title", getString(R.string.gift));
                // Only the gift screen receives the show_SEARCH flag.
                bundle.putBoolean("show_SEARCH", true);
                start(getActivity(), GiftMoreFragment.class, bundle);
            }
        });

        mActiveFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword", mKeyWord);
                bundle.putString("title", getString(R.string.activity));
                start(getActivity(), TableListFragment.class, bundle);
            }
        });
    }

    private void loadGame() {
        // The query is built from mKeyWord at the time of the call. onUpdate can run again later
        // for the same loader, and each run recomputes the header and footer from the new cursor.
        loader(mGameLoaderId, Game.class, WhereProvider.onGameSearch(mKeyWord), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<Game> games = SqlConvert.convertAll(cursor, Game.class);
                    if (games != null && games.size() > 0) {
                        // Checking the header count keeps repeated updates from stacking duplicate
                        // titles. This relies on the title being the only header on this list.
                        if (mLvGame.getHeaderViewsCount() <= 0) {
                            mLvGame.addHeaderView(mGameTitle);
                        }
                        // Trace for games: 8 rows gives the title, the first 5 rows and the
                        // footer. A later update with 3 rows removes the footer and keeps the
                        // title. An update with 0 rows removes both.
                        if (games.size() > 5) {
                            // subList returns a view of the first five elements, not a copy, and
                            // that view is what the adapter receives.
                            games = games.subList(0, 5);
                            if (mLvGame.getFooterViewsCount() <= 0) {
                                mLvGame.addFooterView(mGameFooter);
                            }
                        } else {
                            mLvGame.removeFooterView(mGameFooter);
                        }
                    } else {
                        mLvGame.removeHeaderView(mGameTitle);
                        mLvGame.removeFooterView(mGameFooter);
                    }
                    // The adapter is updated in every case, so with no results it receives the
                    // empty or null list and clears the rows.
                    mGameAdapter.notifyDataSetChanged(games);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadGift() {
        // Gifts use the generic keyword condition rather than the game-specific one. The header,
        // five-row and footer handling match loadGame.
        loader(mGiftLoaderId, GiftItem.class, WhereProvider.keyword(mKeyWord), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<GiftItem> giftItems = SqlConvert.convertAll(cursor, GiftItem.class);
                    if (giftItems != null && giftItems.size() > 0) {
                        if (mLvGift.getHeaderViewsCount() <= 0) {
                            mLvGift.addHeaderView(mGiftTitle);
                        }
                        if (giftItems.size() > 5) {
                            giftItems = giftItems.subList(0, 5);
                            if (mLvGift.getFooterViewsCount() <= 0) {
                                mLvGift.addFooterView(mGiftFooter);
                            }
                        } else {
                            mLvGift.removeFooterView(mGiftFooter);
                        }
                    } else {
                        mLvGift.removeHeaderView(mGiftTitle);
                        mLvGift.removeFooterView(mGiftFooter);
                    }
                    mGiftAdapter.notifyDataSetChanged(giftItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadActivity() {
        // Activities follow the same five-row and footer rules, using the activity title and
        // footer views.
        loader(mActivityLoaderId, ActTableModel.class, WhereProvider.keyword(mKeyWord), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    List<ActTableModel> actTables = SqlConvert.convertAll(cursor, ActTableModel.class);
                    if (actTables != null && actTables.size() > 0) {
                        if (mLvActivity.getHeaderViewsCount() <= 0) {
                            mLvActivity.addHeaderView(mActiveTitle);
                        }
                        if (actTables.size() > 5) {
                            actTables = actTables.subList(0, 5);
                            if (mLvActivity.getFooterViewsCount() <= 0) {
                                mLvActivity.addFooterView(mActiveFooter);
                            }
                        } else {
                            mLvActivity.removeFooterView(mActiveFooter);
                        }
                    } else {
                        mLvActivity.removeHeaderView(mActiveTitle);
                        mLvActivity.removeFooterView(mActiveFooter);
                    }
                    mTableAdapter.notifyDataSetChanged(actTables);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadNews() {
        // News also uses the generic keyword condition, and fills the list whose title was set to
        // the news string.
        loader(mNewsLoaderId, NewsInfo.class, WhereProvider.keyword(mKeyWord), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                try {
                    // Unlike the other loaders, this one calls SqlConvert.convert with the
                    // argument 6 instead of convertAll. The trimming to five rows and the footer
                    // rule below still apply.
                    List<NewsInfo> newsInfos = SqlConvert.convert(cursor, NewsInfo.class, 6);
                    if (newsInfos != null && newsInfos.size() > 0) {
                        if (mLvNews.getHeaderViewsCount() <= 0) {
                            mLvNews.addHeaderView(mNewsTitle);
                        }
                        if (newsInfos.size() > 5) {
                            newsInfos = newsInfos.subList(0, 5);
                            if (mLvNews.getFooterViewsCount() <= 0) {
                                mLvNews.addFooterView(mNewsFooter);
                            }
                        } else {
                            mLvNews.removeFooterView(mNewsFooter);
                        }
                    } else {
                        mLvNews.removeHeaderView(mNewsTitle);
                        mLvNews.removeFooterView(mNewsFooter);
                    }
                    // As in the other loaders, the adapter is refreshed even when the header and
                    // footer have just been removed.
                    mNewsAdapter.notifyDataSetChanged(newsInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
