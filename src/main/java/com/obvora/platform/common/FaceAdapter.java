/*
 * Adapts a list of Face objects to image rows in the emoticon popup's ListView. Each row shows the
 * face drawable, carries its Face as the view tag and shares one click listener. The listener
 * reads the tag to learn which face was tapped.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvora.platform.bean.Face;

import java.util.List;

/**
 * 表情弹窗的列表: 每行一个表情图, 点击交给 listener (被点视图的 tag 是该 Face).
 */
public class FaceAdapter extends BaseAdapter {

    private final ListView listView;
    private final List<Face> faces;
    private final Context context;
    private final View.OnClickListener listener;

    public FaceAdapter(ListView listView, List<Face> faces, Context context, View.OnClickListener listener) {
        this.listView = listView;
        this.faces = faces;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is an ImageView; otherwise a new one is built.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Converts 6 dp of padding to pixels; at density 2.0 that is 12 px on each side.
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        Face face = faces.get(position);
        view.setImageResource(face.getDrawable());
        view.setContentDescription(face.getToken());
        view.setTag(face);
        view.setOnClickListener(listener);
        return view;
    }
}
