/*
 * Lets the user view and edit their profile and optionally replace their avatar. After the
 * activity is created, the stored User arrives through the base class loader and updataView fills
 * the form from it. An avatar tap opens a dialog that picks camera or gallery, and each choice
 * creates the target file and its path. onActivityResult then crops the image and keeps it as a
 * bitmap in head. commit reads the form and either saves the profile directly or, when head is
 * set, uploads the file first and saves the profile only if the upload succeeds.
 */
package com.pelmevia.android.app.obvora.view.mine;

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
import com.pelmevia.android.app.obvora.datalayer.actions.UploadHeadPhotoAction;
import com.pelmevia.android.app.obvora.datalayer.model.HeadInfo;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.utils.FileUtil;
import com.pelmevia.android.app.obvora.utils.PhotoUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.SelectHeadDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.io.File;

public class MineEditFragment extends BaseFragment {

    @Bind(R.id.layout_content)
    LinearLayout layoutHead;

    @Bind(R.id.civ_avatar)
    URLImageView mCircleImageView;

    @Bind(R.id.radiobtn_men)
    RadioButton btMen;
    @Bind(R.id.radiobtn_wumen)
    RadioButton btWumen;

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

    @Bind(R.id.edt_address)
    EditText mEtAddress;

    // 头像
    private Bitmap head;

    /**
     * Absolute path of the current image file, set when a source is chosen; the camera result may
     * replace it, and the crop result (request code 3) is decoded from it.
     */
    private String takePhotoSavePath;
    /**
     * Target file created by selectCamera or selectPickPhoto; commit uploads this file and checks
     * that it still exists first.
     */
    private File file;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_edit;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Loading after the activity is created means the bound views already exist when
        // updataView writes into them.
        loader();
    }

    private void loader() {
        // Every User update the base class loader delivers is pushed straight into the form,
        // overwriting what is shown.
        loader(User.class, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {
                updataView(user);
            }
        });
    }

    @OnClick({R.id.civ_avatar, R.id.ll_edit_avatar, R.id.layout_content})
    protected void avatar() {
        SelectHeadDialogFragment mSelectHeadDialogFragment = new SelectHeadDialogFragment();
        mSelectHeadDialogFragment.setActionCallback(new ActionCallBack() {
            @Override
            public void onActionResult(int actionCode, String msg, Object data) {
                // Code 0 starts the camera and code 1 the gallery; any other code from the dialog
                // is ignored.
                switch (actionCode) {
                    case 0:
                        selectCamera();
                        break;
                    case 1:
                        selectPickPhoto();
                        break;
                }
            }
        });
        mSelectHeadDialogFragment.show(this.getFragmentManager(), "");
    }

    @OnClick(R.id.btn_commit)
    protected void commit() {
        final String nickName = etNickName.getText().toString();
        // Sex is sent as 0 when neither radio button is checked, 1 for btMen and 2 for btWumen,
        // the same values updataView reads back as the strings "0", "1" and "2".
        int sex = 0;
        if (btMen.isChecked()) {
            sex = 1;
        } else if (btWumen.isChecked()) {
            sex = 2;
        }
        final String qq = etQQ.getText().toString();
        final String userSign = etSign.getText().toString();
        final String address = mEtAddress.getText().toString();
        // head is only assigned by the crop result, so if no new avatar was picked this session,
        // only the profile fields are sent.
        if (head == null) {// 没有头像时调用
            showLoading("正在保存...");
            editUserInfo(nickName, address, sex, qq, userSign);

        } else {
            // 头像存在时调用
            if (file != null && file.exists()) {
                showLoading("头像上传中...");
                uploadHeadPhoto(file, nickName, sex, qq, userSign, address);

            } else {
                Toast.makeText(getActivity(), "头像缓存文件消失啦，请重新选择头像!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 拍照
     */
    private void selectCamera() {
        // A millisecond timestamp name gives each pick its own file under the photo directory,
        // e.g. 1700000000000.jpg.
        file = new File(FileUtil.getPhotoPath(), System.currentTimeMillis()
                + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        // Request code 2 is matched as the camera case in onActivityResult.
        PhotoUtil.takePhoto(MineEditFragment.this, 2, file);
    }

    /**
     * 相册
     */
    private void selectPickPhoto() {
        file = new File(FileUtil.getPhotoPath(), System.currentTimeMillis()
                + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        // Request code 1 is matched as the gallery case in onActivityResult.
        PhotoUtil.pickPhoto(MineEditFragment.this, 1, file);
    }

    /**
     * update data
     */
    private void updataView(final User mUser) {
        // The avatar is loaded 20 ms later on the image view's queue, and any exception from
        // setImageURI is caught inside the Runnable so it cannot escape on the UI thread.
        if (!TextUtils.isEmpty(mUser.getAvatar())) {
            mCircleImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mCircleImageView.setImageURI(mUser.getAvatar());
                    } catch (Exception e) {
                    }
                }
            }, 20);
        }
        etAccount.setText(mUser.getUserName());
        etIntegra.setText(mUser.getIntegral());
        etNickName.setText(mUser.getNickName());
        // When the stored sex is "1" or "2", both radio buttons are disabled so it cannot be
        // changed here; "0" clears and enables both, and any other value leaves them as they were.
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
        mEtAddress.setText(mUser.getAddress());
    }

    /**
     * 头像上传接口
     *
     * @param headFile 头像文件
     * @param nickName 昵称
     * @param sex      性别
     * @param qq       qq号
     * @param userSign 个性提名
     */
    private void uploadHeadPhoto(File headFile, final String nickName, final int sex, final String qq,
                                 final String userSign, final String address) {
        // This is a two-step save: the loading dialog stays up across both calls, and its label
        // changes when the upload succeeds and the profile edit starts.
        call(new UploadHeadPhotoAction(headFile), new CallBack<ActionEntity<HeadInfo>>() {

            @Override
            public void onSuccess(ActionEntity<HeadInfo> result) {
                // A code of 1 means success; any other code hides the loading dialog and shows the
                // server's message, and the profile edit is never sent.
                if (result.getCode() == 1) {
                    updateLoading("正在保存...");
                    editUserInfo(nickName, address, sex, qq, userSign);
                } else {
                    hideLoading();
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // If the exception has no message, a fixed fallback text is shown instead of an
                // empty toast.
                String message = TextUtils.isEmpty(e.getMessage()) ? "头像上传失败!" : e.getMessage();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 编辑个人信息接口
     *
     * @param nickName 昵称
     * @param sex      性别
     * @param qq       qq号
     * @param userSign 个性提名
     */
    private void editUserInfo(String nickName, final String address, int sex, String qq, String userSign) {
        // address is passed last to EditUserInfoAction, in a different order from this method's
        // own parameters.
        call(new EditUserInfoAction(nickName, sex, qq, userSign, address), new CallBack<ActionEntity<User>>() {
            @Override
            public void onSuccess(ActionEntity<User> result) {
                hideLoading();
                // On success the hosting activity is finished, which closes the edit screen; on
                // any other code the screen stays open so the user can retry.
                if (result.getCode() == 1) {
                    Toast.makeText(getContext(), "个人信息修改成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                String message = TextUtils.isEmpty(e.getMessage()) ? "编辑个人信息失败，请稍后重试!" : e.getMessage();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a previously chosen head bitmap stays in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:// 相册
                    // The picked image is sent to a crop step that reports back as request code 3
                    // and writes its result at takePhotoSavePath.
                    PhotoUtil.onPhotoFromPick(MineEditFragment.this, 3, takePhotoSavePath, data, 200, 200, 1, true);
                    break;
                case 2:// 拍照
                    // The camera path is replaced by the path PhotoUtil returns, so the crop
                    // result in case 3 is read from that returned path.
                    takePhotoSavePath = PhotoUtil.onPhotoFromCamera(MineEditFragment.this, 3, takePhotoSavePath, 200, 200, 1, true);
                    break;
                case 3:// 从本地相册/拍照裁剪后回来
                    // Setting head here is what makes commit take the upload path.
                    head = PhotoUtil.getLocalImage(new File(takePhotoSavePath), 1000, 1000);
                    mCircleImageView.setImageBitmap(head);
                    break;
            }
        }
    }


}
