package com.obvora.common.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.common.util.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 每行是内容和时间的列表. 编辑模式下每行前面有勾选框, 可以删除勾选的或全部条目.
 */
public abstract class CheckableListAdapter<T> extends RecyclerView.Adapter<CheckableListAdapter.Holder> {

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

    private final Context context;
    private final List<T> items = new ArrayList<T>();
    private final Set<T> selected = new HashSet<T>();
    private boolean editMode;

    protected CheckableListAdapter(Context context) {
        this.context = context;
    }

    /** 删除这些条目 */
    protected abstract void delete(List<T> deleted);

    protected abstract String content(T item);

    protected abstract long time(T item);

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        selected.retainAll(items);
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
        delete(new ArrayList<T>(selected));
    }

    public void deleteAll() {
        delete(new ArrayList<T>(items));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new CheckBox(context));
        row.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(new TextView(context));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final T item = items.get(position);
        holder.content.setText(content(item));
        holder.time.setText(DateFormatter.format(new Date(time(item))));
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selected.contains(item));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    selected.add(item);
                } else {
                    selected.remove(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
