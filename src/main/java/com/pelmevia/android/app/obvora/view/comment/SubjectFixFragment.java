/*
 * Shows a capped number of comments for one post and comment type, taken from the local database,
 * inside a parent that does the scrolling. afterActivityCreate wires up the list, then starts a
 * remote fetch of the current page and a cursor loader whose callback fills the adapter and
 * toggles the empty view. A remote fetch records only the total count. It runs again on resume, on
 * check(true) and on comment events. Event-bus handlers send likes, open the reply dialog and open
 * either a comment's detail screen or its user-info screen.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PostLikeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.CommentEvent;
import com.pelmevia.android.app.obvora.event.LikeEvent;
import com.pelmevia.android.app.obvora.event.PostCommentEvent;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyBody;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SubjectFixFragment extends ModuleFragment {

    /**
     * Read through getPostId, which turns a null or empty value into "0".
     */
    @Restore("id") String mPostId;
    @Restore("commentType") String mCommentType;

    /**
     * Set by the generated view binder from this fragment's layout and cleared again by its
     * unbind.
     */
    @Bind(R.id.rv_comment) RecyclerView mRvComment;
    @Bind(R.id.include_empty_comment) View mEmptyView;

    SubjectAdapter mAdapter;

    /**
     * Holds the total reported by the last successful remote fetch.
     */
    int mTotalCount;
    /**
     * Both values go unchanged into every GetCommentListAction built here, so each fetch asks for
     * page 0 with 20 comments.
     */
    int mPageIndex = 0;
    int mPageSize = 20;

    /**
     * Optional override for mNumber, parsed as a decimal integer; a non-numeric value makes
     * Integer.parseInt throw during afterActivityCreate.
     */
    @Restore("fixNumber") String mFixedNumber;
    // Maximum number of comments shown from the local cache.
    int mNumber = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_subject_fix;
    }

    @Override
    protected void afterActivityCreate(Bundle state) {
        super.afterActivityCreate(state);

        // A null or empty value keeps the default of 5; "8" would let eight rows through.
        if(!TextUtils.isEmpty(mFixedNumber)){
            mNumber = Integer.parseInt(mFixedNumber);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvComment.setLayoutManager(layoutManager);
        // The adapter must exist before loadFromLocal starts, because the cursor callback writes
        // straight into it.
        mAdapter = new SubjectAdapter(getActivity(), mCommentType);
        mRvComment.setAdapter(mAdapter);
        mRvComment.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                1, getResources().getColor(R.color.app_theme_divider)));

        // The remote fetch and the local load start independently; only the local cursor callback
        // changes what the list shows.
        loadFromRemote();
        loadFromLocal();
        // Turned off so the list takes no part in nested scrolling and the enclosing scrolling
        // view handles the gestures.
        ViewCompat.setNestedScrollingEnabled(mRvComment, false);
    }

    /**
     * Null and empty ids both map to "0", so the queries and actions here never get an empty post
     * id.
     */
    public  String getPostId(){
        return TextUtils.isEmpty(mPostId) ? "0": mPostId;
    }

    private void loadFromLocal(){
        // The cursor loader is filtered by comment type and post id; onUpdate runs with each
        // cursor the loader delivers.
        loader(Comment.class, WhereProvider.onSubject(mCommentType, getPostId()),
                new SqlLoader.CursorCallBack() {
                    @Override
                    public void onUpdate(Cursor cursor) {
                        // At most mNumber rows are converted: with 12 matching comments and
                        // mNumber at 5, the adapter receives 5.
                        List<Comment> list = SqlConvert.convert(cursor, Comment.class,  mNumber);
                        mAdapter.notifyDataSetChanged(list);
                        // A null or empty list shows the empty view; any row hides it.
                        if(list != null && list.size() > 0){
                            mEmptyView.setVisibility(View.GONE);
                        }else{
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
        // Refetches only when the fragment becomes checked; unchecking just passes through to the
        // parent.
        if(checked) loadFromRemote();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFromRemote();
    }

    private void loadFromRemote(){
        call(new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType ),
                new SimpleAction.SimpleCallback<AbsList<Comment>>() {
                    @Override
                    public void onSuccess(AbsList<Comment> commentAbsList, BaseEntity result) {
                        // Only the total is kept here; the returned comments are not handed to the
                        // adapter directly.
                        mTotalCount = commentAbsList.getTotalCount();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }

    @Subscribe
    public void onLikeEvent(LikeEvent event){
        // The like and a refetch of the current page go out together under Schedule.FLAT; on
        // failure the error message appears in a long toast.
        List<Action> actions = new ArrayList<>();
        actions.add(new PostLikeAction(event.getCommentId()));
        actions.add(new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType));
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<BaseEntity>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Subscribe
    public void replyComment(ReplyBody replyBody){
        // Opens the reply dialog as a child fragment with the title hidden, handing it the reply
        // target and a ready GetCommentListAction for the current page.
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", false);
        bundle.putSerializable("replyComment", replyBody);
        bundle.putSerializable("action", new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType));
        start(ReplyDialogFragment.class, getChildFragmentManager(), bundle);
    }

    @Deprecated
    @Subscribe
    public void postComment(PostCommentEvent event){
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", false);
        bundle.putString("id", getPostId());
        bundle.putString("commentType", event.getType());
        bundle.putSerializable("action", new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType));
    }

    @Subscribe
    public void openCommentDetail(Comment comment){
        // Comments whose next type equals 100 open SubjectUserInfoFragment with a fixed title
        // string. All others open CommentDetailFragment titled from resources, and both receive
        // the comment under "Comment".
        if(comment.getNextType() == 100){
            Bundle bundle = new Bundle();
            bundle.putString("title", "玩家信息");
            bundle.putSerializable("Comment", comment);
            start(getActivity(), SubjectUserInfoFragment.class, bundle);
        }else {
            Bundle bundle=new Bundle();
            bundle.putString("title", getString(R.string.comment_detail_title));
            bundle.putSerializable("Comment", comment);
            start(getActivity(), CommentDetailFragment.class, bundle);
        }

    }

    @Subscribe
    public void onPostCommentEvent(CommentEvent event){
        // Any CommentEvent refreshes the total from the server.
        loadFromRemote();
    }
}
