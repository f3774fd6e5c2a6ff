/*
 * Robolectric tests of the gift tab for a newly registered user who is logged in. giftTab logs in,
 * switches the navigator to its third button and waits for six gift rows, and the tests then tap a
 * row's claim button. One test edits the seeded count of a gift on the server through
 * Launcher.state and restores it in a finally block.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Gift tab of a logged-in user (M8): its hot and new gifts and claiming a code.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest {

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

    /** The Gift tab of a new account, once the stand-in's gifts show. */
    private RecyclerView giftTab() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        ((RadioGroup) main.findViewById(R.id.rg_navigator)).getChildAt(2).performClick();
        // Reads the fragment's mRvGift field directly, so it must stay visible from this package.
        RecyclerView gifts = launcher.fragment(GiftFragment.class).mRvGift.getRecyclerView();
        // Six gift names are expected, three under each of the two section titles.
        waitFor(() -> column(gifts, R.id.game_gift_name).size() == 6);
        return gifts;
    }

    @Test
    public void giftTabClaimsACodeOfTheTappedGift() throws Exception {
        RecyclerView gifts = giftTab();
        // the three most claimed, then the three latest to start
        assertEquals(asList("热门", "最新"), column(gifts, R.id.tv_type_title));
        assertEquals(asList("斗地主欢乐豆礼包", "消消乐园新手礼包", "神域传说开服礼包"),
                column(gifts, R.id.game_gift_name).subList(0, 3));
        // This gift's button shows the label for a gift that has no codes left.
        assertEquals("已领完", text(row(gifts, "斗地主欢乐豆礼包"), R.id.game_gift_get));

        row(gifts, "消消乐园新手礼包").findViewById(R.id.game_gift_get).performClick();
        // The claim opens a GiftGetDialog that shows the status and the code.
        GiftGetDialog code = waitFor(() -> launcher.dialog(GiftGetDialog.class));
        assertEquals("恭喜领号成功", text(code.getView(), R.id.gift_get_status));
        // The code text must be the fixed prefix text, then XXLY and eight capital letters or
        // digits.
        assertTrue(text(code.getView(), R.id.gift_get_code).matches("恭喜获得礼包：XXLY[A-Z0-9]{8}"));
    }

    @Test
    public void aGiftTakenMeanwhileShowsTheServersAnswer() throws Exception {
        RecyclerView gifts = giftTab();
        ObjectNode gift = null;
        // Finds the seed entry by its name; if no entry matches, gift stays null and the next line
        // throws.
        for (JsonNode g : Launcher.<ObjectNode>state("seed").get("gifts")) {
            if (g.get("name").asText().equals("神域传说开服礼包")) gift = (ObjectNode) g;
        }
        int left = gift.get("left").asInt();
        // Setting left to 0 after the tab has loaded makes the row still look claimable while the
        // server has no codes left for it.
        gift.put("left", 0);
        try {
            row(gifts, "神域传说开服礼包").findViewById(R.id.game_gift_get).performClick();
            waitFor(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the count even when the wait fails, so the other tests of the class see the
            // seed as it was.
            gift.put("left", left);
        }
    }
}
