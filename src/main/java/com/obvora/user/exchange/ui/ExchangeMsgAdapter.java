package com.obvora.user.exchange.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.common.util.DateFormatter;
import com.obvora.user.exchange.ExchangeManager;
import com.obvora.user.exchange.model.ExchangeRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 兑换记录列表. 编辑模式下每行前面有勾选框, 可以删除勾选的或全部记录.
 */
public class ExchangeMsgAdapter extends RecyclerView.Adapter<ExchangeMsgAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView content;
        final TextView time;

        Holder(LinearLayout row) {
            super(row);
            check = (CheckBox) row.getChildAt(0);
            content = (TextView) row.getChildAt(1);
            time = (TextView) row.getChildAt(2);
        }
    }

    private final ExchangeMsgActivity activity;
    private final List<ExchangeRecord> records = new ArrayList<ExchangeRecord>();
    private final Set<ExchangeRecord> selected = new HashSet<ExchangeRecord>();
    private boolean editMode;

    public ExchangeMsgAdapter(ExchangeMsgActivity activity) {
        this.activity = activity;
    }

    public void setRecords(List<ExchangeRecord> list) {
        records.clear();
        records.addAll(list);
        selected.retainAll(records);
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selected.clear();
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        ExchangeManager.getInstance().delete(new ArrayList<ExchangeRecord>(selected));
    }

    public void deleteAll() {
        ExchangeManager.getInstance().delete(new ArrayList<ExchangeRecord>(records));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new CheckBox(activity));
        row.addView(new TextView(activity), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(new TextView(activity));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ExchangeRecord record = records.get(position);
        holder.content.setText(record.goodsName + "  " + record.price + "萝卜币");
        holder.time.setText(DateFormatter.format(new Date(record.time)));
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selected.contains(record));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    selected.add(record);
                } else {
                    selected.remove(record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
