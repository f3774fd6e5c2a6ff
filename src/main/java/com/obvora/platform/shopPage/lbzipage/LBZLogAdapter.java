/*
 * Shows a gold balance and its log in a RecyclerView whose rows are built in code. setData parses
 * a JSON object into the balance and a list of GoldLog entries. Position 0 is always a header with
 * the balance text and two buttons, and each later position p shows entry p - 1. Both buttons
 * share the one listener from setOnClickListener and are told apart by their ids. The header takes
 * that listener only when it is bound, so set it before binding or refresh afterwards.
 */
package com.obvora.platform.shopPage.lbzipage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.platform.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 萝卜籽明细: 第一行是余额和 "说明" / "去兑换" 按钮 (点击交给 setOnClickListener 的监听),
 * 其后每行一条收支记录.
 */
public class LBZLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: 0 only for the header at position 0, 1 for every log row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LOG = 1;

    /** 一条收支记录. */
    static class GoldLog {
        String content;
        int gold;
        long time;
    }

    private final Context context;
    private View.OnClickListener onClickListener;
    /**
     * Balance from the last setData; 0 until then.
     */
    private int balance;
    /**
     * Log entries in reply order; an entry's row position is its index plus 1 because of the
     * header.
     */
    private final List<GoldLog> logs = new ArrayList<GoldLog>();

    public LBZLogAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** data: {"gold": 余额, "logs": [{"content", "gold", "time"}]}. */
    void setData(JSONObject data) {
        // optInt gives 0 when gold is missing or not a number.
        balance = data.optInt("gold");
        // Clearing first makes each call replace the rows rather than append to them.
        logs.clear();
        JSONArray array = data.optJSONArray("logs");
        // A missing or non-array logs field leaves only the header.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // Entries that are not objects are skipped, so list indexes can drift from array
            // indexes.
            if (json == null) {
                continue;
            }
            GoldLog log = new GoldLog();
            log.content = json.optString("content");
            log.gold = json.optInt("gold");
            // Milliseconds since the epoch, as DateFormat.format reads it in onBindViewHolder; 0
            // if missing.
            log.time = json.optLong("time");
            logs.add(log);
        }
        // Full refresh, so the header and all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_LOG;
    }

    @Override
    public int getItemCount() {
        // One more than the entries for the header, so an empty log still has one row.
        return logs.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12dp in pixels: at density 2.0 this is 24 px; the cast truncates, so density 1.33 gives
        // 15.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        if (viewType == TYPE_HEADER) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setPadding(pad, pad, pad, pad);
            TextView balanceText = new TextView(context);
            // Width 0 with weight 1 lets the balance text take whatever width the two buttons
            // leave.
            header.addView(balanceText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button explain = new Button(context);
            // The ids let the shared listener tell the buttons apart. onBindViewHolder finds them
            // by child index 1 and 2, so keep this order of adding.
            explain.setId(R.id.image_gold_explain);
            explain.setText("萝卜籽说明");
            header.addView(explain);
            Button exchange = new Button(context);
            exchange.setId(R.id.lbz_exchange);
            exchange.setText("去兑换");
            header.addView(exchange);
            // RecyclerView.LayoutParams so the header spans the list's width.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, hence the empty anonymous subclass; rows are reached through
            // itemView.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        TextView row = new TextView(context);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header binding depends on the child order from onCreateViewHolder: 0 the text, 1 the
        // explain button, 2 the exchange button.
        if (position == 0) {
            LinearLayout header = (LinearLayout) holder.itemView;
            ((TextView) header.getChildAt(0)).setText("我的萝卜籽：" + balance);
            // Set on every bind; if no listener was given, the buttons do nothing when clicked.
            header.getChildAt(1).setOnClickListener(onClickListener);
            header.getChildAt(2).setOnClickListener(onClickListener);
            return;
        }
        // Row positions start at 1, so the header is subtracted.
        GoldLog log = logs.get(position - 1);
        // An explicit sign for gains: gold 5 shows "+5", 0 shows "+0", -3 shows "-3".
        String amount = log.gold >= 0 ? "+" + log.gold : String.valueOf(log.gold);
        ((TextView) holder.itemView).setText(log.content + "  " + amount + "  "
                + DateFormat.format("yyyy-MM-dd HH:mm", log.time));
    }
}
