/*
 * Supplies ViewPager pages for a banner list: each page is an inflated layout whose image is
 * loaded by the Universal Image Loader singleton, with a spinner listener and a click listener
 * bound to that page's position. Data arrives in one of two ways. setData replaces bannerInfo and
 * calls notifyDataSetChanged. loadData requests the constructor's URL and hands the response to
 * UrlCallback with this adapter. Either setListener overload stores its listener before calling
 * loadData, so the listener is already in place when the request starts. getImageUrl, getCaption
 * and getId are protected per-position readers of bannerInfo.items.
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
import com.obvora.platform.bean.BannerList;
import com.obvora.platform.listener.BannerRequestListener;
import com.obvora.platform.listener.ProgressImageListener;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.display.ScreenUtils;
import com.obvora.platform.util.url.UrlBuilder;

public class AdPicturePagerAdapter extends PagerAdapter {
    /**
     * Shared by every page: the loading drawable stands in for empty and failed URIs, the view is
     * cleared before each load, images are cached on disk and fade in over 300 ms.
     */
    private DisplayImageOptions options;
    private LayoutInflater inflater;
    protected Context context;
    BannerList bannerInfo;
    BannerRequestListener listener;
    AdChangeListener changeListener;
    /**
     * Only loadData reads this; it is null when the one-argument constructor is used.
     */
    private String url;

    /** 页数变化的通知: size 是新的页数. */
    public interface AdChangeListener {
        void onChanged(int size);
    }

    /** 不请求数据, 由 setData 给出. */
    public AdPicturePagerAdapter(Context context) {
        this(context, null);
    }

    public AdPicturePagerAdapter (Context context, String bannerUrl) {
        setContext(context);
        url = bannerUrl;
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.img_loading)
                .showImageOnFail(R.drawable.img_loading)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public void setData(BannerList bannerInfo) {
        this.bannerInfo = bannerInfo;
        // The pager then calls getCount again, so passing null collapses it to zero pages.
        notifyDataSetChanged();
    }

    public void setContext(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null bannerInfo or null items gives zero pages, so the pager shows nothing before data
        // arrives instead of throwing.
        return bannerInfo != null && bannerInfo.items != null ? bannerInfo.items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return createPage(view, position);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object o) {
        // The object is the page view itself, the same one createPage added and returned, as
        // isViewFromObject expects.
        view.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    protected String getImageUrl(int position) {
        // Assumes bannerInfo and items are set and position is below getCount; the two getters
        // below share this precondition.
        return bannerInfo.items.get(position).imageUrl;
    }

    protected String getCaption(int position) {
        return bannerInfo.items.get(position).caption;
    }

    protected int getId(int position) {
        return bannerInfo.items.get(position).id;
    }

    public View createPage(ViewGroup container, final int position) {
        Context context = container.getContext();

        // The container is passed only so layout params are resolved; with attach false the view
        // is added explicitly below.
        View imageLayout = LayoutInflater.from(context).inflate(R.layout.pager_image_item, container, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ScreenUtils.getScreenWidth(context);

        ImageLoader.getInstance()
            .displayImage(getImageUrl(position), imageView, options, new ProgressImageListener(spinner));

        // instantiateItem must attach the page itself before returning it.
        container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Each page gets its own listener holding this adapter and the fixed position.
        imageView.setOnClickListener(new ImageClickListener(this, position));

        return imageLayout;
    }

    protected void loadBanners(int bannerId) {
        // For example, bannerId 7 yields the banner.json address with id "7" and a fixed type of
        // "special" added through UrlBuilder.
        String url = buildBannerUrl(bannerId);

        // The response goes to a BannerCallback holding this adapter; this method itself does not
        // touch bannerInfo.
        GameRequest.request(url, new BannerCallback(this));
    }

    public static String buildBannerUrl(int id) {
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.append("http://www.games.example/stat/banner.json?");
        urlBuilder.addParam("id", Integer.toString(id));
        urlBuilder.addParam("type", "special");

        return urlBuilder.toString();
    }

    public void loadData() {
        GameRequest.request(url, new UrlCallback(this));
    }

    public void setListener(BannerRequestListener listener){
        this.listener = listener;
        // Each call issues a fresh request, so setting listeners several times requests several
        // times.
        loadData();
    }

    public void setListener(AdChangeListener listener) {
        this.changeListener = listener;
        loadData();
    }
}
