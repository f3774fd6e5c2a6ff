/*
 * Runs a coin top-up screen: the user picks one of six preset amounts or types a custom one, picks
 * a payment type from a popup, and commits. onCommitClick checks the amount from getAmount, asks
 * the data layer to create an order, and hands the returned parameters to PayApi according to
 * payType. Results come back either through the ALIPAY callback or through onActivityResult, and
 * each success path ends in paySuccess, which closes the activity. lastId and payType hold the
 * shared selection state, and afterActivityCreate must run before the popup opens because it
 * builds payTypeView.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.CreateOrderAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.pay.AliPayParams;
import com.pelmevia.android.app.obvora.datalayer.model.pay.SFTPayParams;
import com.pelmevia.android.app.obvora.datalayer.model.pay.WXXQTPayParams;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.utils.StringFormat;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.sdk.pay.PayApi;
import com.pelmevia.android.sdk.pay.alipay.AlipayCallBack;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.obvora.platform.R;
import com.shengpay.express.smc.enums.TransStatus;

import java.util.ArrayList;

public class RechargeFragment extends BaseFragment {
        /**
         * Preset amount buttons; their ids are the values that updataView stores in lastId.
         */
        @Bind(R.id.img_ic_choose_300) RadioButton mSubscript300;
        @Bind(R.id.img_ic_choose_500) RadioButton mSubscript500;
        @Bind(R.id.img_ic_choose_1000) RadioButton mSubscript1000;
        @Bind(R.id.img_ic_choose_5000) RadioButton mSubscript5000;
        @Bind(R.id.img_ic_choose_10000) RadioButton mSubscript10000;
        @Bind(R.id.img_ic_choose_100) RadioButton mSubscript100;
        @Bind(R.id.edittext_custom) EditText mEdtCustom;
        @Bind(R.id.btn_commit) Button mBtnCommit;
        @Bind(R.id.tv_paytype) TextView mTvPayType;
        @Bind(R.id.title_type) RelativeLayout layoutType;

        /**
         * Price labels for the presets, rewritten by vipRecharge only when the user's rate is
         * below 1.
         */
        @Bind(R.id.tv_rmb100) TextView mTvRmb100;
        @Bind(R.id.tv_rmb300) TextView mTvRmb300;
        @Bind(R.id.tv_rmb500) TextView mTvRmb500;
        @Bind(R.id.tv_rmb1000) TextView mTvRmb1000;
        @Bind(R.id.tv_rmb5000) TextView mTvRmb5000;
        @Bind(R.id.tv_rmb10000) TextView mTvRmb10000;

        /**
         * Option rows inside payTypeView, wired in initFloatView.
         */
        private TextView mTvBank;
        private TextView mTvAlipay;
        private TextView mTvWeiXin;

        /**
         * Created on the first showPopupWindow call and reused afterwards, so its size is fixed at
         * that first call.
         */
        private PopupWindow ppw;
        private View payTypeView;

        /**
         * Id of the preset last picked through updataView. It starts at 0, which no resource id
         * equals, so the first tap on any preset always goes through.
         */
        private int lastId;

        /**
         * Sent with the order and read again when the response arrives, to choose how its body is
         * cast. initFloatView sets it to "ALIPAY", "SFTSDK" or "Weixinxqt", and it starts as
         * "ALIPAY".
         */
        private String payType = "ALIPAY";

        @Override protected int getLayoutId() {
                return R.layout.fragment_recharge;
        }

        /**
         * Multiplies each preset by the user's recharge rate and shows the result as float text;
         * for example, a rate of 0.5 turns 100 into "50.0" before formatting. At a rate of 1 or
         * above, the labels keep their layout text. getAmount does not apply this scaling.
         */
        private void vipRecharge() {
                float rechangeScale = RadishDataLayer.getInstance().getUserProvider().getUser().getRecharge();
                if (rechangeScale < 1){
                        mTvRmb100.setText(StringFormat.recharge(R.string.format_rmb, String.valueOf(100*rechangeScale)));
                        mTvRmb300.setText(StringFormat.recharge(R.string.format_rmb, String.valueOf(300*rechangeScale)));
                        mTvRmb500.setText(StringFormat.recharge(R.string.format_rmb, String.valueOf(500*rechangeScale)));
                        mTvRmb1000.setText(StringFormat.recharge(R.string.format_rmb, String.valueOf(1000*rechangeScale)));
                        mTvRmb5000.setText(StringFormat.recharge(R.string.format_rmb, String.valueOf(5000*rechangeScale)));
                        mTvRmb10000.setText(StringFormat.recharge(R.string.format_rmb, String.valueOf(10000*rechangeScale)));
                }
        }

        /**
         * Checks run in order: 0 or less (no preset checked and an empty field) stops with a
         * prompt, and 1000000000 or more stops with a limit message. The loading view is shown
         * only after both checks, so neither early return leaves a spinner to hide.
         */
        @OnClick(R.id.btn_commit) protected void onCommitClick() {
                long amount = getAmount();
                if (amount <= 0) {
                        Toast.makeText(getActivity(), "请设置您要充值的金额", Toast.LENGTH_SHORT).show();
                        return;
                }

                if (amount >= 1000000000) {
                        Toast.makeText(getActivity(), "单笔充值金额不可超过10亿", Toast.LENGTH_SHORT).show();
                        return;
                }

                showLoading("正在跳转安全支付");
                call(new CreateOrderAction(payType, amount, SettingUtil.getIpAddress(getContext())),
                        new CallBack<BaseEntity>() {

                        @Override public void onSuccess(BaseEntity actionEntity) {
                                hideLoading();
                                // Only code 1 leads to a payment; any other code shows the
                                // server's message. The body is cast to the parameter class for
                                // the current payType, so the body type must match it or the cast
                                // throws.
                                if (actionEntity.getCode() == 1) {
                                        if (payType.equals("ALIPAY")) {//支付宝支付
                                                final AliPayParams mAliPayParams = (AliPayParams) actionEntity.body();
                                                PayApi.getInstance()
                                                        .alipay(getActivity(), mAliPayParams,
                                                                new AlipayCallBack() {
                                                                        @Override
                                                                        public void onActionResult(
                                                                                boolean isSuccess,
                                                                                Object data) {
                                                                                if (isSuccess) {
                                                                                        paySuccess();
                                                                                } else {
                                                                                        // A failed result shows data as the message when it
                                                                                        // is present, so data must then be a CharSequence or
                                                                                        // the cast throws.
                                                                                        if (data == null) {
                                                                                                Toast.makeText(
                                                                                                        getActivity(),
                                                                                                        "支付宝支付失败",
                                                                                                        Toast.LENGTH_LONG)
                                                                                                        .show();
                                                                                        } else {
                                                                                                Toast.makeText(
                                                                                                        getActivity(),
                                                                                                        (CharSequence) data,
                                                                                                        Toast.LENGTH_LONG)
                                                                                                        .show();
                                                                                        }
                                                                                }
                                                                        }
                                                                });
                                        } else if (payType.equals("SFTSDK")) {//银行卡支付
                                                // The SFTSDK and Weixinxqt branches pass no callback
                                                // here, unlike ALIPAY. A payType matching none of
                                                // the three does nothing after the spinner closes.
                                                SFTPayParams mSftPayParams = (SFTPayParams) actionEntity.body();
                                                PayApi.getInstance()
                                                        .sftpay(getActivity(), mSftPayParams);
                                        } else if (payType.equals("Weixinxqt")) { //微信支付
                                                WXXQTPayParams mWXPayParams = (WXXQTPayParams) actionEntity.body();
                                                PayApi.getInstance()
                                                        .wxxqtpay(getActivity(), mWXPayParams);
                                        }

                                } else {
                                        Toast.makeText(getActivity(), actionEntity.getMessage(),
                                                Toast.LENGTH_SHORT).show();
                                }
                        }

                        @Override public void onFinish() {

                        }

                        // Falls back to a fixed retry message when the error has no text.
                        // hideLoading runs here because onFinish is empty.
                        @Override public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                String error = TextUtils.isEmpty(e.getMessage())
                                        ? "创建订单失败，请稍后重试!" : e.getMessage();
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        }
                });
        }

        /**
         * Reads two result shapes: requestCode 1001 with resultCode 1002 carries a returnValue
         * judged by TransStatus, and any other intent is read for respCode. A null intent is
         * ignored, so nothing is shown for it.
         */
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (data != null) {
                        if (requestCode == 1001 && resultCode == 1002) {
                                String returnValue = data.getStringExtra("returnValue");

                                // Anything that TransStatus reports as neither success nor failure
                                // is shown as a cancel.
                                if (TransStatus.isSuccess(returnValue)) {
                                        paySuccess();
                                } else if (TransStatus.isFailed(returnValue)) {
                                        Toast.makeText(getActivity(), "银联卡支付失败，请稍候重试",
                                                Toast.LENGTH_LONG).show();
                                } else {//cancel
                                        Toast.makeText(getActivity(), "取消银联卡支付",
                                                Toast.LENGTH_LONG).show();

                                }
                        } else {
                                // respCode "00" leads to paySuccess, and "02" and "01" show the
                                // cancel and failure texts. Every other value, "03" included,
                                // shows the unknown-result text with respMsg.
                                if (data.hasExtra("respCode")) {//如果缺少这个属性直接返回
                                        String respCode = data.getExtras().getString("respCode");
                                        String respMsg = data.getExtras().getString("respMsg");
                                        String errorCode = data.getExtras().getString("errorCode");

                                        if (respCode.equals("00")) {
                                                paySuccess();
                                        } else if (respCode.equals("02")) {
                                                Toast.makeText(getActivity(), "微信支付已取消",
                                                        Toast.LENGTH_LONG).show();
                                        } else if (respCode.equals("01")) {
                                                Toast.makeText(getActivity(),
                                                        "微信支付失败" + "\n错误码:" + errorCode + "原因:"
                                                                + respMsg, Toast.LENGTH_LONG)
                                                        .show();
                                        } else if (respCode.equals("03")) {
                                                Toast.makeText(getActivity(),
                                                        "微信支付结果未知" + "\n原因:" + respMsg,
                                                        Toast.LENGTH_LONG).show();
                                        } else {
                                                Toast.makeText(getActivity(),
                                                        "微信支付结果未知" + "\n原因:" + respMsg,
                                                        Toast.LENGTH_LONG).show();
                                        }
                                }
                        }
                }
        }

        @OnClick(R.id.tv_paytype) protected void onPayTypeClick() {
                showPopupWindow();
        }

        /**
         * Shared by all six presets. The custom field is emptied first so that getAmount falls
         * back to the checked preset. Tapping the preset already in lastId again stops there;
         * otherwise updataView moves the check to the tapped button.
         */
        @OnClick({ R.id.img_ic_choose_100, R.id.img_ic_choose_300, R.id.img_ic_choose_500, R.id.img_ic_choose_1000, R.id.img_ic_choose_5000, R.id.img_ic_choose_10000 })
        protected void onCoin100Click(View view) {
                mEdtCustom.setText("");
                mEdtCustom.clearFocus();
                if (lastId == view.getId()) {
                        return;
                }
                updataView(view.getId());
        }

        /**
         * Unchecks every preset so that only the typed amount is shown as chosen; lastId is left
         * unchanged.
         */
        @OnClick(R.id.edittext_custom) protected void onClickEdit() {
                if (lastId == R.id.edittext_custom) {
                        return;
                }

                mSubscript100.setChecked(false);
                mSubscript300.setChecked(false);
                mSubscript500.setChecked(false);
                mSubscript1000.setChecked(false);
                mSubscript5000.setChecked(false);
                mSubscript10000.setChecked(false);
        }

        /**
         * Builds the popup content first, then adds the watcher that strips leading zeros, then
         * rescales the price labels.
         */
        @Override protected void afterActivityCreate(Bundle savedInstanceState) {
                super.onActivityCreate(savedInstanceState);
                initFloatView();
                mEdtCustom.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Calling setText inside onTextChanged runs this method again, so
                                // each branch must leave text that no longer starts with 0. For
                                // "00", the lookahead keeps the last digit, giving "0", and the
                                // repeated call then clears it to "". "007" becomes "7" in one
                                // pass.
                                if (mEdtCustom.getText().toString().equals("0")) {
                                        mEdtCustom.setText("");
                                } else if (mEdtCustom.getText().toString().startsWith("0")) {
                                        mEdtCustom.setText(
                                                mEdtCustom.getText().toString().replaceFirst("^0+(?=.)", ""));
                                }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });

                vipRecharge();
        }

        /**
         * Inflates the popup layout with no parent and wires its three rows. Each row sets the
         * visible label and payType together, so the two stay in step, then dismisses the popup.
         */
        private void initFloatView() {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                payTypeView = inflater.inflate(getActivity().getResources().getLayout(R.layout.floatview_paytype),
                        null);
                mTvAlipay = (TextView) payTypeView.findViewById(R.id.tv_alipay);
                mTvBank = (TextView) payTypeView.findViewById(R.id.tv_bank);
                mTvWeiXin = (TextView) payTypeView.findViewById(R.id.tv_wechat);
                mTvAlipay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                mTvPayType.setText("支付宝");
                                payType = "ALIPAY";
                                closePopupWindow();
                        }
                });
                mTvBank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                mTvPayType.setText("银行卡");
                                payType = "SFTSDK";
                                closePopupWindow();
                        }
                });
                mTvWeiXin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                payType = "Weixinxqt";
                                mTvPayType.setText("微信支付");
                                closePopupWindow();
                        }
                });
        }

        /**
         * Width and padding are computed on every call, but the window size is fixed when the
         * window is first created. The x offset moves the popup toward the right: if 117dp
         * converts to 351px and 7dp to 21px on a 1080px-wide screen, the offset is 1080-21-351-10
         * = 698. Being outside-touchable with a background lets a tap outside dismiss it.
         */
        private void showPopupWindow() {
                int ppW = ScreenUtil.dip2px(getContext(), 117f);
                int rpadding = ScreenUtil.dip2px(getContext(), 7f);
                if (ppw == null) {
                        int ppH = ScreenUtil.dip2px(getContext(), 68f);
                        ppw = new PopupWindow(payTypeView, ppW + 3, ppH, true);
                        ppw.setOutsideTouchable(true);
                        ppw.setBackgroundDrawable(
                                getContext().getResources().getDrawable(R.drawable.lbw_paytype_bg));
                        ppw.setFocusable(true);
                }

                int screenWidth = ScreenUtil.getScreenWidth(getContext());
                int paddingWidth = screenWidth - rpadding - ppW - 10;
                ppw.showAsDropDown(layoutType, paddingWidth, 5);
        }

        /**
         * Does nothing if the popup was never created.
         */
        private void closePopupWindow() {
                if (ppw != null) {
                        ppw.dismiss();
                }
        }

        /**
         * Stores id in lastId, then checks the button whose id equals it and unchecks the other
         * five, so at most one preset stays checked. An id that matches none of the six unchecks
         * all of them.
         */
        private void updataView(int id) {
                lastId = id;
                ArrayList<Integer> list = new ArrayList<>();
                list.add(mSubscript100.getId());
                list.add(mSubscript300.getId());
                list.add(mSubscript500.getId());
                list.add(mSubscript1000.getId());
                list.add(mSubscript5000.getId());
                list.add(mSubscript10000.getId());

                for (int viewId : list) {
                        if (viewId == id) {
                                ((RadioButton)findViewById(viewId)).setChecked(true);
                        } else {
                                ((RadioButton)findViewById(viewId)).setChecked(false);
                        }
                }
        }

        /**
         * A non-empty custom field wins over any checked preset. With the field empty, the first
         * checked preset in 100-to-10000 order gives the amount, or 0 if none is checked. Text
         * that Long.parseLong rejects, such as "99999999999999999999", returns Long.MAX_VALUE,
         * which the 1000000000 limit in onCommitClick then rejects.
         */
        private long getAmount() {
                String edtStr = mEdtCustom.getText().toString();
                if (TextUtils.isEmpty(edtStr)) {
                        if (mSubscript100.isChecked()) {
                                return 100;
                        } else if (mSubscript300.isChecked()) {
                                return 300;
                        } else if (mSubscript500.isChecked()) {
                                return 500;
                        } else if (mSubscript1000.isChecked()) {
                                return 1000;
                        } else if (mSubscript5000.isChecked()) {
                                return 5000;
                        } else if (mSubscript10000.isChecked()) {
                                return 10000;
                        }

                        return 0;
                }

                try {
                        return Long.parseLong(edtStr);
                } catch (NumberFormatException e) {
                        return Long.MAX_VALUE;
                }
        }


        /**
         * Adds nothing to the teardown that BaseFragment already does.
         */
        @Override public void onDestroy() {
                super.onDestroy();
        }

        /**
         * Sends the local broadcast "action_finish_activity" before finishing, while getActivity
         * still supplies the context that LocalBroadcastManager needs. Receivers in the same
         * process that are registered for that action get it.
         */
        private void paySuccess() {
                Toast.makeText(getActivity(), "充值成功", Toast.LENGTH_LONG).show();

                Intent intent = new Intent("action_finish_activity");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                getActivity().finish();
        }
}
