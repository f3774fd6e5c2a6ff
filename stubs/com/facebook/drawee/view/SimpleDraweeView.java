// Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco). Fresco's image pipeline loads native
// libraries through SoLoader, which cannot run under Robolectric, so this view is a plain ImageView
// that shows its controller's uri through Glide, the way its hierarchy asks: the placeholder while
// loading, the failure picture after an error, a fade-in, rounded corners and centre-crop scaling
// (Fresco's default). The request is kept in a field, not in the view's tag, so the view's tag stays
// free for the app's own use, as it is with Fresco.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {

    private GenericDraweeHierarchy mHierarchy;
    private DraweeController mController;
    private DraweeTarget mTarget;

    public SimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context);
        init(hierarchy);
    }

    public SimpleDraweeView(Context context) {
        super(context);
        init(null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    private void init(GenericDraweeHierarchy hierarchy) {
        if (!Fresco.hasBeenInitialized()) {
            throw new IllegalStateException("SimpleDraweeView was not initialized: call Fresco.initialize(context) first");
        }
        mHierarchy = hierarchy != null ? hierarchy : new GenericDraweeHierarchyBuilder(getResources()).build();
    }

    public GenericDraweeHierarchy getHierarchy() {
        return mHierarchy;
    }

    /**
     * A new hierarchy shows its placeholder until a controller brings an image.
     */
    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        mHierarchy = hierarchy;
        setImageDrawable(hierarchy.getPlaceholderImage());
    }

    public DraweeController getController() {
        return mController;
    }

    /**
     * Drops the request of the previous controller and loads the new controller's uri.
     */
    public void setController(DraweeController controller) {
        mController = controller;
        if (mTarget != null) {
            Glide.clear(mTarget);
        }
        if (controller == null || controller.getUri() == null) {
            mTarget = null;
            setImageDrawable(mHierarchy.getPlaceholderImage());
            return;
        }
        mTarget = new DraweeTarget(this, controller.isAutoPlayAnimations());

        DrawableRequestBuilder<?> request = Glide.with(getContext())
                .load(controller.getUri())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(mHierarchy.getPlaceholderImage())
                .error(mHierarchy.getFailureImage());
        RoundingParams rounding = mHierarchy.getRoundingParams();
        if (rounding != null && rounding.getCornersRadius() > 0) {
            request = request.bitmapTransform(new CenterCrop(getContext()), new RoundedCorners(getContext(), rounding));
        } else {
            request = request.centerCrop();
        }
        request = mHierarchy.getFadeDuration() > 0 ? request.crossFade(mHierarchy.getFadeDuration()) : request.dontAnimate();
        request.into(mTarget);
    }

    /**
     * Glide's image view target, with its request held here instead of in the view's tag.
     */
    private static class DraweeTarget extends GlideDrawableImageViewTarget {

        private final boolean mAutoPlay;
        private Request mRequest;

        DraweeTarget(ImageView view, boolean autoPlay) {
            super(view);
            mAutoPlay = autoPlay;
        }

        @Override
        public void setRequest(Request request) {
            mRequest = request;
        }

        @Override
        public Request getRequest() {
            return mRequest;
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            super.onResourceReady(resource, animation);
            if (!mAutoPlay) {
                resource.stop();
            }
        }
    }

    /**
     * Rounds the corners of the picture; outside them the overlay colour is painted (transparent
     * when none is set).
     */
    private static class RoundedCorners extends BitmapTransformation {

        private final RoundingParams mParams;

        RoundedCorners(Context context, RoundingParams params) {
            super(context);
            mParams = params;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            canvas.drawColor(mParams.getOverlayColor(), android.graphics.PorterDuff.Mode.SRC);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = mParams.getCornersRadius();
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "SimpleDraweeView.RoundedCorners(" + mParams.getCornersRadius() + "," + mParams.getOverlayColor() + ")";
        }
    }
}
