/*
 * Tests of push messages handed to PushAgent.deliver, and of the page each one opens. The push
 * helper builds a message with a title, a type and an item_id, while the chat test builds its own
 * because it needs sender fields instead. Type 11 opens a chat in MessageActivity, and type 1
 * opens the user's messages. Type 5 opens the news item it names, in ContainerActivity over the
 * main screen, or in MessageActivity when no activity has been launched. newsTitle waits for the
 * first non-empty title that is shown.
 */
package com.pelmevia.android.app.obvora.view.mine.msg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.Launcher;
import com.pelmevia.android.app.obvora.view.RadishActivity;
import com.pelmevia.android.app.obvora.view.comment.chat.ChatFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.message.PushAgent;
import com.umeng.message.PushMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The messages and the push open-page handler (M15): a push message opens the page it names,
 * through the open screen or, with none open, through the application.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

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

    /** The push service hands the message on, as when its notification is opened. */
    private static void push(String type, String itemId) {
        PushMessage message = new PushMessage();
        message.title = "萝卜游戏";
        message.extra.put("type", type);
        message.extra.put("item_id", itemId);
        // Asserting deliver's result makes a rejected message fail here, at the push, instead of
        // later in follow.
        assertTrue(PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(message));
    }

    @Test
    public void aChatPushOverTheMainScreenOpensTheChatWithItsSender() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, "13800000001", "123456");
        // Built by hand because a chat push carries post_id and the sender's id and nickname
        // rather than item_id.
        PushMessage message = new PushMessage();
        message.extra.put("type", "11");
        message.extra.put("post_id", "2");
        message.extra.put("from_user_id", "10003");
        message.extra.put("from_nickname", "游戏达人");
        assertTrue(PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(message));
        Activity page = launcher.follow();
        // assertSame on the class accepts exactly MessageActivity, not a subclass.
        assertSame(MessageActivity.class, page.getClass());
        assertNotNull(launcher.fragment(ChatFragment.class));
        // The input hint is format_reply_hint filled with the sender's nickname from the push.
        assertEquals(page.getString(R.string.format_reply_hint, "游戏达人"),
                ((TextView) page.findViewById(R.id.et_content)).getHint().toString());
        // SuperRecyclerView wraps the RecyclerView, and column collects the tv_content text of its
        // rows.
        RecyclerView list = ((SuperRecyclerView) page.findViewById(R.id.rv_chat)).getRecyclerView();
        waitFor(() -> Launcher.column(list, R.id.tv_content).contains("同意，国战很热闹"));
    }

    private static String newsTitle(Activity page) throws Exception {
        // Several tv_title views may be shown, and only a non-empty one counts. Returning null
        // keeps waitFor polling until the news has loaded.
        return waitFor(() -> {
            for (View v : Launcher.shown(page, R.id.tv_title)) {
                if (((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
            }
            return null;
        });
    }

    @Test
    public void aPushOverTheMainScreenOpensTheNewsItemItNames() throws Exception {
        // The main screen is launched without a login, so the push opens over it.
        launcher.main();
        push("5", "2");
        Activity page = launcher.follow();
        assertSame(ContainerActivity.class, page.getClass());
        assertNotNull(launcher.fragment(NewsInfoFragment.class));
        assertEquals("神域传说跨服战开启", newsTitle(page));
    }

    @Test
    public void aPushWithNoScreenOpenOpensItsPageFromTheApplication() throws Exception {
        // No activity is launched here, so the page has to be started from the application.
        push("5", "1");
        Activity page = launcher.follow();
        assertSame(MessageActivity.class, page.getClass());
        assertEquals("消消乐园新版本上线", newsTitle(page));
    }

    @Test
    public void aMessagePushOpensTheUsersMessages() throws Exception {
        RadishActivity main = launcher.main();
        launcher.login(main, "13800000001", "123456");
        push("1", "");
        Activity page = launcher.follow();
        assertNotNull(launcher.fragment(MessageFragment.class));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The adapter may still be null before the messages arrive, so both conditions are
        // checked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
