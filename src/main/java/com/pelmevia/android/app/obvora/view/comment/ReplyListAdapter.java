/*
 * Renders CommentReply rows for a list adapter and can also build standalone row views for callers
 * that lay rows out themselves. getView inflates a row, creates a holder, stores it as the view's
 * tag and binds it; bindView can later rebind that same view to another position, hiding it when
 * the position is past the end of the data. Each row shows HTML reply text, posts a ReplyBody when
 * its reply label is tapped, and posts a Comment with next type 100 and the author's id when the
 * avatar is tapped.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.CommentReply;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyBody;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyListAdapter extends AbsListAdapter {

    LayoutInflater mInflater;
    List<? extends CommentReply>  mCommentReplyList;
    public ReplyListAdapter(Context context) {
        super(context);
        // Kept so that getView and outside callers, through getInflater, share one inflater for
        // the adapter's context.
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void notifyDataSetChanged(List<? extends CommentReply> list) {
        mCommentReplyList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_reply;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mCommentReplyList == null ? 0 : mCommentReplyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers must pass a position below getItemCount, and only after a list has been set.
        return mCommentReplyList.get(position);
    }

    public View getView(ViewGroup parent, int position) {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it, so the caller decides where the view goes.
        View convertView = mInflater.inflate(getLayoutId(position), parent, false);
        ViewHolder viewHolder = (ViewHolder) createViewHolder(convertView, position);
        // The tag is where bindView finds the holder, so any view passed to bindView must have
        // come from getView.
        convertView.setTag(viewHolder);
        bindView(convertView, position);
        return convertView;
    }

    public void bindView(View convertView, int position) {
        // A position at or past the count hides the view instead of binding it, so a caller can
        // keep a fixed set of row views and rebind them as the list shrinks. Example: with 2
        // replies and views for positions 0 to 2, the view at position 2 becomes GONE.
        if (position >= getItemCount()) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.onBindView(position);
        }
    }

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.iv_photo)
        URLRoundedView mIvAvatar;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_reply)
        TextView mTvReply;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            if(v == mTvReply) {
                CommentReply reply = mCommentReplyList.get(mPosition);
                ReplyBody replyBody = new ReplyBody();
                replyBody.setCommentId(reply.getCommentId());
                replyBody.setAtUserName(reply.getUserNickName());
                replyBody.setAtUserId(reply.getUserId());
                EventBus.getDefault().post(replyBody);
            }
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            mTvReply.setOnClickListener(this);
            // Declared final so the avatar listener below can capture this row's reply.
            final CommentReply reply = mCommentReplyList.get(position);

            String atId = reply.getAtUserId();
            String replyText;
            // An empty or "0" at-user id takes the plain format with nickname and content; any
            // other id takes the format that also names the replied-to user.
            if (TextUtils.isEmpty(atId) || atId.equals("0")) {
                replyText = itemView.getResources().getString(R.string.format_replay, reply.getUserNickName(), reply.getContent());
            } else {
                replyText = itemView.getResources().getString(R.string.format_replay_to, reply.getUserNickName(),
                        reply.getAtUserNickName(),reply.getContent());
            }
            // The two-argument fromHtml needs API 24 (N); FROM_HTML_MODE_LEGACY gives legacy
            // parsing. Older releases take the one-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTvContent.setText(Html.fromHtml(replyText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTvContent.setText(Html.fromHtml(replyText));
            }

            mIvAvatar.setAvatarURI(reply.getUserAvatar());
            mTvTime.setText(reply.getAddTime());
            // A new listener is made on every bind and holds the reply captured above, so a
            // rebound view posts the user id of its latest reply. The Comment carries next type
            // 100 and that id on the default EventBus.
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Comment comment = new Comment();
                    comment.setNextType(100);
                    comment.setmUserId(reply.getUserId());
                    EventBus.getDefault().post(comment);
                }
            });
        }
    }
}
