/*
 * Puts a showcase overlay from the showcaseview library over one view inside a given parent, and
 * lays a caller-supplied layout on top of it. Build it with the Activity, chain setView,
 * setParent, setTargetId and optionally setDrawer, then call show. The target is looked up by id
 * inside the parent, so setParent and setTargetId must come before show. hide needs the mScView
 * that show creates, so call it only after show. The listener callbacks do nothing.
 */
package com.pelmevia.android.app.obvora.view.mine.showcase;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.obvora.platform.R;

public class ShowCase implements OnShowcaseEventListener {

    public ShowCase(Activity activity) {
        this.mActivity=activity;
    }

    Activity mActivity;
    int mTargetId;
    int mIndex;
    ViewGroup mParent;
    ShowcaseView mScView;
    ViewGroup mChildView;
    ShowcaseDrawer mDrawer;

    public ShowCase setView(ViewGroup view){
        this.mChildView=view;
        return this;
    }
    /**
     * The index is passed to the builder's setParent together with the parent.
     */
    public ShowCase setParent(ViewGroup parent,int index){
        this.mParent=parent;
        this.mIndex=index;
        return this;
    }
    public ShowCase setTargetId(int id){
        this.mTargetId=id;
        return this;
    }
    /**
     * Optional. While it is null, show builds the overlay without setShowcaseDrawer, so the
     * library's default drawer is used.
     */
    public ShowCase setDrawer(ShowcaseDrawer drawer){
        this.mDrawer=drawer;
        return this;
    }

    public void show(){
        // Fill-parent params let mChildView cover the whole overlay.
        RelativeLayout.LayoutParams lps=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The lookup runs on mParent, so the target id must belong to a descendant of the parent
        // view.
        ViewTarget target = new ViewTarget(mParent.findViewById(mTargetId));
        // The two builder chains are the same except that the second one adds the custom drawer.
        if(mDrawer==null) {
            this.mScView = new ShowcaseView.Builder(mActivity)
                    .withMaterialShowcase()
                    .setTarget(target)
                    .setStyle(R.style.CustomShowcaseTheme)
                    .setShowcaseEventListener(this)
                    .setParent(mParent, mIndex)
                    .build();
        }else{
            this.mScView = new ShowcaseView.Builder(mActivity)
                    .withMaterialShowcase()
                    .setTarget(target)
                    .setStyle(R.style.CustomShowcaseTheme)
                    .setShowcaseEventListener(this)
                    .setParent(mParent, mIndex)
                    .setShowcaseDrawer(mDrawer)
                    .build();
        }
        // This hides the library's own button, so only the controls inside mChildView remain.
        this.mScView.hideButton();
        this.mScView.addView(mChildView,lps);
    }

    public ShowCase hide(){
        this.mScView.hide();
        // The overlay is hidden and then detached from the parent, so a later show builds a fresh
        // one.
        this.mParent.removeView(mScView);
        return this;
    }

    @Override
    public void onShowcaseViewHide(ShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseViewShow(ShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

    }
}
