package com.obvora.hall.room;

import android.view.View;

import com.google.protobuf.InvalidProtocolBufferException;
import com.obvora.hall.manager.HallController;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.hall.proto.RoomProtocol;
import com.obvora.platform.R;
import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.user.image.UserImageLoader;

import java.util.List;

/**
 * 把房间的回复和座位变化显示到游戏房间页: 四个座位的头像和名字, 出错提示, 被踢出的提示框.
 */
public class RoomController extends HallController {

    private GameRoomActivity activity;

    public void attach(GameRoomActivity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }

    @Override
    public void onPacket(HallCmdType cmd, byte[] body) throws InvalidProtocolBufferException {
        if (activity == null) {
            return;
        }
        switch (cmd) {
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
        case S2C_SEAT_INFOS:
            showSeats(RoomProtocol.SeatInfos.parseFrom(body).getSeatInfosList());
            break;
        case S2C_KICKOUT:
            activity.showDialog(activity.kickout);
            break;
        default:
            break;
        }
    }

    @Override
    public void onDisconnected() {
        if (activity != null) {
            activity.mTextError.setText("无法连接游戏大厅");
            activity.mTextError.setVisibility(View.VISIBLE);
        }
    }

    private void showRoom(RoomProtocol.RoomResult result, RoomProtocol.RoomInfo room) {
        if (result != RoomProtocol.RoomResult.SUCCESS) {
            activity.mTextError.setText(result == RoomProtocol.RoomResult.ERR_ROOM_FULL ? "房间已满" : "进入房间失败");
            activity.mTextError.setVisibility(View.VISIBLE);
            return;
        }
        activity.mTextError.setVisibility(View.GONE);
        activity.mRoomId = room.getRoomId();
        showSeats(room.getSeatInfosList());
    }

    private void showSeats(List<RoomProtocol.SeatInfo> seats) {
        for (int i = 0; i < activity.mImageViewSeats.length; i++) {
            activity.mImageViewSeats[i].setImageResource(R.drawable.defaulticon);
            activity.mImageViewSeats[i].setTag(true);
            activity.mTextViewUserNames[i].setText("");
        }
        for (RoomProtocol.SeatInfo seat : seats) {
            int index = seat.getSeatNum();
            if (index < 0 || index >= activity.mImageViewSeats.length
                    || seat.getSeatStatus() != RoomProtocol.SeatStatus.USED) {
                continue;
            }
            activity.mImageViewSeats[index].setTag(false);
            activity.mTextViewUserNames[index].setText(seat.getPlayerInfo().getName());
            UserImageLoader.display(activity.mImageViewSeats[index], seat.getPlayerInfo().getImage(),
                    ImageOptionsFactory.getIconOptions(), R.drawable.defaulticon);
        }
    }
}
