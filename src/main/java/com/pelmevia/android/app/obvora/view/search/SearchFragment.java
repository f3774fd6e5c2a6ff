/*
 * Runs the search screen. It shows hot searches, a horizontal row of cached recommended games, and
 * child fragments for live suggestions and results. A typed, hot-search or restored keyword goes
 * through onSearchClick to search, which runs remote actions. When they finish, findResult queries
 * the local tables and either opens ResultFragment or shows the empty view. The shared mOnSearch
 * flag stops the text watcher from opening suggestions while a search is setting text or in
 * flight.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetGamesAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetNewsListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.SearchActivityAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.AutoKeyword;
import com.pelmevia.android.app.obvora.event.HotSearchEvent;
import com.pelmevia.android.app.obvora.event.KeyWorld;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.game.GameAdapter;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.datalayer.sql.action.SqlSelect;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.frame.view.navigator.FragmentNavigator;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends BaseFragment {
    @Bind(R.id.rv_game)
    SuperRecyclerView mRvGame;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.empty_search)
    View mEvEmpty;

    /**
     * Restored from the arguments under "keyword". If it is non-empty, the screen fills the box
     * and searches at once on creation.
     */
    @Restore("keyword")
    String mKeyWord;
    /**
     * A non-empty value switches search to the single tag-based game query. After each such search
     * it holds the latest keyword.
     */
    @Restore("SEARCH_TYPE")
    String mTypeTag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    GameAdapter mGameAdapter;

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The hot-search list goes into its own container. Taps on it come back as HotSearchEvent.
        start(HotFragment.class, R.id.fr_search_hot, null);

        mGameAdapter = new GameAdapter(getActivity());
        mGameAdapter.setLayoutId(R.layout.list_item_game_not_play);
        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvGame.setLayoutManager(manager);
        mRvGame.setAdapter(mGameAdapter);

        // The cached recommendations are requested before any restored search starts, so the row
        // fills independently of search results.
        loadFromCache();
        // The text is filled before bindText registers the watcher, so this prefill never opens
        // the suggestion fragment.
        if (!TextUtils.isEmpty(mKeyWord)) {
            mEtContent.setText(mKeyWord);
            mEtContent.setSelection(mKeyWord.length());
            onSearchClick();
        }
        bindText();
        mEtContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key-down. Returning true
                // consumes the event, so Enter adds no newline.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadFromCache() {
        // Each cursor delivered for the cached recommended games is converted to Game rows and
        // replaces the adapter's data.
        loader(GameRecommend.class, WhereProvider.onGame(1), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor data) {
                List<Game> games = SqlConvert.convertAll(data, Game.class);
                mGameAdapter.notifyDataSetChanged(games);
            }
        });
    }

    @OnClick(R.id.ib_back)
    public void onBackClick() {
        getActivity().finish();
    }

    /**
     * True from the start of a search until its callback runs. The text watcher checks it so that
     * programmatic setText during a search does not open suggestions.
     */
    boolean mOnSearch = false;

    @OnClick(R.id.ib_search)
    public void onSearchClick() {
        // Blank or whitespace-only input returns early and leaves mKeyWord unchanged. For example,
        // "  zelda " searches for "zelda".
        String key = mEtContent.getText().toString();
        if (key != null && key.trim().length() > 0) {
            mKeyWord = key.trim();
        } else {
            return;
        }
        mOnSearch = true;
        // A null-keyword AutoKeyword event goes out to subscribers before the search starts.
        EventBus.getDefault().post(new AutoKeyword(null));
        if (TextUtils.isEmpty(mKeyWord)) {
            mEvEmpty.setVisibility(View.GONE);
            hideResult();
        } else {
            showLoading("loading...");
            search(mKeyWord);
        }
    }

    @Subscribe
    public void onSearchEvent(HotSearchEvent event) {
        // The flag is set before setText because setText fires afterTextChanged synchronously, and
        // the suggestion fragment must not open for a hot-search pick.
        mOnSearch = true;
        mEtContent.setText(event.getKeyWord());
        onSearchClick();
    }

    private void search(String keyword) {
        if (!TextUtils.isEmpty(mTypeTag)) {
            if (!TextUtils.isEmpty(keyword)) {
                // mTypeTag takes the keyword, so showResult passes the searched word as
                // SEARCH_TYPE. The tag-based query stays selected for the next search.
                mTypeTag = keyword;
            }
            searchTag(keyword);
        } else {
            searchKeyword(keyword);
        }
    }

    //按照类型进行搜索
    private void searchTag(String keyword) {
        List<Action> actions = new ArrayList<>();
        // The tag search requests up to 20 games and uses GetGamesAction's extra boolean form. It
        // does not query news, gifts or activities.
        GetGamesAction gameAction = new GetGamesAction(0, 0, 20,
                keyword, true);
        actions.add(gameAction);
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<AbsList>() {
            @Override
            public void onFinish() {
                hideLoading();
                // The callback's data is not read. findResult queries the local tables for
                // mKeyWord instead.
                findResult();
                mOnSearch = false;
                // A KeyWorld event with the searched word is posted only on success. The error
                // path posts nothing.
                EventBus.getDefault().post(new KeyWorld(mKeyWord));//设置搜索完成的事件
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                hideResult();
                mEvEmpty.setVisibility(View.VISIBLE);
                mOnSearch = false;
            }
        });
    }

    private void searchKeyword(String keyword) {
        List<Action> actions = new ArrayList<>();
        // The four actions each request 20 items for the keyword. call with Schedule.FLAT runs
        // them together and reports through a single onFinish or onError.
        GetGamesAction gameAction = new GetGamesAction(0, 0, 20,
                keyword);
        GetNewsListAction newsAction = new GetNewsListAction(20, 0,
                keyword);
        GetGiftListAction giftAction = new GetGiftListAction(0, 20,
                keyword);
        SearchActivityAction searchAction = new SearchActivityAction(0, 20,
                keyword);
        actions.add(gameAction);
        actions.add(newsAction);
        actions.add(giftAction);
        actions.add(searchAction);
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<AbsList>() {
            @Override
            public void onFinish() {
                hideLoading();
                findResult();
                mOnSearch = false;
                EventBus.getDefault().post(new KeyWorld(mKeyWord));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideResult();
                mEvEmpty.setVisibility(View.VISIBLE);
                hideLoading();
                mOnSearch = false;
            }
        });
    }

    private void findResult() {
        // All four tables are filtered by mKeyWord. Games use the game-search condition, and
        // gifts, news and activities use the plain keyword condition.
        List<Game> gameList = new SqlSelect<>(Game.class,
                WhereProvider.onGameSearch(mKeyWord))
                .select();
        List<GiftItem> giftList = new SqlSelect<>(GiftItem.class, WhereProvider.keyword(mKeyWord))
                .select();
        List<NewsInfo> newsList = new SqlSelect<>(NewsInfo.class, WhereProvider.keyword(mKeyWord))
                .select();
        List<ActTableModel> activityInfos = new SqlSelect<>(ActTableModel.class, WhereProvider.keyword(mKeyWord))
                .select();

        // The results fragment opens if any one list has rows. For example, 0 games and 3 news
        // items still opens it. It is removed and the empty view is shown only when all four lists
        // are null or empty.
        if ((gameList != null && gameList.size() > 0)
                || (newsList != null && newsList.size() > 0)
                || (giftList != null && giftList.size() > 0)
                || (activityInfos != null && activityInfos.size() > 0)) {
            mEvEmpty.setVisibility(View.GONE);
            showResult();
        } else {
            hideResult();
            mEvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void showResult() {//展示搜索结果
        Bundle bundle = new Bundle();
        // The arguments use the same keys this fragment restores from, "keyword" and
        // "SEARCH_TYPE".
        bundle.putSerializable("keyword", mKeyWord);
        bundle.putSerializable("SEARCH_TYPE", mTypeTag);
        new FragmentNavigator(getChildFragmentManager())
                .at(R.id.fr_search_content)
                .with(bundle)
                .to(ResultFragment.class)
                .go();
    }

    private void hideResult() {
        // Removes ResultFragment from fr_search_content, so a failed or empty search does not
        // leave stale results on screen.
        new FragmentNavigator(getChildFragmentManager())
                .at(R.id.fr_search_content)
                .to(ResultFragment.class)
                .finish();
    }

    //监听文本改变
    private void bindText() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString();
                // Suggestions open only for non-blank text typed while no search is running.
                if (key != null && key.trim().length() > 0 && !mOnSearch) {
                    showJudge(editable.toString());
                }
            }
        });
    }

    private void showJudge(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            hideJudge();
        } else if (isJudgeVisible()) {
            EventBus.getDefault().post(new AutoKeyword(keyword));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            start(JudgeFragment.class, R.id.fr_judge, bundle);
        }
    }

    private void hideJudge() {
        FragmentNavigator navigator = new FragmentNavigator(getChildFragmentManager());
        navigator.to(JudgeFragment.class)
                .finish();
    }

    private boolean isJudgeVisible() {
        FragmentNavigator navigator = new FragmentNavigator(getChildFragmentManager());
        // to only points the navigator at JudgeFragment so that getFragment can look it up.
        // Nothing is navigated here.
        navigator.to(JudgeFragment.class);
        Fragment fragment = navigator.getFragment();
        // Returns true only when the fragment exists and is visible. A hidden or absent fragment
        // leads showJudge to start a new one.
        if (fragment != null && fragment.isVisible()) {
            return true;
        } else {
            return false;
        }
    }

}
