/*
 * Shows a paged, pull-to-refresh list of comments for one subject, given by comment type and post
 * id, inside the floating window. The adapter is fed only by a local query on Comment rows that
 * match this subject. Remote calls fetch a page, record the total count and stop the refresh
 * spinner, but they never pass the list to the adapter themselves. Remote loads start when a User
 * row is loaded, on resume, on refresh, on load-more and on CommentEvent. Event-bus handlers react
 * to likes, replies, detail opens and scroll-to-top requests, and a floating button jumps back to
 * the top of the list.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PostLikeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.CommentEvent;
import com.pelmevia.android.app.obvora.event.LikeEvent;
import com.pelmevia.android.app.obvora.event.PostCommentEvent;
import com.pelmevia.android.app.obvora.event.ScrollEvent;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.comment.CommentDetailFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectUserInfoFragment;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyBody;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FloatSubjectFragment extends ModuleFragment {

    @Bind(R.id.rv_comment)
    SuperRecyclerView mRvComment;

    @Restore("lazyLoad")
    boolean mIsLazyLoad = false;

    @Restore("commentType")
    String mCommentType;
    @Restore("id")
    String mPostId;
    /**
     * Zero-based page sent with every list request; refresh resets it to 0 and load-more advances
     * it.
     */
    int mPageIndex = 0;
    int mPageSize = 10;
    /**
     * Total number of comments reported by the last successful fetch; load-more compares against
     * it.
     */
    int mTotalCount;

    /**
     * Loader id for the User query, kept in a field so repeated loaderUser calls reuse the same
     * id.
     */
    int mLoaderId = genLoaderId();
    FloatSubjectAdapter mAdapter;
    TextView mTvEmpty;
    @Bind(R.id.ib_top)
    ImageButton mIbTop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_subject;
    }

    /**
     * The order matters. The adapter must exist before loadFromLocal, whose callback writes into
     * it, and mTvEmpty must be found before any remote result can set its text. With lazy load
     * set, the user-triggered fetch waits until check(true).
     */
    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvComment.setLayoutManager(layoutManager);
        mAdapter = new FloatSubjectAdapter(getActivity(), mCommentType, getPostId());
        mRvComment.setAdapter(mAdapter);
        mRvComment.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, 0x64999999));
        // The empty view is looked up inside the SuperRecyclerView, not in the fragment root.
        mTvEmpty = (TextView) mRvComment.findViewById(R.id.tv_empty_error);
        loadFromLocal();
        setupComment();
        if (!mIsLazyLoad) {
            loaderUser();
        }
        onScrollMonitor();
    }

    /**
     * Checking the page starts the User query, and that query's callback then fetches remote data.
     */
    @Override
    public void check(boolean checked) {
        super.check(checked);
        if (checked) {
            loaderUser();
        }
    }

    /**
     * A null or empty id becomes "0", so both the requests and the local query always get a
     * non-empty id.
     */
    public String getPostId() {
        return TextUtils.isEmpty(mPostId) ? "0" : mPostId;
    }

    /**
     * Queries User with no where clause. Each non-null result triggers a remote fetch of the
     * current page, and a null result does nothing.
     */
    private void loaderUser() {
        loader(mLoaderId, User.class, null, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {
                if (user != null) {
                    loadFromRemote();
                }

            }
        });
    }

    private void loadFromLocal() {
        // Each cursor update replaces the adapter contents with every matching comment, so the
        // list follows the local table.
        loader(Comment.class, WhereProvider.onSubject(mCommentType, getPostId()), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<Comment> comments = SqlConvert.convertAll(cursor, Comment.class);
                mAdapter.notifyDataSetChanged(comments);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFromRemote();
    }

    private void setupComment() {
        mRvComment.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                mPageIndex = 0;
                loadFromRemote();
            }
        });
        // Load-more fires when one item is left before the end of the list.
        mRvComment.setNumberBeforeMoreIsCalled(1);
        mRvComment.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

                // Asks for the next page only while the pages seen so far do not cover the total.
                // With page size 10 and a total of 25: index 0 gives 10 < 25 and moves to page 1;
                // index 1 gives 20 < 25 and moves to page 2; index 2 gives 30, which is not less
                // than 25, so the spinner is hidden instead.
                if ((mPageIndex + 1) * mPageSize < mTotalCount) {
                    ++mPageIndex;
                    loadFromRemote();
                } else {
                    mRvComment.hideMoreProgress();
                }
            }
        });

    }

    private void loadFromRemote() {
        // Fetches page mPageIndex of size mPageSize for this subject with the source "floatbox".
        // Both success and error stop the refresh spinner.
        call(new GetCommentListAction(mPageIndex, mPageSize, 0, getPostId(), mCommentType, "floatbox"), new SimpleAction.SimpleCallback<AbsList<Comment>>() {
            @Override
            public void onSuccess(AbsList<Comment> commentAbsList, BaseEntity baseEntity) {
                mTotalCount = commentAbsList.getTotalCount();
                mRvComment.getSwipeToRefresh().setRefreshing(false);
                // The empty text is set only when the total is zero or less. getString throws if
                // the fragment is no longer attached, and the catch drops that exception.
                if (mTotalCount <= 0) {
                    try {
                        mTvEmpty.setText(getString(R.string.empty_comment));
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRvComment.getSwipeToRefresh().setRefreshing(false);
                try {
                    mTvEmpty.setText(getString(R.string.empty_comment));
                } catch (Exception e1) {

                }
            }
        });
    }

    @Subscribe
    public void onLikeEvent(LikeEvent event) {
        List<Action> actions = new ArrayList<>();

        actions.add(new PostLikeAction(event.getCommentId()));
        // Sends the like and a list request for the current page as one batch under the FLAT
        // schedule. Any failure shows its message in a long toast.
        actions.add(new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType));

        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<BaseEntity>() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void onScrollMonitor() {

        mIbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvComment.getRecyclerView().scrollToPosition(0);
                mIbTop.setVisibility(View.GONE);
            }
        });
        // On each change of scroll state, the top button is shown if the adapter's position is 20
        // or more, and hidden otherwise.
        mRvComment.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAdapter.getPosition() >= 20) {
                    mIbTop.setVisibility(View.VISIBLE);
                } else {
                    mIbTop.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Opens the reply dialog as a child fragment without a title, passing the reply body and a
     * list request for the current page.
     */
    @Subscribe
    public void replyComment(ReplyBody replyBody) {

        Bundle params = new Bundle();
        params.putBoolean("show_title", false);
        params.putSerializable("replyComment", replyBody);
        params.putSerializable("action", new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType));
        start(ReplyDialogFragment.class, getChildFragmentManager(), params);
    }

    @Deprecated
    @Subscribe
    public void postComment(PostCommentEvent event) {
        Bundle params = new Bundle();
        params.putBoolean("show_title", false);
        params.putString("id", getPostId());
        params.putString("commentType", event.getType());
        params.putSerializable("action", new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType));
    }

    @Subscribe
    public void openCommentDetail(Comment comment) {

        // Next type 100 opens the user-info page with a fixed title, and every other type opens
        // the comment detail page; both pages receive the comment itself.
        if (comment.getNextType() == 100) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "玩家信息");
            bundle.putSerializable("Comment", comment);
            start(getActivity(), SubjectUserInfoFragment.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.comment_detail_title));
            bundle.putSerializable("Comment", comment);
            start(getActivity(), CommentDetailFragment.class, bundle);
        }

    }

    @Subscribe
    public void onScrollTop(ScrollEvent scrollEvent) {
        mRvComment.getRecyclerView().smoothScrollToPosition(0);
    }

    /**
     * Any posted comment reloads the current page from the server.
     */
    @Subscribe
    public void onPostCommentEvent(CommentEvent event) {
        loadFromRemote();
    }


}
