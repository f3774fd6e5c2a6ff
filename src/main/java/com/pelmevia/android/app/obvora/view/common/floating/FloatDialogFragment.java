/*
 * Shows a small floating button in its own dialog window, anchored at the bottom-right corner,
 * which the user can drag or tap. After the activity is created, the window attributes are set,
 * the image gets this touch listener and the back key is swallowed. Touch events drive startDrag,
 * drag and endDrag, which read and write the window's x/y offsets. mFloatXY holds the offset at
 * the start or end of a gesture, and mDragStart holds the raw finger position at ACTION_DOWN. A
 * release within 100 pixels of the down point on each axis opens the help dialog.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.obvora.platform.R;

@Deprecated
public class FloatDialogFragment extends BaseDialogFragment implements View.OnTouchListener{

    @Bind(R.id.iv_float)
    ImageView mIvFloat;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppThemeFloatDialog);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        setAttributes();
        mIvFloat.setOnTouchListener(this);
        onKeyBackPressed();
    }

    private void onKeyBackPressed(){
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes both the down and up events of the back key, so back never dismisses
                // this dialog.
                if(keyCode == KeyEvent.KEYCODE_BACK && dialog == getDialog()){
                    return true;
                }
                return false;
            }
        });
    }

    public void onFloatClick(){
        Log.e("eee","FloatDialogFragment");
        start(FloatGameHelpDialogFragment.class,getFragmentManager(),getArguments());
    }

    /**
     * Offsets from the bottom-right corner in pixels, because gravity is BOTTOM|RIGHT; the button
     * starts 150 px above the bottom edge.
     */
    PointF mFloatXY = new PointF(0,150);
    PointF mDragStart = new PointF();

    @Override
    protected void setAttributes() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Touches outside the small window go to the windows behind it, so the screen underneath
        // stays usable.
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp73);
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp73);
        lp.x = (int) mFloatXY.x;
        lp.y = (int) mFloatXY.y;
        lp.alpha = 0.5f;
        dialogWindow.setAttributes(lp);
    }

    protected void startDrag() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Snapshot the current offsets so that moves are applied relative to where this drag
        // began.
        mFloatXY.x = lp.x;
        mFloatXY.y = lp.y;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }

    protected void endDrag() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        mFloatXY.x = lp.x;
        mFloatXY.y = lp.y;
        lp.alpha = 0.5f;
        dialogWindow.setAttributes(lp);
    }

    protected void drag(float x, float y) {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sign is inverted because offsets grow leftward and upward from the bottom-right
        // corner. For example, from (0,150) a finger moving 40 left and 30 up gives dx=-40 and
        // dy=-30, so lp becomes (40,180).
        lp.x = (int) (mFloatXY.x - x);
        lp.y = (int) (mFloatXY.y - y);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Computed before ACTION_DOWN resets mDragStart, so on UP these are the total displacement
        // since the down event. For example, a down at raw x 500 and an up at 560 gives 60, which
        // is still a click.
        int xRow = (int)(event.getRawX() - mDragStart.x);
        int yRow = (int)(event.getRawY() - mDragStart.y);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragStart.x = event.getRawX();
                mDragStart.y = event.getRawY();
                startDrag();
                break;
            case MotionEvent.ACTION_MOVE:
                drag(event.getRawX() - mDragStart.x, event.getRawY() - mDragStart.y);
                break;
            // UP and CANCEL end the drag; extra pointers going down or up are ignored.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                // a release close to the start point counts as a click
                if(event.getAction() == MotionEvent.ACTION_UP && Math.abs(xRow) <= 100  && Math.abs(yRow) <= 100){
                    onFloatClick();
                }
                break;
        }
        return true;
    }


}
