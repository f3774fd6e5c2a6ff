/*
 * Bottom-anchored, non-cancelable dialog for writing a comment with optional photos on a post.
 * Photos come from the gallery or the camera, pass through a crop step, and collect in mImageUrls,
 * which the PostAdapter in the horizontal strip displays. mPostImage carries the destination path
 * across the activity-result round trips, so a pick or capture must start before its result is
 * handled. Sending requires non-empty trimmed text: if the adapter reports images they are
 * uploaded first and the returned list is attached, otherwise the comment goes out with no images.
 * When the comment call finishes, the form is reset and a CommentEvent is posted on the default
 * EventBus.
 */
package com.pelmevia.android.app.obvora.view.comment.post;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.PostCommentAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UploadCommentImagesAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.PostImageList;
import com.pelmevia.android.app.obvora.event.CommentEvent;
import com.pelmevia.android.app.obvora.utils.FileUtil;
import com.pelmevia.android.app.obvora.utils.PhotoUtil;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostMixDialogFragment extends BaseDialogFragment {

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;

    PostAdapter mAdapter;

    /**
     * Read only through getPostId, which substitutes "0" when this is null or empty.
     */
    @Restore("id")
    String mPostId;
    /**
     * Comment type, passed unchanged to PostCommentAction.
     */
    @Restore("commentType")
    String mType;

    /**
     * Images that have finished cropping. Its size is checked against PostAdapter.MAX_COUNT before
     * a new pick or capture starts, and it is pushed to the adapter after every change.
     */
    List<PostImage> mImageUrls = new ArrayList<PostImage>();

    /**
     * Image being acquired. It is created with the destination file path before the picker or
     * camera starts, read again in onActivityResult, and appended to mImageUrls only when the crop
     * result (request 3) comes back.
     */
    PostImage mPostImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_mix;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppThemePost);
    }

    @Override
    protected void setAttributes() {
        // Neither the back key nor an outside tap dismisses the dialog; the back key is handled by
        // the key listener set in afterActivityCreate.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        //设置dialog的宽和高
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Lets touches outside the dialog window reach the windows behind it instead of being
        // taken by the dialog.
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);//设置dialog的位置在设备的左下方
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Applied at this point because setAttributes dereferences getDialog() and its window, so
        // the dialog must already exist.
        setAttributes();

        // Horizontal strip of selected photos, refreshed from mImageUrls through
        // notifyDataSetChanged.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPhoto.setLayoutManager(lm);
        mAdapter = new PostAdapter(getActivity());
        mRvPhoto.setAdapter(mAdapter);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean result = false;
                // Back closes the whole hosting activity, not just the dialog; returning true
                // stops the dialog's own handling of the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    result =  true;
                }
                return result;
            }
        });

        mEtContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Submits on the keyboard's Send action or on the key-down of a hardware Enter.
                // keyEvent is null for plain IME actions, hence the null check, and returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    onPostComment();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.iv_pick_photo)
    public void onPickPhoto() {
        // Toggles the photo strip. A tap while it is visible only hides it. A tap while it is
        // hidden shows it and, below the limit, opens the gallery through addOrRemoveImage with an
        // add-tile PostImage.
        boolean isVisible = mRvPhoto.getVisibility() == View.VISIBLE ? true : false;
        if (isVisible) {
            mRvPhoto.setVisibility(View.GONE);
        }else {
            mRvPhoto.setVisibility(View.VISIBLE);
            // Example: if mImageUrls already holds MAX_COUNT entries, the strip opens but only a
            // limit toast appears, formatted with MAX_COUNT.
            if (mImageUrls.size() >= PostAdapter.MAX_COUNT) {
                Toast.makeText(getActivity(), getString(R.string.format_upload_limit, PostAdapter.MAX_COUNT), Toast.LENGTH_LONG).show();
            }else {
                addOrRemoveImage(new PostImage(R.drawable.ic_add));
            }
        }
    }

    @OnClick(R.id.iv_take_photo)
    public void onTakePhotoClick() {
        // Same toggle as onPickPhoto, but it starts the camera with request code 2, writing to a
        // new timestamp-named jpg under FileUtil.getPhotoPath().
        boolean isVisible = mRvPhoto.getVisibility() == View.VISIBLE ? true : false;
        if (isVisible) {
            mRvPhoto.setVisibility(View.GONE);
        }else {
            mRvPhoto.setVisibility(View.VISIBLE);
            if (mImageUrls.size() >= PostAdapter.MAX_COUNT) {
                Toast.makeText(getActivity(), getString(R.string.format_upload_limit, PostAdapter.MAX_COUNT), Toast.LENGTH_LONG).show();
            }else {
                File file = new File(FileUtil.getPhotoPath(), System.currentTimeMillis() + ".jpg");
                mPostImage = new PostImage(2, file.getAbsolutePath());
                PhotoUtil.takePhoto(this, 2, file);
            }
        }
    }

    @Subscribe
    public void addOrRemoveImage(PostImage url) {
        if (url.getType() == R.drawable.ic_add) {
            //add item
            File file = new File(FileUtil.getPhotoPath(), System.currentTimeMillis() + ".jpg");
            mPostImage = new PostImage(2, file.getAbsolutePath());
            PhotoUtil.pickPhoto(this, 1, file);
        }else {
            mImageUrls.remove(url);
            mAdapter.notifyDataSetChanged(mImageUrls);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String path = null;
            // 1: picked from gallery, 2: taken with camera, 3: crop finished
            switch (requestCode) {
                case 1:
                    PhotoUtil.onPhotoFromPick(this, 3, mPostImage.getUrl(), data, 200, -200, 1, true);
                    break;
                case 2:
                    path = PhotoUtil.onPhotoFromCamera(this, 3, mPostImage.getUrl(), 200, -200, 1, true);
                    mPostImage.setUrl(path);
                    break;
                case 3:
                    addImagePath(mPostImage);
                    break;
            }
        }
    }

    private void addImagePath(PostImage postImage) {
        mImageUrls.add(postImage);
        mAdapter.notifyDataSetChanged(mImageUrls);
    }

    @OnClick(R.id.tv_send)
    public void onPostComment() {
        // Images are taken from the adapter's string list, not from mImageUrls. Empty or
        // whitespace-only text only shows a toast; otherwise the loading indicator stays up until
        // postImages or postContent hides it.
        List<String> list = mAdapter.getImageList();
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), getString(R.string.post_comment_content), Toast.LENGTH_SHORT).show();
        }else {
            showLoading(getString(R.string.post_comment_ing));
            if (null != list && list.size() > 0 ) {
                //upload image
                postImages(list);
            }else {
                postContent(null);
            }
        }
    }


    /**
     * First step when there are images: it uploads the local paths and, on success, posts the
     * comment with the image list from the response. If the upload fails, the comment is not sent;
     * the loading indicator is hidden and the error message is shown.
     */
    private void postImages(List<String> imageUrls) {
        UploadCommentImagesAction action = new UploadCommentImagesAction(imageUrls);
        call(action, new SimpleAction.SimpleCallback<PostImageList>() {
            @Override
            public void onSuccess(PostImageList entity, BaseEntity base) {
                super.onSuccess(entity, base);
                //post content
                postContent(entity.getImages());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoading();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getPostId() {
        // Example: a null or empty mPostId yields "0", while "57" is returned unchanged.
        return TextUtils.isEmpty(mPostId) ? "0" : mPostId;
    }

    private void postContent(List<String> images) {
        // Re-reads the text field instead of taking the text as a parameter, so whatever the field
        // holds when the upload returns is what gets sent.
        String content = mEtContent.getText().toString().trim();
        PostCommentAction action = new PostCommentAction(getPostId(), mType, content, images);
        call(action, new SimpleAction.SimpleCallback() {
            @Override
            public void onFinish() {
                hideLoading();
                mEtContent.setText(null);
                mImageUrls.clear();
                mAdapter.notifyDataSetChanged(mImageUrls);
                EventBus.getDefault().post(new CommentEvent());
                mRvPhoto.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.post_comment_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
                // Text and selected images are kept, so the user can send again.
                hideLoading();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
