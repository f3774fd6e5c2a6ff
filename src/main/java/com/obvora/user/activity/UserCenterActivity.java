/*
 * Shows the user center: the avatar, the coin count, a login prompt or nickname, two mission cards
 * and links to coins, gifts, messages, feedback, the mission list and the shop. onCreate binds the
 * views, sends their clicks to one UserCenterClickListener, makes the left edge swipe back as wide
 * as the left layout, fills the mission cards, and registers listeners for login and user-info
 * changes that onDestroy removes again. Each mission card keeps its TaskBean as its view tag, and
 * onMissionClick reads that tag to decide whether to open login or switch the main screen to a
 * tab.
 */
package com.obvora.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.obvora.platform.R;
import com.obvora.platform.activity.MainActivity;
import com.obvora.platform.bean.TaskBean;
import com.obvora.platform.event.DataChangeEvent;
import com.obvora.platform.event.DataChangeListener;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.task.TaskManager;
import com.obvora.platform.util.StringUtils;
import com.obvora.common.state.LoginState;
import com.obvora.user.manager.LoginStateNotifier;
import com.obvora.user.manager.UserInfoNotifier;
import com.obvora.user.manager.UserManager;
import com.obvora.user.image.UserImageLoader;
import com.obvora.user.model.User;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import com.pelmevia.widget.swipeback.SwipeBackActivity;
import com.pelmevia.widget.swipeback.SwipeBackLayout;

public class UserCenterActivity extends SwipeBackActivity implements DataChangeListener {
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    float lastX = 0.0F;
    float lastY = 0.0F;
    // swipe back
    private SwipeBackLayout swipeBackLayout;
    // data change listener
    private DataChangeListener dataListener;
    // current context
    Context context;
    // avatar display options
    private DisplayImageOptions imageOptions = ImageOptionsFactory.getDefaultOptions();
    // main layout
    View leftLayout;
    View rightLayout;
    TextView loginHint;
    TextView coinCountView;
    ImageView avatarView;
    RelativeLayout coinLayout;
    LinearLayout giftLayout;
    LinearLayout messageLayout;
    View respondLayout;
    RelativeLayout missionListLayout;
    RelativeLayout businessLayout;
    // mission 1
    RelativeLayout mission1Layout;
    ImageView mission1Icon;
    TextView mission1Status;
    ImageView mission1Image;
    TextView mission1Title;
    TextView mission1Coin;
    TextView mission1Desc;
    // mission 2
    RelativeLayout mission2Layout;
    ImageView mission2Icon;
    TextView mission2Status;
    ImageView mission2Image;
    TextView mission2Title;
    TextView mission2Coin;
    TextView mission2Desc;
    // event listener
    UserCenterClickListener clickListener;

    /**
     * Stores the bean as the card's tag so onMissionClick can later read which task was tapped.
     */
    private void bindMission1(TaskBean bean) {
        mission1Layout.setTag(bean);
        mission1Icon.setImageResource(bean.iconResId);
        mission1Status.setText(bean.status);
        mission1Image.setImageResource(bean.imageResId);
        mission1Title.setText(bean.title);
        mission1Coin.setText(bean.reward);
        mission1Desc.setText(bean.description);
    }
    /**
     * Picks the tasks for the two mission cards. With no tasks at all it shows placeholder
     * SHARE_GAME and SHARE_PICTURE beans. Otherwise uncompleted tasks come first: with 3
     * uncompleted the cards show uncompleted[0] and [1]; with 1 they show it and completed[0];
     * with 0 they show completed[0] and [1]. The last two cases expect completedTasks to hold one
     * or two entries.
     */
    private void refreshMissions() {
        List<TaskBean> uncompletedTasks = TaskManager.getInstance().getUncompletedTasks();
        List<TaskBean> completedTasks = TaskManager.getInstance().getCompletedTasks();
        TaskBean local = null;
        if (TaskManager.getInstance().getTasks().size() == 0){
            local = new TaskBean("SHARE_GAME", "NOT_COMPLETE");
            bindMission1(local);
            local = new TaskBean("SHARE_PICTURE", "NOT_COMPLETE");
            bindMission2(local);
        } else {
            // These three tests exclude one another, so exactly one of them binds both cards.
            if (uncompletedTasks.size() >= 2){
                bindMission1(uncompletedTasks.get(0));
                bindMission2(uncompletedTasks.get(1));
            }
            if (uncompletedTasks.size() == 1){
                bindMission1(uncompletedTasks.get(0));
                bindMission2(completedTasks.get(0));

            }
            if (uncompletedTasks.size() == 0) {
                bindMission1(completedTasks.get(0));
                bindMission2(completedTasks.get(1));
            }
        }
    }

    private void bindMission2(TaskBean bean) {
        mission2Layout.setTag(bean);
        mission2Icon.setImageResource(bean.iconResId);
        mission2Status.setText(bean.status);
        mission2Image.setImageResource(bean.imageResId);
        mission2Title.setText(bean.title);
        mission2Coin.setText(bean.reward);
        mission2Desc.setText(bean.description);
    }

    /**
     * Reads the TaskBean left in the view tag by bindMission1 or bindMission2. Task types 1 and 2
     * open LoginActivity only when the user is not logged in and do nothing otherwise. Types 3, 4,
     * 5 and 6 open MainActivity with tab 5, 4, 6 and 1; for example, type 5 keeps the starting
     * value 6. Any other type does nothing.
     */
    final void onMissionClick(View view) {
        LoginState state = UserManager.getInstance().getLoginState();
        TaskBean bean = (TaskBean)view.getTag();
        int type = 6;
        switch(bean.type) {
            case 1:
                if (state == LoginState.Logined) {
                    return;
                }
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            case 2: {
                if (state == LoginState.Logined) {
                    return;
                }
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            case 3:
                type = 5;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                break;
            case 6:
                type = 1;
                break;
            default:
                return;
        }
        MainActivity.start(context, type);
    }

    @Override
    public final void onDataChanged(DataChangeEvent dataChangeEvent) {
        refreshMissions();
    }

    /**
     * A null user resets the screen to the default avatar, zero coins and the login prompt.
     * Otherwise the coin count comes from gold, the prompt stays while account is empty and the
     * nickname replaces it once there is one, and the avatar loads from image with btn_geren as
     * the fallback.
     */
    final void updateUserInfo(User info) {
        if (info == null) {
            this.avatarView.setImageResource(R.drawable.btn_geren);
            this.coinCountView.setText("0");
            this.loginHint.setText("请登入账号");
        } else {
            this.coinCountView.setText(String.valueOf(info.gold));
            if  (StringUtils.isEmpty(info.account)) {
                this.loginHint.setText("请登入账号");
            } else {
                this.loginHint.setText(info.nickName);
            }

            UserImageLoader.display(this.avatarView, info.image, this.imageOptions, R.drawable.btn_geren);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_center);
        this.context = this;
        this.clickListener = new UserCenterClickListener(this);

        this.loginHint = ((TextView) findViewById(R.id.text_dengru));
        this.coinCountView = ((TextView) findViewById(R.id.text_luobobi));
        this.leftLayout = findViewById(R.id.left_layout);
        this.rightLayout = findViewById(R.id.right_layout);
        this.avatarView = ((ImageView) findViewById(R.id.imag_personal));
        this.mission1Icon = ((ImageView) findViewById(R.id.imag_renwutubiao1));
        this.mission1Status = ((TextView) findViewById(R.id.text_renwuqingkuang1));
        this.mission1Image = ((ImageView) findViewById(R.id.image_renwu1));
        this.mission1Title = ((TextView) findViewById(R.id.text_renwutitle1));
        this.mission1Coin = ((TextView) findViewById(R.id.text_luobobi1));
        this.mission1Desc = ((TextView) findViewById(R.id.text_renwujieshao1));
        this.mission2Icon = ((ImageView) findViewById(R.id.imag_renwutubiao2));
        this.mission2Status = ((TextView) findViewById(R.id.text_renwuqingkuang2));
        this.mission2Image = ((ImageView) findViewById(R.id.image_renwu2));
        this.mission2Title = ((TextView) findViewById(R.id.text_renwutitle2));
        this.mission2Coin = ((TextView) findViewById(R.id.text_luobobi2));
        this.mission2Desc = ((TextView) findViewById(R.id.text_renwujieshao2));

        this.leftLayout.setOnClickListener(this.clickListener);
        this.coinLayout = ((RelativeLayout) findViewById(R.id.layout_luobobi));
        this.coinLayout.setOnClickListener(this.clickListener);
        this.giftLayout = ((LinearLayout) findViewById(R.id.layout_libao));
        this.messageLayout = ((LinearLayout) findViewById(R.id.layout_xiaoxi));

        this.mission1Layout = ((RelativeLayout) findViewById(R.id.layout_renwu1_parent));
        this.mission2Layout = ((RelativeLayout) findViewById(R.id.layout_renwu2_parent));
        this.businessLayout = ((RelativeLayout) findViewById(R.id.layout_luoboshangchen));
        this.mission1Layout.setOnClickListener(this.clickListener);
        this.businessLayout.setOnClickListener(this.clickListener);
        this.mission2Layout.setOnClickListener(this.clickListener);
        this.giftLayout.setOnClickListener(this.clickListener);
        this.messageLayout.setOnClickListener(this.clickListener);
        this.respondLayout = findViewById(R.id.layout_respond);

        this.missionListLayout = ((RelativeLayout) findViewById(R.id.layout_renwuliebiao));
        this.respondLayout.setOnClickListener(this.clickListener);
        this.missionListLayout.setOnClickListener(this.clickListener);
        findViewById(R.id.action_bar).setOnClickListener(this.clickListener);
        // The edge area for the swipe-back gesture is given the same width as the left panel's
        // dimension resource, so a drag starting anywhere over that panel's width can close the
        // screen.
        int edgeSize = (int) getResources().getDimension(R.dimen.user_center_leftlayout_width);
        this.swipeBackLayout = getSwipeBackLayout();
        this.swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        this.swipeBackLayout.setEdgeSize(edgeSize);
        // Called after every mission view has been found, since the bind methods write straight
        // into them.
        refreshMissions();
        LoginStateNotifier.getInstance().addListener(this);
        this.dataListener = new UserCenterDataListener(this);
        UserInfoNotifier.getInstance().addListener(this.dataListener);
        // When not logged in, the avatar, coin and prompt views keep what the layout defines until
        // a listener calls in later.
        if (UserManager.getInstance().getLoginState() != LoginState.Logined) {
            return;
        }
        updateUserInfo(UserManager.getInstance().getUserInfo());
    }

    @Override
    protected void onDestroy() {
        // Balances both registrations made in onCreate, so the notifiers stop calling this
        // finished activity.
        LoginStateNotifier.getInstance().removeListener(this);
        UserInfoNotifier.getInstance().removeListener(this.dataListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view that onResume opened under the same page_user_center name.
        MobclickAgent.onPageEnd(getResources().getString(R.string.page_user_center));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getResources().getString(R.string.page_user_center));
    }
}
