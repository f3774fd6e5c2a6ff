/*
 * Loads remote images into a Fresco SimpleDraweeView. setImageURL builds a hierarchy that rounds
 * corners by 5dp using a transparent overlay colour. setImageURL2 builds one with no rounding and
 * a theme colour as the placeholder and failure image. Both methods store the requested URL as the
 * view's tag and do nothing when the same URL comes in again, so repeat binds do not reset the
 * image. Each new URL rebuilds both the hierarchy and the controller, with a 100 ms fade and
 * animated images playing automatically.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvora.platform.R;

public class URLImageView2 extends SimpleDraweeView {


    public URLImageView2(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public URLImageView2(Context context) {
        super(context);
    }

    public URLImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLImageView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 带有圆角裁剪
     */
    public void setImageURL(String url) {
        // A null or empty input is replaced by a fixed string, so Uri.parse and the controller
        // always get a non-empty value. That string is also what goes into the tag.
        final String tmpUrl = TextUtils.isEmpty(url) ? "http://1.jpg" : url;
        final String tag = (String) getTag();
        // setImageURL2 uses the same tag, so calling the other method with the same URL returns
        // here and keeps the earlier hierarchy, whether rounded or not.
        if (!TextUtils.isEmpty(tag) && tag.equals(tmpUrl)) {
            return;
        }

        // The tag is set before loading, so a failed load still counts as done for this URL and a
        // repeat call does not retry it.
        setTag(tmpUrl);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(getResources().getDimensionPixelSize(R.dimen.dp5));
        // With an overlay colour set, Fresco paints the corners in that colour instead of clipping
        // the bitmap.
        roundingParams.setOverlayColor(getResources().getColor(R.color.touming));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(getResources().getDrawable(R.color.touming))
                .setFailureImage(getResources().getDrawable(R.color.touming))
                .build();
        setHierarchy(hierarchy);

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(tmpUrl))
                .build();

        setController(draweeController);
    }


    /**
     * 不带裁剪
     */
    public void setImageURL2(String url) {
        final String tmpUrl = TextUtils.isEmpty(url) ? "http://1.jpg" : url;
        final String tag = (String) getTag();
        if (!TextUtils.isEmpty(tag) && tag.equals(tmpUrl)) {
            return;
        }

        setTag(tmpUrl);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(getResources().getDrawable(R.color.app_theme_text_content_color))
                .setFailureImage(getResources().getDrawable(R.color.app_theme_text_content_color))
                .build();
        setHierarchy(hierarchy);

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(tmpUrl))
                .build();

        setController(draweeController);
    }


}
