/*
 * Game list adapter that appends on setData, unlike its parent, so the recommended and nearby
 * lists stack; refresh empties it.
 */
package com.obvora.platform.hallPage;

import android.content.Context;

import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.common.GameListAdapter;

import java.util.List;

/**
 * 大厅页的游戏列表 (推荐的和附近的), 行和点击同游戏列表.
 */
public class HallAdapter extends GameListAdapter {

    public HallAdapter(Context context) {
        super(context);
    }

    /** 推荐和附近两个列表各自到达, 依次接在后面; refresh 清空. */
    @Override
    public void setData(List<GameInfo> data) {
        appendData(data);
    }

    /** 重新加载前清空列表. */
    public void refresh() {
        // Calls the parent's setData directly because this class's override would append instead
        // of replace.
        super.setData(null);
    }
}
