/*
 * Drives the app's shop tab end to end under Robolectric against a local server that the class
 * starts once and stops after its last test. One long test covers a guest's mall page and its
 * login link, the goods exchange, the egg lottery and the coin log, and two shorter tests cover
 * refused exchanges. Each test gets its hall activity from the launcher rule, switches to the shop
 * through shopTab and reaches each page as a child fragment of the shop fragment through child.
 * Server-driven state is awaited with waitFor, whose suppliers yield null or false until that
 * state is reached. The coin balance carries through the first test, because the exchange and the
 * smash both debit it and the log checks the sum.
 */
package com.obvora.platform.shopPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.shopPage.duiba.CreditActivity;
import com.obvora.platform.shopPage.duiba.ShopDuiBaFragment;
import com.obvora.platform.shopPage.lbzipage.LBZDetailActivity;
import com.obvora.platform.shopPage.shopList.ShopListFragment;
import com.obvora.user.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.pelmevia.android.app.obvora.view.Launcher.column;
import static com.pelmevia.android.app.obvora.view.Launcher.find;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.run;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop tab: the points mall with its login redirect and new windows, the points exchange with
 * its countdowns and refusals, the egg lottery and the coin log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class ShopTest {

    /**
     * Rule whose guest and loggedIn open the hall activity, and whose follow, next and back step
     * into and out of the activities the screens start.
     */
    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * The server is shared by every test of the class, so accounts and stock changed by one test
     * stay visible to later ones.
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
    public void theShopShowsTheMallTheGoodsTheEggsAndTheCoinLog() throws Exception {
        // A guest, so the mall page first loads with the not-logged-in uid.
        HallActivity hall = launcher.guest();
        ShopFragment shop = shopTab(hall);

        // the mall of a guest sends its login link to the login screen; after the login it is the user's mall
        View mallPage = child(shop, ShopDuiBaFragment.class).getView();
        WebView mall = mallPage.findViewById(R.id.creditfragmentwebview);
        // The page loads asynchronously, so this waits until the WebView has a last loaded URL.
        String guest = waitFor(() -> shadowOf(mall).getLastLoadedUrl());
        assertTrue(guest, guest.endsWith("lbcsp/duiba/mall?uid=not_login"));
        // Robolectric's WebView ends no page, so the loading stays over it; from now on its pages end
        assertTrue(mallPage.findViewById(R.id.loading).isShown());
        shadowOf(mall).performSuccessfulPageLoadClientCallbacks();
        // The login link is built from the guest URL by replacing its mall path, so no server
        // address is hard-coded; for example base + "lbcsp/duiba/mall?uid=not_login" becomes base
        // + "client/dblogin", which the page client turns into the login screen.
        click(mall, guest.replaceFirst("lbcsp/duiba/mall.*", "client/dblogin"));
        LoginActivity login = (LoginActivity) launcher.follow();
        PlatformLauncher.login(login, "13900000004", "123456");
        launcher.back();
        // The ternary keeps the supplier null until the reloaded URL carries the logged-in user's
        // uid, so an earlier guest URL cannot end the wait.
        String mine = waitFor(() -> shadowOf(mall).getLastLoadedUrl().contains("uid=20004") ? shadowOf(mall).getLastLoadedUrl() : null);
        assertTrue(mine.contains("sign="));
        idle();
        assertFalse(mallPage.findViewById(R.id.loading).isShown());
        // an item opens in a new window
        click(mall, guest.replaceFirst("lbcsp/duiba/mall.*", "lbcsp/duiba/item?id=1&dbnewopen"));
        Activity credit = launcher.follow();
        assertTrue(credit instanceof CreditActivity);
        assertTrue(shadowOf(find(credit.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl().endsWith("item?id=1&none"));
        launcher.back();
        // a link to another host opens outside the mall's page and its bridge
        click(mall, "https://www.outside.example/");
        // The mall keeps its last URL, and the hall records an outgoing intent for the outside
        // address instead.
        assertEquals(mine, shadowOf(mall).getLastLoadedUrl());
        assertEquals("https://www.outside.example/", shadowOf(hall).getNextStartedActivity().getDataString());

        // the goods, with their countdowns against the server's time
        RecyclerView goods = child(shop, ShopListFragment.class).getView().findViewById(R.id.verticalgood_recyclerview);
        // Rows 0 and 1 are not goods, and row 1 holds the coin balance used later, so the three
        // goods begin at row 2.
        waitFor(() -> goods.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("10元话费", "5元微信红包", "萝卜抱枕"), column(goods, R.id.good_name));
        assertEquals(Arrays.asList("02", "01", "00"), column(goods, R.id.day));
        assertEquals(Arrays.asList("23", "05", "04"), column(goods, R.id.hour));
        // red packets need the WeChat login
        ShadowToast.reset();
        row(goods, 3).findViewById(R.id.btn_exchange).performClick();
        assertEquals("请使用微信登录兑换红包", ShadowToast.getTextOfLatestToast());
        // a phone credit for 100 of the 300 萝卜籽
        row(goods, 2).findViewById(R.id.btn_exchange).performClick();
        Dialog confirm = exchangeDialog();
        assertEquals("确认将10元话费兑换成红包?", ((TextView) confirm.findViewById(R.id.dialog_exchange_title)).getText().toString());
        ((EditText) confirm.findViewById(R.id.edit_mobilephone)).setText("13900000004");
        confirm.findViewById(R.id.dialog_exchange_btn_yes).performClick();
        // The exchange is confirmed by the server, so the success toast is awaited before the
        // stock is read.
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("(剩下4份)", ((TextView) row(goods, 2).findViewById(R.id.leftnum)).getText().toString());

        // the egg lottery: the first smash tells its cost
        ViewPager pager = shop.getView().findViewById(R.id.shoppager);
        // Page 2 is the egg game, and idle lets it attach so that its child fragment exists.
        pager.setCurrentItem(2);
        idle();
        View eggs = child(shop, ShopGameFragment.class).getView();
        waitFor(() -> ((TextView) eggs.findViewById(R.id.text_rule)).getText().toString().equals("每次砸蛋消耗10萝卜籽\n奖品当场发放"));
        eggs.findViewById(R.id.imag_eggtop).performClick();
        // The first smash asks to confirm its 10-seed cost before any request is made.
        alert("抽奖将会消耗10萝卜籽哦").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShopGameFragment game = child(shop, ShopGameFragment.class);
        // dialog and dialogRoot are the fragment's own prize dialog fields, which the test reads
        // directly.
        waitFor(() -> game.dialog != null && game.dialog.isShowing());
        String prize = ((TextView) game.dialogRoot.findViewById(R.id.text_contentinfo)).getText().toString();
        // Maps the prize text to seeds won: 20, 5, or 0 for the three consolation lines. Any other
        // text fails the next assertion, so the balance sum below cannot be wrong without the test
        // noticing.
        int won = prize.equals("恭喜获得20萝卜籽") ? 20 : prize.equals("恭喜获得5萝卜籽") ? 5 : 0;
        assertTrue(prize, won > 0 || Arrays.asList("差一点就中了", "再接再厉", "下次一定行").contains(prize));
        game.closeButton.performClick();

        // the coin log: 300 - 100 - 10 + the prize; its "exchange" goes back to the shop's first page
        pager.setCurrentItem(1);
        idle();
        // Back on the goods page, row 1 is the balance header, and tapping it opens the coin log.
        row(goods, 1).findViewById(R.id.layout_lbzi).performClick();
        LBZDetailActivity log = (LBZDetailActivity) launcher.follow();
        RecyclerView logs = log.findViewById(R.id.recyclerview);
        // The log needs at least the header, the exchange entry and the smash entry; a prize adds
        // one more entry.
        waitFor(() -> logs.getAdapter().getItemCount() >= 3);
        View header = row(logs, 0);
        // 190 is 300 minus 100 for the credit and minus 10 for the smash; with a 20-seed prize the
        // header reads 210.
        assertEquals("我的萝卜籽：" + (190 + won), ((TextView) ((android.view.ViewGroup) header).getChildAt(0)).getText().toString());
        // The credit entry sits below the newer entries, at row 3 when a prize entry was added and
        // at row 2 otherwise.
        assertTrue(((TextView) row(logs, won > 0 ? 3 : 2)).getText().toString().startsWith("兑换10元话费  -100"));
        header.findViewById(R.id.lbz_exchange).performClick();
        // The exchange button finishes the log with a result, and the hall answers it by moving
        // the shop pager back to page 0.
        assertEquals(hall, launcher.backWithResult());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void withoutEnoughGoldTheSmashAndTheExchangeAreRefused() throws Exception {
        // A fresh account, whose balance is too low for either the exchange or the smash.
        String mobile = PlatformLauncher.newAccount();
        HallActivity hall = launcher.loggedIn(mobile, "123456");
        ShopFragment shop = shopTab(hall);

        RecyclerView goods = child(shop, ShopListFragment.class).getView().findViewById(R.id.verticalgood_recyclerview);
        waitFor(() -> goods.getAdapter().getItemCount() == 5);
        exchange(goods, 2);
        waitFor(() -> "萝卜籽不足".equals(ShadowToast.getTextOfLatestToast()));

        ShopGameFragment game = child(shop, ShopGameFragment.class);
        View egg = game.getView().findViewById(R.id.imag_eggleft);
        // Waits for the fragment's shopConfig flag before the egg is tapped.
        waitFor(() -> game.shopConfig);
        ShadowToast.reset();
        egg.performClick();
        // The egg is disabled as soon as it is tapped, and it is enabled again only after the
        // refusal arrives.
        assertTrue(!egg.isEnabled());
        alert("抽奖将会消耗10萝卜籽哦").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "萝卜籽不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(egg.isEnabled());
    }

    @Test
    public void anExchangeNeedsABoundMobile() throws Exception {
        // An account logged in by mail, so it has no bound mobile.
        HallActivity hall = launcher.loggedIn("shop@obvora.example", "abcdef");
        ShopFragment shop = shopTab(hall);
        RecyclerView goods = child(shop, ShopListFragment.class).getView().findViewById(R.id.verticalgood_recyclerview);
        waitFor(() -> goods.getAdapter().getItemCount() == 5);
        String left = ((TextView) row(goods, 2).findViewById(R.id.leftnum)).getText().toString();
        exchange(goods, 2);
        waitFor(() -> "请先绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        // Lets 200 ms of scheduled work run, so that a late stock update would show before the
        // stock is compared.
        run(200);
        assertEquals(left, ((TextView) row(goods, 2).findViewById(R.id.leftnum)).getText().toString());
    }

    /**
     * Confirms a row's exchange dialog at once, without typing a phone. The toast is reset first,
     * so the caller's wait sees only this exchange's answer.
     */
    private static void exchange(RecyclerView goods, int position) throws Exception {
        ShadowToast.reset();
        row(goods, position).findViewById(R.id.btn_exchange).performClick();
        exchangeDialog().findViewById(R.id.dialog_exchange_btn_yes).performClick();
    }

    /** The exchange confirmation (the update's dialog may come over it). */
    private static Dialog exchangeDialog() throws Exception {
        // Searches all shown dialogs rather than only the latest, since another dialog may be
        // shown over the exchange dialog; the confirm button's id identifies it.
        return waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.dialog_exchange_btn_yes) != null) {
                    return d;
                }
            }
            return null;
        });
    }

    /** The shown alert with this message. */
    private static AlertDialog alert(String message) throws Exception {
        // Matching by message text keeps two alerts shown at the same time apart.
        return waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()
                        && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                    return (AlertDialog) d;
                }
            }
            return null;
        });
    }

    /**
     * Child 3 of the tab group is the shop, and idle runs the switch so the fragment is added
     * before it is looked up by tag.
     */
    private static ShopFragment shopTab(HallActivity hall) {
        RadioGroup tabs = hall.findViewById(R.id.rg_tab);
        tabs.getChildAt(3).performClick();
        idle();
        return (ShopFragment) hall.getSupportFragmentManager().findFragmentByTag(HallActivity.FRAGMENT_SHOP);
    }

    /**
     * Returns the first child of that class and fails the test when the parent has none, for
     * example when the page was never created.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> clazz) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (clazz.isInstance(f)) {
                return clazz.cast(f);
            }
        }
        throw new AssertionError("no " + clazz.getSimpleName());
    }

    /** A tap on a link of the page: the page's client decides where it goes. */
    private static void click(WebView web, String url) {
        // Asks the page's WebViewClient as a real tap would, and lets the WebView load the URL
        // itself only when the client does not take it over.
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
        idle();
    }
}
