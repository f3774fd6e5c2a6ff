/*
 * Shows a full-width popup suggesting a game, with its logo, name and short description. The
 * constructor inflates the layout, sets the popup's size and touch behavior and hooks up the play
 * and close buttons. show displays the window and then fills it from a PrizeGameModel. Play posts
 * a UrlEvent with the game's player URL on the default EventBus and closes the popup; close only
 * closes it. show has to run before a play tap, since that tap reads the model show stored.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.PrizeGameModel;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class PrizeGamePopwin extends PopupWindow{
    private ImageView mClose;
    private URLImageView mLogo;
    private TextView mName;
    private TextView mInfo;
    private TextView mPlay;
    /**
     * Set only by show; it stays null until then, and the play button reads it.
     */
    PrizeGameModel mData;
    private Context mContext;

    /**
     * 自定义一个构造方法
     * @param context 上下文
     */
    public PrizeGamePopwin(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.lbw_dialog_prize_game, null);
        setContentView(rootView);
        // Spans the screen width and is as tall as its content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Not focusable and not closing on outside touches, so touches outside pass to the screen
        // beneath and only the close or play buttons dismiss it.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(new BitmapDrawable());
        mLogo = (URLImageView) rootView.findViewById(R.id.iv_prize_game_logo);
        mName = (TextView) rootView.findViewById(R.id.iv_prize_game_name);
        mInfo = (TextView) rootView.findViewById(R.id.iv_prize_game_info);
        mPlay = (TextView) rootView.findViewById(R.id.iv_prize_game_play);
        mClose = (ImageView) rootView.findViewById(R.id.iv_prize_game_close);
        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the game's player URL with the flag true to whatever listens on the
                // default EventBus, then closes.
                EventBus.getDefault().post(new UrlEvent(mData.getGamePlayerUrl(), true));
                dismiss();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示弹出窗口
     */
    public void show(View parent, int gravity, int x, int y, PrizeGameModel data) {

        // The window is shown before its views are filled, so data must be non-null or the first
        // setter throws after the popup is already visible.
        super.showAtLocation(parent, gravity, x, y);
        mData = data;
        mLogo.setImageURI(data.getGame_logo());
        mName.setText(data.getGame_name());
        mInfo.setText(data.getShort_description());
    }
}
