/*
 * Robolectric tests of the Home tab. home() opens the main screen and waits until a known game and
 * a known topic both appear, and the tests then read titles, rows and nested lists through
 * Launcher's column and row helpers or tap a row to follow to a list, a news article or an
 * activity. One test logs in a seeded account to check that its recent games lead the list.
 */
package com.pelmevia.android.app.obvora.view.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.game.RecommendFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.app.obvora.view.news.NewsListFragment;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Home tab (M3) and its news list and articles (M12), from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final Launcher launcher = new Launcher();

    @BeforeClass
    public static void serve() {
        Launcher.serve();
    }

    @AfterClass
    public static void unserve() {
        Launcher.unserve();
    }

    private RecyclerView home() throws Exception {
        launcher.main();
        // Reads mRvHome straight from the fragment, so that field must stay visible from this
        // package.
        RecyclerView home = launcher.fragment(HomeFragment.class).mRvHome.getRecyclerView();
        // Both a game name and a topic name must be shown, so the checks below see the games and
        // the topics alike.
        waitFor(() -> column(home, R.id.tv_name).contains("消消乐园") && column(home, R.id.topic_name).contains("排行榜"));
        return home;
    }

    @Test
    public void homeTabShowsTheSectionsAndTheFeaturedMoreListsTheFeaturedGames() throws Exception {
        RecyclerView home = home();
        // the section titles in order, the stand-in's topics, and its first two featured games
        assertEquals(asList("精品推荐", "新游推荐", "热门游戏", "热门推荐"), column(home, R.id.tv_title).subList(0, 4));
        // Only the presence of the two games is checked, not their order.
        assertTrue(column(home, R.id.tv_name).containsAll(asList("消消乐园", "神域传说")));
        // The topics are a nested RecyclerView inside the Home row that holds the topic.
        RecyclerView topics = row(home, "排行榜").findViewById(R.id.rv_home_feature);
        assertEquals(asList("排行榜", "活动", "美女", "积分商城"), column(topics, R.id.topic_name));

        // Tapping the section's title row opens its full list.
        tapRow(home, "精品推荐");
        Activity more = launcher.follow();
        RecommendFragment list = waitFor(() -> launcher.fragment(RecommendFragment.class));
        // seed "feature": the featured games, not the hot ones
        waitFor(() -> column(list.getView().findViewById(R.id.lv_listview_data), R.id.tv_name)
                .equals(asList("消消乐园", "神域传说", "街头飞车", "切水果达人")));
        // The section title is also the title of the screen that opened.
        assertEquals("精品推荐", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void newsListOpensTheArticleOfTheTappedNews() throws Exception {
        // Tapping the news section's title row opens the news list.
        tapRow(home(), "热门推荐");
        launcher.follow();
        NewsListFragment news = waitFor(() -> launcher.fragment(NewsListFragment.class));
        ListView list = news.getView().findViewById(R.id.lv_listview_data);
        // News rows come from the server later, so a tap before they exist would find nothing.
        waitFor(() -> list.getCount() > 0);
        tapRow(list, "神域传说跨服战开启");
        Activity article = launcher.follow();
        NewsInfoFragment info = waitFor(() -> launcher.fragment(NewsInfoFragment.class));
        TextView title = info.getView().findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().equals("神域传说跨服战开启"));
        // The article screen also shows the name of its game.
        assertEquals("神域传说", ((TextView) article.findViewById(R.id.tv_gamename)).getText().toString());
    }

    @Test
    public void aLoggedInPlayersRecentGamesLeadTheHomeTab() throws Exception {
        RadishActivity main = launcher.main();
        // seed: this account played 消消乐园 and 街头飞车
        launcher.login(main, "13800000001", "123456");
        ((RadioGroup) main.findViewById(R.id.rg_navigator)).getChildAt(0).performClick();
        // Choosing the first tab again after the login makes Home be read with the user's data.
        RecyclerView home = launcher.fragment(HomeFragment.class).mRvHome.getRecyclerView();
        // The recent games' title must be the first of all the section titles.
        waitFor(() -> column(home, R.id.tv_title).indexOf("最近在玩") == 0);
        // The games sit in the row after their title, so the title's adapter position plus one
        // gives that row.
        int title = home.getChildAdapterPosition(row(home, "最近在玩"));
        RecyclerView recent = row(home, title + 1).findViewById(R.id.rv_home_feature);
        assertTrue(column(recent, R.id.tv_name).containsAll(asList("消消乐园", "街头飞车")));
    }

    @Test
    public void aRecommendedActivityOpensThatActivity() throws Exception {
        // seed: activity 1 is recommended on Home, a news item of type 3
        RecyclerView home = home();
        // The recommended activity is a separate Home item, so its text is waited for before the
        // tap.
        waitFor(() -> column(home, R.id.tv_content).contains("暑期狂欢 充值返利"));
        tapRow(home, "暑期狂欢 充值返利");
        launcher.follow();
        View detail = waitFor(() -> launcher.fragment(ActivityDetailFragment.class)).getView();
        TextView title = detail.findViewById(R.id.tv_title);
        // The detail's title is filled by its own request, so it is waited for.
        waitFor(() -> title.getText().toString().equals("暑期狂欢 充值返利"));
    }
}
