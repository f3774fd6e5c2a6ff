/*
 * Renders a list of Comment rows and turns taps on them into EventBus posts or a like request.
 * SubjectAdapter holds the shared comment list and the type string. Each SubjectHolder builds a
 * three-column photo grid, a reply list and a GameWrapper once, then fills them from the comment
 * at its position on every bind. Clicks look the comment up again through mPosition, so the list
 * must not be swapped between a bind and a click without a rebind. A like raises the count on
 * screen at once, and the callback then confirms it in the Comment and the provider cache or rolls
 * it back.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.PostLikeAction;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyBody;
import com.pelmevia.android.app.obvora.view.comment.widget.ReplyLinearLayout;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.Caller;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.pelmevia.widget.utils.AutoUtils;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubjectAdapter extends AbsAdapter {
    List<Comment> mComments = new ArrayList<>();
    /**
     * Compared with "2" in GameWrapper.onBindView. With that value the game card stays hidden even
     * when a game is attached.
     */
    String mType;
    /**
     * Arrow shown at the right of the reply-count text. Its bounds are set once here because
     * setCompoundDrawables draws nothing for a drawable that has no bounds.
     */
    Drawable mRightDrawable;

    public SubjectAdapter(Context context, String type) {
        super(context);
        mType = type;
        mRightDrawable =  context.getResources().getDrawable(R.drawable.ic_comment_more);
        mRightDrawable.setBounds(0,0,mRightDrawable.getIntrinsicWidth(),mRightDrawable.getIntrinsicHeight());
    }

    /**
     * Overwritten on every onBindView, so it holds the position bound most recently, which is not
     * always a row still on screen.
     */
    int mLastVisiblePosition;

    public int getPosition(){
        return mLastVisiblePosition;
    }

    @Override
    public int getLayoutId(int type) {
        // Every row uses the same layout, whatever its view type.
        return R.layout.list_item_comment;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in the
     * adapter. A null list counts as empty in getItemCount.
     */
    public void notifyDataSetChanged(List<Comment> comments) {
        mComments = comments;
        notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int type) {
        return new SubjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mComments == null ? 0 : mComments.size();
    }

    class SubjectHolder extends AbsViewHolder {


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
        @Bind(R.id.tv_like)
        TextView mTvLike;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.include_game)
        View mGame;
        @Bind(R.id.ll_reply)
        ReplyLinearLayout mReplyItems;
        @Bind(R.id.tv_more)
        TextView mTvMore;
        @Bind(R.id.iv_gem)
        ImageView mIvGem;
        @Bind(R.id.iv_vip)
        ImageView mIvVip;


        SnapshotAdapter mAdapter;

        /**
         * mSnaphotsHeight is the height of one grid row in pixels before AutoUtils scaling.
         * LINE_COUNT is both the column count and the divisor used to count rows.
         */
        int mSnaphotsHeight;
        final int LINE_COUNT = 3;

        ReplyListAdapter mReplyAdapter;

        /**
         * Inflated with a null parent. Taps on it post the current comment.
         */
        View mFootView;

        GameWrapper mWrapper;

        /**
         * The helpers are built once so that a rebind only swaps data: a grid with LINE_COUNT
         * columns, a reply adapter, the footer and a GameWrapper around the included game view.
         */
        public SubjectHolder(View itemView) {
            super(itemView);
            mAdapter = new SnapshotAdapter(itemView.getContext());
            GridLayoutManager lm = new GridLayoutManager(itemView.getContext(), LINE_COUNT);
            mRvPhotos.setLayoutManager(lm);
            mRvPhotos.setAdapter(mAdapter);
            mSnaphotsHeight = itemView.getResources().getDimensionPixelSize(R.dimen.snapshot_height);
            // With nested scrolling off, the photo grid does not take scroll events from the outer
            // list; its height is set explicitly in onBindView instead.
            ViewCompat.setNestedScrollingEnabled(mRvPhotos,false);
            mReplyAdapter = new ReplyListAdapter(itemView.getContext());
            mReplyItems.setAdapter(mReplyAdapter);
            mFootView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_comment_footer, null);
            mWrapper = new GameWrapper(mGame);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            mLastVisiblePosition = position;
            // The holder itself is the listener for these views and tells taps apart by which view
            // was hit.
            mTvReplyCount.setOnClickListener(this);
            mTvLike.setOnClickListener(this);
            mFootView.setOnClickListener(this);
            mIvAvatar.setOnClickListener(this);
            Comment comment = mComments.get(position);
            mIvAvatar.setAvatarURI(comment.getAvatar());
            mTvNickName.setText(comment.getNickName());
            mTvContent.setText(comment.getContent());
            mTvLike.setText(String.valueOf(comment.getLikeCount()));
            // A comment that is already liked disables the like button, which blocks a second like
            // from the UI.
            mTvLike.setEnabled(!comment.isLike());
            mTvTime.setText(comment.getAddTime());
            mIvGem.setVisibility(comment.isGem() ? View.VISIBLE : View.GONE);
            mIvVip.setImageLevel(comment.getUserRank());
            List<String> images = comment.getPhotos();
            // Rows needed for the photos, rounded up. With 7 photos, 7/3 = 2 plus 1 for the
            // remainder gives 3 rows; 6 photos give 2 rows, and 0 photos give 0, which collapses
            // the grid to height 0.
            int line = images.size() / LINE_COUNT + (images.size() % LINE_COUNT == 0 ? 0 : 1);
            ViewGroup.LayoutParams lm = mRvPhotos.getLayoutParams();
            // Grid height is the scaled single-row height times the row count, so 3 rows at 100
            // scaled pixels make 300.
            lm.height = AutoUtils.getPercentHeightSize(mSnaphotsHeight) * line;
            mRvPhotos.setLayoutParams(lm);
            mAdapter.notifyDataSetChanged(images);
            mReplyAdapter.notifyDataSetChanged(comment.getMany());
            // The layout gets the comment's total reply count, which can be larger than the number
            // of replies handed to the adapter just before.
            mReplyItems.notifyDataSetChanged(comment.getReplyCount());
            Game game = null;
            // Takes the first attached game. Any exception from this lookup leaves game null, and
            // a null game hides the card.
            try {
                game = comment.getGameMany().get(0);
            } catch (Exception ex) {
                // no game attached to this comment
            }
            mTvMore.setText(itemView.getResources().getString(R.string.comment_count,String.valueOf(comment.getReplyCount())));
            // The count text becomes tappable and shows the arrow only when the total exceeds
            // ReplyLinearLayout.MAX_COUNT. Otherwise both are cleared, so a recycled holder does
            // not keep them from an earlier row.
            if(comment.getReplyCount() > ReplyLinearLayout.MAX_COUNT) {
                mTvMore.setOnClickListener(SubjectHolder.this);
                mTvMore.setCompoundDrawables(null,null,mRightDrawable,null);
            }else{
                mTvMore.setOnClickListener(null);
                mTvMore.setCompoundDrawables(null,null,null,null);
            }
            mWrapper.onBindView(game);

        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // A tap on the reply count posts a ReplyBody that carries the comment id and its
            // author's nickname.
            if (view == mTvReplyCount) {
                ReplyBody body = new ReplyBody();
                body.setCommentId(mComments.get(mPosition).getCommentId());
                body.setAtUserName(mComments.get(mPosition).getNickName());
                EventBus.getDefault().post(body);
            } else if (mTvLike == view) {
                try {
                    // The new count comes from the number shown on screen plus one, not from the
                    // Comment, so "12" becomes 13. Text that is not a number throws
                    // NumberFormatException, and then no request is sent.
                    int newLikeNum = Integer.parseInt((mTvLike.getText().toString() == null ? "0" : mTvLike.getText().toString().trim())) + 1;
                    mTvLike.setText("" + newLikeNum);
                    // The button is disabled before the request is sent, so repeated taps cannot
                    // send another one while it is in flight.
                    mTvLike.setEnabled(false);

                    // The callback captures the Comment object rather than the position, so it
                    // updates the right comment even if this holder is rebound in the meantime.
                    Comment comment = mComments.get(mPosition);
                    final int LIKED = 1;
                    Caller caller = new Caller();
                    caller.call(new PostLikeAction(comment.getCommentId()), new CallBack<ActionEntity>() {
                        @Override
                        public void onSuccess(ActionEntity actionEntity) {
                            // Code 1 means success: both the Comment and the provider's cached
                            // copy record the like with the new count.
                            if (actionEntity.getCode() == 1) {
                                comment.setmIsLike(LIKED);
                                comment.setLikeCount(newLikeNum);
                                RadishDataLayer.getInstance().getmCommentProvider().upLike(comment.getCommentId(),newLikeNum);

                            } else {
                                // A reply that is not a success but whose message contains this
                                // marker text is handled exactly like success. Any other code
                                // leaves the Comment unchanged.
                                if(actionEntity.getMessage().toString().contains("赞过"))
                                {
                                    comment.setmIsLike(LIKED);
                                    comment.setLikeCount(newLikeNum);
                                    RadishDataLayer.getInstance().getmCommentProvider().upLike(comment.getCommentId(),newLikeNum);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // An error message with the same marker counts as liked. Any other
                            // error resets the Comment to not liked with the count it had before.
                            if(e.getMessage() != null && e.getMessage().contains("赞过"))
                            {
                                comment.setmIsLike(LIKED);
                                comment.setLikeCount(newLikeNum);
                                RadishDataLayer.getInstance().getmCommentProvider().upLike(comment.getCommentId(),newLikeNum);
                            }else{
                                comment.setmIsLike(0);
                                comment.setLikeCount(newLikeNum-1);
                                // The screen is reset only when this holder still shows the same
                                // Comment object, compared by identity, so a rebound holder does
                                // not show another row's count.
                                if (mComments != null && mPosition >= 0 && mPosition < mComments.size()
                                        && mComments.get(mPosition) == comment) {
                                    mTvLike.setText(String.valueOf(comment.getLikeCount()));
                                    mTvLike.setEnabled(!comment.isLike());
                                }
                            }
                        }

                    });
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } else if (view == mFootView) {

                Comment comment = mComments.get(mPosition);
                // The footer and the reply-count text post the same unchanged Comment, so
                // listeners cannot tell which of the two was tapped.
                EventBus.getDefault().post(comment);
            }else if(mTvMore == view){
                Comment comment = mComments.get(mPosition);
                EventBus.getDefault().post(comment);
            }else if(mIvAvatar == view){
                Comment comment = mComments.get(mPosition);
                // The next type is set to 100 before posting, which is the only difference from
                // the footer post. The value stays on the Comment afterward.
                comment.setNextType(100);
                EventBus.getDefault().post(comment);
            }
        }
    }

    /**
     * Drives the game card included in each row. As an inner class it reads the adapter's mType,
     * and it finds its child views with findViewById on the card view it is given.
     */
    class GameWrapper implements View.OnClickListener {
        @Bind(R.id.iv_photo)
        URLImageView2 mIvPhoto;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_play)
        TextView mTvPlay;
        @Bind(R.id.iv_gift)
        ImageView mIvGift;

        View mView;

        Game mGame;

        public GameWrapper(View itemView) {
            mView = itemView;
            mIvPhoto = (URLImageView2) itemView.findViewById(R.id.iv_photo);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mTvPlay = (TextView) itemView.findViewById(R.id.tv_play);
            mIvGift = (ImageView) itemView.findViewById(R.id.iv_gift);
            mTvPlay.setOnClickListener(this);
        }

        /**
         * A null game hides the card. A non-null game makes the card clickable and fills its
         * views, but the card stays hidden when mType is "2".
         */
        public void onBindView(Game mGame) {
            this.mGame = mGame;

            if (mGame == null) {
                mView.setVisibility(View.GONE);
            } else {
                mView.setOnClickListener(this);
                if(mType.equals("2")){
                    mView.setVisibility(View.GONE);
                }else {
                    mView.setVisibility(View.VISIBLE);
                }
                mIvGift.setVisibility(mGame.haveGift() ? View.VISIBLE : View.GONE);
                mIvPhoto.setImageURL(mGame.getImageUrl());
                mTvName.setText(mGame.getName());
                // Type and theme are joined with no separator between them.
                mTvType.setText(mGame.getGameType() + mGame.getGameTheme());
            }
        }


        @Override
        public void onClick(View view) {
            // A tap on play posts a UrlEvent with the game's play URL, and a tap on the card posts
            // a GameDetailEvent; both use the game from the last bind.
            if (mTvPlay == view) {
                EventBus.getDefault().post(new UrlEvent(mGame.getPlayUrl(), true));
            } else if (view == mView) {
                EventBus.getDefault().post(new GameDetailEvent(mGame));
            }
        }


    }


}
