/*
 * Returns the picked built-in avatar to the caller: the list position indexes IconData.icons, and
 * that resource id goes back as ICON_RES_ID with RESULT_OK before the page closes.
 */
package com.obvora.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvora.user.IconData;

/**
 * 选中一个内置头像: 把它的图片资源 id 作为结果 (ICON_RES_ID) 交回并关闭页面.
 */
class IconItemClickListener implements AdapterView.OnItemClickListener {

    private final UpdateIconActivity activity;

    IconItemClickListener(UpdateIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The position must fall within IconData.icons, so the grid's items must line up with that
        // array.
        data.putExtra("ICON_RES_ID", IconData.icons[position]);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
