/*
 * Shows one comment with its photos, like count and a paged list of replies. afterActivityCreate
 * fills the header from the restored mComment and requests the current page of replies from the
 * server. It also opens a local query whose cursor callback feeds the reply list; the remote call
 * itself only updates mTotalCount and the progress views. Pull-to-refresh and load-more move
 * mPageIndex and repeat the remote call. Tapping the reply count posts a ReplyBody that
 * onReplyCommentClick turns into a reply dialog, and liking sends the like and then re-requests
 * the page.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentDetailAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PostLikeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.CommentReply;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyBody;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.utils.AutoUtils;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Package: com.pelmevia.android.app.obvora.view.comment
 * @ClassName: CommentDetailFragment
 * @Description: 晒图回复
 */

public class CommentDetailFragment extends BaseFragment {

    /**
     * Photos per grid row, used both as the grid's span count and in initData's row-count
     * calculation.
     */
    final int LINE_COUNT = 3;

    @Bind(R.id.iv_photo)
    URLRoundedView mIvAvatar;

    @Bind(R.id.tv_nickname)
    TextView mTvNickName;

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Bind(R.id.rv_photo)
    RecyclerView mRvPhotos;
    @Bind(R.id.tv_reply_count)
    TextView mTvReplyCount;

    @Bind(R.id.rv_comment_reply)
    SuperRecyclerView mRvReply;

    @Bind(R.id.tv_like)
    TextView mTvLike;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.header)
    RecyclerViewHeader mHeader;

    @Restore("Comment")
    Comment mComment;


    SnapshotAdapter mAdapter;
    ReplyList2Adapter mReplyAdapter;

    int mSnaphotsHeight;

    int mPageIndex = 0;
    int mPageSize = 20;
    int mTotalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_detail;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // Row height read before initData, which multiplies it by the row count.
        mSnaphotsHeight = getResources().getDimensionPixelSize(R.dimen.snapshot_height);

        mAdapter = new SnapshotAdapter(getActivity());
        GridLayoutManager lm = new GridLayoutManager(getActivity(), LINE_COUNT);
        mRvPhotos.setLayoutManager(lm);
        mRvPhotos.setAdapter(mAdapter);

        // Turns off nested scrolling for the photo grid, whose height initData sets to fit every
        // row at once.
        ViewCompat.setNestedScrollingEnabled(mRvPhotos, false);

        mRvReply.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReplyAdapter = new ReplyList2Adapter(getActivity());
        mRvReply.setAdapter(mReplyAdapter);
        // Attaches the header to the reply list's inner RecyclerView, so the comment content
        // scrolls together with the replies.
        mHeader.attachTo(mRvReply.getRecyclerView());
        // A comment the user already liked starts with the like button disabled.
        mTvLike.setEnabled(!mComment.isLike());
        initData();
        // The remote request and the local loader run independently; the reply rows appear through
        // the loader's callback.
        loadFromRemote();
        loadFromLocal();
        setupCommentReply();
    }

    private void setupCommentReply() {
        mRvReply.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageIndex = 0;
                loadFromRemote();
            }
        });
        // Load-more fires when one item remains before the end of the list.
        mRvReply.setNumberBeforeMoreIsCalled(1);
        mRvReply.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Requests a next page only while the pages so far cover fewer rows than the
                // total. With 20 per page and 45 in total, pages 1 and 2 are fetched; then
                // (2+1)*20 = 60 is not below 45, and only the progress is hidden.
                if ((mPageIndex + 1) * mPageSize < mTotalCount) {
                    mPageIndex++;
                    loadFromRemote();
                } else {
                    mRvReply.hideMoreProgress();
                }
            }
        });
    }

    private void initData() {
        Comment comment = mComment;

        mIvAvatar.setAvatarURI(comment.getAvatar());
        mTvNickName.setText(comment.getNickName());
        mTvContent.setText(comment.getContent());
        mTvReplyCount.setText(getString(R.string.format_comment_count, comment.getReplyCount()));
        mTvLike.setText(String.valueOf(comment.getLikeCount()));
        mTvTime.setText(comment.getAddTime());

        List<String> images = comment.getPhotos();

        // Rounds the row count up: 7 photos give 7/3 = 2 full rows plus 1 for the remainder, so 3
        // rows, while 6 photos give exactly 2.
        int line = images.size() / LINE_COUNT + (images.size() % LINE_COUNT != 0 ? 1 : 0);

        ViewGroup.LayoutParams lm = mRvPhotos.getLayoutParams();

        // Makes the grid tall enough for all rows at once: the scaled row height times the row
        // count.
        lm.height = AutoUtils.getPercentHeightSize(mSnaphotsHeight) * line;

        mRvPhotos.setLayoutParams(lm);

        mAdapter.notifyDataSetChanged(images);
    }

    private void loadFromRemote() {
        call(new GetCommentDetailAction(mComment.getCommentId(), mPageIndex, mPageSize),
                new SimpleAction.SimpleCallback<AbsList<CommentReply>>() {
                    @Override
                    public void onSuccess(AbsList<CommentReply> commentReplyAbsList, BaseEntity entity) {
                        // This result only supplies the total used by load-more and clears the
                        // progress and empty views; any exception thrown while doing so is
                        // dropped.
                        try {
                            mTotalCount = commentReplyAbsList.getTotalCount();
                            mRvReply.hideMoreProgress();
                            mRvReply.getEmptyView().setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void loadFromLocal() {
        // Queries CommentReply rows for this comment; each onUpdate converts the whole cursor and
        // replaces the adapter's list.
        loader(CommentReply.class, WhereProvider.onCommentId(mComment.getCommentId()), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<CommentReply> list = SqlConvert.convertAll(cursor, CommentReply.class);

                mReplyAdapter.notifyDataSetChanged(list);
            }
        });
    }

    @OnClick(R.id.tv_reply_count)
    public void onReplyCountClick() {
        ReplyBody reply = new ReplyBody();

        reply.setCommentId(mComment.getCommentId());

        reply.setAtUserName(mComment.getNickName());

        // Posts to the default EventBus; onReplyCommentClick subscribes to ReplyBody, so it
        // handles this post when the fragment is registered, as well as posts from other senders.
        EventBus.getDefault().post(reply);
    }

    @Subscribe
    public void onReplyCommentClick(ReplyBody replyBody) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", false);
        bundle.putSerializable("replyComment", replyBody);
        // Passes the dialog an action for the current page, built with the same arguments as
        // loadFromRemote.
        bundle.putSerializable("action", new GetCommentDetailAction(mComment.getCommentId(), mPageIndex, mPageSize));
        start(ReplyDialogFragment.class, this.getChildFragmentManager(), bundle);
    }

    @OnClick(R.id.tv_like)
    public void onLikeClick() {

        List<Action> actions = new ArrayList<>();

        actions.add(new PostLikeAction(mComment.getCommentId()));

        actions.add(new GetCommentDetailAction(mComment.getCommentId(), mPageIndex, mPageSize));

        // Sends the like and then the detail request for the current page as a single call under
        // Schedule.FLAT.
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<BaseEntity>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The count shown is the restored comment's count plus one, not a value from the
                // response, and the button stays disabled afterwards.
                mTvLike.setText(String.valueOf(mComment.getLikeCount() + 1));
                mTvLike.setEnabled(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the error message in a long toast.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
