/*
 * Shows the logged-in user's invite code, invite count, vouchers and promoter figures, and drives
 * the promoter actions. After the layout is ready, afterActivityCreate fills the invite fields
 * from the cached user and calls updateUserMsg, whose fresh user record feeds initTgyView to
 * choose between the promoter panel and the non-promoter panel. Every button routes through
 * onBtnClick, which opens share, invite, voucher or list screens, or sends a start or withdraw
 * request whose result code picks a dialog type or a toast. mCode also carries state across the
 * lifecycle: onResume resends the start request after a -12 result once the user has an
 * 11-character phone number.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.ApplyGetAction;
import com.pelmevia.android.app.obvora.datalayer.actions.CplStartAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.InviteDialogFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.ShareDialogFragment;
import com.pelmevia.android.app.obvora.view.mine.djquan.DaiJQFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

public class InviteFragment extends BaseFragment{

    @Bind(R.id.my_invite_code)
    TextView tvInviteCode;
    @Bind(R.id.my_friend_num)
    TextView tvInviteNum;
    @Bind(R.id.my_invite_remark)
    TextView tvInviteRemark;

    @Bind(R.id.tv_invite_vouchers_num)
    TextView tvInviteVouchersNum;

    @Bind(R.id.tv_invite_vouchers_num_can)
    TextView tvInviteVouchersCan;



    @Bind(R.id.invite_share)
    Button btnShare;

    @Bind(R.id.friend_invite)
    Button btnInvite;

    @Bind(R.id.my_friend_list)
    Button btnFriendList;

    @Bind(R.id.body_tuiguang_yes)
    AutoLinearLayout mTgYES;
    @Bind(R.id.body_tuiguang_no)
    AutoLinearLayout mTgNO;

    @Bind(R.id.my_friend_content)
    TextView myFriendContent;

    //推广员----------------------------------------
    @Bind(R.id.tv_lbb_wtq)
    TextView tvLlb_wtq;

    @Bind(R.id.tv_lbb_sqz)
    TextView tvLlb_sqz;//申请中数量

    @Bind(R.id.tv_lbb_ytq)
    TextView tvLlb_ytq;//已提取数量

    @Bind(R.id.tv_llb_gz)
    TextView tvLlb_gz;

    @Bind(R.id.btv_llb_tx)
    Button btv_llb_tx;

    /**
     * User record that the withdraw request reads. Every successful updateUserMsg sets it, so it
     * stays null until the first user-info response with code 1 arrives.
     */
    User mUser = null;

    /**
     * These hold the last result code from CplStartAction (mCode) and ApplyGetAction (mCode2).
     * -777 means no response yet. Each request sets its field to -777 before it starts, so the
     * onError handlers do not see the code of an earlier response.
     */
    int mCode = -777,mCode2 = -777;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_home;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Reads the cached user synchronously; the promoter figures come later from updateUserMsg,
        // so until then only these invite fields are filled.
        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        tvInviteCode.setText(user.getInviteCode());
        // Unit suffixes are appended directly, e.g. an invite count of 3 shows as 3人 and 2
        // vouchers as 2张.
        tvInviteNum.setText(user.getInviteNum()+"人");
        tvInviteVouchersNum.setText(user.getVoucherNumFormThis()+"张");

        if(user.getInviteNum() > 0){
            btnFriendList.setVisibility(View.GONE);
            myFriendContent.setVisibility(View.GONE);
        }else{
            btnFriendList.setVisibility(View.GONE);
            myFriendContent.setVisibility(View.GONE);
        }

        initDJQ();

        // The remark string is parsed as HTML, so markup in the resource renders as styled text.
        tvInviteRemark.setText(Html.fromHtml(getResources().getString(R.string.invite_remark)));

    }

    /**
     * Only starts the user-info refresh; the voucher and promoter views are filled when that
     * request answers.
     */
    private void initDJQ(){
        updateUserMsg();
    }

    //初始化推广员
    private void initTgyView(User uu){

        if(uu.getCplPromoteUser() == 1){
            mUser = uu;
            // The empty-string prefix turns the number into text; passing an int straight to
            // setText would be taken as a string resource id.
            tvLlb_wtq.setText(""+uu.getCplWaitApplyAmount());
            tvInviteVouchersCan.setText(uu.getCplWaitApplyAmount()+"元");

            // The withdraw button is enabled only with a nonzero waiting amount. For example, 0
            // greys it out with the disabled shape, while 30 shows 30元 above and enables it with
            // the normal selector.
            if(uu.getCplWaitApplyAmount() == 0){
                btv_llb_tx.setBackgroundResource(R.drawable.shape_mine_sign_disable);
                btv_llb_tx.setEnabled(false);
            }else{
                btv_llb_tx.setBackgroundResource(R.drawable.selector_mine_gift);
                btv_llb_tx.setEnabled(true);
            }

            tvLlb_sqz.setText(""+uu.getCplApplyAmount());
            tvLlb_ytq.setText(""+uu.getCpLdrawedAmount());

            tvLlb_gz.setText(""+uu.getCplRuleReadme());
            mTgYES.setVisibility(View.VISIBLE);
            mTgNO.setVisibility(View.GONE);
        }else{
            mTgYES.setVisibility(View.GONE);
            mTgNO.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.invite_share, R.id.friend_invite, R.id.my_friend_list, R.id.btn_invite_vouchers,R.id.btn_invite_vouchers_can,R.id.btv_llb_tx,
    R.id.btv_llb_to_be})
    protected void onBtnClick(View view){
        switch (view.getId()){
            case R.id.btv_llb_to_be:
                toBeTGY();
                break;
            case R.id.invite_share:
                try {
                    // With no cached user the share case does nothing and just breaks.
                    User user = RadishDataLayer.getInstance().getUserProvider().getUser();
                    if(user != null){
                        String title = getResources().getString(R.string.invite_more_title);
                        // The invite code is inserted into the content through getString's format
                        // arguments.
                        String content = String.format(
                                getResources()
                                        .getString(R.string.invite_more_content, user.getInviteCode()));
                        Bundle bundle = new Bundle();
                        ShareModel model = new ShareModel();
                        model.setTitle(title);
                        model.setContent(content);
                        model.setTagUrl(user.getInviteUrl());
                        model.setImgUrl(user.getQrCode());
                        model.setSendCallBack(1);
                        bundle.putSerializable("share_model",model);
                        // The share and invite dialogs are child fragments tied to this fragment,
                        // while the voucher and withdraw dialogs below go to the parent fragment
                        // manager.
                        start(ShareDialogFragment.class,getChildFragmentManager(),bundle);
                    }
                    break;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                // on a missing resource fall back to the invite dialog
            case R.id.friend_invite:
                start(InviteDialogFragment.class,getChildFragmentManager(),null);
                break;
            case R.id.btn_invite_vouchers_can:
                Bundle bundle3 = new Bundle();
                start(InviteVoucherDialog.class,getFragmentManager(),bundle3);
                break;
            case R.id.my_friend_list:
                // The invite list opens as its own screen in the host activity, with arguments
                // built by BundleProvider.
                start(getActivity(),InviteListFragment.class,BundleProvider.INVITE_LIST.build(null));
                break;
            case R.id.btn_invite_vouchers:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("show_title",true);
                bundle2.putSerializable("title",RadishApplication.getInstance().getResources().getString(R.string.my_djq));
                start(getActivity(), DaiJQFragment.class,bundle2);
                break;
            case R.id.btv_llb_tx://申请提现
                mCode2 = -777;
                // The amount and time sent come from mUser, the last user record stored by
                // updateUserMsg; initTgyView enables this button only when that amount is nonzero.
                call(new ApplyGetAction(mUser.getCplWaitApplyAmount(),mUser.getCplCalamtTime()), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        mCode2 = actionEntity.getCode();
                        // Code 1 refreshes the user so the promoter figures update, then shows the
                        // submitted dialog. Codes -12, -13 and -15 show the server message in a
                        // type 1 dialog, and any other code becomes a toast.
                        if(mCode2 == 1){
                            updateUserMsg();
                            Bundle b1 = openDialog("申请已提交，我们将与1个工作日内为您处理",null, 1);
                            start(InviteLlbDialog.class,getFragmentManager(),b1);
                        }else if(mCode2 == -12 || mCode2 == -13 || mCode2 == -15){
                            Bundle b1 = openDialog(actionEntity.getMessage(),null, 1);
                            start(InviteLlbDialog.class,getFragmentManager(),b1);

                        }else{
                            Toast.makeText(getActivity(),actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // mCode2 is set to -777 before each request, so this falls
                        // through to the toast.
                        if(mCode2 == -12 || mCode2 == -13 || mCode2 == -15){
                            Bundle b1 = openDialog(e.getMessage(), null, 1);
                            start(InviteLlbDialog.class,getFragmentManager(),b1);

                        }else{
                            Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the promoter start request. The previous code is kept in lastCode so that a failed
     * request can restore it, which keeps a -12 from an earlier response available to onResume.
     */
    private void toBeTGY(){

        final int lastCode = mCode;
        mCode = -777;
        call(new CplStartAction(), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {
                mCode= actionEntity.getCode();
                // Code 1 refreshes the user and shows a type 1 success dialog. Codes -11, -14, -15
                // and -17 show the server message as type 1, -12 uses type 2, and -13 shows a
                // fixed two-line message as type 3; others toast. mCode keeps this code after the
                // callback returns.
                if(mCode ==1){//成功
                    updateUserMsg();
                    Bundle b = openDialog("恭喜你，开启赚钱模式，快去邀请好友获得收益吧！",null, 1);
                    start(InviteLlbDialog.class,getFragmentManager(),b);
                }else if(mCode == -11 || mCode == -14 || mCode == -15 || mCode == -17){
                    Bundle b = openDialog(actionEntity.getMessage(),null, 1);
                    start(InviteLlbDialog.class,getFragmentManager(),b);
                }else if(mCode == -12){
                    Bundle b = openDialog(actionEntity.getMessage(),null, 2);
                    start(InviteLlbDialog.class,getFragmentManager(),b);
                }else if(mCode == -13){
                    String title2 = "您还未注册满5天,请耐心等待";
                    String title3 = "or您可以选择完成新手、日常任务来加快进程";
                    Bundle b = openDialog(title2,title3, 3);
                    start(InviteLlbDialog.class,getFragmentManager(),b);
                }else{
                    Toast.makeText(getActivity(),actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // These checks read mCode before it is restored below, so they match only a code
                // stored by onSuccess during this same request; otherwise mCode is still -777 and
                // the toast shows.
                if(mCode == -11 || mCode == -14 || mCode == -15|| mCode == -17){
                    Bundle b = openDialog(e.getMessage(),null, 1);
                    start(InviteLlbDialog.class,getFragmentManager(),b);
                }else if(mCode == -12){
                    Bundle b = openDialog(e.getMessage(),null, 2);
                    start(InviteLlbDialog.class,getFragmentManager(),b);
                }else if(mCode == -13){
                    String title2 = "您还未注册满5天,请耐心等待";
                    String title3 = "or您可以选择完成新手、日常任务来加快进程";
                    Bundle b = openDialog(title2,title3, 3);
                    start(InviteLlbDialog.class,getFragmentManager(),b);
                }else{
                    Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
                // Restoring lastCode undoes the -777 reset, so a failed retry leaves a pending -12
                // in place and the next onResume tries again.
                mCode = lastCode;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        User u = RadishDataLayer.getInstance().getUserProvider().getUser();
        // Retries only after a -12 result and only when the user's phone number is exactly 11
        // characters long. toBeTGY resets mCode first, so one -12 causes a single resend unless
        // that resend fails or answers -12 again.
        if(mCode == -12 && u != null && u.getUserPhone() != null){
            if(u.getUserPhone().length() == 11){
                toBeTGY();
            }
        }
    }

    @NonNull
    private Bundle openDialog(String t1,String t2 , int type) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("invite_title",t1);
        bundle.putSerializable("invite_title_f",t2);
        bundle.putSerializable("invite_type",type);
        return bundle;
    }



    /**
     * Fetches the user record; only code 1 stores it in mUser and redraws the promoter panel, and
     * other codes leave the views unchanged.
     */
    private void updateUserMsg(){
        call(new GetUserInfoAction(), new CallBack<ActionEntity<User>>() {
            @Override
            public void onSuccess(ActionEntity<User> actionEntity) {
                if(actionEntity.getCode() ==1){
                    mUser = actionEntity.body();
                    initTgyView(mUser);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
