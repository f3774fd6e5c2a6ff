/*
 * Pages through a fixed array of drawable resource ids as a guide: each page but the last is a
 * full-size, center-cropped ImageView, and the last page inflates guide_last_page, shows its image
 * there and wires that layout's start_image view to the listener given to the constructor. Page
 * views are their own key objects: each is added in createPage and removed by identity in
 * destroyItem.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvora.platform.R;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * One drawable resource id per page, in display order.
     */
    private int[] images;
    private Context context;
    View.OnClickListener startListener;

    public GuidePagerAdapter (Context context, int[] images, View.OnClickListener startListener) {
        this.context = context;
        this.images = images;
        this.startListener = startListener;
    }


    @Override
    public int getCount() {
        // An empty array gives zero pages; a one-element array shows only the last-page layout.
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return createPage(view, position);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object o) {
        view.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    public View createPage(ViewGroup container, final int position) {
        View result;
        // For example, with 4 images, positions 0 to 2 are plain images and position 3 uses the
        // last-page layout.
        if(position < images.length - 1) {
            ImageView image = new ImageView(context);
            result = image;

            image.setImageResource(images[position]);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Inflated without a parent, then added to the container below at match-parent size.
            View layout = LayoutInflater.from(context).inflate(R.layout.guide_last_page, null, false);
            result = layout;


            ImageView image = (ImageView) layout.findViewById(R.id.last_image);
            image.setImageResource(images[position]);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            layout.findViewById(R.id.start_image).setOnClickListener(startListener);
            container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The same view that was added is returned, so isViewFromObject and destroyItem match it.
        return result;
    }
}
