/*
 * Shows a fixed-size floating button that the user drags around the screen and that settles
 * against the left or right edge when released. ACTION_DOWN records the raw screen point and where
 * inside the view it was touched. Moves then place the view so that same inner point stays under
 * the finger, clamped to the screen. ACTION_UP snaps it sideways and fires the click listener only
 * if the finger ended near where it started.
 */
package com.obvora.common.widget.virtualbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obvora.platform.R;

public class VirtualButton extends View {

	private View.OnClickListener clickListener;
	
	private int touchSlop = 0;
	
	private int statusBarHeight;
	
	// 触摸偏移点
	private float touchOffsetX = 0;
	private float touchOffsetY = 0;
	
	// 刚触摸到屏幕时坐标
	private float rawDownX = 0;
	private float rawDownY = 0;
	// 当前坐标
	private float rawX = 0;
	private float rawY = 0;
	
	private int screenWidth = 0;
	private int screenHeight = 0;
	
	private Handler handler = new Handler();

	public VirtualButton(Context context) {
		super(context);
		init(context);
	}

	public VirtualButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VirtualButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {

		applyBackground();

		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();

		// Screen size is read once here, so later clamping keeps using the display size from
		// construction.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        screenWidth = wm.getDefaultDisplay().getWidth();
        
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        
        // Fixed at 100 by 100 pixels, not density-scaled, replacing the wrap-content values.
        params.height = 100;
        params.width = 100;
        setLayoutParams(params);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			applyBackground();
			rawDownX = event.getRawX();
			rawDownY = event.getRawY();
			touchOffsetX = event.getX();
			touchOffsetY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			rawX = event.getRawX();
			rawY = event.getRawY();
			snapToEdge();
			
			float deltaX = rawDownX - rawX;
			float deltaY = rawDownY - rawY;
			if((deltaX * deltaX + deltaY * deltaY) <= touchSlop * touchSlop && clickListener != null)
				clickListener.onClick(this);
			
			onRelease();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX = event.getRawX();
			rawY = event.getRawY();
			moveTo(rawX - touchOffsetX, rawY - touchOffsetY);
			break;
		}
		
		// Always consuming keeps the whole gesture coming to this view, and View's own click
		// handling never runs.
		return true;
	}

	private void snapToEdge() {
		// Compares the view's left edge with the screen middle: on a 1080 px screen with a 100 px
		// view, x 600 snaps to 980 and x 500 to 0.
		if (getX() > screenWidth / 2)
			setX(screenWidth - getWidth());
		else
			setX(0);

	}

	private void moveTo(float x, float y) {
		// Taken once, on the first move, from the top of the window's visible frame, and
		// subtracted because raw coordinates are measured from the screen top.
		if(statusBarHeight == 0){
			View rootView = getRootView();
	        Rect r = new Rect();
	        rootView.getWindowVisibleDisplayFrame(r);
	        statusBarHeight = r.top;
		}
		
		if(x < 0)
			setX(0);
		else if(x > screenWidth - getWidth())
			setX(screenWidth - getWidth());
		else
			setX(x);
		
		if(y - statusBarHeight < 0)
			setY(0);
		else if(y > screenHeight - getHeight())
			setY(screenHeight - getHeight() - statusBarHeight);
		else
			setY(y - statusBarHeight);
	}
	
	
	/**
	 * Empty hook run after each release.
	 */
	public void onRelease(){
		
	}

	public void applyBackground(){
		setBackgroundResource(R.drawable.virtual_button);
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener listener){
		this.clickListener = listener;
	}
}
