/*
 * Lists the user's tasks in up to four groups and sends a tapped task to the screen where it can
 * be done. On creation it shows a loading overlay, reads the cached User to show the points total,
 * and calls GetTaskListAction. The response's four type lists are flattened into mData, and the
 * first item of each group is tagged with its group number. Task taps arrive as TaskItem events on
 * the EventBus and are dispatched by id. The share flow clears isFirst, so the next onResume
 * schedules a reload through the bottom handler 2.3 seconds later.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetTaskListAction;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.model.AboutShareModel;
import com.pelmevia.android.app.obvora.datalayer.model.TaskItem;
import com.pelmevia.android.app.obvora.datalayer.model.TaskList;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.ShareDialogFragment;
import com.pelmevia.android.app.obvora.view.community.Community2Fragment;
import com.pelmevia.android.app.obvora.view.game.GameFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftFragment;
import com.pelmevia.android.app.obvora.view.home.HomeFragment;
import com.pelmevia.android.app.obvora.view.invite.InviteFragment;
import com.pelmevia.android.app.obvora.view.mine.BindPhoneFragment;
import com.pelmevia.android.app.obvora.view.mine.MineEditFragment;
import com.pelmevia.android.app.obvora.view.mine.MineFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskFragment extends BaseFragment {

    @Bind(R.id.lv_listview_data)
    ListView mListview;
    @Bind(R.id.tv_task)
    TextView mTvMyCode;
    @Bind(R.id.loading)
    AutoRelativeLayout mRlayLoading;

    /**
     * initData creates a new adapter on every run, so a reload replaces this one.
     */
    TaskAdapter mAdapter;
    /**
     * Shared with the adapter; it is cleared and refilled on each successful response, and
     * otherwise left as it was.
     */
    List<TaskItem> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    private void initView() {

    }

    private void initListener() {

    }


    /**
     * Runs once from afterActivityCreate and again each time the bottom handler fires. Every run
     * sets a fresh adapter, calls loader and the action again, and shows the overlay until a
     * callback hides it.
     */
    private void initData() {
        // The loading overlay stays visible until a response or an error arrives.
        mRlayLoading.setVisibility(View.VISIBLE);
        mAdapter = new TaskAdapter(getActivity());
        mListview.setAdapter(mAdapter);
        // 数据加载
        loader(User.class, new SqlLoader.CallBack<User>() {
            // Receives the cached User. The label reads "My points: " followed by its integral
            // value.
            @Override
            public void onUpdate(User user) {
                mTvMyCode.setText("我的积分：" + user.getIntegral());
            }
        });
        // 获取任务列表
        call(new GetTaskListAction(), new CallBack<ActionEntity<TaskList>>() {

            @Override
            public void onSuccess(ActionEntity<TaskList> actionEntity) {
                mRlayLoading.setVisibility(View.GONE);
                // Only code 1 counts as success. For any other code the overlay is hidden and the
                // list keeps its previous contents.
                if (actionEntity.getCode() == 1) {
                    TaskList taskList = actionEntity.body();
                    // getList() must be non-null on success. Each of the four group lists may
                    // still be null or empty, and such a group is skipped.
                    List<TaskItem> data1 = taskList.getList().getType1();
                    List<TaskItem> data2 = taskList.getList().getType2();
                    List<TaskItem> data3 = taskList.getList().getType3();
                    List<TaskItem> data4 = taskList.getList().getType4();
                    // Clearing first keeps a reload from appending a second copy of the tasks.
                    mData.clear();
                    if (data1 != null && data1.size() > 0) {
                        for (TaskItem taskItem : data1) {
                            // Each item's type is blanked and then only the first item gets the
                            // group number. For a group 1 of three items the types become "1", "",
                            // "".
                            taskItem.setType("");
                        }
                        data1.get(0).setType("1");
                        mData.addAll(data1);
                    }

                    // Groups are appended in order 1 to 4. With sizes 2, 0, 1 and 3, mData holds 6
                    // items, and the heads sit at positions 0, 2 and 3.
                    if (data2 != null && data2.size() > 0) {
                        for (TaskItem taskItem : data2) {
                            taskItem.setType("");
                        }
                        data2.get(0).setType("2");
                        mData.addAll(data2);
                    }

                    if (data3 != null && data3.size() > 0) {
                        for (TaskItem taskItem : data3) {
                            taskItem.setType("");
                        }
                        data3.get(0).setType("3");
                        mData.addAll(data3);
                    }

                    if (data4 != null && data4.size() > 0) {
                        for (TaskItem taskItem : data4) {
                            taskItem.setType("");
                        }
                        data4.get(0).setType("4");
                        mData.addAll(data4);
                    }
                    mRlayLoading.setVisibility(View.GONE);
                    // The list itself is passed to the adapter's notifyDataSetChanged overload.
                    mAdapter.notifyDataSetChanged(mData);
                }
            }

            @Override
            public void onFinish() {

            }

            // Failures go to the default handler, and the loading overlay is hidden.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mRlayLoading.setVisibility(View.GONE);
            }
        });
    }


    // 我做的任务
    @OnClick(R.id.tv_task)
    public void myTask() {
        // Opens MyTaskFragment, titled from title_scrod_my.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.title_scrod_my));
        start(getActivity(), MyTaskFragment.class, bundle);
    }


    /**
     * Called with each TaskItem posted on the EventBus. The item's id picks the destination, and
     * ids without a case, such as "1", do nothing. A null id throws, because a String switch calls
     * hashCode.
     */
    @Subscribe
    public void onItemClick(TaskItem item) {
        switch (item.getId()) {
            case "1":
                break;
            case "2":
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.title_user_edit));
                start(getActivity(), MineEditFragment.class, bundle);
                break;
            case "3":
                //绑定手机号
                start(getActivity(), BindPhoneFragment.class, null);
                break;
            case "4":
                // Ids 4 and 9 open the community screen. Ids 5, 8, 10, 15, 16, 17, 100 and 101
                // open the home screen.
                toCommunity2Fragment();
                break;
            case "5":
                toHomeFragment();
                break;
            case "6":
                // Posts the platform's mall address in a UrlEvent with the flag false; whichever
                // subscriber handles UrlEvent opens it.
                EventBus.getDefault().post(new UrlEvent(RadishDataLayer.getInstance().getPlatform().getMall(), false));
                break;
            case "7":
                // Ids 7, 11, 12 and 13 all open the invite home screen with the same bundle.
                start(getActivity(), InviteFragment.class, BundleProvider.INVITE_HOME.build(null));
                break;
            case "8":
                toHomeFragment();
                break;
            case "9":
                toCommunity2Fragment();
                break;
            case "23":
                // Id 23 is the only path into the share flow, and so the only path that arms the
                // reload in onResume.
                titleShare();
                break;
            case "10":
                toHomeFragment();
                break;
            case "11":
                start(getActivity(), InviteFragment.class, BundleProvider.INVITE_HOME.build(null));
                break;
            case "12":
                start(getActivity(), InviteFragment.class, BundleProvider.INVITE_HOME.build(null));
                break;
            case "13":
                start(getActivity(), InviteFragment.class, BundleProvider.INVITE_HOME.build(null));
                break;
            case "14":
                // With more than one game, a picker pops up at the bottom of the activity's decor
                // view. With exactly one game, its play URL is posted directly. A null or empty
                // list does nothing.
                if (item != null && item.getGameList() != null && item.getGameList().size() > 1) {
                    TaskGameListPopwin pop = new TaskGameListPopwin(getActivity());
                    pop.show(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, item.getGameList());
                } else {
                    if (item != null && item.getGameList() != null && item.getGameList().size() == 1) {
                        EventBus.getDefault().post(new UrlEvent(item.getGameList().get(0).getmPlayUrl(), true));
                    }
                }
                break;
            case "15":
                toHomeFragment();
                break;
            case "16":
                toHomeFragment();
                break;
            case "17":
                toHomeFragment();
                break;
            case "100":
                toHomeFragment();
                break;
            case "101":
                toHomeFragment();
                break;
        }

    }


    /**
     * Each of these navigation helpers starts its screen with a "title" bundle taken from a string
     * resource.
     */
    public void toHomeFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.home));
        start(getActivity(), HomeFragment.class, bundle);
    }

    public void toGameFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.game));
        start(getActivity(), GameFragment.class, bundle);
    }


    public void toGiftFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.gift));
        start(getActivity(), GiftFragment.class, bundle);
    }

    public void toCommunity2Fragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.community));
        start(getActivity(), Community2Fragment.class, bundle);
    }

    public void toMineFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.mine));
        start(getActivity(), MineFragment.class, bundle);
    }


    /**
     * Loads the cached AboutModel and opens the share dialog from a local Handler once it arrives.
     * The one-element array lets the loader callback pass its result to the handler, because both
     * anonymous classes can capture only final locals.
     */
    public void titleShare() {
        // 分享
        final AboutShareModel[] shareModel = {null};
        LogUtil.i(TaskFragment.class, "titleShare-->>1");
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // No dialog opens when the share item is missing or has no image, and isFirst then
                // stays true.
                if (shareModel[0] == null || shareModel[0].getImage() == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                ShareModel model = new ShareModel();
                model.setTitle(shareModel[0].getTitle());
                model.setImgUrl(shareModel[0].getImage());
                model.setContent(shareModel[0].getDescription());
                model.setTagUrl(shareModel[0].getLink());
                model.setPrizeShare(true);
                model.setSendCallBack(3);
                bundle.putSerializable("share_model", model);
                start(ShareDialogFragment.class, getFragmentManager(), bundle);
                LogUtil.i(TaskFragment.class, "titleShare-->>3");
                // Clearing isFirst makes the next onResume schedule one reload of the task list.
                isFirst = false;
            }
        };
        loader(AboutModel.class, new SqlLoader.CallBack<AboutModel>() {
            @Override
            public void onUpdate(AboutModel aboutModel) {
                if (aboutModel != null) {
                    shareModel[0] = aboutModel.getShareItem();
                    // Opening the dialog is deferred to a message on the handler's looper rather
                    // than done inside the loader callback.
                    handler.sendEmptyMessage(1);
                    LogUtil.i(TaskFragment.class, "titleShare-->>2:" + (shareModel[0] != null ? shareModel[0].getTitle() : null));
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * true means no reload is pending. Only the share handler sets it false, and onResume sets it
     * back to true after scheduling one reload.
     */
    boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Any pending reload is dropped first, so repeated resumes leave at most one queued.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (!isFirst) {
            // The reload runs 2300 ms after resume, so a resume at 0 s calls initData at 2.3 s.
            handler.sendEmptyMessageDelayed(1, 2300);
            isFirst = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending message keeps initData from running, and touching the views, after
        // the fragment is destroyed.
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * Being a field initialiser, it runs at construction and is non-null in onResume and
     * onDestroy. Any message it receives, whatever its what, reloads the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initData();
        }
    };
}
