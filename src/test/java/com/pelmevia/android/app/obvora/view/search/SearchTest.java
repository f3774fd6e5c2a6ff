/*
 * Robolectric tests of search. search() taps the title inside the main screen's action bar,
 * follows to the new activity and waits for its SearchFragment. results() waits until a
 * ResultFragment in fr_search_content is resumed and returns its view. The tests cover a hot-word
 * tag that fills the keyword and shows matching games, gifts and activities, typed text that
 * suggests game names, and a keyword matching nothing, which shows the empty view and adds no
 * results.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Search (M11), opened from the main screen's search box.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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

    private SearchFragment search() throws Exception {
        RadishActivity main = launcher.main();
        main.findViewById(R.id.action_bar).findViewById(R.id.tv_title).performClick();
        launcher.follow();
        return waitFor(() -> launcher.fragment(SearchFragment.class));
    }

    /** The search's results, once they show. */
    private static View results(SearchFragment search) throws Exception {
        return waitFor(() -> {
            ResultFragment result = (ResultFragment) search.getChildFragmentManager().findFragmentById(R.id.fr_search_content);
            // Returning null while the fragment is missing or not yet resumed keeps waitFor
            // polling. Once it is resumed, its view exists.
            return result == null || !result.isResumed() ? null : result.getView();
        });
    }

    @Test
    public void aHotWordFindsItsGamesGiftsAndActivities() throws Exception {
        SearchFragment search = search();
        ViewGroup tags = search.getView().findViewById(R.id.tag_group);
        waitFor(() -> tags.getChildCount() > 0);
        View chess = null;
        // The last tag whose text equals 象棋 is kept. If none matches, chess stays null and the
        // click fails.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals("象棋")) chess = tags.getChildAt(i);
        }
        chess.performClick();

        View results = results(search);
        // Tapping a tag copies its word into the search box.
        assertEquals("象棋", search.mEtContent.getText().toString());
        waitFor(() -> column(results.findViewById(R.id.fr_search_game), R.id.tv_name).equals(singletonList("象棋大师")));
        waitFor(() -> column(results.findViewById(R.id.fr_search_gift), R.id.game_gift_name).equals(singletonList("象棋大师端午礼包")));
        // Only the first activity row is compared, after trimming the space around its name.
        waitFor(() -> column(results.findViewById(R.id.fr_search_activity), R.id.act_table_name).get(0).trim().equals("萝卜杯象棋大赛"));
    }

    @Test
    public void typingSuggestsTheGamesWhoseNamesHoldIt() throws Exception {
        SearchFragment search = search();
        search.mEtContent.setText("消");
        // rv_judge is looked up inside waitFor because typing brings it up asynchronously, and the
        // suggestions are those whose names contain the typed text.
        View judge = waitFor(() -> search.getView().findViewById(R.id.rv_judge));
        waitFor(() -> column(judge, R.id.tv_judge).equals(asList("消消乐园")));
        tapRow(judge, "消消乐园");
        View results = results(search);
        waitFor(() -> column(results.findViewById(R.id.fr_search_game), R.id.tv_name).equals(singletonList("消消乐园")));
    }

    @Test
    public void aWordThatMatchesNothingShowsTheEmptyView() throws Exception {
        SearchFragment search = search();
        EditText keyword = search.mEtContent;
        keyword.setText("没有这个游戏");
        // ib_search starts the search for the typed keyword.
        search.getView().findViewById(R.id.ib_search).performClick();
        waitFor(() -> search.mEvEmpty.isShown());
        // With no match, no ResultFragment is added, and the keyword box stays shown.
        assertNull(search.getChildFragmentManager().findFragmentById(R.id.fr_search_content));
        assertTrue(keyword.isShown());
    }
}
