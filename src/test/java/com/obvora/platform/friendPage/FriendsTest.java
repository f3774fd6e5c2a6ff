/*
 * Tests the friends tab and chat against the IM server started with the platform server. The app
 * under test is logged in as one account through launcher.loggedIn, while Peer objects act as
 * other clients: each logs in through the platform's HTTP login for a token, then talks the
 * length-prefixed protobuf protocol over a raw socket. next reads until a frame of the wanted
 * command and drops frames of other commands, so a test must ask for frames in the order they can
 * be skipped safely. Assertions read the UI, LbbcManager's state, the chat content provider rows
 * of the logged-in owner, and frames a Peer receives. All tests but the first make fresh accounts,
 * and most close their peers at the end.
 */
package com.obvora.platform.friendPage;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;
import com.obvora.lbbc.chat.ui.ChatActivity;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.proto.ChatMsgProtocol;
import com.obvora.lbbc.proto.FriendProtocol;
import com.obvora.lbbc.proto.FriendProtocol.FriendOperType;
import com.obvora.lbbc.proto.LbbcCommonProtocol.LbbcCmdType;
import com.obvora.lbbc.proto.LbbcCommonProtocol.NotifyType;
import com.obvora.lbbc.systemmsg.ui.SystemMsgActivity;
import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.FriendHallActivity;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.util.Md5Util;
import com.obvora.user.manager.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;

import static com.pelmevia.android.app.obvora.view.Launcher.childTexts;
import static com.pelmevia.android.app.obvora.view.Launcher.find;
import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.row;
import static com.pelmevia.android.app.obvora.view.Launcher.tapRow;
import static com.pelmevia.android.app.obvora.view.Launcher.text;
import static com.pelmevia.android.app.obvora.view.Launcher.texts;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friends tab against the IM server stand-in: requests and the friend list, the friend's profile
 * with its remark, chat with another account, the conversation list, system messages and the badges.
 * The other account is a plain socket client driven by the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class FriendsTest {

    /**
     * The chat rows stored by the app, queried by column().
     */
    static final Uri CHAT_URI = Uri.parse("content://com.obvora.lbbc.chat.content.ChatContentProvider/chat");

    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    @BeforeClass
    public static void serve() {
        PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @Test
    public void aRequestAnsweredFromTheProfileMakesBothFriendsAndTakesARemark() throws Exception {
        // newAccount returns a mobile number that also serves as login name; the assertions below
        // show the new account's nickname equals it.
        String mine = PlatformLauncher.newAccount();
        // a seed account with games played; no other test of this class touches it
        Peer peer = new Peer("13900000001");
        // The seed account applies before the app logs in, so the request is waiting when the
        // friends tab opens.
        peer.send(LbbcCmdType.CMD_FRIEND_OPER, FriendProtocol.FriendOperRequest.newBuilder()
                .setOperType(FriendOperType.APPLY).setTargetUserId(userId(mine)).setMsg("一起玩吧").build());
        // Waits for the server's answer to the apply, so the request is stored before the app logs
        // in.
        peer.next(LbbcCmdType.CMD_FRIEND_OPER);

        HallActivity hall = launcher.loggedIn(mine, "123456");
        FriendFragment friends = friendTab(hall);
        ((ViewPager) friends.getView().findViewById(R.id.friendpager)).setCurrentItem(2);
        // The page's RecyclerView exists only after the page is created, so it is waited for.
        RecyclerView requests = waitFor(() -> friends.getFriendRequestFragment().getRecyclerView());
        waitFor(() -> requests.getAdapter().getItemCount() == 1);
        row(requests, "一起玩吧").performClick();
        FriendHallActivity profile = (FriendHallActivity) launcher.follow();
        waitFor(() -> text(profile, R.id.txt_username).equals(peer.name));
        // The remark field stays hidden while the two are not yet friends.
        assertEquals(View.GONE, profile.findViewById(R.id.remark_layout).getVisibility());

        profile.findViewById(R.id.btn_add).performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_addfriend_btn_yes)).performClick();
        waitFor(() -> profile.findViewById(R.id.remark_layout).getVisibility() == View.VISIBLE);
        // Once agreed, the add button is disabled, since they are already friends.
        assertFalse(profile.findViewById(R.id.btn_add).isEnabled());
        // the other account became a friend too, and got word of the answer
        FriendProtocol.FriendsChangeNotify change = FriendProtocol.FriendsChangeNotify.parseFrom(peer.next(LbbcCmdType.S2C_FRIEND_CHANGE));
        assertEquals(NotifyType.NEW, change.getNotifyType());
        // The new account's nickname equals its mobile, so mine doubles as the expected name.
        assertEquals(mine, change.getFriendInfo().getName());
        assertTrue(notice(peer.next(LbbcCmdType.S2C_MSG_NOTIFY)).endsWith("同意了你的好友申请"));

        ((EditText) profile.findViewById(R.id.remark_edit)).setText("老同学");
        profile.findViewById(R.id.btn_saveremark).performClick();
        // The saved remark becomes the friend's display name in the friend manager.
        waitFor(() -> "老同学".equals(LbbcManager.getInstance().getFriendManager().getDisplayName(peer.userId)));
        launcher.back();
        // The answered request has left the requests page.
        assertEquals(0, requests.getAdapter().getItemCount());
        ((ViewPager) friends.getView().findViewById(R.id.friendpager)).setCurrentItem(1);
        RecyclerView list = waitFor(() -> friends.getFriendListFragment().getRecyclerView());
        // A list row reads as the display name, now the remark, then the online state.
        waitFor(() -> texts(list).equals(Arrays.asList("老同学", "在线")));
        // the friend's profile from the list: the games played, and the online state stays
        row(list, 0).performClick();
        FriendHallActivity friend = (FriendHallActivity) launcher.follow();
        RecyclerView played = friend.findViewById(R.id.verticalgame_recyclerview);
        waitFor(() -> played.getAdapter().getItemCount() > 0);
        // a pull refreshes the games even when they all fit one page
        SwipeRefreshLayout pull = friend.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) played.getAdapter()).onRefresh();
        assertTrue(pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());
        assertEquals("老同学", ((EditText) friend.findViewById(R.id.remark_edit)).getText().toString());
        friend.findViewById(R.id.btn_sendmsg).performClick();
        // The message button opens a chat aimed at the friend's user id.
        assertEquals(peer.userId, ((ChatActivity) launcher.follow()).getTargetId());
        launcher.back();
        launcher.back();
        // The friend list keeps the online state after the profile and the chat are closed.
        assertEquals(Arrays.asList("老同学", "在线"), texts(list));
        // Closing the peer's socket is what the server reports as the friend going offline.
        peer.close();
        waitFor(() -> texts(list).equals(Arrays.asList("老同学", "离线")));
    }

    @Test
    public void aRequestSentFromTheProfileIsRefusedThenAgreedWithSystemMessages() throws Exception {
        String mine = PlatformLauncher.newAccount();
        Peer peer = new Peer(PlatformLauncher.newAccount());
        HallActivity hall = launcher.loggedIn(mine, "123456");
        // The app's IM connection must be up before the profile sends an apply.
        waitFor(() -> LbbcManager.getInstance().isConnected());
        for (FriendOperType answer : new FriendOperType[] {FriendOperType.REFUSE, FriendOperType.AGREE}) {
            // Unread system messages before this round; each answer adds exactly one.
            int unread = LbbcManager.getInstance().getMineModule().getUnread().size();
            FriendHallActivity.start(hall, peer.userId);
            FriendHallActivity profile = (FriendHallActivity) launcher.follow();
            waitFor(() -> text(profile, R.id.txt_username).equals(peer.name));
            profile.findViewById(R.id.btn_add).performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_requestcontent)).setText("加个好友");
            ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_addfriend_btn_yes)).performClick();
            FriendProtocol.FriendApply apply = FriendProtocol.FriendApplysNotify.parseFrom(peer.next(LbbcCmdType.S2C_FRIEND_APPLY))
                    .getFriendApplys(0);
            assertEquals("加个好友", apply.getMsg());
            peer.send(LbbcCmdType.CMD_FRIEND_OPER, FriendProtocol.FriendOperRequest.newBuilder().setOperType(answer)
                    .setTargetUserId(apply.getFriendInfo().getUserId()).build());
            waitFor(() -> LbbcManager.getInstance().getMineModule().getUnread().size() == unread + 1);
            // Only the AGREE round makes them friends.
            assertEquals(answer == FriendOperType.AGREE, LbbcManager.getInstance().getFriendManager().isFriend(peer.userId));
            launcher.back();
        }
        // the Me tab shows the new messages; the talk page's header opens them, newest first
        assertEquals(R.drawable.hall_me_msg_radio_bg_selector, badge(hall, R.id.radio_me));
        friendTab(hall);
        // Row 0 of the talk list is the system message header, showing the newest message.
        View header = row(hall.findViewById(R.id.talks_listview), 0);
        waitFor(() -> ((TextView) header.findViewById(R.id.message)).getText().toString().equals(peer.name + " 同意了你的好友申请"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.newmsg).getVisibility());
        header.performClick();
        SystemMsgActivity messages = (SystemMsgActivity) launcher.follow();
        RecyclerView list = messages.getMsgRecyclerView();
        // Newest first: the agreement of the second round comes before the refusal of the first.
        assertEquals(Arrays.asList(peer.name + " 同意了你的好友申请", peer.name + " 拒绝了你的好友申请"), childTexts(list, 1));
        // Opening the messages clears the module's new-message state.
        assertFalse(LbbcManager.getInstance().getMineModule().hasNewMessage());

        // edit mode: the ticked one is deleted, then all
        messages.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.bottom_layout).getVisibility());
        ((CheckBox) ((android.view.ViewGroup) row(list, 1)).getChildAt(0)).setChecked(true);
        messages.findViewById(R.id.delete).performClick();
        idle();
        assertEquals(Arrays.asList(peer.name + " 同意了你的好友申请"), childTexts(list, 1));
        messages.findViewById(R.id.delete_all).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        launcher.back();
        // After all messages are deleted, the header's new-message mark goes away once the screen
        // is left.
        waitFor(() -> header.findViewById(R.id.newmsg).getVisibility() == View.GONE);
        peer.close();
    }

    @Test
    public void chatWithAFriendSendsReceivesSyncsCopiesAndDeletes() throws Exception {
        String mine = PlatformLauncher.newAccount();
        Peer peer = new Peer(PlatformLauncher.newAccount());
        // friends, and a conversation that began while the app was away: its own message too
        Peer me = new Peer(mine);
        me.befriend(peer);
        me.chat(peer.userId, "早");
        // Each side reads its chat log sync so later reads start after these frames.
        peer.next(LbbcCmdType.S2C_CHAT_LOG_SYN);
        peer.chat(me.userId, "你好");
        me.next(LbbcCmdType.S2C_CHAT_LOG_SYN);

        HallActivity hall = launcher.loggedIn(mine, "123456");
        // The app's login ends the earlier connection of the same account, which receives a
        // kickout.
        me.next(LbbcCmdType.S2C_KICKOUT);
        waitFor(() -> LbbcManager.getInstance().getFriendModule().hasNewMessage());
        idle();
        assertEquals(R.drawable.hall_friend_msg_radio_bg_selector, badge(hall, R.id.radio_friend));
        friendTab(hall);
        ListView talks = hall.findViewById(R.id.talks_listview);
        // Two rows: the system message header plus the one conversation.
        waitFor(() -> talks.getCount() == 2);
        // The count in brackets shows one unread message: 你好; the account's own 早 is not counted.
        assertEquals(peer.name + " (1)", childText(row(talks, 1), 0));
        tapRow(talks, peer.name + " (1)");
        ChatActivity chat = (ChatActivity) launcher.follow();
        ListView messages = chat.findViewById(R.id.chat_listview);
        waitFor(() -> messages.getCount() == 2);
        assertEquals(peer.name, text(chat, R.id.title));
        // Messages show as sender name and content; the account's own name equals its mobile.
        assertEquals(Arrays.asList(mine + ": 早", peer.name + ": 你好"), childTexts(messages, -1));

        // sent: the friend gets it with the next index; received: it is shown and stored
        send(chat, "在吗");
        ChatMsgProtocol.ChatLog sent = ChatMsgProtocol.NewChatLogSyn.parseFrom(peer.next(LbbcCmdType.S2C_CHAT_LOG_SYN))
                .getChatLogSyns(0).getChatLog();
        // Index 3 follows 早 at 1 and 你好 at 2.
        assertEquals(3, sent.getIndex());
        assertEquals("在吗", sent.getChatLogInfo().getContent());
        peer.chat(me.userId, "在的");
        waitFor(() -> messages.getCount() == 4);
        // column() reads the stored rows oldest first, so rows 2 and 3 hold the new indexes 3 and
        // 4.
        assertEquals(Arrays.asList("3", "4"), column("msgindex").subList(2, 4));

        // copy, delete one, clear all
        chat.onContextItemSelected(menuItem(R.id.copy, messages, 3));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("在的", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        chat.onContextItemSelected(menuItem(R.id.delete, messages, 0));
        waitFor(() -> messages.getCount() == 3);
        // Clearing all asks for confirmation first; the positive button carries it out.
        chat.onContextItemSelected(menuItem(R.id.delete_all, messages, 0));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> messages.getCount() == 0);
        launcher.back();

        // deleting the conversation clears its messages
        peer.chat(me.userId, "还在吗");
        // The message is stored even with the chat closed, and its conversation comes back to the
        // list.
        waitFor(() -> column("content").contains("还在吗"));
        waitFor(() -> talks.getCount() == 2);
        // The talk page is a child fragment of the friend tab; its context menu handler deletes
        // the conversation.
        for (android.support.v4.app.Fragment page : friendTab(hall).getChildFragmentManager().getFragments()) {
            if (page instanceof FriendTalkFragment) {
                page.onContextItemSelected(menuItem(R.id.delete, talks, 1));
            }
        }
        waitFor(() -> talks.getCount() == 1);
        // Deleting the conversation also removes its stored messages.
        assertEquals(0, column("content").size());
        peer.close();
    }

    @Test
    public void aLoginShowsTheWholeChatAndDeletedMessagesStayDeletedWhenTheChatOpensAgain() throws Exception {
        String mine = PlatformLauncher.newAccount();
        Peer peer = new Peer(PlatformLauncher.newAccount());
        // Another connection of the app's own account, which acknowledges 一 before the app logs
        // in.
        Peer earlier = new Peer(mine);
        earlier.befriend(peer);
        // another connection of the account acknowledged 一; 二 is pushed at the app's login, the chat fetches 一
        peer.chat(earlier.userId, "一");
        // The acknowledgement at index 1 marks 一 read for the account, so only 二 is pushed at the
        // app's login.
        earlier.send(LbbcCmdType.CMD_CHAT_ACK, ChatMsgProtocol.NewChatAck.newBuilder().addChatAcks(
                ChatMsgProtocol.ChatAck.newBuilder().setTargetId(peer.userId).setIndex(1)).build());
        peer.chat(earlier.userId, "二");
        HallActivity hall = launcher.loggedIn(mine, "123456");
        waitFor(() -> LbbcManager.getInstance().getFriendManager().isFriend(peer.userId));
        // The session's user id, the sender id the peer writes to.
        String me = UserSession.getInstance().getUserId();
        ChatActivity.start(hall, me, peer.userId);
        ChatActivity chat = (ChatActivity) launcher.follow();
        ListView history = chat.findViewById(R.id.chat_listview);
        waitFor(() -> history.getCount() == 2);
        assertEquals(Arrays.asList(peer.name + ": 一", peer.name + ": 二"), childTexts(history, -1));
        // Deletes 二 at position 1, the newer of the two.
        chat.onContextItemSelected(menuItem(R.id.delete, history, 1));
        launcher.back();

        // opened again, the chat asks the server for what came after the deleted message: only the friend's next one
        ChatActivity.start(hall, me, peer.userId);
        ChatActivity again = (ChatActivity) launcher.follow();
        ListView messages = again.findViewById(R.id.chat_listview);
        peer.chat(me, "三");
        waitFor(() -> childTexts(messages, -1).contains(peer.name + ": 三"));
        // 二 stays deleted; 一 and the new 三 are shown.
        assertEquals(Arrays.asList(peer.name + ": 一", peer.name + ": 三"), childTexts(messages, -1));
        again.onContextItemSelected(menuItem(R.id.delete_all, messages, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        launcher.back();

        ChatActivity.start(hall, me, peer.userId);
        ListView last = launcher.follow().findViewById(R.id.chat_listview);
        peer.chat(me, "四");
        waitFor(() -> childTexts(last, -1).contains(peer.name + ": 四"));
        // After clearing all, a fresh open shows only the message that came after.
        assertEquals(Arrays.asList(peer.name + ": 四"), childTexts(last, -1));
        peer.close();
    }

    @Test
    public void aMessageToOneWhoIsNoFriendIsRefusedAndAnotherLoginKicksTheAppOut() throws Exception {
        String mine = PlatformLauncher.newAccount();
        Peer stranger = new Peer(PlatformLauncher.newAccount());
        HallActivity hall = launcher.loggedIn(mine, "123456");
        waitFor(() -> LbbcManager.getInstance().isConnected());
        ChatActivity.start(hall, UserSession.getInstance().getUserId(), stranger.userId);
        ChatActivity chat = (ChatActivity) launcher.follow();
        ShadowToast.reset();
        // Sends to an account that is not a friend.
        send(chat, "你好");
        waitFor(() -> "消息发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused message is still stored, with index 0.
        assertEquals(Arrays.asList("0"), column("msgindex"));
        stranger.close();

        // A new login of the same account ends the app's connection; this peer is not closed.
        new Peer(mine);
        waitFor(() -> !LbbcManager.getInstance().isConnected());
    }

    @Test
    public void unreadConversationsOfAnEarlierRunLightTheFriendTabAfterLogin() throws Exception {
        String mine = PlatformLauncher.newAccount();
        Peer peer = new Peer(PlatformLauncher.newAccount());
        new Peer(mine).befriend(peer);
        launcher.loggedIn(mine, "123456");
        waitFor(() -> LbbcManager.getInstance().getFriendManager().isFriend(peer.userId));
        peer.chat(UserSession.getInstance().getUserId(), "晚上好");
        waitFor(() -> LbbcManager.getInstance().getFriendModule().hasNewMessage());

        // Starts the app afresh, so the badge must come from stored unread data.
        launcher.restart();
        HallActivity hall = launcher.loggedIn(mine, "123456");
        waitFor(() -> LbbcManager.getInstance().getFriendManager().isFriend(peer.userId));
        waitFor(() -> badge(hall, R.id.radio_friend) == R.drawable.hall_friend_msg_radio_bg_selector);
        // The badge is lit even though the module has no new message after this login.
        assertFalse(LbbcManager.getInstance().getFriendModule().hasNewMessage());
        peer.close();
    }

    private static FriendFragment friendTab(HallActivity hall) {
        hall.findViewById(R.id.radio_friend).performClick();
        idle();
        // The friend tab is found by its tag after the click and idle have switched to it.
        return (FriendFragment) hall.getSupportFragmentManager().findFragmentByTag(HallActivity.FRAGMENT_FRIEND);
    }

    /** The resource of the badge drawn under the tab's radio button. */
    private static int badge(HallActivity hall, int radio) {
        // getCompoundDrawables() gives left, top, right and bottom, so index 3 is the drawable
        // under the button; the shadow tells which resource built it.
        return shadowOf(((RadioButton) hall.findViewById(radio)).getCompoundDrawables()[3]).getCreatedFromResId();
    }

    private static String childText(View row, int child) {
        // Reads one child of a row that lays out its texts as direct children.
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(child)).getText().toString();
    }

    /** The menu item that the system hands on when the row's context menu item is chosen. */
    private static RoboMenuItem menuItem(int id, ListView list, int position) {
        // The row is taken before the item is built, so the menu info points at that view.
        View row = row(list, position);
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // The AdapterContextMenuInfo is what onContextItemSelected reads to find the row's
                // position and id.
                return new AdapterView.AdapterContextMenuInfo(row, position, list.getItemIdAtPosition(position));
            }
        };
    }

    /** Types the text in the chat's input bar and taps send. */
    private static void send(ChatActivity chat, String text) {
        EditText input = find(chat.findViewById(R.id.chat_msg_input_box), EditText.class);
        input.setText(text);
        ((android.view.ViewGroup) input.getParent()).getChildAt(2).performClick();
    }

    /** A column of the logged-in user's stored chat rows, oldest first. */
    private static java.util.List<String> column(String name) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        java.util.List<String> values = new java.util.ArrayList<>();
        // Filtered by the logged-in owner and ordered by _id, so the rows come oldest first;
        // try-with-resources closes the cursor.
        try (Cursor c = resolver.query(CHAT_URI, new String[] {name}, "ownerid=?",
                new String[] {UserSession.getInstance().getUserId()}, "_id")) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        }
        return values;
    }

    private static String notice(byte[] body) throws IOException {
        // Reads the notice without its generated class: the first length-delimited value of field
        // 2, as UTF-8.
        return UnknownFieldSet.parseFrom(body).getField(2).getLengthDelimitedList().get(0).toStringUtf8();
    }

    /** Logs in to the platform as the account: its {userId, token, nickName...}. */
    private static JsonNode login(String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(PlatformLauncher.serve().url() + "lbs/user/login.json").openConnection();
        c.setDoOutput(true);
        // The password sent is the MD5 of the mobile followed by 123456, the password every
        // account of these tests uses.
        c.getOutputStream().write(("userName=" + mobile + "&password=" + Md5Util.md5(mobile + "123456")).getBytes("UTF-8"));
        // The user fields sit under data in the JSON answer.
        return new ObjectMapper().readTree(c.getInputStream()).get("data");
    }

    private static String userId(String mobile) throws Exception {
        return login(mobile).get("userId").asText();
    }

    /** Another account's client: a plain socket to the IM stand-in, logged in with a platform login's token. */
    public static class Peer {
        public final String name;
        public final String userId;
        private final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;

        public Peer(String mobile) throws Exception {
            JsonNode user = login(mobile);
            name = user.get("nickName").asText();
            userId = user.get("userId").asText();
            // The IM server's address comes from a host:port system property.
            String[] address = System.getProperty("obvora.lbbc.address").split(":");
            socket = new Socket(address[0], Integer.parseInt(address[1]));
            // A ten second read timeout makes a missing frame end in a SocketTimeoutException
            // instead of hanging the test.
            socket.setSoTimeout(10000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            // Logs in with the user id in field 1 and the platform token in field 2.
            send(LbbcCmdType.CMD_LOGIN, UnknownFieldSet.newBuilder().addField(1, text(userId))
                    .addField(2, text(user.get("token").asText())).build());
            // The friend apply push is taken as the sign that the login has finished.
            next(LbbcCmdType.S2C_FRIEND_APPLY);
        }

        void send(LbbcCmdType cmd, MessageLite message) throws IOException {
            byte[] body = message.toByteArray();
            // The length counts the four bytes of the command number plus the body: a 10 byte body
            // is framed as 14, then the command, then the body.
            out.writeInt(body.length + 4);
            out.writeInt(cmd.getNumber());
            out.write(body);
            out.flush();
        }

        /** Asks the other for friendship, which the other agrees to. */
        void befriend(Peer other) throws IOException {
            send(LbbcCmdType.CMD_FRIEND_OPER, FriendProtocol.FriendOperRequest.newBuilder()
                    .setOperType(FriendOperType.APPLY).setTargetUserId(other.userId).setMsg("").build());
            // Waits for the server's answer to the apply before the other side agrees.
            next(LbbcCmdType.CMD_FRIEND_OPER);
            other.send(LbbcCmdType.CMD_FRIEND_OPER, FriendProtocol.FriendOperRequest.newBuilder()
                    .setOperType(FriendOperType.AGREE).setTargetUserId(userId).build());
            // The friend change push confirms the two are now friends.
            next(LbbcCmdType.S2C_FRIEND_CHANGE);
        }

        void chat(String to, String content) throws IOException {
            // System.nanoTime() gives each message its own id.
            send(LbbcCmdType.CMD_CHAT, ChatMsgProtocol.ChatMsgRequest.newBuilder().setTargetId(to).setId(System.nanoTime())
                    .setChatLogInfo(ChatMsgProtocol.ChatLogInfo.newBuilder().setUserId(userId)
                            .setChatType(ChatMsgProtocol.ChatType.TEXT).setContent(content)).build());
            // Waits for the server's answer to this send before returning.
            next(LbbcCmdType.CMD_CHAT);
        }

        /** The body of the next frame of that command; frames of other commands are passed over. */
        public byte[] next(LbbcCmdType cmd) throws IOException {
            // Frames of other commands are read fully and dropped, so the stream stays aligned on
            // frame boundaries.
            while (true) {
                int length = in.readInt();
                int number = in.readInt();
                // The length includes the four bytes of the command number already read, so the
                // body is four bytes shorter.
                byte[] body = new byte[length - 4];
                in.readFully(body);
                if (number == cmd.getNumber()) {
                    return body;
                }
            }
        }

        public void close() throws IOException {
            socket.close();
        }

        private static UnknownFieldSet.Field text(String value) {
            // One length-delimited UTF-8 value, the form the login fields take.
            return UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8(value)).build();
        }
    }
}
