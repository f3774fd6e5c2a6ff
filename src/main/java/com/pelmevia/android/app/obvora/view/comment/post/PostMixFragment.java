/*
 * Comment composer embedded as a fragment for a post. It gathers gallery or camera photos through
 * a crop step into mImageUrls, shown by PostAdapter, and sends trimmed text, uploading images
 * first when the adapter reports any. mPostImage holds the file path being filled across activity
 * results and is written to the instance state, so a result that arrives after the fragment is
 * recreated still finds its path. Page type 1 hides the photo controls for text-only use, and a
 * finished post clears the form and posts a CommentEvent on the default EventBus.
 */
package com.pelmevia.android.app.obvora.view.comment.post;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostMixFragment extends BaseFragment {

    @Bind(R.id.iv_take_photo)
    ImageView mIvTakePhone;
    @Bind(R.id.temp_01)
    AutoRelativeLayout mBody;
    @Bind(R.id.iv_pick_photo)
    ImageView mIvPickPhone;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @Bind(R.id.include_divider)
    View includeDivider;

    PostAdapter mAdapter;

    @Restore("id")
    String mPostId;
    @Restore("commentType")
    String mType;
    /**
     * Page mode: the value 1 hides the photo buttons and divider and darkens the body; any other
     * value keeps them.
     */
    @Restore("int_type")
    int mPageType;

    /**
     * Cropped images ready to send, checked against PostAdapter.MAX_COUNT before each new pick or
     * capture.
     */
    List<PostImage> mImageUrls = new ArrayList<PostImage>();

    /**
     * Photo in progress, holding its destination path; the path survives recreation under
     * KEY_POST_IMAGE_URL.
     */
    PostImage mPostImage;

    private static final String KEY_POST_IMAGE_URL = "post_image_url";

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Restores the in-progress path after the fragment is recreated while the picker or camera
        // is open. The null check keeps a path that is already set on this instance.
        if (savedInstanceState != null && mPostImage == null
                && savedInstanceState.containsKey(KEY_POST_IMAGE_URL)) {
            // The restored image gets type 2, the same type used when a pick or capture starts.
            mPostImage = new PostImage(2, savedInstanceState.getString(KEY_POST_IMAGE_URL));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPostImage != null) {
            // Only the pending path is saved; mImageUrls and the typed text are not written here.
            outState.putString(KEY_POST_IMAGE_URL, mPostImage.getUrl());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_mix;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPhoto.setLayoutManager(lm);
        mAdapter = new PostAdapter(getActivity());
        mRvPhoto.setAdapter(mAdapter);

        // text-only page: hide the photo controls
        if (mPageType == 1) {
            mIvTakePhone.setVisibility(View.GONE);
            mIvPickPhone.setVisibility(View.GONE);
            includeDivider.setVisibility(View.GONE);
            // ARGB 0x7F000000 is black at alpha 0x7F, roughly half opaque.
            mBody.setBackgroundColor(0x7F000000);
        }

        mEtContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Sends on the IME Send action, or on the key-down of a hardware Enter when a
                // KeyEvent is supplied. Returning true marks the event as handled.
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

    @SuppressLint("StringFormatMatches")
    @OnClick(R.id.iv_pick_photo)
    public void onPickPhoto() {
        // A tap on a visible strip only hides it. A tap on a hidden strip shows it and then either
        // warns about the limit or starts the gallery pick.
        boolean isVisible = mRvPhoto.getVisibility() == View.VISIBLE ? true : false;
        if (isVisible) {
            mRvPhoto.setVisibility(View.GONE);
        }else {
            mRvPhoto.setVisibility(View.VISIBLE);
            // Example: at MAX_COUNT images no picker opens; only the limit message, formatted with
            // MAX_COUNT, is shown.
            if (mImageUrls.size() >= PostAdapter.MAX_COUNT) {
                Toast.makeText(getActivity(), getString(R.string.format_upload_limit, PostAdapter.MAX_COUNT), Toast.LENGTH_LONG).show();
            }else {
                addOrRemoveImage(new PostImage(R.drawable.ic_add));
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    @OnClick(R.id.iv_take_photo)
    public void onTakePhotoClick() {
        // Mirrors onPickPhoto, but below the limit it prepares a timestamp-named jpg in the photo
        // directory and starts the camera with request code 2.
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
        // Blank text after trimming only shows a hint. Otherwise the adapter's image paths decide
        // the route: a non-empty list goes through postImages, and null or empty goes straight to
        // postContent with null.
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
     * Uploads the images, then posts the comment with the image list from the response. On failure
     * it hides the loading indicator, shows the error message and posts nothing.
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
        // Example: a null or empty mPostId sends "0"; any other value is sent as is.
        return TextUtils.isEmpty(mPostId) ? "0" : mPostId;
    }

    private void postContent(List<String> images) {
        // The text is read again here, so both the direct and the post-upload paths send the
        // field's current content.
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
                // The form is left as it was, so the same text and images can be sent again.
                hideLoading();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
