/*
 * Lets the user pick one of six fixed voucher amounts and submit it. afterActivityCreate makes
 * this dialog the click listener of all seven views and maps each amount's string to its view.
 * onClick stores the chosen amount in selectVoucherNum and restyles the options through
 * setTvStyle. Submit chains two requests: GetUserInfoAction and then, if its code is 1,
 * getVoucher, which sends ApplyGetAction with the amount and a value from the user. The outcome is
 * toasted and the dialog closed.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.ApplyGetAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.obvora.platform.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class InviteVoucherDialog extends BaseDialogFragment implements View.OnClickListener{

    /**
     * 0 means no amount has been chosen, and submit does nothing while it stays 0.
     */
    private int selectVoucherNum = 0; //代金券

    @Bind(R.id.rb_voucher_5)
    TextView mRbVoucher5;

    @Bind(R.id.rb_voucher_10)
    TextView mRbVoucher10;

    @Bind(R.id.rb_voucher_30)
    TextView mRbVoucher30;

    @Bind(R.id.rb_voucher_50)
    TextView mRbVoucher50;

    @Bind(R.id.rb_voucher_100)
    TextView mRbVoucher100;

    @Bind(R.id.rb_voucher_200)
    TextView mRbVoucher200;

    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;

    /**
     * Keys are the amounts as strings, the same strings onClick passes to setTvStyle.
     */
    Map<String, TextView> tvMap = new HashMap<>();

    int mCode = -777;
    int mCode2 = -777;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_voucher_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 9 / 10;

        mRbVoucher5.setOnClickListener(this);
        mRbVoucher10.setOnClickListener(this);
        mRbVoucher30.setOnClickListener(this);
        mRbVoucher50.setOnClickListener(this);
        mRbVoucher100.setOnClickListener(this);
        mRbVoucher200.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        // The map must be filled before the first click, because setTvStyle walks it.
        tvMap.put("5", mRbVoucher5);
        tvMap.put("10", mRbVoucher10);
        tvMap.put("30", mRbVoucher30);
        tvMap.put("50", mRbVoucher50);
        tvMap.put("100", mRbVoucher100);
        tvMap.put("200", mRbVoucher200);
    }

    /**
     * Required because View.setBackground exists only from API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setTvStyle(String type){
        Iterator<Map.Entry<String, TextView>> iter = tvMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, TextView> entry = iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            TextView tv = tvMap.get(key);
            if(type.equals(key)){
                tv.setBackground(getResources().getDrawable(R.drawable.lbw_view_bg20));
                tv.setTextColor(0xffffffff);
            }else{
                tv.setBackground(getResources().getDrawable(R.drawable.lbw_view_bg19));
                tv.setTextColor(0xff666666);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_voucher_5:
                selectVoucherNum = 5;
                setTvStyle("5");
                break;
            case R.id.rb_voucher_10:
                selectVoucherNum = 10;
                setTvStyle("10");
                break;
            case R.id.rb_voucher_30:
                selectVoucherNum = 30;
                setTvStyle("30");
                break;
            case R.id.rb_voucher_50:
                selectVoucherNum = 50;
                setTvStyle("50");
                break;
            case R.id.rb_voucher_100:
                selectVoucherNum = 100;
                setTvStyle("100");
                break;
            case R.id.rb_voucher_200:
                selectVoucherNum = 200;
                setTvStyle("200");
                break;
            case R.id.btn_submit:
                // A submit with no amount chosen is silently ignored.
                if(selectVoucherNum != 0) {
                    // Disabled while the requests run, to block repeated submissions. It is
                    // re-enabled in the error callbacks, when user info is not returned, or when the
                    // exchange finishes.
                    mBtnSubmit.setEnabled(false);
                    call(new GetUserInfoAction(), new CallBack<ActionEntity<User>>() {
                        @Override
                        public void onSuccess(ActionEntity<User> actionEntity) {
                            // Only code 1 counts as success; any other code re-enables the button
                            // without exchanging.
                            if(actionEntity.getCode() == 1){
                                User mUser = actionEntity.body();
                                getVoucher(mUser);
                            }else{
                                mBtnSubmit.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mBtnSubmit.setEnabled(true);
                        }
                    });
                }
                break;
        }
    }

    private void getVoucher(User mUser){
        // Sends the selected amount together with the fetched user's getCplCalamtTime() value.
        call(new ApplyGetAction(selectVoucherNum, mUser.getCplCalamtTime()), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {
                if(actionEntity.getCode() == 1){
                    Toast.makeText(getActivity(),"兑换成功",Toast.LENGTH_SHORT).show();
                }else{
                    // Concatenating with "" means a null message is shown as the text "null"
                    // instead of failing.
                    Toast.makeText(getActivity(),""+actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                }

                // The dialog closes after any server reply, whether the exchange succeeded or not.
                dismiss();
            }

            @Override
            public void onFinish() {
                mBtnSubmit.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_SHORT).show();
                // The button is re-enabled here too, before the dialog closes on failure.
                mBtnSubmit.setEnabled(true);
                dismiss();
            }
        });
    }

    private Bundle openDialog(String t1, String t2, int type){
        Bundle bundle = new Bundle();
        bundle.putSerializable("invite_title", t1);
        bundle.putSerializable("invite_title_f", t2);
        bundle.putSerializable("invite_type", type);
        return  bundle;
    }


}
