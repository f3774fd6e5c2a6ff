/*
 * Dialog for a completed task, filled from the TaskItem restored under "task". It shows the earned
 * points with a leading plus sign and the task name, and its button posts a UrlEvent for the
 * platform's mall. After the activity is created, it centres the window, requests fresh user info
 * through SimpleCallback, fills the views and lets back press or an outside touch cancel the
 * dialog.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.TaskItem;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class TaskHideDialogFragment extends BaseDialogFragment {
    @Bind(R.id.tv_task_content)
    TextView mTvInteger;
    @Bind(R.id.tv_task_name)
    TextView mTvName;


    @Restore("task")
    TaskItem mData;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_diaog_hide_task;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is nine tenths of the screen width, in integer arithmetic: a 1080 px screen
        // gives 972.
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 9 / 10;

        call(new GetUserInfoAction(), new SimpleAction.SimpleCallback());
        initView();
        initListenrer();
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void initListenrer() {


    }

    private void initView() {
        // mData must already be restored, since a null TaskItem throws here. An integral of 20
        // shows "+20".
        mTvInteger.setText("+"+mData.getIntegral());
        mTvName.setText(mData.getName());
    }


    @OnClick(R.id.btv_get_more_code)
    public void btnClick() {
        // The dialog is not dismissed; the mall address is posted with the flag false for a
        // UrlEvent subscriber to open.
        EventBus.getDefault().post(new UrlEvent(RadishDataLayer.getInstance().getPlatform().getMall(), false));
    }
}
