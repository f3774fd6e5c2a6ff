/*
 * Shows the result of a prize draw held in a PrizePlayModel. The model's type string picks which
 * of seven panels appears. afterActivityCreate sizes the window and sets the background, then
 * reveals the matching panel and runs that panel's setup method. Each setup method writes model
 * text into views and attaches click listeners. The panels for types 1, 2 and 3 collect contact
 * details and submit them through call, which closes the dialog only when the response code is 1.
 * The other panels open login, a store, a task screen or a web page, post an event, or simply
 * close. The views must be bound and mData set before afterActivityCreate runs.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.PrizePlayWinAction;
import com.pelmevia.android.app.obvora.datalayer.model.PrizePlayModel;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.VipStoreDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.task.TaskFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * start and the two-argument call used below are not defined here, so they come from
 * BaseDialogFragment.
 */
public class PrizeResultDialog extends BaseDialogFragment {

    @Bind(R.id.content_view)
    AutoRelativeLayout mContentView;

    @Bind(R.id.body_bg)
    URLImageView mBg;

    @Bind(R.id.type_jfcjbz)
    protected AutoLinearLayout mTypeJFCJ;

    @Bind(R.id.type_jfbz)
    protected AutoLinearLayout mTypeJFBZ;

    @Bind(R.id.type_jf)
    protected AutoLinearLayout mTypeJF;

    @Bind(R.id.type_lb)
    protected AutoLinearLayout mTypeLB;

    @Bind(R.id.type_ll)
    protected AutoLinearLayout mTypeLL;

    @Bind(R.id.type_lll)
    protected AutoLinearLayout mTypeLLL;

    @Bind(R.id.type_xh)
    protected AutoLinearLayout mTypeXH;


    @Bind(R.id.btv_to_signin)
    protected Button mBtnJFBZ_QD;

    @Bind(R.id.btn_jfcj)
    protected Button mBtnJFCJ_AGAIN;

    @Bind(R.id.tv_jfcj_jfs)
    protected TextView mTvJFCJ_JFS;

    @Bind(R.id.tv_get_score)
    protected TextView mTvJF_JF;

    @Bind(R.id.btn_jf_sc)
    protected Button mBtnJF_SC;

    @Bind(R.id.btn_jf_again)
    protected Button mBtnJF_AGAIN;

    @Bind(R.id.tv_lb_get)
    protected TextView mTvLB_GET;

    @Bind(R.id.tv_lb_kf)
    protected TextView mTvLB_KF;

    @Bind(R.id.btn_lb_kf)
    protected Button mBtnLB_KF;

    @Bind(R.id.btn_lb_again)
    protected Button mBtnLB_AGAIN;

    @Bind(R.id.et_lb_qq)
    protected EditText mEtLB_QQ;

    @Bind(R.id.tv_ll_get)
    protected TextView mTvLL_GET;

    @Bind(R.id.et_ll_name)
    protected EditText mEtLL_NAME;

    @Bind(R.id.et_ll_phone)
    protected EditText mEtLL_PHONE;

    @Bind(R.id.btn_ll_pass)
    protected Button mBtnLL_PASS;

    @Bind(R.id.btn_ll_get)
    protected Button mBtnLL_GET;


    @Bind(R.id.tv_lll_get)
    protected TextView mTvLLL_GET;

    @Bind(R.id.et_lll_name)
    protected EditText mEtLLL_NAME;

    @Bind(R.id.et_lll_phone)
    protected EditText mEtLLL_PHONE;

    @Bind(R.id.et_lll_address)
    protected EditText mEtLLL_ADDRESS;

    @Bind(R.id.btn_lll_pass)
    protected Button mBtnLLL_PASS;

    @Bind(R.id.btn_lll_get)
    protected Button mBtnLLL_GET;


    @Bind(R.id.tv_xh_get)
    protected TextView mTvXH_GET;

    @Bind(R.id.iv_xh_info)
    protected URLImageView2 mIvXH_INFO;

    @Bind(R.id.web_gift_info)
    protected WebView mWebvXH_INFO;

    @Bind(R.id.btn_xh_login)
    protected Button mBtnXH_LOGIN;

    @Bind(R.id.btn_xh_more)
    protected Button mBtnXH_MORE;

    @Bind(R.id.btn_xh_again)
    protected Button mBtnXH_AGAIN;

    @Restore("prize_play")
    PrizePlayModel mData;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id listed in PrizeResultDialog$$ViewBinder, because each
        // of those lookups is required.
        return R.layout.lbw_dialog_prize_one;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void afterActivityCreate(@Nullable Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // getDialog() must already have created its window here; the gravity is set on the window
        // and the width on its attributes object.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is 90% of the screen in integer arithmetic. For example, on a 1080-pixel-wide
        // screen, 1080 * 9 = 9720, and 9720 / 10 = 972 pixels.
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 9 / 10;
        // When the background URL is null, a drawable is set on the content container. Any
        // non-null value is loaded into mBg instead.
        if (mData.getInfoBg() == null) {
            mContentView.setBackgroundResource(R.drawable.lbw_view_bg5);
        } else {
            mBg.setImageURI5(mData.getInfoBg());
        }
        // A type outside "0" to "6" matches no case, so no panel is revealed and no listener is
        // attached. A null type throws, because a switch on a null String throws
        // NullPointerException.
        switch (mData.getType()) {
            case "0"://虚拟
                mTypeXH.setVisibility(View.VISIBLE);
                typeXH();
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
                break;
            case "1":
                mTypeLL.setVisibility(View.VISIBLE);
                typeLL();
                // Types 1, 2 and 3 block both the back key and outside touches. The user can leave
                // only through a panel button or a successful submission.
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                break;
            case "2":
                mTypeLB.setVisibility(View.VISIBLE);
                typeLB();
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                break;
            case "3"://实物
                mTypeLLL.setVisibility(View.VISIBLE);
                typeLLL();
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                break;
            case "4"://积分
                mTypeJF.setVisibility(View.VISIBLE);
                typeJF();
                // Types 0, 4, 5 and 6 stay cancelable by the back key and by a touch outside the
                // window.
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
                break;
            case "5": //积分可补赚
                mTypeJFBZ.setVisibility(View.VISIBLE);
                typeJFBZ();
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
                break;
            case "6": //积分可分享抽奖
                mTypeJFCJ.setVisibility(View.VISIBLE);
                typeJFCJ();
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
                break;
        }

    }

    //积分不足可补赚
    private void typeJFBZ() {
        // Opens TaskFragment with a title, then dismisses this dialog and finishes the host
        // activity. Because the activity is finished, going back from the task screen does not
        // return to it.
        mBtnJFBZ_QD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.title_scrod));
                start(getActivity(), TaskFragment.class, mBundle);
                dismiss();
                getActivity().finish();
            }
        });

    }

    //积分不足可分享抽奖
    private void typeJFCJ() {
        mBtnJFCJ_AGAIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user causes a PrizePlayModel of type share to be posted on the
                // default EventBus, and the dialog closes. A logged-out user gets the login
                // dialog, and this dialog stays open behind it.
                if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                    PrizePlayModel model = new PrizePlayModel();
                    model.setType("share");
                    EventBus.getDefault().post(model);
                    dismiss();
                } else {
                    start(LoginDialogFragment.class, getFragmentManager());
                }
            }
        });
    }

    //虚拟
    private void typeXH() {
        // JavaScript is switched on before the model's content is loaded as inline HTML. The base
        // URL is null, so the HTML has no page address for resolving relative links.
        mWebvXH_INFO.getSettings()
                .setJavaScriptEnabled(true);
        mWebvXH_INFO
                .setWebChromeClient(new WebChromeClient());// 设置WebChromeClient对象
        mWebvXH_INFO.loadDataWithBaseURL(null,
                mData.getContent(),
                "text/html",
                "utf-8",
                null);
        mTvXH_GET.setText(mData.getTitle());
        // The login button appears only when no user is logged in. Its state is read once, at
        // setup time.
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            mBtnXH_LOGIN.setVisibility(View.GONE);
        } else {
            mBtnXH_LOGIN.setVisibility(View.VISIBLE);
        }
        mBtnXH_LOGIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the login path in typeJFCJ, this one also dismisses the prize dialog
                // after opening login.
                start(LoginDialogFragment.class, getFragmentManager());
                dismiss();
            }
        });
        mBtnXH_MORE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model's URL is passed unchanged, even when null, under webUrl. The margin
                // flag is set to true and the title is fixed.
                String url = mData.getUrl();
                Bundle bundle = new Bundle();
                bundle.putSerializable("webUrl", url);
                bundle.putSerializable("margin", true);//所需属性可以自行添加
                bundle.putSerializable("title", "福利");
                start(getActivity(), WebviewProvider.getFragment(), bundle);
                dismiss();
            }
        });
        mBtnXH_AGAIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //积分
    private void typeJF() {
        mTvJF_JF.setText(mData.getTitle());
        // Both the store button here and the SIGN event handler further down go through toStore,
        // so both apply the same login check.
        mBtnJF_SC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toStore();
            }
        });
        mBtnJF_AGAIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //填写QQ领取
    private void typeLB() {
        mTvLB_GET.setText(mData.getTitle());
        mBtnLB_KF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnLB_AGAIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The QQ text goes as entered into the last argument of
                // call, and phone, name and address are sent empty.
                String qq = mEtLB_QQ.getText().toString();
                if (TextUtils.isEmpty(qq)) {
                    Toast.makeText(getActivity(), "请输入您的QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                call(mData.getUser_award_id(), "", "", "", qq);
            }
        });
    }

    //填写名字和电话领取
    private void typeLL() {
        mTvLL_GET.setText(mData.getTitle());
        mBtnLL_PASS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnLL_GET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the phone. With both fields empty, only the name
                // prompt shows, and nothing is submitted until both are filled.
                String name = mEtLL_NAME.getText().toString();
                String phone = mEtLL_PHONE.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getActivity(), "请输入您的名字", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getActivity(), "请输入您的电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // call takes its arguments as id, phone, name, address, qq. Phone therefore comes
                // before name here, although the inputs are read in the opposite order.
                call(mData.getUser_award_id(), phone, name, "", "");
            }
        });
        // Consumes only the first back-key event (repeat count 0) by returning true. Repeated
        // events from a held key return false, and the non-cancelable setting then stops them from
        // closing the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    //实物
    private void typeLLL() {
        mTvLLL_GET.setText(mData.getTitle());
        mBtnLLL_PASS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnLLL_GET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtLLL_NAME.getText().toString();
                String phone = mEtLLL_PHONE.getText().toString();
                String address = mEtLLL_ADDRESS.getText().toString();
                // Checks run in the order name, phone, address. The first empty field stops the
                // submit and shows its own prompt.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getActivity(), "请输入您的名字", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getActivity(), "请输入您的电话号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(address)) {
                    Toast.makeText(getActivity(), "请输入您的地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The address fills the fourth slot and the QQ slot is left empty, matching the
                // parameter order of the private call method.
                call(mData.getUser_award_id(), phone, name, address, "");

            }
        });
        // Same back-key rule as in typeLL: the first press is consumed, so leaving requires the
        // pass button or a successful submit.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Packs the five values into a PrizePlayWinAction, in the order the constructor takes them,
     * and sends it through the inherited two-argument call.
     */
    private void call(String user_award_id, String number, String name, String address, String qq) {
        call(new PrizePlayWinAction(user_award_id, number, name, address, qq), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {
                // A code of 1 counts as success: a fixed toast shows and the dialog closes. Any
                // other code shows the entity's message and leaves the dialog open, so the user
                // can correct the input and submit again.
                if (actionEntity.getCode() == 1) {
                    Toast.makeText(getActivity(), "您的信息已成功提交！", Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                // Runs the parent's error handling first, then shows the exception message as a
                // toast. The dialog stays open for another attempt.
                super.onError(e);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void toStore() {
        // A logged-in user causes a UrlEvent to be posted carrying the platform's mall address and
        // false. The dialog then closes with dismissAllowingStateLoss, so the close still goes
        // through if the fragment's state is already saved. A logged-out user gets the login
        // dialog instead.
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            EventBus.getDefault().post(new UrlEvent(RadishDataLayer.getInstance().getPlatform().getMall(), false));
            dismissAllowingStateLoss();
        } else {
            start(LoginDialogFragment.class, getFragmentManager());
        }
    }

    /**
     * Receives a VipStoreDialogFragment.ContentBuilder from EventBus. Only SIGN leads to toStore;
     * every other value is ignored.
     */
    @Subscribe
    public void open(VipStoreDialogFragment.ContentBuilder builder) {
        if (builder == VipStoreDialogFragment.ContentBuilder.SIGN) {
            toStore();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBackground(int strokeWidth, int roundRadius, String strokeColor, View view) { //View上设置背景,API 16以上
        int strokeColor_ = Color.parseColor(strokeColor);
        int fillColor_ = Color.parseColor(strokeColor);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor_);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor_);
        view.setBackground(gd);
    }

}
