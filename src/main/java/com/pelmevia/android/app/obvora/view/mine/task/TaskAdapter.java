/*
 * List adapter for available tasks. notifyDataSetChanged(List) stores the caller's list and
 * redraws the rows. Each row is inflated from list_item_task and filled by Holder.onBindView. The
 * holder shows the task name and its points, picks a section heading from the type code, and sets
 * the status views from the expired and complete flags. Tapping the status text posts that
 * TaskItem on the default EventBus, while a tap elsewhere on the row only reaches the base class.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.TaskItem;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskAdapter extends AbsListAdapter{

    public TaskAdapter(Context context) {
        super(context);
    }

    List<TaskItem> mData;

    public void notifyDataSetChanged(List<TaskItem> data){
        this.mData=data;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_task;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return mData!=null?mData.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    class Holder extends AbsViewHolder{
        @Bind(R.id.tv_type_title)
        TextView mTvTypeTitle;
        @Bind(R.id.llay_type_title)
        AutoLinearLayout mLlayTypeTitle;
        @Bind(R.id.tv_task_name)
        TextView mTvTaskName;
        @Bind(R.id.tv_task_code)
        TextView mTvTaskCode;
        @Bind(R.id.tv_task_status)
        TextView mTvTaskStatus;
        @Bind(R.id.tv_task_pass)
        TextView mTvTaskPass;
        @Bind(R.id.iv_task_status)
        ImageView mIvStatus;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int pos) {
            super.onBindView(pos);
            TaskItem taskItem = mData.get(pos);
            mTvTaskName.setText(taskItem.getName());
            // The points get a plus sign in front; for example, integral 5 is shown as "+5".
            mTvTaskCode.setText("+" + taskItem.getIntegral());
            // Type codes "1" to "4" each set one of four fixed headings and show the strip. Any
            // other value, including null, hides the strip, because "1".equals(null) is false.
            if("1".equals(taskItem.getType())){
                mTvTypeTitle.setText("新手任务");
                mLlayTypeTitle.setVisibility(View.VISIBLE);
            }else if("2".equals(taskItem.getType())){
                mTvTypeTitle.setText("日常任务");
                mLlayTypeTitle.setVisibility(View.VISIBLE);
            }else if("3".equals(taskItem.getType())){
                mTvTypeTitle.setText("精英任务");
                mLlayTypeTitle.setVisibility(View.VISIBLE);
            }else if("4".equals(taskItem.getType())){
                mTvTypeTitle.setText("限时精英任务");
                mLlayTypeTitle.setVisibility(View.VISIBLE);
            }else{
                mLlayTypeTitle.setVisibility(View.GONE);
            }
            // For a task that has not expired, the expired label is hidden. Complete 0 shows the
            // status text and complete 1 shows the status icon. For an expired task, only the
            // expired label is shown. Other flag values leave these views as the recycled row had
            // them.
            if(taskItem.getIsExpired() == 0){
                mTvTaskPass.setVisibility(View.GONE);
                if(taskItem.getIsComplete() == 0){
                    mIvStatus.setVisibility(View.GONE);
                    mTvTaskStatus.setVisibility(View.VISIBLE);
                }else if(taskItem.getIsComplete() == 1){
                    mIvStatus.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setVisibility(View.GONE);
                }
            }else if(taskItem.getIsExpired() == 1){
                mTvTaskPass.setVisibility(View.VISIBLE);
                mIvStatus.setVisibility(View.GONE);
                mTvTaskStatus.setVisibility(View.GONE);
            }
            // Each bind sets a new listener. The item is read through mPosition at click time, not
            // through the pos captured here.
            mTvTaskStatus .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskItem item = mData.get(mPosition);
                    EventBus.getDefault().post(item);
                }
            });

        }

        /**
         * The row click adds nothing to the base class; only the status text posts an event.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);

        }
    }

}
