/*
 * Backs the hall home page game grid and builds each cell in code, reusing a cell when the grid
 * recycles one. setGames shows every game, while setFoldableGames turns folding on. expand and
 * collapse switch between all games and the first FOLDED_ROWS rows. getCount applies this choice,
 * and getGridHeight turns the resulting number of rows into pixels.
 */
package com.obvora.platform.gamePage.gamehallpage;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.image.ImageOptionsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅首页的游戏宫格: 每格图标和名称, 点击进游戏详情. 可折叠的列表收起时只显示前两行.
 */
public class GameGridAdapter extends BaseAdapter {

    /** 与布局中 GridView 的列数一致. */
    static final int COLUMNS = 4;
    private static final int FOLDED_ROWS = 2;
    private static final int ROW_HEIGHT_DP = 96;

    private final Context context;
    private List<GameInfo> games = new ArrayList<GameInfo>();
    /**
     * foldable follows whichever setter ran last; expanded is not reset by either setter and
     * carries over to a new list.
     */
    private boolean foldable;
    private boolean expanded;

    public GameGridAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<GameInfo> games) {
        // The list is copied, so later changes to the caller's list do not show until the games
        // are set again.
        this.games = new ArrayList<GameInfo>(games);
        this.foldable = false;
        notifyDataSetChanged();
    }

    public void setFoldableGames(List<GameInfo> games) {
        this.games = new ArrayList<GameInfo>(games);
        this.foldable = true;
        notifyDataSetChanged();
    }

    public void expand() {
        expanded = true;
        notifyDataSetChanged();
    }

    public void collapse() {
        expanded = false;
        notifyDataSetChanged();
    }

    /** 显示的行数乘行高 (像素). */
    public int getGridHeight() {
        // This is the ceiling of count over COLUMNS. With 10 foldable games collapsed, count is 8
        // and rows is 2, giving 192 dp, or 384 px at density 2. Expanded, count 10 gives 3 rows
        // and 288 dp, and an empty list gives 0.
        int rows = (getCount() + COLUMNS - 1) / COLUMNS;
        return (int) (rows * ROW_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        if (foldable && !expanded) {
            // FOLDED_ROWS * COLUMNS is 8, and min keeps shorter lists whole, so 5 games show all
            // 5.
            return Math.min(games.size(), FOLDED_ROWS * COLUMNS);
        }
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        // Any LinearLayout is taken as a recycled cell, expected to hold the icon at child 0 and
        // the name at child 1, as built below.
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // The cell height equals ROW_HEIGHT_DP so that getGridHeight's row arithmetic matches
            // the real rows.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (ROW_HEIGHT_DP * density)));
            ImageView icon = new ImageView(context);
            cell.addView(icon, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setSingleLine(true);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
        }
        final GameInfo info = games.get(position);
        ImageLoader.getInstance().displayImage(info.getIconUrl(), (ImageView) cell.getChildAt(0),
                ImageOptionsFactory.getIconOptions());
        ((TextView) cell.getChildAt(1)).setText(info.getName());
        // Set on every bind so a recycled cell opens the game now at this position, not the one it
        // showed before.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(context, info);
            }
        });
        return cell;
    }
}
