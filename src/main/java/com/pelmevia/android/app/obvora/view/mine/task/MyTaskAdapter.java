/*
 * List adapter for the user's task records. The fragment passes its list in through
 * notifyDataSetChanged(List), which keeps that list by reference and redraws the rows. Each row is
 * inflated from list_item_task_my and filled by Holder.onBindView. A title strip is shown only on
 * items whose mark is 1. Tapping a row posts that TaskMyList item on the default EventBus.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.TaskMyList;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyTaskAdapter extends AbsListAdapter{

    public MyTaskAdapter(Context context) {
        super(context);
    }

    List<TaskMyList> mData;

    /**
     * Null is accepted here: getItemCount then reports 0 and no row is bound.
     */
    public void notifyDataSetChanged(List<TaskMyList> data){
        this.mData=data;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_task_my;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list view shows no rows.
        return mData!=null?mData.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    class Holder extends AbsViewHolder{
        @Bind(R.id.llay_type_title)
        AutoLinearLayout mLlayTitle;
        @Bind(R.id.tv_task_my_name)
        TextView mTvName;
        @Bind(R.id.tv_task_my_time)
        TextView mTvTime;
        @Bind(R.id.tv_task_my_code)
        TextView mTvCode;


        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int pos) {
            super.onBindView(pos);
            // Fields are read from the item at pos in the list the adapter holds at bind time.
            TaskMyList mTaskMyList = mData.get(pos);
            mTvName.setText(mTaskMyList.getTitle());
            mTvTime.setText(mTaskMyList.getAddTime());
            mTvCode.setText(mTaskMyList.getIntegral());
            // Row views are recycled, so the else branch must set GONE explicitly. Without it, a
            // reused row would keep a title strip that was shown earlier.
            if(mTaskMyList.getMark() == 1){
                mLlayTitle.setVisibility(View.VISIBLE);
            }else{
                mLlayTitle.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The item is found through the base holder's mPosition when the click happens, and
            // that same object is posted.
            TaskMyList item = mData.get(mPosition);
            EventBus.getDefault().post(item);
        }
    }

}
