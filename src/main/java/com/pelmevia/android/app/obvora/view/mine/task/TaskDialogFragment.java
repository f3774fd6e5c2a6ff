/*
 * Shows a dialog congratulating the user on a finished task, filled from a TaskItem restored under
 * the key "task". After the activity is created, it requests fresh user info, fills the points and
 * name views, and lets back press or an outside touch cancel the dialog. The get-more button opens
 * the task list for a logged-in user and the login dialog for anyone else.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.TaskItem;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class TaskDialogFragment extends BaseDialogFragment {


    @Bind(R.id.tv_task_code)
    TextView titleCode;
    @Bind(R.id.tv_task_name)
    TextView taskName;
    @Restore("task")
    TaskItem mTaskItem;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_diaog_task;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The response is handled by the generic SimpleCallback; this dialog does not read it.
        call(new GetUserInfoAction(), new SimpleAction.SimpleCallback());
        initView();
        initListenrer();
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void initListenrer() {


    }

    private void initView() {
        // mTaskItem must already be restored here; a null TaskItem throws before anything is
        // shown.
        titleCode.setText(mTaskItem.getIntegral());
        // The text reads "Congratulations on completing <name>, earned", with the amount shown in
        // titleCode.
        taskName.setText("恭喜你完成" + mTaskItem.getName() +"，获得");
    }


    @OnClick(R.id.btv_get_more_code)
    public void getMore(){
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.title_scrod));
            start(getActivity(), TaskFragment.class, bundle);
            // The dialog is dismissed only on this branch, so it stays open behind the login
            // dialog.
            dismiss();
        } else {
            start(LoginDialogFragment.class,getFragmentManager());
        }
    }

    @OnClick(R.id.task_store)
    public void store(){

    }



}
