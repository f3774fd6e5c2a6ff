/*
 * Shows every locally stored comment for one post and comment type in a SuperRecyclerView with
 * pull-to-refresh, paging and a scroll-to-top button. The displayed rows come from a Comment
 * cursor loader. Remote fetches update mTotalCount, stop the refresh spinner and set the empty
 * text; the user loader, resume, refresh, load-more and comment events all trigger them. The
 * paging listener and the fetch share mPageIndex and mTotalCount, so each fetch uses whatever page
 * the last refresh or load-more chose. Event-bus handlers post likes, open replies and details,
 * and scroll to the top.
 */
package com.pelmevia.android.app.obvora.view.comment;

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

public class SubjectFragment extends ModuleFragment {

    @Restore("id") String mPostId;
    @Restore("commentType") String mCommentType;
    /**
     * When true, the user loader, and so the user-gated first fetch, waits for check(true) instead
     * of starting in afterActivityCreate.
     */
    @Restore("lazyLoad") boolean mIsLazyLoad = false;
    @Bind(R.id.rv_comment) SuperRecyclerView mRvComment;
    @Bind(R.id.ib_top) ImageButton mIbTop;

    /**
     * Looked up inside the SuperRecyclerView instead of being bound, since the generated binder
     * does not set it.
     */
    TextView mTvEmpty;
    SubjectAdapter mAdapter;

    /**
     * Total from the last successful fetch; load-more compares it against the start of the next
     * page.
     */
    int mTotalCount;
    /**
     * Reset to 0 on pull-to-refresh and raised by one per accepted load-more; every action built
     * in this class uses its current value.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    /**
     * Kept in a field so repeated loaderUser calls reuse one loader id.
     */
    int mLoaderId = genLoaderId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_subject;
    }

    @Override
    protected void afterActivityCreate(Bundle state) {
        super.afterActivityCreate(state);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvComment.setLayoutManager(layoutManager);
        // Created before loadFromLocal and setupComment, whose callbacks use it directly.
        mAdapter = new SubjectAdapter(getActivity(), mCommentType);
        mRvComment.setAdapter(mAdapter);
        mRvComment.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                1, getResources().getColor(R.color.app_theme_divider)));
        // Found before any fetch can finish, because both fetch callbacks write to it.
        mTvEmpty = (TextView) mRvComment.findViewById(R.id.tv_empty_error);
        loadFromLocal();
        setupComment();

        // With lazy loading no user-gated fetch starts here, though onResume still fetches.
        if(!mIsLazyLoad){
            loaderUser();
        }
        onScrollMonitor();
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
        if(checked) {
            loaderUser();
        }
    }

    public String getPostId(){
        return TextUtils.isEmpty(mPostId) ? "0": mPostId;
    }

    // Loads the remote comments once a user is available locally.
    private void loaderUser(){
        // The query has no filter; loadFromRemote runs for every non-null User delivered, and a
        // null result skips the fetch.
        loader(mLoaderId, User.class, null, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User data) {
                if(data != null){
                    loadFromRemote();
                }
            }
        });
    }

    private void loadFromLocal(){
        loader(Comment.class, WhereProvider.onSubject(mCommentType, getPostId()),
                new SqlLoader.CursorCallBack() {
                    @Override
                    public void onUpdate(Cursor cursor) {
                        // All matching rows are converted with no cap, so the list grows with
                        // whatever the local table holds.
                        List<Comment> list = SqlConvert.convertAll(cursor, Comment.class);
                        mAdapter.notifyDataSetChanged(list);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, whatever the lazy-load flag says and whether or not a user has
        // loaded.
        loadFromRemote();
    }

    private void setupComment(){
        mRvComment.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at the first page before fetching.
                mPageIndex = 0;
                loadFromRemote();
            }
        });
        // Sets the library's threshold for calling the more listener to 1 item.
        mRvComment.setNumberBeforeMoreIsCalled(1);
        mRvComment.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The next page is fetched only if it starts before the total. With 20 per page
                // and 45 in total, pages 1 and 2 load (20 < 45, 40 < 45); then 60 < 45 fails and
                // the progress footer is hidden.
                if((mPageIndex +1) * mPageSize < mTotalCount){
                    mPageIndex += 1;
                    loadFromRemote();
                }else{
                    mRvComment.hideMoreProgress();
                }
            }
        });
    }

    private void loadFromRemote(){
        call(new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType ),
                new SimpleAction.SimpleCallback<AbsList<Comment>>() {
                    @Override
                    public void onSuccess(AbsList<Comment> commentAbsList, BaseEntity result) {
                        mTotalCount = commentAbsList.getTotalCount();
                        // The spinner is stopped after both success and error, so a
                        // pull-to-refresh does not keep spinning.
                        mRvComment.getSwipeToRefresh().setRefreshing(false);
                        // The empty text is set only when the total is zero or negative. Any
                        // exception while setting it is swallowed, such as a null mTvEmpty.
                        if(mTotalCount <= 0) {
                            try{
                                mTvEmpty.setText(getString(R.string.empty_comment));
                            }catch (Exception ex){

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        mRvComment.getSwipeToRefresh().setRefreshing(false);
                        try{
                            // The error path always sets the empty text, whether or not comments
                            // are already shown.
                            mTvEmpty.setText(getString(R.string.empty_comment));
                        }catch (Exception e){

                        }
                    }
                });
    }

    @Subscribe
    public void onLikeEvent(LikeEvent event){
        // A wait message covers the like; hideLoading is called in both onFinish and onError.
        showLoading(getString(R.string.wait_please));

        // The like goes first, then a refetch of the current page, and both are submitted together
        // under Schedule.FLAT.
        List<Action> actions = new ArrayList<>();
        actions.add(new PostLikeAction(event.getCommentId()));
        actions.add(new GetCommentListAction(mPageIndex, mPageSize, getPostId(), mCommentType));
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<BaseEntity>() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                hideLoading();
                Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The top button jumps straight to row 0 and hides itself; the scroll listener decides the
     * button's visibility again each time the scroll state changes.
     */
    public void onScrollMonitor(){
        mIbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvComment.getRecyclerView().scrollToPosition(0);
                mIbTop.setVisibility(View.GONE);
            }
        });
        mRvComment.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button shows once the adapter reports a position of 20 or more and hides
                // below that: 19 hides it and 20 shows it.
                if(mAdapter.getPosition() >= 20){
                    mIbTop.setVisibility(View.VISIBLE);
                }else{
                    mIbTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void replyComment(ReplyBody replyBody){
        // Opens the reply dialog as a child fragment with the title hidden, passing the reply
        // target and a GetCommentListAction for the current page.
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
        // A next type equal to 100 opens SubjectUserInfoFragment with a fixed title; any other
        // value opens CommentDetailFragment.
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
    public void onScrollTop(ScrollEvent event){
        // Unlike the button, this scrolls smoothly and leaves the button's visibility to the
        // scroll listener.
        mRvComment.getRecyclerView().smoothScrollToPosition(0);
    }

    @Subscribe
    public void onPostCommentEvent(CommentEvent event){
        // Any CommentEvent refetches the current page, which may not be page 0 after a load-more.
        loadFromRemote();
    }
}
