/*
 * Links the game room screen to the hall. attach wires every button and seat image to onClick,
 * which turns taps into RoomClient requests or dialogs, and onPacket turns hall replies into
 * screen updates. The seat list last received, from a room reply or an S2C_SEAT_INFOS push, is
 * kept in seats and read by showPlayer and add-friend. selectedSeat, set when a player's dialog
 * opens, is the seat that kick and add-friend act on. ready mirrors the current user's seat and
 * decides whether the ready button sends READY or CANCEL_READY. release clears the activity:
 * onPacket and onDisconnected then do nothing, but onClick does not check for it.
 */
package com.obvora.hall.room;

import android.view.View;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.obvora.hall.manager.HallController;
import com.obvora.hall.manager.HallManager;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.hall.proto.RoomProtocol;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.R;
import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.platform.bean.NVPItem;
import com.obvora.platform.cocos2dx.javascript.GameActivity;
import com.obvora.platform.cocos2dx.javascript.GameData;
import com.obvora.platform.game.GameLauncher;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.user.image.UserImageLoader;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 把房间的回复和座位变化显示到游戏房间页: 房间信息, 四个座位的头像和名字, 出错提示, 被踢出的提示框;
 * 处理房间页的换房间, 创建房间, 准备, 开始游戏, 点座位 (玩家资料, 加好友, 房主踢人; 空座位), 关闭提示框, 返回和帮助;
 * 游戏开始时打开游戏.
 */
public class RoomController extends HallController implements View.OnClickListener {

    /**
     * Null before attach and after release.
     */
    private GameRoomActivity activity;
    /**
     * Replaced as a whole by showSeats. It starts empty, so a seat tap before the first reply
     * finds no player.
     */
    private List<RoomProtocol.SeatInfo> seats = new ArrayList<RoomProtocol.SeatInfo>();
    /** 玩家资料框对应的座位 */
    private int selectedSeat;
    /** 自己是否已准备 */
    private boolean ready;

    /**
     * Must run before any click can reach onClick. Every view in the array and every seat image
     * must be non-null, or setOnClickListener throws.
     */
    public void attach(GameRoomActivity activity) {
        this.activity = activity;
        for (View v : new View[]{activity.mButtonChangRoom, activity.mButtonCreateRoom, activity.mCreatePublicRoom,
                activity.mCreatePrivateRoom, activity.mButtonStartGame, activity.mButtonReady, activity.mKickout, activity.mBackHall,
                activity.mEnterRoom, activity.mButtonBack, activity.mImageViewHelp, activity.mAddFriend, activity.mClose,
                activity.mCloseWindowBtn}) {
            v.setOnClickListener(this);
        }
        for (View seat : activity.mImageViewSeats) {
            seat.setOnClickListener(this);
        }
    }

    public void release() {
        activity = null;
    }

    @Override
    public void onClick(View v) {
        RoomClient client = HallManager.getInstance().getRoomClient();
        String gameTag = activity.mGame.getGameTag();
        // These buttons sit inside dialogs, so the open dialog is dismissed before the action
        // runs. Create-room, help and seat taps open a dialog through showDialog instead.
        if (v == activity.mCreatePublicRoom || v == activity.mCreatePrivateRoom || v == activity.mKickout
                || v == activity.mEnterRoom || v == activity.mAddFriend || v == activity.mClose || v == activity.mCloseWindowBtn) {
            activity.mDialog.dismiss();
        }
        switch (v.getId()) {
        case R.id.changeroom:
        // The enter-room button in a dialog asks for another room exactly like the change-room
        // button.
        case R.id.btn_enterroom:
            client.changeRoom(gameTag);
            break;
        case R.id.createroom:
            activity.showDialog(activity.creatroom);
            break;
        case R.id.publicroom:
            client.createRoom(gameTag, RoomProtocol.RoomType.NORMAL);
            break;
        case R.id.privateroom:
            client.createRoom(gameTag, RoomProtocol.RoomType.FRIEND);
            break;
        case R.id.ready:
            // The direction comes from the last seat list: if the server marked this user ready,
            // the tap cancels. The seat number is 0 because only a kick uses it.
            client.operRoom(ready ? RoomProtocol.RoomOperType.CANCEL_READY : RoomProtocol.RoomOperType.READY,
                    activity.mRoomId, 0);
            break;
        case R.id.startgame:
            client.operRoom(RoomProtocol.RoomOperType.START, activity.mRoomId, 0);
            break;
        case R.id.btn_kickout:
            // Kicks the seat whose player dialog was opened last; selectedSeat stays 0 until
            // showPlayer sets it.
            client.operRoom(RoomProtocol.RoomOperType.KICK, activity.mRoomId, selectedSeat);
            break;
        case R.id.btn_addfriend:
            // Finds the selected seat's player id in the current list. If the list has been
            // replaced and no seat has that number, no request is sent.
            for (RoomProtocol.SeatInfo seat : seats) {
                if (seat.getSeatNum() == selectedSeat) {
                    LbbcManager.getInstance().getFriendManager().sendRequest(seat.getPlayerInfo().getUserId(), "");
                }
            }
            break;
        case R.id.btn_close:
        case R.id.btn_closewindow:
            // Nothing more to do here, because the dialog was already dismissed above.
            break;
        case R.id.imag_help:
            if (activity.help != null) {
                activity.showDialog(activity.help);
            }
            break;
        case R.id.back:
        case R.id.btn_backtohall:
            activity.finish();
            break;
        // Any other id is treated as a seat image, since those are the only other views attach
        // registers.
        default:
            showPlayer(v);
            break;
        }
    }

    /** 点了有人的座位: 显示这个玩家的资料和加好友, 踢人按钮; 点了空座位: 显示空座位框. */
    private void showPlayer(View seatView) {
        // showSeats tags every seat true and then sets false only on the seats it fills, so true
        // means empty. A view with no tag falls through to the search below.
        if (Boolean.TRUE.equals(seatView.getTag())) {
            activity.showDialog(activity.host_empty);
            return;
        }
        for (RoomProtocol.SeatInfo seat : seats) {
            // Matches the tapped view against the image at each seat's number and opens the dialog
            // only for USED seats. For example, a result of 3 wins and 1 loss shows "3胜 1负".
            if (activity.mImageViewSeats[seat.getSeatNum()] == seatView
                    && seat.getSeatStatus() == RoomProtocol.SeatStatus.USED) {
                selectedSeat = seat.getSeatNum();
                activity.mNVPList.clear();
                activity.mNVPList.add(new NVPItem("昵称", seat.getPlayerInfo().getName()));
                activity.mNVPList.add(new NVPItem("战绩", seat.getGameResultInfo().getWinNum() + "胜 "
                        + seat.getGameResultInfo().getLoseNum() + "负"));
                activity.mNVPAdapter.notifyDataSetChanged();
                activity.mProgressBar.setVisibility(View.GONE);
                activity.showDialog(activity.host_exist);
            }
        }
    }

    @Override
    public void onPacket(HallCmdType cmd, byte[] body) throws InvalidProtocolBufferException {
        // Packets that arrive after release are dropped.
        if (activity == null) {
            return;
        }
        switch (cmd) {
        // All four room replies carry a result and a room info and go through showRoom, so
        // entering, creating, following and changing update the screen the same way.
        case CMD_ENTER_ROOM: {
            RoomProtocol.EnterRoomResponse response = RoomProtocol.EnterRoomResponse.parseFrom(body);
            showRoom(response.getResult(), response.getRoomInfo());
            break;
        }
        case CMD_CREATE_ROOM: {
            RoomProtocol.CreateRoomResponse response = RoomProtocol.CreateRoomResponse.parseFrom(body);
            showRoom(response.getResult(), response.getRoomInfo());
            break;
        }
        case CMD_FOLLOW_ROOM: {
            RoomProtocol.FollowRoomResponse response = RoomProtocol.FollowRoomResponse.parseFrom(body);
            showRoom(response.getResult(), response.getRoomInfo());
            break;
        }
        case CMD_CHANGE_ROOM: {
            RoomProtocol.ChangeRoomResponse response = RoomProtocol.ChangeRoomResponse.parseFrom(body);
            showRoom(response.getResult(), response.getRoomInfo());
            break;
        }
        case CMD_OPER_ROOM: {
            RoomProtocol.RoomResult result = RoomProtocol.RoomOperResponse.parseFrom(body).getResult();
            // Failures only show a toast. ERR_NOT_HOST gets its own text and every other
            // non-success result a generic one; success shows nothing here.
            if (result != RoomProtocol.RoomResult.SUCCESS) {
                Toast.makeText(activity, result == RoomProtocol.RoomResult.ERR_NOT_HOST ? "只有房主可以这样做" : "操作失败",
                        Toast.LENGTH_SHORT).show();
            }
            break;
        }
        // A seat push redraws the seats but leaves the room id and the error text unchanged.
        case S2C_SEAT_INFOS:
            showSeats(RoomProtocol.SeatInfos.parseFrom(body).getSeatInfosList());
            break;
        case S2C_KICKOUT:
            // The kickout dialog's text is set just before the dialog is shown.
            activity.mkickOutContent.setText("你被房主请出了房间");
            activity.showDialog(activity.kickout);
            break;
        case S2C_GAME_START:
            startGame(RoomProtocol.GameStartAlert.parseFrom(body));
            break;
        default:
            break;
        }
    }

    @Override
    public void onDisconnected() {
        if (activity != null) {
            // Reuses the error line that showRoom hides after a successful room reply.
            activity.mTextError.setText("无法连接游戏大厅");
            activity.mTextError.setVisibility(View.VISIBLE);
        }
    }

    /** 游戏开始: 带着游戏服务器的地址, 房间和令牌打开游戏. */
    private void startGame(RoomProtocol.GameStartAlert alert) {
        // Fills the launcher's game data with the server address, token and page URL from the
        // alert. The room id comes from the activity (set by showRoom), not from the alert. The
        // game activity is started for a result with START_GAME_REQUEST_CODE.
        GameData data = GameLauncher.gameData(activity.mGame);
        data.server.ip = alert.getIp();
        data.server.port = alert.getPort();
        data.server.roomId = activity.mRoomId;
        data.user.token = alert.getToken();
        data.webUrl = alert.getGameUrl();
        GameActivity.startForResult(activity, GameRoomActivity.START_GAME_REQUEST_CODE, data);
    }

    private void showRoom(RoomProtocol.RoomResult result, RoomProtocol.RoomInfo room) {
        // On failure the previous room id and seats stay as they were and only the error text
        // changes. ERR_ROOM_FULL gets its own message and any other result the generic one.
        if (result != RoomProtocol.RoomResult.SUCCESS) {
            activity.mTextError.setText(result == RoomProtocol.RoomResult.ERR_ROOM_FULL ? "房间已满" : "进入房间失败");
            activity.mTextError.setVisibility(View.VISIBLE);
            return;
        }
        activity.mTextError.setVisibility(View.GONE);
        // Stored on the activity, where ready, start, kick and startGame read it, and where
        // RoomLoginController reads it to follow the room after a reconnect.
        activity.mRoomId = room.getRoomId();
        activity.mTextViewRoomTypName.setText((room.getRoomType() == RoomProtocol.RoomType.FRIEND ? "私人房间 " : "公开房间 ")
                + room.getRoomId());
        showSeats(room.getSeatInfosList());
    }

    private void showSeats(List<RoomProtocol.SeatInfo> seats) {
        // The list is kept as given and becomes what showPlayer and add-friend search.
        this.seats = seats;
        // Every seat is reset to empty first, so seats vacated since the last update are cleared.
        for (int i = 0; i < activity.mImageViewSeats.length; i++) {
            activity.mImageViewSeats[i].setImageResource(R.drawable.defaulticon);
            activity.mImageViewSeats[i].setTag(true);
            activity.mTextViewUserNames[i].setText("");
        }
        int players = 0;
        for (RoomProtocol.SeatInfo seat : seats) {
            int index = seat.getSeatNum();
            // Seat numbers outside the image array and seats that are not USED are skipped, so
            // they are neither counted nor drawn. With four images, only seat numbers 0 to 3 are
            // drawn.
            if (index < 0 || index >= activity.mImageViewSeats.length
                    || seat.getSeatStatus() != RoomProtocol.SeatStatus.USED) {
                continue;
            }
            players++;
            activity.mImageViewSeats[index].setTag(false);
            activity.mTextViewUserNames[index].setText(seat.getPlayerInfo().getName()
                    + (seat.getIsHost() ? " (房主)" : seat.getIsReady() ? " (已准备)" : ""));
            User user = UserManager.getInstance().getUser();
            // Only the current user's own seat updates ready and the button text. If that user has
            // no seat in the list, ready keeps its old value.
            if (user != null && seat.getPlayerInfo().getUserId().equals(user.getUserId())) {
                ready = seat.getIsReady();
                activity.mButtonReady.setText(ready ? "取消准备" : "准备");
            }
            UserImageLoader.display(activity.mImageViewSeats[index], seat.getPlayerInfo().getImage(),
                    ImageOptionsFactory.getIconOptions(), R.drawable.defaulticon);
        }
        // For example, two occupied seats out of four images shows "2/4 人".
        activity.mTextViewPlayerCount.setText(players + "/" + activity.mImageViewSeats.length + " 人");
    }
}
