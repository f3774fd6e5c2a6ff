/*
 * Fills one screen with two child fragments. SubjectFragment gets this fragment's own arguments.
 * PostMixFragment gets the comment type and a GetCommentListAction built from 0, 20, the post id
 * and that type. Both @Restore fields must be filled before afterActivityCreate reads them.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentListAction;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.comment.post.PostMixFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

public class SubjectExpandFragment extends BaseFragment {
    @Restore("commentType")
    String mCommentType;

    @Restore("id")
    String mPostId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_subject_expand;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        start(SubjectFragment.class, R.id.fr_subject, getArguments());
        Bundle b = new Bundle();
        b.putString("commentType",mCommentType);
        b.putSerializable("action",new GetCommentListAction(0,20,getPostId(),mCommentType));
        start(PostMixFragment.class,R.id.fr_post_comment,b);
    }

    public String getPostId(){
        // A null or empty id falls back to "0", so the list action never gets an empty id.
        return TextUtils.isEmpty(mPostId) ? "0" : mPostId;
    }
}
