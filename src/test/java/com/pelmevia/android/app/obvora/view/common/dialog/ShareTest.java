/*
 * Tests the share sheet that opens from the title bar, the invite home and the wheel. No platform
 * can be reached, so tests call the sheet's umShareListener directly to play a reported share,
 * then check its toast and what the app does next.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.invite.InviteFragment;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.pelmevia.android.app.obvora.view.mine.prize.PrizeFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskDialogFragment;
import com.obvora.platform.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The share sheet and its callbacks (M21): from the title bar, the invite home and the wheel. The share
 * stand-in reaches no platform, so a test plays the platform that reports a share.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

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

    /**
     * A host shows the sheet in its child manager, tagged with the class name; waitFor polls until
     * it is there.
     */
    private static ShareDialogFragment sheet(Fragment host) throws Exception {
        return waitFor(() -> (ShareDialogFragment) host.getChildFragmentManager()
                .findFragmentByTag(ShareDialogFragment.class.getName()));
    }

    @Test
    public void theTitleBarSharesTheAppAndTheSheetTellsTheOutcome() throws Exception {
        RadishActivity main = launcher.main();
        // the share item comes with the about info that Mine asks for
        Launcher.run(500);
        main.findViewById(R.id.tv_share).performClick();
        ShareDialogFragment sheet = waitFor(() -> launcher.dialog(ShareDialogFragment.class));
        assertEquals("萝卜游戏", sheet.mShareModel.getTitle());
        // The shared link is the server URL plus app/download.
        assertEquals(Launcher.serve().url() + "app/download", sheet.mShareModel.getTagUrl());

        sheet.getDialog().findViewById(R.id.llay_lgoin_by_wx).performClick();
        // The WeChat check fails at once, without idling.
        assertEquals("您还未安装微信！", ShadowToast.getTextOfLatestToast());
        sheet.getDialog().findViewById(R.id.llay_lgoin_by_wb).performClick();
        // The Weibo failure comes only after idling.
        Launcher.idle();
        assertEquals("新浪微博 分享失败啦（本机没有可用的分享与第三方登录服务）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportedInviteShareCompletesTheShareTask() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        launcher.fragment(MineFragment.class).getView().findViewById(R.id.tv_invite).performClick();
        Activity invite = launcher.follow();
        invite.findViewById(R.id.invite_share).performClick();
        ShareDialogFragment sheet = sheet(launcher.fragment(InviteFragment.class));

        // QQ reports the share done
        sheet.umShareListener.onResult(SHARE_MEDIA.QQ);
        assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());
        // seed task 分享给好友: 5
        TaskDialogFragment reward = waitFor(() -> launcher.dialog(TaskDialogFragment.class));
        assertEquals("5", ((TextView) reward.getDialog().findViewById(R.id.tv_task_code)).getText().toString());
    }

    @Test
    public void aReportedWheelShareGivesAnotherFreeDraw() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        launcher.fragment(MineFragment.class).getView().findViewById(R.id.rlay_prize_of_day).performClick();
        Activity wheel = launcher.next();
        wheel.findViewById(R.id.prize_share).performClick();
        sheet(launcher.fragment(PrizeFragment.class)).umShareListener.onResult(SHARE_MEDIA.WEIXIN_CIRCLE);
        assertEquals("朋友圈 分享成功啦", ShadowToast.getTextOfLatestToast());
        // Gives the share reward 500 ms to be recorded before the wheel is reopened.
        Launcher.run(500);

        launcher.back();
        launcher.fragment(MineFragment.class).getView().findViewById(R.id.rlay_prize_of_day).performClick();
        wheel = launcher.next();
        // The reported share leaves 2 free draws for today.
        assertEquals("今日剩余免费抽奖 2 次", ((TextView) wheel.findViewById(R.id.tv_prize_num)).getText().toString());
    }
}
