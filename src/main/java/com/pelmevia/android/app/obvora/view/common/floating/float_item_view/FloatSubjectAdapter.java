/*
 * Shows comments in a floating list, one SubjectHolder per row, and GameWrapper handles each row's
 * optional game card. The holder fills in the avatar, name and text, a photo grid sized to its
 * rows, and reply previews. The comment list is shared state: notifyDataSetChanged(List) replaces
 * it, and getItemCount, binding and every click handler read it by position. Most clicks become
 * EventBus posts. A like updates the count on screen first, sends a PostLikeAction, and then
 * either records the like in RadishDataLayer's comment provider or rolls the count back.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.PostLikeAction;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.CommentGame;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.comment.SnapshotAdapter;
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

public class FloatSubjectAdapter extends AbsAdapter {

    /**
     * Held by reference, not copied; it may become null through notifyDataSetChanged(List), which
     * getItemCount treats as an empty list.
     */
    List<Comment> mComments = new ArrayList<>();
    /**
     * The value "2" hides the game card even when a comment has a game.
     */
    String mType;
    /**
     * Compared with a tapped game's id, so tapping the game already in play sends nothing.
     */
    String mGameId;
    Drawable mRightDrawable;

    public FloatSubjectAdapter(Context context, String type, String gameid) {
        super(context);
        this.mType = type;
        this.mGameId = gameid;
        // The bounds are set once here because setCompoundDrawables draws a drawable at its own
        // bounds. Without this call the arrow beside "more" would have empty bounds.
        this.mRightDrawable = context.getResources().getDrawable(R.drawable.ic_comment_more);
        this.mRightDrawable.setBounds(0, 0, mRightDrawable.getIntrinsicWidth(), mRightDrawable.getIntrinsicHeight());
    }

    /**
     * Overwritten by every bind, so it holds the last bound position, not necessarily one still on
     * screen.
     */
    int mLastVisiblePosition;

    public int getPosition() {
        return mLastVisiblePosition;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.list_item_comment_float;
    }

    /**
     * Swaps in the caller's list and redraws every row; later edits to that list show up without
     * another call.
     */
    public void notifyDataSetChanged(List<Comment> comments) {
        this.mComments = comments;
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

    /**
     * Each holder builds its own photo grid adapter, reply adapter, footer view and game wrapper
     * once, then reuses them across rebinds. The holder itself is the click listener for its
     * views.
     */
    class SubjectHolder extends AbsViewHolder {

        /**
         * Photos per grid row, also the span count given to the GridLayoutManager below.
         */
        final int LINE_COUNT = 3;

        /**
         * Photo grid contents, replaced on each bind.
         */
        SnapshotAdapter mAdapter;
        /**
         * Raw pixel height of one photo row; at bind it is scaled through AutoUtils and multiplied
         * by the row count.
         */
        int mSnaphotsHeight;
        FloatReplyListAdapter mReplyAdapter;
        @Bind(R.id.iv_photo)
        URLRoundedView mIvAvatar;
        @Bind(R.id.tv_nickname)
        TextView mTvNickName;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_game_name)
        TextView mTvGameName;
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
        View mFootView;
        GameWrapper mWrapper;

        public SubjectHolder(View itemView) {
            super(itemView);
            mAdapter = new SnapshotAdapter(itemView.getContext());
            GridLayoutManager lm = new GridLayoutManager(itemView.getContext(), LINE_COUNT);
            mRvPhotos.setLayoutManager(lm);
            mRvPhotos.setAdapter(mAdapter);
            mSnaphotsHeight = itemView.getResources().getDimensionPixelSize(R.dimen.snapshot_height);
            // With nested scrolling disabled, the photo grid does not scroll separately from the
            // list that contains it, so its height alone sets its size.
            ViewCompat.setNestedScrollingEnabled(mRvPhotos, false);
            mReplyAdapter = new FloatReplyListAdapter(itemView.getContext());
            mReplyItems.setAdapter(mReplyAdapter);
            mFootView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_comment_footer, null);
            // Wraps the included game layout so its five child views are looked up once per
            // holder.
            mWrapper = new GameWrapper(mGame);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // Records this position so the adapter's getPosition can report it.
            mLastVisiblePosition = position;
            // Listeners are attached on every bind, and onClick tells the views apart by identity.
            mTvReplyCount.setOnClickListener(this);
            mTvGameName.setOnClickListener(this);
            mTvLike.setOnClickListener(this);
            mFootView.setOnClickListener(this);
            mIvAvatar.setOnClickListener(this);
            Comment comment = mComments.get(position);
            mIvAvatar.setAvatarURI(comment.getAvatar());
            mTvNickName.setText(comment.getNickName());
            mTvContent.setText(comment.getContent());
            List<CommentGame> games = comment.getGameList();
            // With a null or empty game list, a fixed fallback label is shown in place of a game
            // name.
            mTvGameName.setText(games == null || games.size() < 1 ? "游戏热评" : games.get(0).getName());
            mTvLike.setText(String.valueOf(comment.getLikeCount()));
            // An already-liked comment gets a disabled like button, so it cannot be liked again
            // from this row.
            mTvLike.setEnabled(!comment.isLike());
            mTvTime.setText(comment.getAddTime());
            mIvGem.setVisibility(comment.isGem() ? View.VISIBLE : View.GONE);
            // The user's rank is used as the image level, which picks the level-list drawable
            // shown.
            mIvVip.setImageLevel(comment.getUserRank());

            List<String> images = comment.getPhotos();
            // Rounds up to whole rows of LINE_COUNT photos. For example, 4 photos give 4/3 = 1
            // plus 1 for the remainder, so 2 rows; 3 photos give exactly 1 row; 0 photos give 0
            // rows and a zero-height grid.
            int line = (images.size() / LINE_COUNT) + ((images.size() % LINE_COUNT == 0) ? 0 : 1);
            ViewGroup.LayoutParams lm = mRvPhotos.getLayoutParams();
            lm.height = AutoUtils.getPercentHeightSize(mSnaphotsHeight) * line;
            mRvPhotos.setLayoutParams(lm);
            mAdapter.notifyDataSetChanged(images);
            mReplyAdapter.notifyDataSetChanged(comment.getMany());
            mReplyItems.notifyDataSetChanged2(comment.getReplyCount());

            Game game = null;
            // A null or empty game list throws here and is swallowed, so game stays null and the
            // wrapper hides the card.
            try {
                game = comment.getGameMany().get(0);
            } catch (Exception e) {
            }
            mTvMore.setText(itemView.getResources().getString(R.string.comment_count, String.valueOf(comment.getReplyCount())));
            // The link becomes clickable with the arrow only when there are more than 2 replies.
            // Both branches set the listener and drawable because a recycled holder may still
            // carry the previous comment's state.
            if (comment.getReplyCount() > 2) {
                mTvMore.setOnClickListener(this);
                mTvMore.setCompoundDrawables(null, null, mRightDrawable, null);
            } else {
                mTvMore.setOnClickListener(null);
                mTvMore.setCompoundDrawables(null, null, null, null);
            }
            mWrapper.onBindView(game);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // Posts a ReplyBody naming this comment and its author so a reply can be written to
            // it.
            if (view == mTvReplyCount) {
                ReplyBody reply = new ReplyBody();
                reply.setCommentId(mComments.get(mPosition).getCommentId());
                reply.setAtUserName(mComments.get(mPosition).getNickName());
                EventBus.getDefault().post(reply);
            } else if (mTvLike == view) {
                try {
                    // Parses the shown count and adds one, so "12" becomes 13. The button is then
                    // updated and disabled before the request is sent. If the text is not a
                    // number, the NumberFormatException skips the update and the request, and the
                    // button stays unchanged.
                    final int newLikeNum = Integer.parseInt((mTvLike.getText().toString() == null) ? "0" : mTvLike.getText().toString().trim()) + 1;
                    mTvLike.setText(newLikeNum + "");
                    mTvLike.setEnabled(false);
                    final Comment comment = mComments.get(mPosition);
                    Caller caller = new Caller();
                    caller.call(new PostLikeAction(comment.getCommentId()), new CallBack<ActionEntity>() {
                        @Override
                        public void onSuccess(ActionEntity actionEntity) {
                            // Code 1 means the like succeeded. A message containing the fixed
                            // marker text is handled the same way, as a comment the user had
                            // already liked. Any other result changes nothing, so the incremented,
                            // disabled button stays.
                            if (actionEntity.getCode() == 1) {
                                comment.setmIsLike(1);
                                comment.setLikeCount(newLikeNum);
                                RadishDataLayer.getInstance().getmCommentProvider().upLike(mComments.get(mPosition).getCommentId(), newLikeNum);
                            } else if (actionEntity.getMessage().toString().contains("赞过")) {
                                comment.setmIsLike(1);
                                comment.setLikeCount(newLikeNum);
                                RadishDataLayer.getInstance().getmCommentProvider().upLike(mComments.get(mPosition).getCommentId(), newLikeNum);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The error message is always shown. An error carrying the marker text
                            // counts as a successful like; any other error reverts the model to
                            // the previous count and clears its like flag.
                            Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            if (e.getMessage() != null && e.getMessage().contains("赞过")) {
                                comment.setmIsLike(1);
                                comment.setLikeCount(newLikeNum);
                                RadishDataLayer.getInstance().getmCommentProvider().upLike(mComments.get(mPosition).getCommentId(), newLikeNum);
                            } else {
                                comment.setmIsLike(0);
                                comment.setLikeCount(newLikeNum - 1);
                                // The row may have been recycled to another comment by the time
                                // the error arrives. The views are restored only when this
                                // position still holds the same comment object.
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
                // The footer and the "more" link post the bare Comment the same way.
                Comment comment = mComments.get(mPosition);
                EventBus.getDefault().post(comment);
            } else if (mTvMore == view) {
                Comment comment = mComments.get(mPosition);
                EventBus.getDefault().post(comment);
            } else if (mIvAvatar == view) {
                Comment comment = mComments.get(mPosition);
                // Sets next type 100 before posting; this is the only thing that tells an avatar
                // tap apart from the footer and "more" posts.
                comment.setNextType(100);
                EventBus.getDefault().post(comment);
            } else if (mTvGameName == view) {
                Comment comment = mComments.get(mPosition);
                List<CommentGame> games = comment.getGameList();
                CommentGame game = null;
                if (games != null && games.size() >= 1)
                    game = games.get(0);
                // Broadcasts only for a game other than the adapter's own; the intent carries that
                // game's play URL.
                if (game != null && !game.getGameId().equals(mGameId)) {
                    Intent intent = new Intent("CLOSE_GAME_ACTIVITY");
                    intent.putExtra("game_play_url", game.getPlayUrl());
                    mContext.sendBroadcast(intent);
                }

            }
        }
    }

    /**
     * Fills the game card under a comment, or hides it. Tapping the play button posts the game's
     * play URL, and tapping the card itself posts a game detail event.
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

        Game mGame;
        View mView;

        /**
         * Looks up each child view by id inside the included layout. The play button's listener is
         * set once here, while the card's own listener is set in onBindView.
         */
        public GameWrapper(View itemView) {
            mView = itemView;
            mIvPhoto = (URLImageView2) itemView.findViewById(R.id.iv_photo);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mTvPlay = (TextView) itemView.findViewById(R.id.tv_play);
            mIvGift = (ImageView) itemView.findViewById(R.id.iv_gift);
            mTvPlay.setOnClickListener(this);
        }

        public void onBindView(Game game) {
            this.mGame = game;
            // With no game the card is hidden, and no card listener is set for it.
            if (mGame == null)
                mView.setVisibility(View.GONE);
            else {
                mView.setOnClickListener(this);
                // When mType is "2" the card is hidden, but the game's views below are still
                // filled in.
                if (mType.equals("2"))
                    mView.setVisibility(View.GONE);
                else
                    mView.setVisibility(View.VISIBLE);
                mIvGift.setVisibility(mGame.haveGift() ? View.VISIBLE : View.GONE);
                mIvPhoto.setImageURL(game.getImageUrl());
                mTvName.setText(game.getName());
                // Joins type and theme with no separator between them.
                mTvType.setText(game.getGameType() + game.getGameTheme());
            }
        }

        @Override
        public void onClick(View view) {
            if (mTvPlay == view) {
                // Passes the current game's play URL together with the flag true.
                EventBus.getDefault().post(new UrlEvent(mGame.getPlayUrl(), true));
            } else if (view == mView) {
                EventBus.getDefault().post(new GameDetailEvent(mGame));
            }
        }
    }
}
