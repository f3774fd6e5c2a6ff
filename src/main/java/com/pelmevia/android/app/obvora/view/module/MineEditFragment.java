/*
 * Runs the profile edit screen: it fills the form from the locally stored user, lets the user pick
 * a new avatar from the camera or the gallery, and saves nickname, sex, QQ and signature. loader
 * keeps the form in step with the local User record through updataView. avatar() opens a selection
 * dialog whose choice creates a target file and starts an activity, and onActivityResult then
 * chains the pick or camera result into a crop step (request 3) that decodes the cropped image
 * into head. file, takePhotoSavePath and head carry state between these steps. commit either saves
 * at once or uploads the avatar first, and the activity finishes only after editUserInfo gets code
 * 1.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.callback.ActionCallBack;
import com.pelmevia.android.app.obvora.datalayer.actions.EditUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UploadHeadPhotoAction;
import com.pelmevia.android.app.obvora.datalayer.model.HeadInfo;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.utils.FileUtil;
import com.pelmevia.android.app.obvora.utils.PhotoUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.app.obvora.view.widget.dialog.SelectHeadFragmentDialog;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.io.File;

public class MineEditFragment extends BaseFragment {
    @Bind(R.id.radiobtn_men)
    RadioButton btMen;
    @Bind(R.id.radiobtn_wumen)
    RadioButton btWumen;
    @Bind(R.id.civ_avatar)
    URLImageView mCircleImageView;
    @Bind(R.id.layout_content)
    LinearLayout layoutHead;
    @Bind(R.id.edt_account)
    EditText etAccount;
    @Bind(R.id.edt_integral)
    EditText etIntegra;
    @Bind(R.id.edt_nickname)
    EditText etNickName;
    @Bind(R.id.edt_qq)
    EditText etQQ;
    @Bind(R.id.edt_telephone)
    EditText etTelephone;
    @Bind(R.id.edt_sign)
    EditText etSign;
    @Bind(R.id.btn_commit)
    Button btCommit;

    /**
     * Destination file made by selectCamera or selectPickPhoto; commit uploads this file and
     * checks that it still exists first.
     */
    private File file;
    /**
     * Stays null until a crop result is decoded; commit uses it to decide whether an upload must
     * come before the save.
     */
    private Bitmap head;
    /**
     * Path handed from one request step to the next; the camera step replaces it with the path
     * PhotoUtil returns.
     */
    private String takePhotoSavePath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_edit;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        loader();
    }

    private void loader() {
        // onUpdate fires each time the stored User changes, and updataView then overwrites
        // whatever is in the form fields.
        loader(User.class, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {
                updataView(user);
            }
        });
    }

    @OnClick({R.id.civ_avatar, R.id.layout_content})
    protected void avatar() {
        SelectHeadFragmentDialog mSelectHeadFragmentDialog = new SelectHeadFragmentDialog(
                new ActionCallBack() {
                    @Override
                    public void onActionResult(int actionCode, String msg, Object data) {
                        // Code 0 means camera and code 1 means gallery; any other code closes the
                        // dialog and does nothing.
                        switch (actionCode) {
                            case 0:
                                //1.创建文件地址
                                selectCamera();
                                break;
                            case 1:
                                // 选择从手机相册选择
                                selectPickPhoto();
                                break;
                        }
                    }
                });
        mSelectHeadFragmentDialog.show(getFragmentManager(), "");
    }

    @OnClick( R.id.btn_commit)
    protected void commit() {
        String nickName = etNickName.getText().toString();
        // 0 is sent when neither button is checked, 1 for btMen and 2 for btWumen; for example,
        // checking only btWumen sends 2.
        int sex = 0;
        if (btMen.isChecked()) {
            sex = 1;
        } else if(btWumen.isChecked()){
            sex = 2;
        }
        String qq = etQQ.getText().toString();
        String userSign = etSign.getText().toString();
        // With no new avatar the profile is saved at once; otherwise the upload runs first and the
        // save is chained from its success.
        if (head == null){
            DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "正在保存...");
            editUserInfo(nickName, sex, qq, userSign);
        }else {
            // If the cropped file was removed after it was chosen, only a toast is shown: no
            // loading dialog opens and nothing is sent.
            if (file == null || !file.exists()){
                Toast.makeText(getActivity(), "头像缓存文件消失啦，请重新选择头像!", Toast.LENGTH_SHORT).show();
            }else {
                DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "头像上传中...");
                uploadHeadPhoto(file, nickName, sex, qq, userSign);
            }
        }
    }

    /**
     * 创建图片文件 临时存放从相机获取的图片
     */
    private void selectCamera() {
        // Each tap creates a new timestamp-named .jpg under the photo path and replaces file and
        // takePhotoSavePath, so only the latest choice is kept.
        file = new File(FileUtil.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        //2.启动相机
        PhotoUtil.takePhoto(this, 2, file);
    }

    private void selectPickPhoto() {
        file = new File(FileUtil.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        // Request code 1 sends the gallery result to case 1 in onActivityResult.
        PhotoUtil.pickPhoto(this, 1, file);
    }

    private void updataView(User mUser) {
        // An empty avatar URL leaves the image that is already shown.
        if (!TextUtils.isEmpty(mUser.getAvatar())) {
            mCircleImageView.setImageURI(mUser.getAvatar());
        }
        etAccount.setText(mUser.getUserName());
        etIntegra.setText(mUser.getIntegral());
        etNickName.setText(mUser.getNickName());
        // Once sex is "1" or "2", both buttons are disabled, so sex can only be chosen while it is
        // "0"; any other value leaves the buttons as they were.
        if ("1".equals(mUser.getSex())) {
            btMen.setChecked(true);
            btWumen.setEnabled(false);
            btMen.setEnabled(false);
        } else if ("2".equals(mUser.getSex())) {
            btWumen.setChecked(true);
            btWumen.setEnabled(false);
            btMen.setEnabled(false);
        } else if ("0".equals(mUser.getSex())) {
            btWumen.setChecked(false);
            btMen.setChecked(false);
            btWumen.setEnabled(true);
            btMen.setEnabled(true);
        }
        etQQ.setText(mUser.getQq());
        etTelephone.setText(mUser.getUserPhone());
        etSign.setText(mUser.getUserSign());
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // On code 1 with a body the form is refreshed; any other code shows the server message.
        // Both paths close the loading dialog.
        call(new GetUserInfoAction(), new CallBack<ActionEntity<User>>() {
            @Override
            public void onSuccess(ActionEntity<User> actionEntity) {
                DialogManager.getInstance().closeLoaidngDialog();
                if (actionEntity.getCode() == 1 && actionEntity.body() != null) {
                   updataView(actionEntity.body());
                }else {
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogManager.getInstance().closeLoaidngDialog();
                Toast.makeText(getActivity(), "获取个人信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                // A failed load closes the host activity instead of leaving an empty form.
                getActivity().finish();
            }
        });
    }

    /**
     * 上传头像
     */
    private void uploadHeadPhoto(File headFile, final String nickName,final int sex,final String qq,final String userSign) {
        // The profile values are captured as finals so the save sent after the upload uses what
        // was typed when commit ran.
        call(new UploadHeadPhotoAction(headFile), new CallBack<ActionEntity<HeadInfo>>() {

            @Override
            public void onSuccess(ActionEntity<HeadInfo> actionEntity) {
                if (actionEntity.getCode() == 1) {
                    // On success the loading dialog stays open and only its text changes, so one
                    // dialog covers both requests until editUserInfo closes it.
                    DialogManager.getInstance().setLoadingFragmentDialogMsg("正在保存...");
                    editUserInfo(nickName, sex, qq, userSign);
                } else {
                    DialogManager.getInstance().closeLoaidngDialog();
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogManager.getInstance().closeLoaidngDialog();
                String s = "";
                // Falls back to a fixed message when the exception has none, so the toast is never
                // blank.
                if (TextUtils.isEmpty(e.getMessage())) {
                    s = "头像上传失败!";
                }else {
                    s = e.getMessage();
                }
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改个人信息
     */
    private void editUserInfo(String nickName, int sex, String qq, String userSign) {
        // Any response closes the loading dialog, but the activity finishes only on code 1; other
        // codes keep the screen open so the user can retry.
        call(new EditUserInfoAction(nickName, sex, qq, userSign), new CallBack<ActionEntity<User>>() {
            @Override
            public void onSuccess(ActionEntity<User> actionEntity) {
                DialogManager.getInstance().closeLoaidngDialog();
                if (actionEntity.getCode() == 1) {
                    Toast.makeText(getContext(),"个人信息修改成功",Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }else {
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogManager.getInstance().closeLoaidngDialog();
                String s = "";
                if (TextUtils.isEmpty(e.getMessage())) {
                    s = "编辑个人信息失败，请稍后重试!";
                }else {
                    s = e.getMessage();
                }
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and file, takePhotoSavePath and head keep their
        // earlier values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: //3.获得图片
                    // A gallery result starts the crop step with request code 3, writing to
                    // takePhotoSavePath, with the arguments 200, 200, 1 and true.
                    PhotoUtil.onPhotoFromPick(this, 3, takePhotoSavePath, data, 200, 200, 1,
                            true);
                    break;
                case 2://4.裁剪
                    // The camera path returned here is the one case 3 reads, so it must be saved
                    // before the crop result arrives.
                    takePhotoSavePath = PhotoUtil.onPhotoFromCamera(this, 3, takePhotoSavePath, 200, 200,
                            1, true);
                    break;
                case 3://5.显示裁剪好的图片
                    // Decoding within 1000 by 1000 makes head non-null, which makes the next
                    // commit upload the avatar before saving.
                    head = PhotoUtil.getLocalImage(new File(takePhotoSavePath), 1000, 1000);
                    mCircleImageView.setImageBitmap(head);
                    break;
            }
        }
    }
}
