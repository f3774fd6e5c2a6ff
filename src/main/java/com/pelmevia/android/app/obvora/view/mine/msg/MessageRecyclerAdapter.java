/*
 * Adapts the message list to swipeable rows, each with a name, time, text, avatar, selection
 * checkbox and delete button. A status of 1 or 2 set through notifyDataSetChanged chooses whether
 * checkboxes are hidden or shown; 3 replaces the data but keeps the current status. A short touch
 * on a row or a tap on its delete button does not change the list directly. Instead it marks the
 * row's model with an action type and posts it on EventBus for the fragment to handle.
 */
package com.pelmevia.android.app.obvora.view.mine.msg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevia.android.app.obvora.datalayer.model.MsgListModel;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageRecyclerAdapter extends RecyclerSwipeAdapter<MessageRecyclerAdapter.SimpleViewHolder> {
    /**
     * Touch x coordinates at down and at the latest move, plus their whole-pixel difference at up.
     * These are adapter fields, so every row shares them.
     */
    float mX1 = 0, mX2 = 0;
    int mX = 0;
    private Context mContext;
    List<MsgListModel> mData;
    /**
     * 1 hides the row checkboxes and 2 shows them.
     */
    int status;

    public MessageRecyclerAdapter(Context context, List<MsgListModel> objects) {
        mContext = context;
        mData = objects;
    }

    /**
     * Passing 3 swaps in the new data but keeps the current status, which is how appended pages
     * keep the current mode.
     */
    public void notifyDataSetChanged(List<MsgListModel> data, int status) {
        if (status != 3){
            this.status = status;
        }
        mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recyclerview_message, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder,final int position) {
        final MsgListModel item = mData.get(position);
        viewHolder.mTvMsgName.setText(item.getNickname());
        viewHolder.mTvMsgTime.setText(item.getCreateTime());
        viewHolder.mTvMsgContent.setText(item.getContent());
        // The old listener is removed before setChecked, so restoring this item's state does not
        // write into the item the recycled holder showed before.
        viewHolder.mCbSelect.setOnCheckedChangeListener(null);
        viewHolder.mCbSelect.setChecked(item.isSelect());
        viewHolder.mIvMsg.setImageURIOfUserDefault(item.getAvatar());

        if (item.getIsNew() == 1) {
            Drawable drawable_r = mContext.getResources().getDrawable(R.drawable.ic_new_msg);
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(), drawable_r.getMinimumHeight());
            viewHolder.mTvMsgName.setCompoundDrawables(null, null, drawable_r, null);
        } else {
            viewHolder.mTvMsgName.setCompoundDrawables(null, null, null, null);
        }
        if (status == 1){
            viewHolder.mCbSelect.setVisibility(View.GONE);
        } else if (status == 2){
            viewHolder.mCbSelect.setVisibility(View.VISIBLE);
        }
        viewHolder.mCbSelect.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Position is the one captured when the row was bound; the bounds check guards
                // against the list having shrunk since then.
                if (position >= 0 && position < mData.size()){
                    mData.get(position).setSelect(isChecked);
                }

            }
        });
        // 设置展开模式
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        viewHolder.swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {
            }
        });

        viewHolder.swipeLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the SwipeLayout still gets every event and can swipe normally.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mX1 = mX2 = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mX2 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: down at x 100 and up at x 130 gives 30, which counts as a tap.
                        // Up at x 220 gives 120 and closes all open rows. Down at 200 and up at 80
                        // gives -120, which does neither.
                        mX = (int) mX2 - (int) mX1;
                        if (mX > 50) {
                            mItemManger.closeAllItems();
                        } else if (mX < -50) {
                        }
                        // a short movement counts as a tap that opens the message
                        int distance = Math.abs(mX);
                        if (distance < 50) {
                            final MsgListModel item = mData.get(position);
                            // The row is marked read and tagged with action 2 before posting, and
                            // the redraw removes its new-message icon.
                            item.setIsNew(0);
                            item.setActionType(2);
                            EventBus.getDefault().post(item);
                            notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        viewHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgListModel item = mData.get(position);
                // Action 1 makes the fragment delete this row by comment id or message id,
                // depending on its type.
                item.setActionType(1);
                EventBus.getDefault().post(item);
                mItemManger.closeAllItems();
            }
        });
        // 绑定项目或控制项目开/关状态，恢复重建位置
        mItemManger.bindView(viewHolder.itemView, position);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Looks up each row's views once when the holder is created.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView mTvMsgName;
        TextView mTvMsgContent;
        TextView mTvMsgTime;
        CheckBox mCbSelect;

        TextView buttonDelete;

        URLImageView mIvMsg;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout)itemView.findViewById(R.id.swipe);
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                }
            });
            buttonDelete = (TextView)itemView.findViewById(R.id.delete_msg);
            mTvMsgName = (TextView)itemView.findViewById(R.id.game_msg_name);
            mTvMsgContent = (TextView)itemView.findViewById(R.id.game_msg_content);
            mTvMsgTime = (TextView)itemView.findViewById(R.id.game_msg_time);
            mCbSelect = (CheckBox)itemView.findViewById(R.id.msg_select);
            mIvMsg = (URLImageView)itemView.findViewById(R.id.game_logo);

            // A plain click on the row only shows a toast. Opening a message goes through the
            // swipe layout's touch listener instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(view.getContext(), "onItemSelected" , Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
