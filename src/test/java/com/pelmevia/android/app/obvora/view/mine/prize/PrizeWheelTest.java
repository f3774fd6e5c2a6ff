/*
 * Tests of the daily prize wheel opened from Mine. only rewrites the weights of the seeded
 * turntable awards in place, so one named prize gets weight 1 and every other gets 0, and it
 * records the old weights in mWeights. After each test, restore writes those weights back by index
 * into the same node from Launcher.state. One test makes a free draw that pays 20 points. The
 * other draws nothing, then draws again without a free draw or enough points and is sent to the
 * tasks.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskFragment;
import com.obvora.platform.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The daily prize wheel (M17), from Mine: a draw, its result, and a draw the user cannot pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeWheelTest {

    @Rule
    public final Launcher launcher = new Launcher();

    /**
     * The original weights in award order; a new test instance starts with this list empty.
     */
    private final List<Integer> mWeights = new ArrayList<>();

    @BeforeClass
    public static void serve() {
        Launcher.serve();
    }

    @AfterClass
    public static void unserve() {
        Launcher.unserve();
    }

    private static JsonNode awards() throws Exception {
        // The type witness tells the generic state call to return a JsonNode.
        return Launcher.<JsonNode>state("seed").get("turntable").get("awards");
    }

    /** The stand-in's wheel stops on this prize only, until the test ends. */
    private void only(String prize) throws Exception {
        for (JsonNode award : awards()) {
            mWeights.add(award.get("weight").asInt());
            ((ObjectNode) award).put("weight", award.get("name").asText().equals(prize) ? 1 : 0);
        }
    }

    @After
    public void restore() throws Exception {
        // Restoring by index assumes awards() still lists the awards in the order they were saved.
        // If only was never called, the list is empty and nothing changes.
        for (int i = 0; i < mWeights.size(); i++) {
            ((ObjectNode) awards().get(i)).put("weight", mWeights.get(i));
        }
    }

    /** Logs a new account in and opens 每日抽奖 from Mine. */
    private Activity wheel() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        launcher.fragment(MineFragment.class).getView().findViewById(R.id.rlay_prize_of_day).performClick();
        return launcher.next();
    }

    /** Taps the wheel's start and lets it spin; returns the result dialog's window. */
    private View draw(Activity wheel) throws Exception {
        wheel.findViewById(R.id.id_start_btn).performClick();
        // The 2500 ms of run time let the spin finish before the result dialog is looked for.
        Launcher.run(2500);
        // The decor view holds every result layout, so each test checks which one is shown.
        return waitFor(() -> launcher.dialog(PrizeResultDialog.class)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void aFreeDrawSpinsTheWheelAndGivesThePrize() throws Exception {
        only("20积分");
        Activity wheel = wheel();
        // A new account starts with one free draw for the day.
        assertEquals("今日剩余免费抽奖 1 次", ((TextView) wheel.findViewById(R.id.tv_prize_num)).getText().toString());
        View result = draw(wheel);
        assertTrue(result.findViewById(R.id.type_jf).isShown());
        assertEquals("恭喜获得20积分", ((TextView) result.findViewById(R.id.tv_get_score)).getText().toString());

        launcher.back();
        TextView score = launcher.fragment(MineFragment.class).getView().findViewById(R.id.tv_score_num);
        // Back on Mine the score becomes 0 + 20 = 20, which arrives asynchronously.
        waitFor(() -> score.getText().toString().equals("20"));
    }

    @Test
    public void aDrawThatCannotBePaidLeadsToTheTasks() throws Exception {
        only("谢谢参与");
        Activity wheel = wheel();
        View result = draw(wheel);
        assertTrue(result.findViewById(R.id.type_xh).isShown());
        // The again button on the result comes first, and draw then taps start for the second
        // draw.
        result.findViewById(R.id.btn_xh_again).performClick();

        // no free draw left, and no points for one (seed: 20 a draw)
        result = draw(wheel);
        assertTrue(result.findViewById(R.id.type_jfbz).isShown());
        // This button finishes the wheel and opens an activity that hosts TaskFragment.
        result.findViewById(R.id.btv_to_signin).performClick();
        assertTrue(wheel.isFinishing());
        launcher.follow();
        assertNotNull(launcher.fragment(TaskFragment.class));
    }
}
