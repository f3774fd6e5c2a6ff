/*
 * Builds ViewPager pages from a list of image URLs, wrapping each image layout in a vertical
 * ScrollView so a tall image can be scrolled within its page. The image is loaded by the Universal
 * Image Loader singleton with a CartoonImageListener that receives this adapter, the page's
 * spinner and the screen width. The ScrollView is the page object: instantiateItem adds and
 * returns it, destroyItem removes it, and isViewFromObject compares by identity. getCount reads
 * the size of the list passed to the constructor each time it is called.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.obvora.platform.R;
import com.obvora.platform.util.display.ScreenUtils;

import java.util.List;

public class CartoonPagerAdapter extends PagerAdapter {
    /**
     * Empty URLs show ic_empty and failed loads show ic_error; views are cleared before loading,
     * results are cached on disk and fade in over 300 ms.
     */
    private DisplayImageOptions options;
    private List<String> imageUrls;

    /**
     * The context is not stored; pages take theirs from the container.
     */
    public CartoonPagerAdapter (Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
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
        // imageUrls must be non-null; an empty list gives zero pages.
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
        Context context = container.getContext();

        // Inflated with no parent because it goes into the ScrollView below, not straight into the
        // pager.
        View imageLayout = LayoutInflater.from(context).inflate(R.layout.pager_image_height_wrap_content, null, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
        ScrollView scrollView = new ScrollView(container.getContext());
        // Full width, with height following the content.
        scrollView.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Handed to the listener together with the spinner.
        int screenWidth = ScreenUtils.getScreenWidth(context);


        ImageLoader.getInstance()
           .displayImage(imageUrls.get(position), imageView, options, new CartoonImageListener(this, spinner, screenWidth));

        // The ScrollView, not the inflated layout, is the page object, so destroyItem and
        // isViewFromObject operate on it.
        container.addView(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each new page starts scrolled to the top.
        scrollView.fullScroll(View.FOCUS_UP);
        
        return scrollView;
    }
}
