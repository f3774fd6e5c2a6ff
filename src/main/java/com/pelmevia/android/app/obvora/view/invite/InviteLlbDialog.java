/*
 * Shows a centred dialog whose texts and button action are chosen by an int type restored along
 * with two title strings. afterActivityCreate makes the dialog close on an outside touch or back,
 * and sizes it to nine tenths of the screen width. Type 1 shows only the first title with a button
 * that closes the dialog. Type 2 opens the phone-binding screen, and type 3 opens the task screen
 * and finishes the host activity. Any other type leaves the layout's default texts and no click
 * action.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.BindPhoneFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.obvora.platform.R;

/**
 * 任务弹窗
 */
public class InviteLlbDialog extends BaseDialogFragment{

    @Bind(R.id.tv_dialog_llb_title1)
    TextView mTitle;
    @Bind(R.id.tv_dialog_llb_title2)
    TextView mTitle2;
    @Bind(R.id.btn_dialog_llb_go)
    Button mBtnGo;

    /**
     * These three keys are the ones InviteVoucherDialog.openDialog writes into its Bundle.
     */
    @Restore("invite_title")
    String title;

    @Restore("invite_title_f")
    String title2;

    @Restore("invite_type")
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_dialog_llb;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);//外部点击取消
        getDialog().setCancelable(true);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Multiplies before dividing to keep integer precision. Example: a 1080 px screen gives
        // 1080 * 9 / 10 = 972 px.
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 9 / 10;
        // setAttributes is needed for the width and gravity changes to take effect on the window.
        dialogWindow.setAttributes(lp);

        switch (type) {
            case 1:
                mTitle.setText(title);
                // Type 1 uses a single line of text, so the second title is hidden.
                mTitle2.setVisibility(View.GONE);
                mBtnGo.setText("确定");
                mBtnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();

                    }});
                break;

            case 2:
                mTitle.setText(title);
                mTitle2.setText(title2);
                mBtnGo.setText("去绑定");
                mBtnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //go绑定手机号
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.safe_bind_phone));
                        // These extras are passed on to BindPhoneFragment, and the dialog is
                        // dismissed once navigation has started.
                        bundle.putSerializable("all_from","1");
                        start(getActivity(), BindPhoneFragment.class, bundle);
                        dismiss();

                    }});
                break;
            case 3:
                mTitle.setText(title);
                mTitle2.setText(title2);
                mBtnGo.setText("去完成");
                mBtnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //go任务页
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.title_scrod));
                        start(getActivity(), TaskFragment.class, bundle);

                        // Does not dismiss the dialog; instead it finishes the host activity after
                        // starting the task page.
                        getActivity().finish();
                    }});

                break;
        }

    }



}
