/*
 * Shows a task's games in a grid inside a full-width popup and starts the one the user picks. The
 * constructor inflates the layout, sets the popup's window behaviour, and attaches an adapter over
 * the initially empty mRefreshGames. show puts the window on screen and then hands the game list
 * to the adapter. Pressing a game's play label posts a UrlEvent with that game's play URL and
 * closes the popup.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.TaskGameList;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BasicAdapter;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskGameListPopwin extends PopupWindow {

    GridView gridView;
    TaskGameAdapter mAdapter;
    List<TaskGameList> mRefreshGames = new ArrayList<>();
    private Context mContext;

    public TaskGameListPopwin(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lbw_dialog_task_game, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set so the outside-touch setting takes effect and a tap outside
        // the popup closes it.
        setBackgroundDrawable(new BitmapDrawable());

        gridView = (GridView) view.findViewById(R.id.gv_task_game);
        // The constructor assigns mContext before calling initView, so the adapter receives a
        // non-null context.
        mAdapter = new TaskGameAdapter(mContext, mRefreshGames);
        gridView.setAdapter(mAdapter);
    }


    public void show(View parent, int gravity, int x, int y, List<TaskGameList> data) {
        showAtLocation(parent, gravity, x, y);
        // The grid stays empty until this call, which runs after the window is already showing.
        mAdapter.notifyDataSetChanged(data);
    }

    class TaskGameAdapter extends BasicAdapter<TaskGameList> {

        public TaskGameAdapter(Context mContext, List<TaskGameList> mData) {
            super(mContext, mData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a Holder kept in the view's tag, so findViewById runs only
            // when a row is first inflated.
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_game_playing, null);
                holder.mIvGame = (URLImageView2) convertView.findViewById(R.id.iv_photo);
                holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.mTvPlay = (TextView) convertView.findViewById(R.id.tv_play);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final TaskGameList game = mData.get(position);
            // A null entry returns the row without filling it.
            if (game != null) {
                holder.mIvGame.setImageURL(game.getmImageUrl());
                holder.mTvName.setText(game.getmName());
                // The listener is replaced on every bind, so a recycled row launches the game now
                // at its position rather than the one it showed before.
                holder.mTvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new UrlEvent(game.getmPlayUrl(), true));
                        // The qualified this reaches the popup from inside the adapter's anonymous
                        // listener.
                        TaskGameListPopwin.this.dismiss();
                    }
                });
            }
            return convertView;
        }

        class Holder {

            URLImageView2 mIvGame;
            TextView mTvName;
            TextView mTvPlay;

        }
    }
}
