/*
 * Drives the activity rows of TableListFragment on top of AbsAdapter. The fragment pushes each
 * full list through notifyDataSetChanged(List), the base inflates list_item_act_table and builds a
 * Holder per row, and onBindView copies the model's image, name, hot marker, hot text and time
 * into the views. The go arrow and Holder.onClick both open ActivityDetailFragment in
 * ContainerActivity with the row's activity id. mData is shared between the adapter and its
 * holders.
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
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class TableExAdapter extends AbsAdapter {

    /**
     * Null until the first list arrives; getItemCount treats null as 0 rows.
     */
    List<ActTableModel> mData;


    public TableExAdapter(Context mContext) {
        super(mContext);

    }

    /**
     * The list replaces mData wholesale, and the base notify then redraws; TableListFragment calls
     * this on every local cursor update.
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
        // For example, 0 rows before any data and 20 rows after a list of 20.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Carries no null check, so it only works after a list has been set.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }


    /**
     * An inner class, so binding reads mData and mContext straight from the enclosing adapter.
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
            // Captured as final for the go listener, which is replaced on every bind, so a
            // recycled row always opens its current activity.
            final ActTableModel model = mData.get(position);

            // Loads the logo through setImageURI, where TableAdapter uses setBackgroundURI.
            logo.setImageURI(model.getActivity_image_src());
            name.setText(model.getActivity_name() + " ");
            // The hot marker is added only when is_hot equals 1, after the name plus a separating
            // space has been set.
            if (model.getIs_hot() == 1) {
                FileUtil.addSpannable(mContext,name,R.drawable.ic_hot,"/hot");
            }
            people.setText(model.getActivity_hot());

            // A fixed label is prefixed to the activity time.
            time.setText("时间：" + model.getActivity_time());

            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", model.getActivity_id());
                    bundle.putSerializable("title", mContext.getString(R.string.detail_activity));
                    // TableListFragment builds this adapter with getActivity(), which satisfies
                    // this cast to Activity.
                    ActivityNavigator activityNavigator = new ActivityNavigator((android.app.Activity) mContext);
                    bundle.putSerializable("targetClazz", ActivityDetailFragment.class);
                    activityNavigator.to(ContainerActivity.class).with(bundle).go();
                }
            });
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Reads the row through mPosition from the base holder, so the model is fetched at
            // click time.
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
