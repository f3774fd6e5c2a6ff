/*
 * Robolectric tests of the game room screen. The class starts the hall server once, and each test
 * logs in or enters as a guest through the PlatformLauncher rule and opens a room. Member sockets
 * fill the other seats, speaking the hall's framed protocol. Assertions read the room activity's
 * fields directly and poll with waitFor, since the hall's replies arrive asynchronously.
 * Member.next skips frames of other commands while it waits for the one asked for, so a test reads
 * only the alerts it checks.
 */
package com.obvora.hall.room;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.google.protobuf.MessageLite;
import com.obvora.hall.manager.HallManager;
import com.obvora.hall.proto.ChatProtocol;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.hall.proto.RoomProtocol;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.proto.FriendProtocol;
import com.obvora.lbbc.proto.LbbcCommonProtocol.LbbcCmdType;
import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;
import com.obvora.platform.R;
import com.obvora.platform.activity.FriendHallActivity;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.cocos2dx.javascript.GameActivity;
import com.obvora.platform.friendPage.FriendsTest;
import com.obvora.platform.game.GameLauncher;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * P7, the game room: GameRoomActivity against the hall server stand-in; the room's other member is a
 * plain socket client of the hall, as another player's app would be.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class GameRoomTest {

    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    /**
     * Holds only members made through member(); leave closes each one's socket after the test,
     * which also ends its reader thread.
     */
    private final List<Member> members = new ArrayList<>();

    @BeforeClass
    public static void serve() {
        // Runs once per class, so all tests share one hall; each test asks for a different game
        // tag.
        PlatformLauncher.serve();
    }

    @AfterClass
    public static void unserve() {
        PlatformLauncher.unserve();
    }

    @After
    public void leave() throws IOException {
        for (Member m : members) {
            m.socket.close();
        }
    }

    /** The room of a room game (start mode 1) with this tag, once the hall has answered. */
    private GameRoomActivity room(HallActivity hall, String gameTag) throws Exception {
        // Start mode 1 makes the launch open a GameRoomActivity, which the rule then follows; the
        // tag picks which game's rooms are used.
        GameLauncher.launch(hall, PlatformLauncher.game("{\"id\":40,\"name\":\"房间游戏\",\"status\":1,\"startMode\":1,\"gameTag\":\"" + gameTag + "\"}"));
        GameRoomActivity room = (GameRoomActivity) launcher.follow();
        // Returns only once the hall's answer has given the room an id.
        waitFor(() -> room.mRoomId);
        return room;
    }

    private Member member(String userId, String name) throws Exception {
        Member m = new Member(userId, name);
        members.add(m);
        return m;
    }

    private static String seat(GameRoomActivity room, int n) {
        // Seat text carries the name plus any host or ready suffix, so tests compare it whole.
        return room.mTextViewUserNames[n].getText().toString();
    }

    @Test
    public void aRoomGameOpensItsRoomWhereMembersChatAndTheStartLaunchesTheGame() throws Exception {
        launcher.loggedIn("13900000001", "123456");
        // Opens game 1's detail page straight from the application context, which needs the
        // new-task flag added below.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra(GameDetailActivity.GAMEID_KEY, "1");
        RuntimeEnvironment.getApplication().startActivity(byId.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        GameDetailActivity detail = (GameDetailActivity) launcher.follow();
        // The start button is tapped only after the detail page has loaded the game's name.
        waitFor(() -> ((TextView) detail.findViewById(R.id.game_name)).getText().length() > 0);
        detail.findViewById(R.id.game_start).performClick();
        GameRoomActivity room = (GameRoomActivity) launcher.follow();
        // The player created the room, so it sits in seat 0 as host.
        waitFor(() -> seat(room, 0).equals("萝卜玩家 (房主)"));
        assertEquals("欢乐斗地主", room.mTextRoomTitle.getText().toString());
        assertEquals("公开房间 " + room.mRoomId, room.mTextViewRoomTypName.getText().toString());

        // a second player comes into the room and says hello
        Member other = member("20002", "邮箱玩家");
        // Enters this very room by id; without an id the hall picks a room, as the second test
        // shows.
        other.send(HallCmdType.CMD_ENTER_ROOM, RoomProtocol.EnterRoomRequest.newBuilder().setGameTag("g1")
                .setRoomType(RoomProtocol.RoomType.NORMAL).setRoomId(room.mRoomId).build());
        waitFor(() -> seat(room, 1).equals("邮箱玩家"));
        // Two of the four seats are now taken.
        assertEquals("2/4 人", room.mTextViewPlayerCount.getText().toString());
        other.send(HallCmdType.CMD_CHAT, ChatProtocol.ChatRequest.newBuilder().setRoomId(room.mRoomId).setMsg("你好").build());
        // Chat entries read as sender id, a colon, then the message.
        waitFor(() -> chat(room).contains("20002: 你好"));
        // Consumes the alert for the member's own hello, so the next S2C_CHAT read below is the
        // player's message.
        other.next(HallCmdType.S2C_CHAT);

        // the player answers with a short message and a face
        room.findViewById(R.id.shortmsg).performClick();
        ListView shortMsgs = room.mListViewShortMsg;
        // Picking the first short message puts it into the edit box; getView builds the row that
        // the click is made on.
        shortMsgs.performItemClick(shortMsgs.getAdapter().getView(0, null, shortMsgs), 0, 0);
        room.findViewById(R.id.sendface).performClick();
        // The face at index 30 appends its bracketed tag to the same text.
        room.mListViewFace.getAdapter().getView(30, null, room.mListViewFace).performClick();
        String said = room.getResources().getStringArray(R.array.array_shortmsg)[0] + "[微笑]";
        assertEquals(said, room.mEditTextSendMSG.getText().toString());
        room.findViewById(R.id.sendmsg).performClick();
        assertEquals(said, ChatProtocol.ChatAlert.parseFrom(other.next(HallCmdType.S2C_CHAT)).getMsg());
        waitFor(() -> chat(room).contains("20001: " + said));
        // The second entry, after the hello, is the player's own line, shown with one image span
        // for the face.
        Spanned shown = (Spanned) room.mChatListView.getAdapter().getItem(1);
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);

        // the host starts once the other player is ready: each member is told where the game server is,
        // and the game opens
        ShadowToast.reset();
        room.findViewById(R.id.startgame).performClick();
        // Starting while the other player is not ready is refused with a failure toast.
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        other.send(HallCmdType.CMD_OPER_ROOM, RoomProtocol.RoomOperRequest.newBuilder()
                .setOpetType(RoomProtocol.RoomOperType.READY).setRoomId(room.mRoomId).build());
        waitFor(() -> seat(room, 1).equals("邮箱玩家 (已准备)"));
        room.findViewById(R.id.startgame).performClick();
        // The hall tells each member where the game server is; the other member's copy is checked
        // against what GameActivity received.
        RoomProtocol.GameStartAlert alert = RoomProtocol.GameStartAlert.parseFrom(other.next(HallCmdType.S2C_GAME_START));
        assertEquals("http://www.platform.example/game/g1/index.html", alert.getGameUrl());
        assertTrue(launcher.next() instanceof GameActivity);
        assertEquals(alert.getIp(), GameActivity.getServerIp());
        assertEquals(alert.getPort(), GameActivity.getServerPort());
        assertEquals(room.mRoomId, GameActivity.getRoomId());
        assertEquals(alert.getToken(), GameActivity.getToken());

        // back from the game, the hall is reconnected and the player sits in the room again
        launcher.backWithResult();
        // On return the player sits in seat 0 without the host mark, and the host mark has passed
        // to the other member in seat 1.
        waitFor(() -> seat(room, 0).equals("萝卜玩家") && seat(room, 1).equals("邮箱玩家 (房主)"));
    }

    @Test
    public void aCreatedPrivateRoomIsLeftByChangingRoomAndNoOneIsPlacedInIt() throws Exception {
        GameRoomActivity room = room(launcher.loggedIn("13900000001", "123456"), "g3");
        String first = room.mRoomId;
        room.findViewById(R.id.createroom).performClick();
        // The create button swaps the dialog's content to the create-room view.
        assertSame(room.creatroom, room.mDialogContentView);
        room.mCreatePrivateRoom.performClick();
        // Waits for the room type label to switch to a private room.
        waitFor(() -> room.mTextViewRoomTypName.getText().toString().startsWith("私人房间"));
        String created = room.mRoomId;
        assertNotEquals(first, created);
        // Only the player is in the new room.
        assertEquals("1/4 人", room.mTextViewPlayerCount.getText().toString());

        // a player who asks for any room of the game is not placed in a private one
        Member other = member("20002", "邮箱玩家");
        other.send(HallCmdType.CMD_ENTER_ROOM, RoomProtocol.EnterRoomRequest.newBuilder().setGameTag("g3")
                .setRoomType(RoomProtocol.RoomType.NORMAL).build());
        // Without a room id the hall chooses the room, and it must not be the private one.
        RoomProtocol.EnterRoomResponse entered = RoomProtocol.EnterRoomResponse.parseFrom(other.next(HallCmdType.CMD_ENTER_ROOM));
        assertNotEquals(created, entered.getRoomInfo().getRoomId());

        // changing room goes to a public room with a free seat: the other player's
        room.findViewById(R.id.changeroom).performClick();
        // Changing room lands in the room the hall gave the other member, who is host there.
        waitFor(() -> entered.getRoomInfo().getRoomId().equals(room.mRoomId));
        assertEquals("邮箱玩家 (房主)", seat(room, 0));
        assertEquals("萝卜玩家", seat(room, 1));
    }

    @Test
    public void theHostKicksAPlayerAndAKickedPlayerIsToldAndMayEnterAnotherRoom() throws Exception {
        GameRoomActivity room = room(launcher.loggedIn("13900000001", "123456"), "g6");
        Member other = member("20002", "邮箱玩家");
        other.send(HallCmdType.CMD_ENTER_ROOM, RoomProtocol.EnterRoomRequest.newBuilder().setGameTag("g6")
                .setRoomType(RoomProtocol.RoomType.NORMAL).setRoomId(room.mRoomId).build());
        waitFor(() -> seat(room, 1).equals("邮箱玩家"));

        // only the host may kick
        other.send(HallCmdType.CMD_OPER_ROOM, RoomProtocol.RoomOperRequest.newBuilder()
                .setOpetType(RoomProtocol.RoomOperType.KICK).setRoomId(room.mRoomId).setSeatNum(0).build());
        // The sender is not the host, so a kick of seat 0 is answered with ERR_NOT_HOST.
        assertEquals(RoomProtocol.RoomResult.ERR_NOT_HOST,
                RoomProtocol.RoomOperResponse.parseFrom(other.next(HallCmdType.CMD_OPER_ROOM)).getResult());

        // the host taps the player's seat: the player's card, then the kick
        room.mImageViewSeats[1].performClick();
        // As host, tapping an occupied seat shows the player card, whose first name-value pair is
        // the nickname.
        assertSame(room.host_exist, room.mDialogContentView);
        assertEquals("昵称", room.mNVPList.get(0).getName());
        assertEquals("邮箱玩家", room.mNVPList.get(0).getValue());
        room.mKickout.performClick();
        // The kicked member receives S2C_KICKOUT, and the seat empties on the player's screen.
        other.next(HallCmdType.S2C_KICKOUT);
        waitFor(() -> seat(room, 1).isEmpty());

        // now the other player hosts a room and the app's player, who followed in, is kicked out
        other.send(HallCmdType.CMD_CREATE_ROOM, RoomProtocol.CreateRoomRequest.newBuilder().setGameTag("g6")
                .setRoomType(RoomProtocol.RoomType.FRIEND).build());
        String hosted = RoomProtocol.CreateRoomResponse.parseFrom(other.next(HallCmdType.CMD_CREATE_ROOM)).getRoomInfo().getRoomId();
        // Following the member's friend room moves the player into it, in the second seat.
        HallManager.getInstance().getRoomClient().followRoom(hosted);
        waitFor(() -> hosted.equals(room.mRoomId) && seat(room, 1).equals("萝卜玩家"));
        room.mButtonReady.performClick();
        waitFor(() -> seat(room, 1).equals("萝卜玩家 (已准备)"));
        // Once the player is ready, the ready button reads as cancel-ready.
        assertEquals("取消准备", room.mButtonReady.getText().toString());
        other.send(HallCmdType.CMD_OPER_ROOM, RoomProtocol.RoomOperRequest.newBuilder()
                .setOpetType(RoomProtocol.RoomOperType.KICK).setRoomId(hosted).setSeatNum(1).build());
        // Being kicked shows the kick-out dialog with its message.
        waitFor(() -> room.mDialog.isShowing() && room.mDialogContentView == room.kickout);
        assertEquals("你被房主请出了房间", room.mkickOutContent.getText().toString());
        room.mEnterRoom.performClick();
        // Entering another room from that dialog leaves the kicked room, and the player then hosts
        // the room it lands in.
        waitFor(() -> !hosted.equals(room.mRoomId));
        assertEquals("萝卜玩家 (房主)", seat(room, 0));
    }

    @Test
    public void aPlayersCardSendsAFriendRequestAndAnEmptySeatsCardCloses() throws Exception {
        // A peer on the friend server under a new account, which also sits in the room as a
        // Member.
        FriendsTest.Peer peer = new FriendsTest.Peer(PlatformLauncher.newAccount());
        GameRoomActivity room = room(launcher.loggedIn("13900000001", "123456"), "g7");
        // The friend request goes through LbbcManager, so its connection must be up before the
        // card's button is used.
        waitFor(() -> LbbcManager.getInstance().isConnected());
        member(peer.userId, peer.name).send(HallCmdType.CMD_ENTER_ROOM, RoomProtocol.EnterRoomRequest.newBuilder()
                .setGameTag("g7").setRoomType(RoomProtocol.RoomType.NORMAL).setRoomId(room.mRoomId).build());
        waitFor(() -> seat(room, 1).equals(peer.name));

        room.mImageViewSeats[1].performClick();
        room.mAddFriend.performClick();
        // Adding a friend closes the card at once, and the request reaches the peer as a
        // friend-apply notice naming the player.
        assertFalse(room.mDialog.isShowing());
        FriendProtocol.FriendApply apply = FriendProtocol.FriendApplysNotify.parseFrom(peer.next(LbbcCmdType.S2C_FRIEND_APPLY))
                .getFriendApplys(0);
        assertEquals(UserManager.getInstance().getUser().getUserId(), apply.getFriendInfo().getUserId());

        room.mImageViewSeats[2].performClick();
        // An empty seat shows a different card, which its close button dismisses.
        assertSame(room.host_empty, room.mDialogContentView);
        room.mClose.performClick();
        assertFalse(room.mDialog.isShowing());
        // The peer is not in members, so this test closes it itself.
        peer.close();
    }

    @Test
    public void withoutALoginTheHallLogsOutAndTheLoginLeadsBackIntoTheRoom() throws Exception {
        HallActivity hall = launcher.guest();
        GameLauncher.launch(hall, PlatformLauncher.game("{\"id\":41,\"name\":\"房间游戏\",\"status\":1,\"startMode\":1,\"gameTag\":\"g10\"}"));
        GameRoomActivity room = (GameRoomActivity) launcher.follow();
        // As a guest, the room shows the logout dialog, which offers to log in again.
        waitFor(() -> room.mDialog != null && room.mDialog.isShowing() && room.mDialogContentView == room.logout);
        room.mReLogin.performClick();
        PlatformLauncher.login((LoginActivity) launcher.follow(), "13900000001", "123456");
        // Returning from login with a result puts the player back into a room as host.
        launcher.backWithResult();
        waitFor(() -> seat(room, 0).equals("萝卜玩家 (房主)"));
    }

    @Test
    public void aFriendIsFollowedIntoTheRoomThatTheHallNames() throws Exception {
        HallActivity hall = launcher.loggedIn("13900000001", "123456");
        Member friend = member("20002", "邮箱玩家");
        // The friend hosts a room before the profile is opened, so the profile has a current game
        // to show.
        friend.send(HallCmdType.CMD_CREATE_ROOM, RoomProtocol.CreateRoomRequest.newBuilder().setGameTag("g18")
                .setRoomType(RoomProtocol.RoomType.FRIEND).build());
        String roomId = RoomProtocol.CreateRoomResponse.parseFrom(friend.next(HallCmdType.CMD_CREATE_ROOM)).getRoomInfo().getRoomId();

        FriendHallActivity.start(hall, "20002");
        Activity profile = launcher.follow();
        // The profile is ready once it names the friend's current game.
        waitFor(() -> ((TextView) profile.findViewById(R.id.txt_online_gamename)).getText().toString().equals("围棋入门"));
        profile.findViewById(R.id.btn_follow).performClick();
        GameRoomActivity room = (GameRoomActivity) launcher.next();
        // Following lands in the friend's room, with the player in seat 1.
        waitFor(() -> roomId.equals(room.mRoomId) && seat(room, 1).equals("萝卜玩家"));
        assertEquals("围棋入门", room.mTextRoomTitle.getText().toString());
        assertEquals("邮箱玩家 (房主)", seat(room, 0));

        // once the friend has gone, there is no one to follow
        friend.send(HallCmdType.CMD_LEAVE_ROOM, RoomProtocol.LeaveRoomRequest.getDefaultInstance());
        // Waiting for the leave reply makes sure the friend is out before the follow is tried
        // again.
        friend.next(HallCmdType.CMD_LEAVE_ROOM);
        // Goes back from the room to the profile, where the follow button is tried again.
        launcher.back();
        ShadowToast.reset();
        profile.findViewById(R.id.btn_follow).performClick();
        // With the friend in no room, following fails with a toast.
        waitFor(() -> "无法跟踪".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String chat(GameRoomActivity room) {
        StringBuilder all = new StringBuilder();
        // Joins every entry's text with line breaks, so contains checks search the whole
        // conversation.
        for (int i = 0; i < room.mChatListView.getAdapter().getCount(); i++) {
            all.append(room.mChatListView.getAdapter().getItem(i)).append('\n');
        }
        return all.toString();
    }

    /** Another player's app: a plain socket client of the hall, logged in with its player info. */
    private static class Member {
        final Socket socket;
        final DataOutputStream out;
        final BlockingQueue<Object[]> frames = new LinkedBlockingQueue<>();

        Member(String userId, String name) throws Exception {
            // The hall's host and port come from a system property in host:port form.
            String[] address = System.getProperty("obvora.hall.address").split(":");
            socket = new Socket(address[0], Integer.parseInt(address[1]));
            out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        // A frame is a length that counts the 4-byte command plus the body, then
                        // the command, then the body; a length of 14 carries a 10-byte body.
                        byte[] body = new byte[in.readInt() - 4];
                        int cmd = in.readInt();
                        in.readFully(body);
                        frames.add(new Object[] {cmd, body});
                    }
                } catch (IOException e) {
                    // closed
                }
            });
            // A daemon thread does not keep the JVM alive if a socket is left open.
            reader.setDaemon(true);
            reader.start();
            // Logging in is the first frame each member sends.
            send(HallCmdType.CMD_LOGIN, RoomProtocol.PlayerInfo.newBuilder().setUserId(userId).setName(name).setImage("").build());
        }

        void send(HallCmdType cmd, MessageLite message) throws IOException {
            byte[] body = message.toByteArray();
            // Writes the same framing that the reader thread parses.
            out.writeInt(body.length + 4);
            out.writeInt(cmd.getNumber());
            out.write(body);
            out.flush();
        }

        /** The body of the next frame of this command; the others before it are passed over. */
        byte[] next(HallCmdType cmd) throws Exception {
            while (true) {
                // Waits up to 10 seconds for each frame; a timeout fails the test with the
                // command's name.
                Object[] frame = frames.poll(10, TimeUnit.SECONDS);
                assertNotNull("no " + cmd, frame);
                if ((int) frame[0] == cmd.getNumber()) {
                    return (byte[]) frame[1];
                }
                idle();
            }
        }
    }
}
