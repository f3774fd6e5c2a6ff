/*
 * Lists pending friend requests from the shared friend manager, reusing the friend list's row
 * views and FriendHolder. Like FriendListAdapter, it reads the manager's request list live and
 * observes the manager only while attached. It posts each change notice to the main thread for a
 * full redraw. Rows show the applicant's avatar, name and request message, and a tap opens the
 * applicant's hall page.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.proto.FriendProtocol;
import com.obvora.platform.activity.FriendHallActivity;
import com.obvora.platform.image.ImageOptionsFactory;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友申请: 申请人头像, 名字和附言; 点击进他的主页 (在那里加好友). 申请变化时刷新.
 */
public class FriendRequestAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendHolder> implements Observer {

    private final Context context;
    /**
     * Change notices may arrive on any thread, so refreshes are posted to the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FriendRequestAdapter(Context context) {
        this.context = context;
    }

    private List<FriendProtocol.FriendApply> requests() {
        return LbbcManager.getInstance().getFriendManager().getRequestList();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        LbbcManager.getInstance().getFriendManager().addObserver(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistering on detach and clearing queued posts stops refreshes once the view is gone.
        LbbcManager.getInstance().getFriendManager().removeObserver(this);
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
        return requests().size();
    }

    @Override
    public FriendListAdapter.FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendListAdapter.FriendHolder(PersonRowViews.create(context));
    }

    @Override
    public void onBindViewHolder(FriendListAdapter.FriendHolder holder, int position) {
        FriendProtocol.FriendApply apply = requests().get(position);
        // This FriendInfo is captured so that a tap on the row uses its user id.
        final FriendProtocol.FriendInfo info = apply.getFriendInfo();
        ImageLoader.getInstance().displayImage(info.getImage(), holder.icon, ImageOptionsFactory.getIconOptions());
        holder.name.setText(info.getName());
        // The info line shows the request message instead of the online state used in the friend
        // list.
        holder.info.setText(apply.getMsg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendHallActivity.start(context, info.getUserId());
            }
        });
    }
}
