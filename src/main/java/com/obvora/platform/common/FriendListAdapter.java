/*
 * Shows the friend list held by the shared friend manager in a RecyclerView. It keeps no copy, so
 * every count and bind reads the manager's current list. While attached to a RecyclerView it
 * observes the manager, and it posts each change notice to the main thread to redraw the whole
 * list. Rows come from PersonRowViews and show avatar, display name and online state; a tap opens
 * the friend's hall page.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.lbbc.friend.bean.Friend;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.activity.FriendHallActivity;
import com.obvora.platform.image.ImageOptionsFactory;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友列表: 头像, 显示名 (有备注用备注), 在线状态; 点击进好友主页. 好友数据变化时刷新.
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendHolder> implements Observer {

    private final Context context;
    /**
     * The handler uses the main looper so that notices from any thread refresh views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    private List<Friend> friends() {
        return LbbcManager.getInstance().getFriendManager().getFriendList();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Observation is tied to attach and detach, so the manager only notifies this adapter
        // while a RecyclerView shows it.
        LbbcManager.getInstance().getFriendManager().addObserver(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        LbbcManager.getInstance().getFriendManager().removeObserver(this);
        // Detaching also drops refreshes that are already queued, so a detached adapter is not
        // redrawn.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void update(Observable o, Object arg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return friends().size();
    }

    @Override
    public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendHolder(PersonRowViews.create(context));
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        final Friend friend = friends().get(position);
        ImageLoader.getInstance().displayImage(friend.image, holder.icon, ImageOptionsFactory.getIconOptions());
        holder.name.setText(friend.getDisplayName());
        // Any non-zero onlineStatus counts as online.
        holder.info.setText(friend.onlineStatus != 0 ? "在线" : "离线");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendHallActivity.start(context, friend.userId);
            }
        });
    }

    static class FriendHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;

        /**
         * Expects the PersonRowViews layout: child 0 is the avatar, and child 1 is a LinearLayout
         * holding the name and then the info text. A different layout makes these casts fail.
         */
        FriendHolder(LinearLayout row) {
            super(row);
            icon = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            name = (TextView) texts.getChildAt(0);
            info = (TextView) texts.getChildAt(1);
        }
    }
}
