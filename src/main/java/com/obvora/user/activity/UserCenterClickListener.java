/*
 * Routes clicks in the user center by view id. The two mission cards go back to the page, coin and
 * gift both open the main page with index 6, and the remaining listed ids open messages, exchange
 * records, feedback or the task list.
 */
package com.obvora.user.activity;

import android.content.Intent;
import android.view.View;

import com.obvora.lbbc.systemmsg.ui.SystemMsgActivity;
import com.obvora.platform.R;
import com.obvora.platform.activity.MainActivity;
import com.obvora.platform.activity.TaskListActivity;
import com.obvora.user.exchange.ui.ExchangeMsgActivity;

/**
 * 个人中心的点击: 任务卡片, 萝卜币和礼包 (福利页), 消息, 萝卜商城的兑换记录, 反馈, 任务列表;
 * 点面板外或标题栏关闭个人中心.
 */
class UserCenterClickListener implements View.OnClickListener {

    private final UserCenterActivity activity;

    UserCenterClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_renwu1_parent:
        case R.id.layout_renwu2_parent:
            activity.onMissionClick(v);
            break;
        case R.id.layout_luobobi:
        case R.id.layout_libao:
            MainActivity.start(activity, 6);
            break;
        case R.id.layout_xiaoxi:
            activity.startActivity(new Intent(activity, SystemMsgActivity.class));
            break;
        case R.id.layout_luoboshangchen:
            ExchangeMsgActivity.start(activity);
            break;
        case R.id.layout_respond:
            activity.startActivity(new Intent(activity, UserAskActivity.class));
            break;
        case R.id.layout_renwuliebiao:
            activity.startActivity(new Intent(activity, TaskListActivity.class));
            break;
        // Any other id closes the user center, so a new clickable view wired to this listener
        // needs its own case or a tap on it will close the page.
        default:
            activity.finish();
            break;
        }
    }
}
