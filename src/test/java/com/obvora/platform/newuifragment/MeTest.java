/*
 * Exercises the Me tab for logged-in users against the local server. The first test runs through
 * the profile, missions, my games, gift bag paging and exchange, copying the exchanged key,
 * deleting an exchange record, the clear dialog and settings, each reached with follow() and left
 * with back(). The second test exchanges a bag with one left and checks that it cannot be
 * exchanged again. Fragments are found by class in the support fragment manager, and rows by
 * position or text.
 */
package com.obvora.platform.newuifragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.activity.MissionActivity;
import com.obvora.platform.activity.MyGameActivity;
import com.obvora.platform.activity.SettingActivity;
import com.obvora.platform.bagPage.activity.BagPageActivity;
import com.obvora.platform.bagPage.activity.GameBagInShopActivity;
import com.obvora.platform.bagPage.activity.PersonalGameBagActivity;
import com.obvora.platform.bagPage.fragment.BagInShopFragment;
import com.obvora.platform.bagPage.fragment.PersonalBagFragment;
import com.obvora.user.exchange.ui.ExchangeMsgActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.find;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.texts;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab: profile, missions, gift bags, exchange records, my games, settings and the clear
 * dialog, and the gift bags' rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class MeTest {

    /**
     * A new launcher rule for each test. It supplies loggedIn(), follow() and back().
     */
    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * The server is started for the class, but its handle is not kept, because these tests never
     * read its URL or change GameRequest's address.
     */
    @BeforeClass
    public static void serve() {
        PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @Test
    public void theMeTabShowsTheProfileMissionsBagsRecordsGamesAndSettings() throws Exception {
        // Logs in with a phone number and password, then reads the profile values from the Me tab
        // view.
        HallActivity hall = launcher.loggedIn("13900000001", "123456");
        View me = PlatformLauncher.meTab(hall);
        assertEquals("萝卜玩家", text(me, R.id.txt_username));
        assertEquals("120", text(me, R.id.txt_luobozi_count));
        assertEquals("已绑定", text(me, R.id.bindmobile_data));
        // Because the mobile is already bound, the bind row is disabled rather than offering a
        // bind.
        assertFalse(me.findViewById(R.id.userinfo_bindmobile).isEnabled());

        // missions: the rewards of the stand-in's config; a reward of 0 hides its row
        me.findViewById(R.id.layout_personal_task).performClick();
        MissionActivity missions = (MissionActivity) launcher.follow();
        // The missions screen fills in after loading, so the later reads wait until the daily
        // login reward is shown.
        waitFor(() -> text(missions.getWindow().getDecorView(), R.id.daily_login_lbzi).equals("20萝卜籽"));
        assertEquals("5萝卜籽", text(missions.getWindow().getDecorView(), R.id.win_game_lbzi));
        assertTrue(text(missions.getWindow().getDecorView(), R.id.mission_intro4).contains("上限8局"));
        assertEquals(View.GONE, missions.findViewById(R.id.layout_mission5).getVisibility());
        launcher.back();

        // my games
        me.findViewById(R.id.layout_personal_game).performClick();
        MyGameActivity games = (MyGameActivity) launcher.follow();
        RecyclerView gameList = list(games);
        // Only a minimum count and containsAll are checked, so the order of the games and any
        // further games do not matter.
        waitFor(() -> gameList.getAdapter().getItemCount() >= 2);
        assertTrue(texts(gameList).containsAll(Arrays.asList("欢乐斗地主", "中国象棋")));
        launcher.back();

        // gift bags: the first page of 20, the next one when the list is scrolled to its end
        me.findViewById(R.id.layout_gamebag).performClick();
        BagPageActivity bags = (BagPageActivity) launcher.follow();
        RecyclerView onSale = fragment(bags, BagInShopFragment.class).getView().findViewById(R.id.vertical_recyclerview);
        waitFor(() -> onSale.getAdapter().getItemCount() == 20);
        // Row 19 is the last of the first page.
        row(onSale, 19);
        // Calls RecyclerView's setScrollState through reflection, first to dragging and then to
        // idle, so the list sees a drag end without a real touch. This is what brings in the
        // second page here, taking the count from 20 to 21.
        ReflectionHelpers.callInstanceMethod(onSale, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(onSale, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        waitFor(() -> onSale.getAdapter().getItemCount() == 21);
        // exchange the second bag for 10 萝卜籽: its key, which is copied
        View bag = row(onSale, "中国象棋礼包3");
        ((android.view.ViewGroup) bag).getChildAt(2).performClick();
        // With no dialog yet, the message is taken as empty and the lambda returns null. It keeps
        // returning null until a message starts with 兑换成功, which it then hands back.
        String message = waitFor(() -> {
            AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
            String text = result == null ? "" : shadowOf(result).getMessage().toString();
            return text.startsWith("兑换成功") ? text : null;
        });
        // The key must be exactly 12 characters, each from A-Z or 2-9.
        assertTrue(message, message.matches("兑换成功，激活码：[A-Z2-9]{12}"));
        // The key is everything after the full-width colon in the message.
        String key = message.substring(message.indexOf('：') + 1);
        RecyclerView mine = fragment(bags, PersonalBagFragment.class).getView().findViewById(R.id.vertical_recyclerview);
        // The personal bag list is refreshed by hand so that the bag just exchanged appears as its
        // only row.
        fragment(bags, PersonalBagFragment.class).onRefresh();
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        row(mine, 0).performClick();
        PersonalGameBagActivity detail = (PersonalGameBagActivity) launcher.follow();
        assertEquals("激活码：" + key, ((TextView) detail.findViewById(R.id.key_code)).getText().toString());
        detail.findViewById(R.id.btn_keycopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the bare key, without its label, into the clipboard.
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Two backs close the key detail and then the bag page, returning to the hall.
        launcher.back();
        launcher.back();

        // exchange records: the bag; selected and deleted in edit mode
        me.findViewById(R.id.layout_personal_exchange).performClick();
        ExchangeMsgActivity records = (ExchangeMsgActivity) launcher.follow();
        RecyclerView recordList = records.getMsgRecyclerView();
        waitFor(() -> recordList.getAdapter().getItemCount() == 1);
        // A record's text is the bag name, two spaces, then the price in 萝卜币.
        assertTrue(texts(recordList).contains("中国象棋礼包3  10萝卜币"));
        records.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.bottom_layout).getVisibility());
        ((CheckBox) ((android.view.ViewGroup) row(recordList, 0)).getChildAt(0)).setChecked(true);
        records.findViewById(R.id.delete).performClick();
        // idle() lets the deletion reach the adapter before its count is checked.
        idle();
        assertEquals(0, recordList.getAdapter().getItemCount());
        launcher.back();

        // the clear dialog, and the settings that the title bar opens on this tab
        me.findViewById(R.id.layout_clear).performClick();
        // The toast is reset so that the assertion can only see the toast from this click.
        ShadowToast.reset();
        // The clear dialog's confirm button is reached through MeFragment's clearYesButton field.
        fragment(hall, MeFragment.class).clearYesButton.performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        hall.findViewById(R.id.btn_setting).performClick();
        assertTrue(launcher.follow() instanceof SettingActivity);
    }

    @Test
    public void aBagThatRunsOutCanNoLongerBeExchanged() throws Exception {
        // A second account, logged in by email, so that exchanging this bag does not depend on the
        // first test.
        HallActivity hall = launcher.loggedIn("shop@obvora.example", "abcdef");
        PlatformLauncher.meTab(hall).findViewById(R.id.layout_gamebag).performClick();
        BagPageActivity bags = (BagPageActivity) launcher.follow();
        BagInShopFragment shop = fragment(bags, BagInShopFragment.class);
        RecyclerView onSale = shop.getView().findViewById(R.id.vertical_recyclerview);
        waitFor(() -> onSale.getAdapter().getItemCount() == 20);
        View only = row(onSale, "欢乐斗地主礼包1");
        // In the second child of the row, the second text holds the count left and the price: one
        // left, for 20 萝卜籽.
        assertEquals("剩余1个  20萝卜籽", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) only).getChildAt(1)).getChildAt(1)).getText().toString());
        // its details: the page of the bag, and an exchange after a confirmation
        only.performClick();
        GameBagInShopActivity detail = (GameBagInShopActivity) launcher.follow();
        // the time left until the bag's end (the seed's four days), not its whole five days
        assertEquals("剩余3天23小时", ((TextView) detail.findViewById(R.id.text_lefttime)).getText().toString());
        // The detail page loads the bag's own page, with id 1.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("lbcsp/giftbag/page?id=1"));
        detail.findViewById(R.id.btn_takegiftbag).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Before exchanging, the detail asks for confirmation and quotes the price of 20 萝卜籽.
        assertEquals("兑换该礼包需要20萝卜籽，确定兑换吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends only when a dialog newer than the confirmation shows the success message
        // with a key.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("兑换成功，激活码："));
        launcher.back();
        // a second try is refused; after a refresh the bag shows none left and can't be exchanged
        ShadowToast.reset();
        ((android.view.ViewGroup) row(onSale, "欢乐斗地主礼包1")).getChildAt(2).performClick();
        waitFor(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
        // After a refresh, the row's exchange button must be disabled, as the bag has none left.
        shop.onRefresh();
        waitFor(() -> !((android.view.ViewGroup) row(onSale, "欢乐斗地主礼包1")).getChildAt(2).isEnabled());

    }

    /**
     * Returns the first fragment of the given class among those held by the activity's support
     * fragment manager. If none is held, it fails the test with an AssertionError that names the
     * class.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> clazz) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (clazz.isInstance(f)) {
                return clazz.cast(f);
            }
        }
        throw new AssertionError("no " + clazz.getSimpleName());
    }

    /**
     * Finds the first RecyclerView in the activity's decor view, for screens whose list is used
     * without an id.
     */
    private static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }
}
