/*
 * Renders a list of comment replies for a floating view. notifyDataSetChanged(List) swaps in the
 * data. getView inflates list_item_float_reply, stores a ViewHolder as the view's tag and binds
 * it. Each bound row shows the avatar, the time and an HTML-formatted reply line. It posts events
 * on the default EventBus: a ReplyBody when the reply text is tapped, and a Comment with next type
 * 100 when the avatar is tapped.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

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

public class FloatReplyListAdapter extends AbsListAdapter {
    /**
     * The adapter keeps the caller's list reference, not a copy. Null means an empty adapter,
     * because getItemCount then reports 0.
     */
    List<? extends CommentReply> mCommentReplyList;
    LayoutInflater mInflater;

    public FloatReplyListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void notifyDataSetChanged(List<? extends CommentReply> datas) {
        mCommentReplyList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_float_reply;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mCommentReplyList == null ? 0 : mCommentReplyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemCount, this has no null or range check, so callers must pass 0 <= position
        // < getItemCount().
        return mCommentReplyList.get(position);
    }

    /**
     * Must run before bindView on a view, because bindView reads the ViewHolder from the tag set
     * here. A position past the end still gets a view, which bindView then hides.
     */
    public View getView(ViewGroup viewGroup, int position) {
        View view = mInflater.inflate(getLayoutId(position), viewGroup, false);
        ViewHolder viewHolder = (ViewHolder) createViewHolder(view, position);
        view.setTag(viewHolder);
        bindView(view, position);
        return view;
    }

    public void bindView(View view, int position) {
        // With 2 replies, position 2 or higher gets a GONE view and never reaches onBindView,
        // whose list lookup would throw.
        if (position >= getItemCount()) view.setVisibility(View.GONE);
        else {
            view.setVisibility(View.VISIBLE);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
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
            // Only clicks on mTvReply post a ReplyBody. It carries the reply's comment id and its
            // author's nickname and user id, looked up by mPosition at click time.
            if (v == mTvReply) {
                CommentReply reply = mCommentReplyList.get(mPosition);
                ReplyBody body = new ReplyBody();
                body.setCommentId(reply.getCommentId());
                body.setAtUserName(reply.getUserNickName());
                body.setAtUserId(reply.getUserId());
                EventBus.getDefault().post(body);
            }
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            mTvReply.setOnClickListener(this);
            final CommentReply reply = mCommentReplyList.get(position);
            String atUserId = reply.getAtUserId();
            CharSequence replayStr;
            // An empty atUserId or "0" is treated as no target and uses format_replay with
            // nickname and content. Any other id uses format_replay_to, which adds the target's
            // nickname. For example, atUserId "0" picks the two-argument format.
            if (TextUtils.isEmpty(atUserId) || atUserId.equals("0")) {
                replayStr = itemView.getResources().getString(R.string.format_replay, reply.getUserNickName(), reply.getContent());
            } else {
                replayStr = itemView.getResources().getString(R.string.format_replay_to, reply.getUserNickName(), reply.getAtUserNickName(), reply.getContent());
            }

            CharSequence htmlStr;
            int api = android.os.Build.VERSION.SDK_INT;
            // From API 24 (N) on, fromHtml takes a mode, and FROM_HTML_MODE_LEGACY matches the
            // one-argument form used below that level. The (String) cast holds because getString
            // returns a String.
            if (api >= android.os.Build.VERSION_CODES.N) {
                htmlStr = Html.fromHtml((String) replayStr, Html.FROM_HTML_MODE_LEGACY);
                mTvContent.setText(htmlStr);
            } else {
                htmlStr = Html.fromHtml((String) replayStr);
                mTvContent.setText(htmlStr);
            }

            mIvAvatar.setAvatarURI(reply.getUserAvatar());
            mTvTime.setText(reply.getAddTime());
            // A new listener on every bind captures this row's reply, so a reused view always
            // posts the user id of the reply last bound to it.
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Comment body = new Comment();
                    body.setNextType(100);
                    body.setmUserId(reply.getUserId());
                    EventBus.getDefault().post(body);
                }
            });
        }
    }
}
