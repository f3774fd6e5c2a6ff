/*
 * Feeds a list of ActTableModel rows to an AbsListAdapter. A caller hands in the list through
 * notifyDataSetChanged(List), the base class inflates list_item_act_table for each row and wraps
 * it in a Holder, and Holder.onBindView fills the logo, name, people and time views from that
 * row's model. Tapping the go arrow, or a click routed to Holder.onClick, opens
 * ActivityDetailFragment inside ContainerActivity, passing the activity id and a title. The
 * adapter and its holders share mData, which stays null until the first list arrives.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.utils.FileUtil;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class TableAdapter extends AbsListAdapter {

    /**
     * Assigned by reference in notifyDataSetChanged(List). While it is null, getItemCount reports
     * 0, so no row is bound.
     */
    List<ActTableModel> mData;


    public TableAdapter(Context mContext) {
        super(mContext);

    }

    /**
     * Replaces the whole list rather than appending to it, then calls the base no-argument notify
     * to redraw. Passing null empties the list.
     */
    public void notifyDataSetChanged(List<ActTableModel> data){

        this.mData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_act_table;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // For example, null gives 0 and a list of 3 gives 3.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no null check, unlike getItemCount, so it needs a list to be set and a position
        // inside it.
        return mData.get(position);
    }


    /**
     * Declared as an inner class so it can read the adapter's mData and the base adapter's
     * mContext directly.
     */
    class Holder extends AbsViewHolder{

        @Bind(R.id.act_table_logo)
        URLImageView logo;

        @Bind(R.id.act_table_name)
        TextView name;

        @Bind(R.id.act_table_people)
        TextView people;

        @Bind(R.id.act_table_tiem)
        TextView time;

        @Bind(R.id.act_table_go)
        ImageView go;


        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // The model is captured as final so the listener below opens this row's activity. Each
            // bind installs a new listener, so a recycled view never keeps the previous row's
            // target.
            final ActTableModel model = mData.get(position);

            // This adapter sets the logo through setBackgroundURI, while TableExAdapter uses
            // setImageURI.
            logo.setBackgroundURI(model.getActivity_image_src());
            // The trailing space keeps the name apart from anything FileUtil.addSpannable adds for
            // hot rows.
            name.setText(model.getActivity_name() + " ");
            // Only an is_hot value of exactly 1 marks the row; any other value leaves the plain
            // name.
            if (model.getIs_hot() == 1) {
                FileUtil.addSpannable(mContext,name,R.drawable.ic_hot,"/hot");
            }
            people.setText(model.getActivity_hot());

            time.setText("时间：" + model.getActivity_time());

            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", model.getActivity_id());
                    bundle.putSerializable("title", mContext.getString(R.string.detail_activity));
                    // The cast requires the adapter to have been built with an Activity as its
                    // context.
                    ActivityNavigator activityNavigator = new ActivityNavigator((android.app.Activity) mContext);
                    // The bundle carries the row's activity id, the detail_activity title and,
                    // under targetClazz, ActivityDetailFragment as the screen to host.
                    bundle.putSerializable("targetClazz", ActivityDetailFragment.class);
                    activityNavigator.to(ContainerActivity.class).with(bundle).go();
                }
            });
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            final ActTableModel model = mData.get(mPosition);
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", model.getActivity_id());
            bundle.putSerializable("title", mContext.getString(R.string.detail_activity));
            ActivityNavigator activityNavigator = new ActivityNavigator((android.app.Activity) mContext);
            bundle.putSerializable("targetClazz", ActivityDetailFragment.class);
            activityNavigator.to(ContainerActivity.class).with(bundle).go();
        }
    }
}
