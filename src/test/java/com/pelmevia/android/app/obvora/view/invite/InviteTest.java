/*
 * Robolectric tests of invites, reached from the Mine fragment. invite() taps its invite entry and
 * follows to the invite screen, backToMine leaves that screen and switches tabs so Mine loads
 * again, and dialog() reads the title of the InviteLlbDialog that a button shows. Between visits,
 * tests register friends with an inviter's code through Launcher.newAccount and then reopen the
 * screen to read the server's new counts.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invites (M19), from Mine: the invite home with the friends invited and the vouchers they
 * brought, promoter mode with its withdrawal request, and voucher requests.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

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

    /** Back to the main screen, and to Mine again from Home: the app fetches the user again. */
    private void backToMine(RadishActivity main) throws Exception {
        launcher.back();
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(4).performClick();
        // The half-second run lets Mine's request answer before invite() is called.
        Launcher.run(500);
    }

    /** The invite home, opened from Mine by the logged-in user. */
    private Activity invite() throws Exception {
        // Mine must be the shown fragment; it is looked up on the launcher, so a test calls this
        // only after login or backToMine.
        launcher.fragment(MineFragment.class).getView().findViewById(R.id.tv_invite).performClick();
        return launcher.follow();
    }

    /** The text of the invite dialog that the screen shows. */
    private String dialog() throws Exception {
        InviteLlbDialog dialog = waitFor(() -> launcher.dialog(InviteLlbDialog.class));
        // The title is read from the dialog's window, not from the fragment's view.
        return ((TextView) dialog.getDialog().findViewById(R.id.tv_dialog_llb_title1)).getText().toString();
    }

    @Test
    public void theInviteHomeCountsTheFriendsWhoRegisteredWithTheCode() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        Activity home = invite();
        String code = text(home, R.id.my_invite_code);
        // The invite code is six characters long.
        assertEquals(6, code.length());
        assertEquals("0人", text(home, R.id.my_friend_num));

        // a friend registers with the code; the inviter gets a voucher for it
        Launcher.newAccount(code);
        // The friend was registered while the screen was open, so Mine and the invite screen are
        // loaded again.
        backToMine(main);
        home = invite();
        assertEquals("1人", text(home, R.id.my_friend_num));
        // One friend brought the inviter one voucher.
        assertEquals("1张", text(home, R.id.tv_invite_vouchers_num));
    }

    @Test
    public void aPromoterEarnsPerFriendAndAsksForTheMoney() throws Exception {
        RadishActivity main = launcher.main();
        // seed: registered long ago, with a phone
        launcher.login(main, "13800000001", "123456");
        // This seeded account is old enough for promoter mode, unlike the new account of the
        // five-day test.
        Activity home = invite();
        View become = home.findViewById(R.id.btv_llb_to_be);
        // The button shows only once the promoter state has come, so it is waited for.
        waitFor(become::isShown);
        become.performClick();
        assertEquals("恭喜你，开启赚钱模式，快去邀请好友获得收益吧！", dialog());
        waitFor(() -> home.findViewById(R.id.body_tuiguang_yes).isShown());
        // With nothing earned yet, the withdrawal button is disabled.
        assertFalse(home.findViewById(R.id.btv_llb_tx).isEnabled());

        // seed cpl: each friend registered brings 2 yuan
        Launcher.newAccount("RADISH");
        // A friend was just registered with the code RADISH; the earnings are read after Mine
        // loads again.
        backToMine(main);
        Activity again = invite();
        // The unwithdrawn field shows 2: one friend at two yuan.
        waitFor(() -> text(again, R.id.tv_lbb_wtq).equals("2"));
        View ask = again.findViewById(R.id.btv_llb_tx);
        assertTrue(ask.isEnabled());
        ask.performClick();
        // The request's dialog must show this exact confirmation text.
        assertEquals("申请已提交，我们将与1个工作日内为您处理", dialog());
        waitFor(() -> text(again, R.id.tv_lbb_sqz).equals("2"));
        // The request moved the 2 into the pending field, leaving 0 unwithdrawn.
        assertEquals("0", text(again, R.id.tv_lbb_wtq));
    }

    @Test
    public void aNewAccountMustWaitFiveDaysForPromoterMode() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        Activity home = invite();
        // the user's promoter state arrives
        Launcher.run(500);
        View become = home.findViewById(R.id.btv_llb_to_be);
        assertTrue(become.isShown());
        assertFalse(home.findViewById(R.id.btv_llb_tx).isShown());
        become.performClick();
        assertEquals("您还未注册满5天,请耐心等待", dialog());
        // After the refusal the become button is still shown.
        assertTrue(become.isShown());
    }

    @Test
    public void aVoucherRequestNeedsPromoterMode() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        invite().findViewById(R.id.btn_invite_vouchers_can).performClick();
        InviteVoucherDialog request = waitFor(() -> launcher.dialog(InviteVoucherDialog.class));
        // Picks the 5 voucher before submitting.
        request.getDialog().findViewById(R.id.rb_voucher_5).performClick();
        request.getDialog().findViewById(R.id.btn_submit).performClick();
        // The dialog must close first, and only then is the toast checked.
        waitFor(() -> launcher.dialog(InviteVoucherDialog.class) == null);
        assertEquals("您还未开启赚钱模式", ShadowToast.getTextOfLatestToast());
    }
}
