/*
 * List adapter for invited users. The caller hands in the list, and getItemCount and getItem read
 * it by position. Each ViewHolder looks up its avatar, nickname and time views once by id, then
 * fills them from the InvitedUserInfo at its position on every bind.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.InvitedUserInfo;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

/**
 * 邀请的好友: 每行一位被邀请的用户 (头像, 昵称, 加入时间).
 */
public class InviteListExAdapter extends AbsListAdapter {

    List<InvitedUserInfo> mList;

    public InviteListExAdapter(Context context) {
        super(context);
    }

    /**
     * Shows the given list (kept by reference); null shows no rows.
     */
    public void notifyDataSetChanged(List<InvitedUserInfo> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_invite_user;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemCount, this has no null check: it needs a list to be set and a position
        // within it, or List.get throws.
        return mList.get(position);
    }

    class ViewHolder extends AbsViewHolder {

        URLRoundedView mIvAvatar;
        TextView mTvNickname;
        TextView mTvTime;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per holder, not on every bind; if the row layout lacks any of these
            // ids, findViewById returns null for that field.
            mIvAvatar = (URLRoundedView) view.findViewById(R.id.iv_invite_avatar);
            mTvNickname = (TextView) view.findViewById(R.id.tv_invite_nickname);
            mTvTime = (TextView) view.findViewById(R.id.tv_invite_time);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            InvitedUserInfo info = mList.get(position);
            // The nickname and join time are shown as the model returns them, without formatting.
            mIvAvatar.setAvatarURI(info.getAvatar());
            mTvNickname.setText(info.getNickname());
            mTvTime.setText(info.getAdd_time());
        }
    }
}
