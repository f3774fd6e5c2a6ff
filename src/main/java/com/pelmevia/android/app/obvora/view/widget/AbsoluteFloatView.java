/*
 * Hosts one inflated floating button that the user can drag, that docks half-hidden and dimmed at
 * the nearest side edge, and that can open a gift code panel on a local broadcast. setupFloatView
 * inflates the child as a dp60 square, places it at the right edge at mid-height and wires the
 * touch handler; it must run before anything that touches mChildView. The touch handler, toLeft,
 * mHandler and setAlpha all read and write the shared position xx/yy. mHandler messages 1 and 2
 * are delayed tucks to an edge, and clearHandWhat cancels them whenever the user touches. While
 * is_show_gift_code is set, docking and icon swaps are suspended, and updateView fetches this
 * game's float info after a delay to pick the icon.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.actions.GetFloatInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoModel;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.Caller;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class AbsoluteFloatView extends AbsoluteLayout {
    private View mChildView;
    private float mX;
    private float mY;
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Square size in pixels, set in setupFloatView; used to clamp drags and to compute the
     * half-hidden docking offsets.
     */
    private int mFloatWidth, mFloatHeight;
    private IFloatViewClick listener;
    /**
     * float_status is true while the button is fully on screen; setAlpha clears it at alpha 127
     * (docked) and restores it at 255, moving the button back on screen.
     */
    private boolean float_status = true, is_show_gift_code = false;
    /**
     * Flag values for setAlpha that pick the icon variant for the edge being docked to; any other
     * flag, such as 0, keeps the current welfare icon.
     */
    private int left = 1, rgiht = 2;

    private boolean has_new_welfare = false;

    /**
     * Current target position in layout coordinates, updated by drags and docking and read by the
     * delayed tucks.
     */
    int xx = 0;
    int yy = 0;
    /**
     * Becomes true on the first drag move and is never reset; until then, docking also snaps the
     * button back to mid-height.
     */
    boolean start = false;


    public AbsoluteFloatView(Context context) {
        super(context);
    }

    public AbsoluteFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsoluteFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the child at (x, y) at full opacity, cancels pending tucks, mirrors the start position
     * in xx/yy and schedules message 2 to tuck the button to the right edge after 5 seconds.
     */
    private void init(View childView, int x, int y) {
        if (childView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, x, y);
            addView(mChildView, lp);
            setAlpha(255, 0);
            clearHandWhat();
            xx = SettingUtil.getScreenWidth(getContext()) - mFloatWidth;
            yy = SettingUtil.getScreenHeight(getContext()) / 2;
            mHandler.sendEmptyMessageDelayed(2, 5000);
        }
        is_show_gift_code = false;
    }

    public void setupFloatView(int resourceId) {
        // Inflated without a parent, so the child's layout params come only from init.
        mChildView = LayoutInflater.from(getContext()).inflate(resourceId, null);
        mFloatWidth = getResources().getDimensionPixelSize(R.dimen.dp60);
        mFloatHeight = mFloatWidth;
        init(mChildView, SettingUtil.getScreenWidth(getContext()) - mFloatWidth, SettingUtil.getScreenHeight(getContext()) / 2);
        setOnTouchListener();
    }

    private void setOnTouchListener() {
        if (mChildView != null) {
            mChildView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = true;

                    // Offsets from the last ACTION_DOWN raw position; on ACTION_UP they give the
                    // total travel used to tell a tap from a drag.
                    int xRow = (int) (event.getRawX() - mTouchStartX);
                    int yRow = (int) (event.getRawY() - mTouchStartY);
                    ImageView image = (ImageView) mChildView.findViewById(R.id.iv_float);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // setAlpha(255) can pull a docked button back on screen by changing
                            // its params, so it runs before the params are read as the drag
                            // origin.
                            setAlpha(255, 0);
                            clearHandWhat();
                            LayoutParams lp = (LayoutParams) mChildView.getLayoutParams();
                            mX = lp.x;
                            mY = lp.y;
                            mTouchStartX = (int) event.getRawX();
                            mTouchStartY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            image.getBackground().setAlpha(255);
                            // New position is the origin plus the finger's travel, e.g. origin x
                            // 500, down at 520, now at 470 gives 500 - (520 - 470) = 450, then
                            // clamped inside this layout.
                            int x = (int) (mX - (mTouchStartX - event.getRawX()));
                            int y = (int) (mY - (mTouchStartY - event.getRawY()));
                            if (x < 0) {
                                x = 0;
                            } else if (x > (getWidth() - mFloatWidth)) {
                                x = getWidth() - mFloatWidth;
                            }
                            if (y < 0) {
                                y = 0;
                            } else if (y > (getHeight() - mFloatHeight)) {
                                y = getHeight() - mFloatHeight;
                            }

                            xx = x;
                            yy = y;
                            updateFloatViewPosition(xx, yy);
                            start = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            // Travel of at most 100 px on both axes counts as a click: notify,
                            // refresh the icon after 2 seconds and close the gift code panel;
                            // docking runs after both clicks and drags.
                            if (Math.abs(xRow) <= 100 && Math.abs(yRow) <= 100) {
                                if (listener != null) {
                                    listener.onFloatViewClick();
                                    updateView(image, 2000);
                                    hideGiftCode();
                                }
                            }

                            toLeft();
                            break;
                        default:
                            result = false;
                            break;
                    }


                    return result;
                }
            });
        }
    }

    /**
     * Hides the panel and its hint and clears the flag so docking resumes; if the panel is not in
     * the layout it only logs and the flag stays set.
     */
    private void hideGiftCode() {
        if (is_show_gift_code) {
            AutoRelativeLayout codeView = (AutoRelativeLayout) mChildView.findViewById(R.id.float_show_code);
            TextView tempTv = (TextView) mChildView.findViewById(R.id.float_temp);
            TextView view = (TextView) mChildView.findViewById(R.id.float_gift_code);
            if (codeView != null) {
                codeView.setVisibility(GONE);
                tempTv.setVisibility(GONE);
                is_show_gift_code = false;
            } else {
                Log.e("Obvora", "找不到显示礼包兑换码的视图");
            }
        }
    }

    /**
     * Within 30 px of the left edge the button moves to -half width and dims; e.g. width 120 gives
     * haf_x 60, so xx 20 becomes -60. Near the right edge, e.g. screen 1080 gives threshold 930,
     * so xx 950 becomes 1020. Otherwise it stays fully shown and message 1 tucks it to the nearer
     * side after 3 seconds.
     */
    private void toLeft() {
        if (!is_show_gift_code) {
            int haf_x = mFloatWidth / 2;
            Log.e("eee", "xx=" + xx + "--yy=" + yy + "--mFloatWidth=" + mFloatWidth + "--haf_x=" + haf_x);
            if (xx < 30) {
                xx = -haf_x;
                // Before any drag, docking also recenters the button vertically.
                if (!start) {
                    yy = SettingUtil.getScreenHeight(getContext()) / 2;
                }

                setAlpha(127, left);
                updateFloatViewPosition(xx, yy);
            } else if (xx > (ScreenUtil.getScreenWidth(getContext()) - haf_x * 2 - 30)) {
                xx = ScreenUtil.getScreenWidth(getContext()) - haf_x;
                if (!start) {
                    yy = SettingUtil.getScreenHeight(getContext()) / 2;
                }
                setAlpha(127, rgiht);
                updateFloatViewPosition(xx, yy);
            } else {
                float_status = true;
                clearHandWhat();
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    }

    /**
     * 更新悬浮窗的位置
     *
     * @param x x坐标
     * @param y y坐标
     */
    public void updateFloatViewPosition(int x, int y) {
        // Needs the child added by setupFloatView; the changed params are set again so the layout
        // re-positions the child.
        LayoutParams lp = (LayoutParams) mChildView.getLayoutParams();
        lp.x = x;
        lp.y = y;

        mChildView.setLayoutParams(lp);
        mChildView.postInvalidate();
    }

    public void setFloatViewClickListener(IFloatViewClick listener) {
        this.listener = listener;
    }

    public interface IFloatViewClick {
        void onFloatViewClick();
    }


    /**
     * Skipped while the gift code is shown. The side is chosen by which half of the screen xx lies
     * in and the icon is dimmed to match. Message 1 moves the button to that side at the current
     * yy; message 2 always moves it to the right edge at mid-height.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!is_show_gift_code) {
                int haf_x = mFloatWidth / 2;
                if (xx > ScreenUtil.getScreenWidth(getContext()) / 2) {
                    xx = ScreenUtil.getScreenWidth(getContext()) - haf_x;
                    setAlpha(127, rgiht);
                } else {
                    xx = -haf_x;
                    setAlpha(127, left);
                }

                if (msg.what == 1) {
                    updateFloatViewPosition(xx, yy);
                } else if (msg.what == 2) {
                    xx = ScreenUtil.getScreenWidth(getContext()) - haf_x;
                    yy = SettingUtil.getScreenHeight(getContext()) / 2;
                    updateFloatViewPosition(xx, yy);
                }
            }
        }
    };

    /**
     * The background set here is replaced by the next setAlpha or updateView call.
     */
    public void setImageSrc(int id) {
        if (mChildView != null) {
            ImageView image = (ImageView) mChildView.findViewById(R.id.iv_float);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                image.setBackground(getResources().getDrawable(id));
            } else {
                image.setBackgroundDrawable(getResources().getDrawable(id));
            }
        }
    }

    /**
     * Ignored while the gift code is shown. With new welfare, left docking uses ic_floating2 and
     * right docking ic_floating2_left; otherwise the plain icon is used. Alpha 127 marks the
     * button docked. Alpha 255 from a docked state brings it fully on screen on the same side: xx
     * < 30 gives 0, otherwise screen width minus the button width. Other values change only the
     * opacity.
     */
    public void setAlpha(int alpah, int flag) {
        if (!is_show_gift_code) {
            ImageView image = (ImageView) mChildView.findViewById(R.id.iv_float);
            if (has_new_welfare) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (flag == left) {
                        image.setBackground(getResources().getDrawable(R.drawable.ic_floating2));
                    } else if (flag == rgiht) {
                        image.setBackground(getResources().getDrawable(R.drawable.ic_floating2_left));
                    }
                } else {
                    if (flag == left) {
                        image.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_floating2));
                    } else if (flag == rgiht) {
                        image.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_floating2_left));
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    image.setBackground(getResources().getDrawable(R.drawable.ic_floating));
                } else {
                    image.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_floating));
                }
            }
            image.getBackground().setAlpha(alpah);

            if (alpah == 127) {
                float_status = false;
            } else if (alpah == 255 && !float_status) {
                float_status = true;
                int haf_x = mFloatWidth / 2;
                if (xx < 30) {
                    xx = 0;
                } else {
                    xx = ScreenUtil.getScreenWidth(getContext()) - haf_x * 2;
                }
                updateFloatViewPosition(xx, yy);
            }
        }

    }

    /**
     * Cancels both pending tuck messages so a touch or a reset is not followed by a stale move.
     */
    private void clearHandWhat() {
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }

        if (mHandler.hasMessages(2)) {
            mHandler.removeMessages(2);
        }
    }

    public View getupFloatView() {
        return mChildView;
    }

    /**
     * On a "show_gift_code" broadcast the icon goes to full opacity. A non-blank "gift_code" extra
     * moves the button to screen center, fills and shows the panel, and sets the flag that
     * suspends docking until hideGiftCode. The icon refresh is scheduled either way.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String giftCode = intent.getStringExtra("gift_code");
            ImageView image = (ImageView) mChildView.findViewById(R.id.iv_float);
            image.getBackground().setAlpha(255);
            if (giftCode != null && giftCode.trim().length() > 0) {
                updateFloatViewPosition(SettingUtil.getScreenWidth(getContext()) / 2, SettingUtil.getScreenHeight(getContext()) / 2);

                AutoRelativeLayout codeView = (AutoRelativeLayout) mChildView.findViewById(R.id.float_show_code);
                TextView TempTv = (TextView) mChildView.findViewById(R.id.float_temp);
                TextView tvCode = (TextView) mChildView.findViewById(R.id.float_gift_code);
                if (codeView != null) {
                    tvCode.setText(giftCode);
                    codeView.setVisibility(VISIBLE);
                    TempTv.setVisibility(VISIBLE);
                    is_show_gift_code = true;
                } else {
                    Log.e("Obvora", "找不到显示礼包兑换码的视图");
                }
            }
            updateView(image, 2000);
        }
    };


    /**
     * Registration is paired with the unregister in onDetachedFromWindow. On API 33 and later
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        is_show_gift_code = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(receiver, new IntentFilter("show_gift_code"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver, new IntentFilter("show_gift_code"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
    }

    /**
     * Must be set through setmGameInfo before an icon refresh fires, because its mGameId is read
     * when the request is made.
     */
    private GameShortCut mGameInfo;

    /**
     * A new Handler runs the request after delayMillis. On result code 1, any gifts or new
     * activities set has_new_welfare and choose the icon variant by which half of the screen xx is
     * on; otherwise the plain icon is used. The icon is dimmed to 127 in both cases, and other
     * codes leave it untouched.
     */
    private void updateView(final ImageView image, long delayMillis) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Caller call = new Caller();
                call.call(new GetFloatInfoAction(mGameInfo.mGameId), new CallBack<ActionEntity<FloatInfoModel>>() {
                    @Override
                    public void onSuccess(ActionEntity<FloatInfoModel> actionEntity) {
                        if (actionEntity.getCode() == 1) {
                            FloatInfoModel mFloatInfo = actionEntity.body();
                            if (mFloatInfo.getGift_number() > 0 || mFloatInfo.getNew_activity_number() > 0) {
                                setHas_new_welfare(true);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    if (xx < ScreenUtil.getScreenWidth(getContext()) / 2) {
                                        image.setBackground(getResources().getDrawable(R.drawable.ic_floating2));
                                    } else {
                                        image.setBackground(getResources().getDrawable(R.drawable.ic_floating2_left));
                                    }
                                } else {
                                    if (xx < ScreenUtil.getScreenWidth(getContext()) / 2) {
                                        image.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_floating2));
                                    } else {
                                        image.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_floating2_left));
                                    }
                                }
                            } else {
                                setHas_new_welfare(false);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    image.setBackground(getResources().getDrawable(R.drawable.ic_floating));
                                } else {
                                    image.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_floating));
                                }
                            }
                            image.getBackground().setAlpha(127);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }.sendEmptyMessageDelayed(1, delayMillis);
    }

    public void setHas_new_welfare(boolean has_new_welfare) {
        this.has_new_welfare = has_new_welfare;
    }

    public GameShortCut getmGameInfo() {
        return mGameInfo;
    }

    public void setmGameInfo(GameShortCut mGameInfo) {
        this.mGameInfo = mGameInfo;
    }

}
