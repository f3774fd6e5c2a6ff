/*
 * Feeds a list of CommentReply rows to a list view. The caller hands over a whole list through
 * notifyDataSetChanged, the item count follows that list, and each holder renders one reply as
 * HTML text built from either a plain reply format or a reply-to format string resource. Tapping
 * the reply label posts a ReplyBody on the default EventBus carrying the comment id and that row's
 * author as the at user.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.CommentReply;
import com.pelmevia.android.app.obvora.view.comment.post.ReplyBody;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyList2Adapter extends AbsAdapter {

    /**
     * Held by reference as given; null means no rows, and getItemCount returns 0 in that case.
     */
    List<? extends CommentReply> mCommentReplyList;
    public ReplyList2Adapter(Context context) {
        super(context);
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
            // mPosition comes from the base holder; the ReplyBody keeps this row's comment id and
            // names the row's author as the at user, so the new reply stays under the same
            // comment.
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
            // Set on every bind; the holder itself is the listener, so a recycled holder just
            // reuses it.
            mTvReply.setOnClickListener(this);
            CommentReply reply = mCommentReplyList.get(position);

            String atId = reply.getAtUserId();
            String replyText;
            // An empty or "0" at-user id is treated as no target, so format_replay gets nickname
            // and content; any other id uses format_replay_to, which also takes the target's
            // nickname. Example: atId "0" uses format_replay, and atId "42" uses format_replay_to.
            if (TextUtils.isEmpty(atId) || atId.equals("0")) {
                replyText = itemView.getResources().getString(R.string.format_replay, reply.getUserNickName(), reply.getContent());
            } else {
                replyText = itemView.getResources().getString(R.string.format_replay_to, reply.getUserNickName(),
                        reply.getAtUserNickName(),reply.getContent());
            }
            // Html.fromHtml(String, int) exists only from API 24, and FROM_HTML_MODE_LEGACY gives
            // the legacy parsing mode. Older releases must use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTvContent.setText(Html.fromHtml(replyText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTvContent.setText(Html.fromHtml(replyText));
            }

            mIvAvatar.setAvatarURI(reply.getUserAvatar());
            // The add time is set as text exactly as the model returns it, with no formatting.
            mTvTime.setText(reply.getAddTime());
        }
    }
}
