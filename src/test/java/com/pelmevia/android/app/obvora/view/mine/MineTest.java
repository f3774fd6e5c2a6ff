/*
 * Robolectric tests of the Mine tab for a logged-in user, covering daily sign-in scoring, profile
 * editing, an avatar chooser that survives recreation, the task centre list, the game task reward,
 * the VIP level popup and a hidden task award. Most tests log in with a fresh account from
 * Launcher.newAccount, so scores start at 0. The VIP test logs in with a fixed seeded account
 * instead. The mine and text helpers look views up in the current MineFragment's view, so they
 * only work while that fragment has one.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.view.GamePlayActivity;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.common.dialog.ShareDialogFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.VipNotifyDialogFragment;
import com.pelmevia.android.app.obvora.view.community.Community2Fragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskHideDialogFragment;
import com.obvora.platform.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab of a logged-in user: profile, daily sign-in, edit profile (M14), and the tasks
 * with their reward popups (M16).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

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

    /** The view with that id on the Mine tab. */
    private <T extends View> T mine(int id) {
        // The fragment is looked up again on every call, so the view comes from whichever
        // MineFragment is attached at that moment.
        return launcher.fragment(MineFragment.class).getView().findViewById(id);
    }

    private String text(int id) {
        // The explicit type witness is needed because T cannot be inferred when the result is used
        // directly in a chained call.
        return this.<TextView>mine(id).getText().toString();
    }

    @Test
    public void signInAddsTheDaysPointsToTheScore() throws Exception {
        RadishActivity main = launcher.main();
        String mobile = Launcher.newAccount("");
        launcher.login(main, mobile, "123456");
        // The name shows the first three digits, four stars, then the digits from index 7 on; for
        // example 13812345678 shows as 138****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(R.id.tv_name));
        assertEquals("0", text(R.id.tv_score_num));

        Button sign = mine(R.id.btn_sign);
        assertTrue(sign.isEnabled());
        sign.performClick();
        MineFragment mine = launcher.fragment(MineFragment.class);
        // The sign-in reply dialog lives in MineFragment's child fragment manager, tagged with
        // VipStoreDialogFragment's class name. waitFor keeps polling while the lookup returns
        // null, and the cast is needed because findFragmentByTag returns a plain Fragment.
        DialogFragment done = waitFor(() -> (DialogFragment) mine.getChildFragmentManager()
                .findFragmentByTag(VipStoreDialogFragment.class.getName()));
        // seed signin_integral: the first day in a row brings 5
        assertEquals("恭喜获得5积分，积分可以在商城兑换好礼",
                ((TextView) done.getDialog().findViewById(R.id.tv_content)).getText().toString());
        // The score updates asynchronously, so the test waits for 0 + 5 = 5 rather than asserting
        // at once.
        waitFor(() -> text(R.id.tv_score_num).equals("5"));
        // Once signed in, the button is disabled and relabelled, and tv_sign shows a one-day
        // streak.
        assertFalse(sign.isEnabled());
        assertEquals("已签到", sign.getText().toString());
        assertEquals("已连续签到1天", text(R.id.tv_sign));
    }

    @Test
    public void editProfileSavesTheNicknameShownOnMine() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        mine(R.id.tv_name).performClick();
        // follow returns the profile editing activity that the tap on the name started.
        Activity edit = launcher.follow();
        EditText nickname = edit.findViewById(R.id.edt_nickname);
        // Waiting until the loaded nickname appears keeps the later load from overwriting the text
        // set next.
        waitFor(() -> nickname.getText().length() > 0);
        nickname.setText("新昵称");
        ((EditText) edit.findViewById(R.id.edt_address)).setText("上海");
        edit.findViewById(R.id.btn_commit).performClick();

        // The edit screen finishes itself after a successful commit, and back then returns to
        // Mine, where the new nickname must show.
        waitFor(edit::isFinishing);
        launcher.back();
        waitFor(() -> text(R.id.tv_name).equals("新昵称"));
    }

    @Test
    public void theAvatarChooserThatARotationRecreatedClosesOnATap() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        mine(R.id.tv_name).performClick();
        launcher.follow().findViewById(R.id.civ_avatar).performClick();
        // idle runs the queued main-thread work, so the chooser dialog is added before the
        // activity is recreated.
        idle();

        // recreate stands in for a rotation, and the fragment manager restores the chooser into
        // the new activity, where it is looked up again.
        FragmentActivity edit = (FragmentActivity) launcher.recreate();
        DialogFragment chooser = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("");
        chooser.getDialog().findViewById(R.id.tv_camera).performClick();
        idle();
        // The tap on tv_camera must remove the restored chooser, not only the one shown before the
        // recreation.
        assertFalse(chooser.isAdded());
    }

    /** Opens 任务中心 from Mine, logged in as a new account; returns the task list once filled. */
    private ListView tasks(RadishActivity main) throws Exception {
        // A fresh account is used so the points header reads 0, and the task activity stays on top
        // for launcher.top.
        launcher.login(main, Launcher.newAccount(""), "123456");
        mine(R.id.tv_task).performClick();
        Activity tasks = launcher.follow();
        ListView list = tasks.findViewById(R.id.lv_listview_data);
        // The list is filled asynchronously, so the helper returns only once at least one row
        // exists.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theTaskListShowsEachGroupAndItsPoints() throws Exception {
        RadishActivity main = launcher.main();
        ListView list = tasks(main);
        Activity tasks = launcher.top();
        assertEquals("我的积分：0", ((TextView) tasks.findViewById(R.id.tv_task)).getText().toString());
        // Each entry holds a group title, a task name and a points text. A null group means the
        // row's title bar is hidden, as in the third row, which continues the group of the row
        // above.
        String[][] rows = {{"新手任务", "首次发帖", "+20"}, {"日常任务", "每日签到", "+5~15"}, {null, "玩一款游戏", "+10"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            // The title bar must be visible exactly when a group title is expected.
            assertEquals(rows[i][0] != null, row.findViewById(R.id.llay_type_title).getVisibility() == View.VISIBLE);
            if (rows[i][0] != null) {
                assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_type_title)).getText().toString());
            }
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_task_name)).getText().toString());
            assertEquals(rows[i][2], ((TextView) row.findViewById(R.id.tv_task_code)).getText().toString());
        }
        // 分享给好友 opens the share sheet with the app's share
        Launcher.row(list, "分享给好友").findViewById(R.id.tv_task_status).performClick();
        ShareDialogFragment share = waitFor(() -> launcher.dialog(ShareDialogFragment.class));
        assertTrue(share.getDialog().isShowing());
    }

    @Test
    public void playingTheTasksGameShowsTheRewardPopup() throws Exception {
        RadishActivity main = launcher.main();
        ListView list = tasks(main);
        Launcher.row(list, "试玩精选游戏").findViewById(R.id.tv_task_status).performClick();
        // The game picker is a PopupWindow rather than a dialog, so it is found through the
        // Robolectric shadow of the application as the latest popup shown.
        PopupWindow pick = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        GridView games = pick.getContentView().findViewById(R.id.gv_task_game);
        // The two game cells load asynchronously, and tapping play on the first one must close the
        // picker.
        waitFor(() -> games.getChildCount() == 2);
        games.getChildAt(0).findViewById(R.id.tv_play).performClick();
        assertFalse(pick.isShowing());

        Activity game = launcher.follow();
        assertTrue(game instanceof GamePlayActivity);
        // 3 s into the game the app reports the play; the server completes 试玩精选游戏 (30) and
        // 玩一款游戏 (10)
        Launcher.run(3500);
        TaskDialogFragment reward = waitFor(() -> launcher.dialog(TaskDialogFragment.class));
        // 40 = 30 for 试玩精选游戏 + 10 for 玩一款游戏, both completed by the same play report.
        assertEquals("40", ((TextView) reward.getDialog().findViewById(R.id.tv_task_code)).getText().toString());
    }

    @Test
    public void aSignInThatCrossesAVipLevelShowsTheVipPopupForThreeSeconds() throws Exception {
        RadishActivity main = launcher.main();
        // seed: 3 experience points short of VIP 2
        launcher.login(main, "13800000003", "123456");
        mine(R.id.btn_sign).performClick();
        // the popup is posted 200 ms after the reply
        VipNotifyDialogFragment vip = null;
        // Polls in 100 ms steps for up to 100 rounds, which is 10 s of run time. If the popup
        // never appears, vip stays null and the next line fails.
        for (int i = 0; i < 100 && vip == null; i++) {
            Launcher.run(100);
            vip = launcher.dialog(VipNotifyDialogFragment.class);
        }
        // The drawable level of iv_image carries the VIP level, so 2 means the popup announces VIP
        // 2.
        assertEquals(2, ((ImageView) vip.getView().findViewById(R.id.iv_image)).getDrawable().getLevel());
        waitFor(() -> this.<ImageView>mine(R.id.iv_vip_level).getDrawable().getLevel() == 2);
        // After 3000 ms more the popup must have dismissed itself.
        Launcher.run(3000);
        assertNull(launcher.dialog(VipNotifyDialogFragment.class));
    }

    @Test
    public void aHiddenTaskShowsItsAwardPopup() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, Launcher.newAccount(""), "123456");
        RadioGroup tabs = main.findViewById(R.id.rg_navigator);
        // Child index 3 is the fourth tab, which hosts Community2Fragment.
        tabs.getChildAt(3).performClick();
        View community = launcher.fragment(Community2Fragment.class).getView();
        RecyclerView posts = community.findViewById(R.id.rv_comment);
        waitFor(() -> posts.getChildCount() > 0);
        // Liking the first post is the action that completes the seeded hidden task.
        posts.getChildAt(0).findViewById(R.id.tv_like).performClick();
        // seed: the hidden task 首次点赞 (10)
        TaskHideDialogFragment award = waitFor(() -> launcher.dialog(TaskHideDialogFragment.class));
        assertEquals("首次点赞", ((TextView) award.getDialog().findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("+10", ((TextView) award.getDialog().findViewById(R.id.tv_task_content)).getText().toString());
    }
}
