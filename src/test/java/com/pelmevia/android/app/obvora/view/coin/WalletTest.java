/*
 * Tests the wallet screens reached from the Mine tab after a login. open() logs in and follows an
 * entry; recharge() waits for the coin home, then picks the 100-coin amount. With no payment
 * service on the device both pay types fail, so the paid path is played by sending the recharge
 * fragment a result.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet (M18), from Mine: the coin home, a recharge (the pay stand-in answers unpaid), the
 * records and the vouchers.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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

    /** Logs in, taps that entry of the Mine tab and returns the screen it opens. */
    private Activity open(String mobile, String password, int entry) throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, mobile, password);
        launcher.fragment(MineFragment.class).getView().findViewById(entry).performClick();
        // Returns the activity that the entry started.
        return launcher.follow();
    }

    /** From the coin home: 充值, 100 coins, 立即充值. */
    private Activity recharge(Activity home) throws Exception {
        // A new account has balance 0, so this waits until the coin home has loaded before
        // tapping.
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_balance).equals("0"));
        home.findViewById(R.id.llay_my_recharge).performClick();
        Activity recharge = launcher.follow();
        recharge.findViewById(R.id.img_ic_choose_100).performClick();
        // Lets the choice of amount take effect before the caller commits.
        Launcher.idle();
        return recharge;
    }

    @Test
    public void aRechargeStaysUnpaidAndListsInTheRecords() throws Exception {
        // newAccount gives a fresh mobile; 123456 is the password that login is given.
        Activity home = open(Launcher.newAccount(""), "123456", R.id.tv_paycenter);
        Activity recharge = recharge(home);
        recharge.findViewById(R.id.btn_commit).performClick();
        // The Alipay attempt fails at once, but the order it made remains.
        waitFor(() -> "支付宝支付失败：本机没有可用的支付服务".equals(ShadowToast.getTextOfLatestToast()));

        // Back must land on the same coin home, which the record entry is then tapped on.
        assertTrue(launcher.back() == home);
        home.findViewById(R.id.llay_my_detail).performClick();
        Activity records = launcher.follow();
        ListView list = records.findViewById(R.id.lv_my_recharge);
        // The failed order is the only record.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("支付宝", text(row, R.id.recharge_name));
        assertEquals("+100萝卜币", text(row, R.id.recharge_coin));
        // 100 coins cost 100.00 yuan, one coin per yuan.
        assertEquals("100.00元", text(row, R.id.recharge_money));
        assertEquals("未支付", text(row, R.id.recharge_statu));
    }

    @Test
    public void aPaidRechargeClosesTheWallet() throws Exception {
        Activity home = open(Launcher.newAccount(""), "123456", R.id.tv_paycenter);
        Activity recharge = recharge(home);
        // Opens a popup window of pay types; its bank entry is picked next.
        recharge.findViewById(R.id.tv_paytype).performClick();
        Launcher.idle();
        TextView bank = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_bank);
        bank.performClick();
        recharge.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "银联卡支付失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));

        // The test plays the bank card screen reporting a payment
        Intent paid = new Intent().putExtra("returnValue", "SUCCESS");
        // Request code 1001 and result code 1002, with returnValue SUCCESS, are what the fragment
        // treats as a paid bank card order.
        launcher.fragment(RechargeFragment.class).onActivityResult(1001, 1002, paid);
        Launcher.idle();
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        // Success closes both the recharge screen and the coin home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void vouchersListTheUsableFirst() throws Exception {
        // A fixed account that holds three vouchers.
        Activity vouchers = open("13800000001", "123456", R.id.ll_coupon);
        ListView list = vouchers.findViewById(R.id.lv_listview_data);
        // 500 ms lets the list load.
        Launcher.run(500);
        // seed: two good until 2030, one ended in 2017
        assertEquals(Arrays.asList("来爱我吧！", "来爱我吧！", "已错过！"), Launcher.column(list, R.id.iv_item_djq_status));
        assertEquals("象棋大师5元代金券", Launcher.column(list, R.id.iv_item_djq_name).get(2));
    }
}
