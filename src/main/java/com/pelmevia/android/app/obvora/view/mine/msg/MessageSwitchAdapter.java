/*
 * Backs a swipe-to-reveal message list. Callers supply a list and a mode through
 * notifyDataSetChanged. generateView inflates each row and attaches a touch listener, and
 * fillValues binds a MessageItem to that row every time it is shown. Row actions do not edit the
 * list themselves: they set an action type on the item (2 for a tap, 1 for the delete button) and
 * post the item on the default EventBus for a subscriber to handle. fillValues stores the row's
 * position as a view tag, and the touch listener reads it back, so a row must be bound before a
 * tap on it can be resolved.
 */
package com.pelmevia.android.app.obvora.view.mine.msg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.MessageItem;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageSwitchAdapter extends BaseSwipeAdapter {

    private Context mContext;
    List<MessageItem>mData;
    int              status;

    public MessageSwitchAdapter(Context context)
    {
        this.mContext = context;
    }

    /**
     * Swaps in the new list and redraws; a status of 3 keeps the previous mode, so calling with
     * (list, 3) after (old, 2) leaves the checkboxes visible.
     */
    public void notifyDataSetChanged(List<MessageItem>data, int status)
    {
        if(status != 3)
        this.status = status;
        this.mData = data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int i)
    {
        return R.id.swipe;
    }

    /**
     * Shared by every row's touch listener; each ACTION_DOWN resets them, so only one gesture is
     * tracked at a time.
     */
    float mX1 = 0;
    float mX2 = 0;
    int   mX  = 0;

    @Override
    public View generateView(final int position, ViewGroup viewGroup)
    {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_message, null);

        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch(event.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        // Start and end are both set here, so a tap with no ACTION_MOVE gives a
                        // distance of 0.
                        mX2 = mX1 = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mX2 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Both values are truncated before subtracting: down at 100.7 and last
                        // move at 130.2 gives 130 - 100 = 30, which is under 50 and counts as a
                        // tap.
                        mX = (int) mX2 - (int) mX1;
                        if(mX > 0){
                        }
                        // a short horizontal movement counts as a tap on the item
                        if(Math.abs(mX) < 50)
                        {
                            // Reads the position from the tag set in fillValues rather than the
                            // captured position, because the row may since have been rebound to
                            // another index.
                            MessageItem item = mData.get((Integer) v.getTag(R.id.msg_select));
                            // Clearing the new flag and redrawing makes fillValues drop the
                            // new-message icon from the name.
                            item.setIsNew(0);
                            item.setActionType(2);
                            //通知父View更新状态
                            EventBus.getDefault().post(item);
                            notifyDataSetChanged();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the swipe layout and click
                // handling still receive it.
                return false;
            }
        });

        return v;
    }

    @Override
    public void fillValues(final int position, View convertView)
    {

        URLImageView2 mIvMsg     = (URLImageView2) convertView.findViewById(R.id.game_logo);
        TextView mTvMsgName      = (TextView) convertView.findViewById(R.id.game_msg_name);
        TextView mTvMsgContent   = (TextView) convertView.findViewById(R.id.game_msg_content);
        TextView mTvMsgTime      = (TextView) convertView.findViewById(R.id.game_msg_time);
        TextView mTvMsgDel       = (TextView) convertView.findViewById(R.id.delete_msg);
        CheckBox mCbSelect       = (CheckBox) convertView.findViewById(R.id.msg_select);
        convertView.setTag(R.id.msg_select, position);

        MessageItem item = mData.get(position);

        mIvMsg.setImageURL(item.getAdminAvatar());
        mTvMsgName.setText(item.getAdminNickname());
        mTvMsgTime.setText(item.getCreatedTime());
        mTvMsgContent.setText(item.getContent());

        // The old listener is removed before restoring the checked state, so setChecked on a
        // recycled row does not write into the item it showed before.
        mCbSelect.setOnCheckedChangeListener(null);
        mCbSelect.setChecked(item.isSelect());

        if(item.getIsNew() == 1){
            Drawable drawable_r= mContext.getResources().getDrawable(R.drawable.ic_new_msg);
            // setCompoundDrawables only draws a drawable that has bounds, so they are set to its
            // minimum size.
            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(), drawable_r.getMinimumHeight());
            mTvMsgName.setCompoundDrawables(null, null, drawable_r, null);
        }else{
            mTvMsgName.setCompoundDrawables(null,null,null,null);
        }

        // Status 1 hides the checkboxes and 2 shows them; any other value leaves the visibility
        // the recycled row already had.
        if(status == 1)
        {
            mCbSelect.setVisibility(View.GONE);
        }else if(status == 2)
        {
            mCbSelect.setVisibility(View.VISIBLE);
        }

        mTvMsgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The delete button resolves the item from the position captured when this row was
                // last bound.
                MessageItem item = mData.get(position);
                item.setActionType(1);
                    //通知父View更新状态
                EventBus.getDefault().post(item);
            }
        });

        mCbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                mData.get(position).setSelect(isChecked);
            }
        });

    }

    @Override
    public int getCount()
    {
        // A list that was never set counts as empty.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
}
