/*
 * Serves one page per URL in imageUrls, each an inflated screen_image layout with a center-cropped
 * image loaded by the Universal Image Loader singleton while a ProgressImageListener receives the
 * spinner. Page views are their own key objects: instantiateItem adds and returns the view,
 * destroyItem removes it and isViewFromObject compares by identity.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.obvora.platform.R;
import com.obvora.platform.listener.ProgressImageListener;

import java.util.List;

public class ScreenPagerAdapter extends PagerAdapter {
    /**
     * Empty URLs show ic_empty and failed loads show ic_error; views are cleared before each load,
     * results are cached on disk, scaled exactly and fade in over 300 ms.
     */
    private DisplayImageOptions options;
    private List<String> imageUrls;
    private LayoutInflater inflater;

    public ScreenPagerAdapter (Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // Only the inflater is kept from the context; every page is inflated through it.
        inflater = LayoutInflater.from(context);

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public int getCount() {
        // The list is held by reference and must be non-null; an empty one gives zero pages.
        return imageUrls.size();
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
        // The container supplies layout params only; with attach false the view is added
        // explicitly below.
        View imageLayout = inflater.inflate(R.layout.screen_image, container, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        // Set in code, so it overrides any scale type declared in the layout.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

        // displayImage returns before loading finishes; the listener receives the spinner to track
        // the load.
        ImageLoader.getInstance()
           .displayImage(imageUrls.get(position), imageView, options, new ProgressImageListener(spinner));

        // Added at match-parent size so the page fills the pager; instantiateItem must attach it
        // before returning.
        container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return imageLayout;
    }
}
