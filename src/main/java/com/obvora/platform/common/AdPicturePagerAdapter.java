package com.obvora.platform.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.obvora.platform.R;
import com.obvora.platform.bean.BannerList;
import com.obvora.platform.listener.BannerRequestListener;
import com.obvora.platform.listener.ProgressImageListener;
import com.obvora.platform.request.GameRequest;
import com.obvora.platform.util.display.ScreenUtils;
import com.obvora.platform.util.http.UrlBuilder;

/**
 * Pager over banner items. It shows no pages until bannerInfo holds a non-null items list.
 */
public class AdPicturePagerAdapter extends PagerAdapter {
    private c_2 options;
    private LayoutInflater inflater;
    protected Context context;
    BannerList bannerInfo;
    BannerRequestListener listener;
    private String url;

    public AdPicturePagerAdapter (Context context, String bannerUrl) {
        setContext(context);
        url = bannerUrl;
        // Built once per adapter and shared by every page it creates.
        options = new c_2.a_2()
                .b(R.drawable.img_loading)
                .c(R.drawable.img_loading)
                .a(true)
                .c(true)
                .a(com.c.a.b.a.d.EXACTLY)
                .d(true)
                .a(new com.c.a.b.c.b(300))
                .a();
    }

    public void setContext(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Zero pages while bannerInfo or its items list is null, so the accessors below are only
        // reached once data is loaded.
        return bannerInfo != null && bannerInfo.items != null ? bannerInfo.items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return createPage(view, position);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object o) {
        // The page object is the view itself, as createPage returns it. isViewFromObject relies on
        // that identity.
        view.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Assumes bannerInfo is set and position is below getCount().
     */
    protected String getImageUrl(int position) {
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

        View imageLayout = LayoutInflater.from(context).inflate(R.layout.pager_image_item, container, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ScreenUtils.getScreenWidth(context);

        d_2.a()
            .a(getImageUrl(position), imageView, options, new ProgressImageListener(spinner));

        // The page is attached here, before it is returned to the pager.
        container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        imageView.setOnClickListener(new ImageClickListener(this, position));

        return imageLayout;
    }

    protected void loadBanners(int bannerId) {
        // This local shadows the url field; the field still holds the address given to the
        // constructor.
        String url = buildBannerUrl(bannerId);

        GameRequest.request(url, new BannerCallback(this));
    }

    public static String buildBannerUrl(int id) {
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.append("http://www.games.example/stat/banner.json?");
        // The id is sent as its decimal string; type is always "special".
        urlBuilder.addParam("id", Integer.toString(id));
        urlBuilder.addParam("type", "special");

        return urlBuilder.toString();
    }

    public void loadData() {
        GameRequest.request(url, new UrlCallback(this));
    }

    /**
     * Setting a listener starts a request at once, so every call issues another one.
     */
    public void setListener(BannerRequestListener listener){
        this.listener = listener;
        loadData();
    }
}
