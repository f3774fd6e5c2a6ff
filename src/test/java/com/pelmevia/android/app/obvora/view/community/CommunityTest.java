/*
 * Robolectric tests drive the community tab of the main screen through the Launcher rule. Each
 * test gets the main activity, switches the bottom navigator to the community tab through
 * community(), then taps, types or scrolls and waits for the server's answer to reach the views.
 * After a tap that opens a new screen, the test calls launcher.follow before it looks up that
 * screen's fragment. The class-level serve and unserve bracket all the tests of the class with one
 * server.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.act.ActivityFragment;
import com.pelmevia.android.app.obvora.view.community.act.TableActView;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyDetailFragment;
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
import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Community tab (M9) and its comments (M10), from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Rule
    public final Launcher launcher = new Launcher();

    /**
     * Starts the server once, before the first test of the class; unserve stops it after the last
     * test.
     */
    @BeforeClass
    public static void serve() {
        Launcher.serve();
    }

    @AfterClass
    public static void unserve() {
        Launcher.unserve();
    }

    /**
     * Child index 3 of the navigator is the community tab, so every test here depends on that
     * order of the radio buttons.
     */
    private static void community(RadishActivity main) {
        ((RadioGroup) main.findViewById(R.id.rg_navigator)).getChildAt(3).performClick();
    }

    @Test
    public void activitiesHubOpensTheDetailOfTheTappedActivity() throws Exception {
        RadishActivity main = launcher.main();
        community(main);
        main.findViewById(R.id.community_activity_door).performClick();
        // The door opened a new screen, so the launcher follows to it before the hub fragment is
        // looked for.
        launcher.follow();
        ActivityFragment hub = waitFor(() -> launcher.fragment(ActivityFragment.class));
        // Switches the hub to its table page; the ListView is then found in the TableActView that
        // the hub holds among its child fragments.
        hub.getView().findViewById(R.id.tv_act_table).performClick();
        ListView activities = null;
        for (Fragment f : hub.getChildFragmentManager().getFragments()) {
            if (f instanceof TableActView) activities = f.getView().findViewById(R.id.lv_listview_data);
        }
        // The loop reassigns activities, so it cannot be captured by a lambda; this effectively
        // final copy can.
        ListView list = activities;
        // Rows come from the server later, and tapping by title before any row exists would find
        // nothing.
        waitFor(() -> list.getCount() > 0);
        tapRow(list, "萝卜杯象棋大赛");
        launcher.follow();
        View detail = waitFor(() -> launcher.fragment(ActivityDetailFragment.class)).getView();
        // The title is filled by the detail's own request, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> text(detail, R.id.tv_title).equals("萝卜杯象棋大赛"));
        // its game
        assertEquals("象棋大师", text(detail.findViewById(R.id.include_game), R.id.tv_name));
    }

    @Test
    public void aPostedCommentShowsFirstOnTheCommunityTab() throws Exception {
        RadishActivity main = launcher.main();
        // A new account with an empty invite code keeps the test apart from comments and likes
        // left by other tests. Its mobile also gives the expected nickname: for 13812345678 it is
        // 138****5678, the first three digits, four stars and everything from index 7 on.
        String mobile = Launcher.newAccount("");
        launcher.login(main, mobile, "123456");
        community(main);
        RecyclerView comments = main.findViewById(R.id.rv_comment);
        // Waiting for the first load means that position 0 is checked against the list after the
        // post, not against an empty one.
        waitFor(() -> comments.getAdapter().getItemCount() > 0);
        ((EditText) main.findViewById(R.id.et_content)).setText("第一次来社区，多多关照");
        main.findViewById(R.id.tv_send).performClick();
        waitFor(() -> column(comments, R.id.tv_content).get(0).equals("第一次来社区，多多关照"));
        // by the user, whose mobile stands for a nickname
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), column(comments, R.id.tv_nickname).get(0));
    }

    @Test
    public void aLikeIsCountedOnceAndKept() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        community(main);
        RecyclerView comments = main.findViewById(R.id.rv_comment);
        waitFor(() -> comments.getAdapter().getItemCount() > 0);
        View first = row(comments, 0);
        String content = text(first, R.id.tv_content);
        TextView like = first.findViewById(R.id.tv_like);
        // The expected count is computed before the click: a shown count of 7 gives "8".
        String liked = String.valueOf(Integer.parseInt(like.getText().toString()) + 1);
        like.performClick();
        assertEquals(liked, like.getText().toString());
        // The like is disabled right after the click, so a second tap cannot count it again.
        assertFalse(like.isEnabled());

        // the list comes again from the server when the tab is chosen again
        ((RadioGroup) main.findViewById(R.id.rg_navigator)).getChildAt(0).performClick();
        // Leaving for the first tab and running half a second lets that switch settle before the
        // community tab is chosen again.
        Launcher.run(500);
        community(main);
        waitFor(() -> {
            // The row is found by its content rather than its position, since the list came again;
            // the count must still be the raised one and the like still disabled.
            TextView again = row(comments, content).findViewById(R.id.tv_like);
            return again.getText().toString().equals(liked) && !again.isEnabled();
        });
    }

    @Test
    public void theTopButtonBringsALongPictureOrStrategyBackToItsTop() throws Exception {
        RadishActivity main = launcher.main();
        // The same check runs on both detail screens, each opened in a ContainerActivity with id
        // 3.
        for (Class<?> screen : new Class<?>[]{GirlDetailFragment.class, StrategyDetailFragment.class}) {
            main.startActivity(new Intent(main, ContainerActivity.class)
                    .putExtra("targetClazz", screen).putExtra("id", "3"));
            Activity detail = launcher.follow();
            WebView article = waitFor(() -> detail.findViewById(R.id.wv_girl));
            // a long article, scrolled down
            article.getLayoutParams().height = 5000;
            article.requestLayout();
            // Lets the layout pass run so the new height takes effect before the scroll.
            Launcher.idle();
            // The scrolling view is the WebView's grandparent in these layouts; another nesting
            // would make this cast land on a different view.
            View page = (View) article.getParent().getParent();
            page.scrollTo(0, 2000);
            assertTrue(page.getScrollY() > 0);
            detail.findViewById(R.id.ib_top).performClick();
            // The screen's simple class name is the message, telling which of the two screens
            // failed.
            assertEquals(screen.getSimpleName(), 0, page.getScrollY());
            // Finishing the detail returns to the main screen before the next screen is started.
            detail.finish();
        }
    }
}
