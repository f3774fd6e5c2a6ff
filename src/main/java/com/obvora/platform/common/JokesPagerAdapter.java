package com.obvora.platform.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.R;
import com.obvora.platform.bean.JokesParcelable;
import com.obvora.platform.util.display.ScreenUtils;

import java.util.Date;
import java.util.List;

public class JokesPagerAdapter extends PagerAdapter {
    /**
     * Raw list whose elements must all be JokesParcelable; getCount is its size, so it must not
     * change without notifying the pager.
     */
    private List jokes;
    private DisplayImageOptions imageOptions;
    private Context context;

    public JokesPagerAdapter(List jokes, Context context) {
        this.jokes = jokes;
        this.context = context;
        // Shows placeholders for an empty URI or a failed load, and clears the view before loading
        // so a reused ImageView never shows the previous bitmap.
        this.imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true).build();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return jokes.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        // Logs every title in the list each time any single page is created.
        for (int i = 0; i < jokes.size(); i++) {
            Log.i("nilaile", ((JokesParcelable) jokes.get(i)).title);
        }

        View view = mInflater.inflate(R.layout.jokes_page, container, false);
        assert view != null;
        ImageView imageView = (ImageView)view.findViewById(R.id.jokes_picture);

        // An empty URL hides the image with GONE so the text takes its space; a null imageUrl
        // would throw here instead.
        if (((JokesParcelable)jokes.get(position)).imageUrl.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            int screenWidth = ScreenUtils.getScreenWidth(this.context);
            imageView.setVisibility(View.VISIBLE);
            // Each load gets its own listener holding this adapter and the screen width in pixels.
            ImageLoader.getInstance().displayImage(((JokesParcelable)jokes.get(position)).imageUrl, imageView, imageOptions, new ImageLoadListener(this, screenWidth));
        }

        TextView title = (TextView) view.findViewById(R.id.jokes_title);
        TextView content = (TextView) view.findViewById(R.id.jokes_content);
        TextView info = (TextView)view.findViewById(R.id.jokes_info);

        title.setText(((JokesParcelable)jokes.get(position)).title);
        String infoString = this.context.getResources().getString(R.string.jokes_info);
        // The time is stored in seconds.
        String time = String.format("%tF", new Date(((JokesParcelable)jokes.get(position)).time.longValue() * 1000L));
        // The jokes_info resource is a format string that takes the author first and the date
        // second.
        info.setText(String.format(infoString, ((JokesParcelable)jokes.get(position)).author, time));
        content.setText(((JokesParcelable)jokes.get(position)).content);

        // The view added here is the same object returned below, which is what lets
        // isViewFromObject and destroyItem find it.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
