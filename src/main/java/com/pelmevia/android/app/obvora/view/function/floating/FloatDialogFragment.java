/*
 * A small floating button in its own dialog window at the bottom-right corner. The user drags it
 * around the screen and taps it to open FloatPanelDialogFragment with the same arguments. onTouch
 * drives everything: a down event records the raw start point and makes the button opaque. Each
 * move offsets the window from the saved position, and an up or cancel saves the new position and
 * restores half transparency. The back key is swallowed so the button stays up.
 */
package com.pelmevia.android.app.obvora.view.function.floating;

import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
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

public class FloatDialogFragment extends BaseDialogFragment implements View.OnTouchListener {
    @Bind(R.id.iv_float)
    ImageView mIvFloat;

    /**
     * Last resting window offset from the right and bottom edges, starting 150 px above the
     * bottom. mDragStart holds the raw screen point of the current down event.
     */
    PointF mFloatXY = new PointF(0 , 150);
    PointF mDragStart = new PointF();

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
                if (keyCode == KeyEvent.KEYCODE_BACK &&  dialog == getDialog()) {//消费返回键, 悬浮窗不被关闭
                    return true;
                } else {
                    // Only Back is consumed; every other key keeps its normal handling.
                    return  false; //默认返回 false
                }
            }

        });
    }

    public void onFloatClick(){
        start(FloatPanelDialogFragment.class, getFragmentManager() , getArguments());
    }

    protected void setAttributes(){
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;//设置不影响后面的控件
        // With BOTTOM|RIGHT gravity, lp.x and lp.y count inward from the right and bottom edges,
        // which is why drag subtracts the finger movement.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp73);
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp73);
        lp.x = (int)mFloatXY.x;
        lp.y = (int)mFloatXY.y;
        lp.alpha = 0.5f;

        dialogWindow.setAttributes(lp);
    }

    protected void startDrag(){
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        mFloatXY.x = lp.x;
        mFloatXY.y = lp.y;
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
    }

    protected  void endDrag(){
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        mFloatXY.x = lp.x;
        mFloatXY.y = lp.y;
        lp.alpha = 0.5f;
        dialogWindow.setAttributes(lp);
    }

    protected  void drag(float x , float y){
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // e.g. saved (0,150) and a finger moved 40 px left and 60 px up gives deltas (-40,-60).
        // That makes offsets (40,210), so the button sits 40 px from the right and 210 px from the
        // bottom.
        lp.x = (int)(mFloatXY.x - x);
        lp.y = (int) (mFloatXY.y  - y);
        dialogWindow.setAttributes(lp);
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Computed before the switch from the previous down point; only ACTION_UP uses them, as
        // the total travel of the gesture.
        int xRow = (int) (event.getRawX() - mDragStart.x);
        int yRow = (int) (event.getRawY() - mDragStart.y);
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                mDragStart.x = event.getRawX();
                mDragStart.y = event.getRawY();
                startDrag();
                break;
            case MotionEvent.ACTION_MOVE:
                drag(event.getRawX() - mDragStart.x , event.getRawY()  - mDragStart.y);
                break;
            // CANCEL ends the drag without a click; extra pointers going down or up are ignored.
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            case MotionEvent.ACTION_UP:
                endDrag();
                // a short movement counts as a click
                if(Math.abs(xRow) <= 100 && Math.abs(yRow) <= 100){
                    onFloatClick();
                }
                break;
        }
        // Every event is consumed, so the ImageView's own click handling never runs and clicks are
        // detected only here.
        return true;
    }
}
