package com.obvora.lbbc.systemmsg.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.common.util.DateFormatter;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.systemmsg.model.SystemMsg;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 系统消息列表. 编辑模式下每行前面有勾选框, 可以删除勾选的或全部消息.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {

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

    private final SystemMsgActivity activity;
    private final List<SystemMsg> messages = new ArrayList<SystemMsg>();
    private final Set<SystemMsg> selected = new HashSet<SystemMsg>();
    private boolean editMode;

    public MsgAdapter(SystemMsgActivity activity) {
        this.activity = activity;
    }

    public void setMessages(List<SystemMsg> list) {
        messages.clear();
        messages.addAll(list);
        selected.retainAll(messages);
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
        LbbcManager.getInstance().getSystemMsgManager().delete(new ArrayList<SystemMsg>(selected));
    }

    public void deleteAll() {
        LbbcManager.getInstance().getSystemMsgManager().delete(new ArrayList<SystemMsg>(messages));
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
        final SystemMsg message = messages.get(position);
        holder.content.setText(message.content);
        holder.time.setText(DateFormatter.format(new Date(message.time)));
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selected.contains(message));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    selected.add(message);
                } else {
                    selected.remove(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
