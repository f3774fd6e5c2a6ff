/*
 * Fills rows of a list or grid with game entries, each showing a logo, a name and a play button.
 * getView inflates the row layout only for a fresh row, keeps its three child views in a Holder
 * stored as the row's tag, and takes that holder back from the tag when a row is recycled. Tapping
 * a row's play button sends a broadcast with the action CLOSE_GAME_ACTIVITY and that entry's game
 * URL.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoItemModel;
import com.pelmevia.android.app.obvora.view.base.BasicAdapter;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

import java.util.List;

public class FloatExitGameAdapter extends BasicAdapter<FloatInfoItemModel> {
    /**
     * Holds the child views of one row, so recycled rows skip the findViewById lookups.
     */
    class Holder{
        URLImageView2 mIvGame;
        TextView mTvName;
        TextView mTvPlay;
    }
    public FloatExitGameAdapter(Context context) {
        super(context);
    }
    public FloatExitGameAdapter(Context context, List<FloatInfoItemModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_game_playing_float, null);
            // Android reads this int as ARGB, so the 0x78 top byte makes the black background
            // partly transparent.
            convertView.setBackgroundColor(0x78000000);
            holder.mIvGame = (URLImageView2)convertView.findViewById(R.id.iv_photo);
            holder.mTvName = (TextView)convertView.findViewById(R.id.tv_name);
            holder.mTvPlay = (TextView)convertView.findViewById(R.id.tv_play);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }
        // The position indexes the adapter's list directly, and a null entry skips binding
        // altogether.
        final FloatInfoItemModel game = mData.get(position);
        if(game != null){
            holder.mIvGame.setImageURL(game.getGame_logo());
            holder.mTvName.setText(game.getGame_name());
            // A new listener is set on each bind and captures this entry, so a tap always sends
            // the URL of the game now shown in the row.
            holder.mTvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //广播发送到关游戏
                    Intent intent = new Intent("CLOSE_GAME_ACTIVITY");
                    intent.putExtra("game_play_url", game.getGame_url());
                    mContext.sendBroadcast(intent);
                }
            });
        }
        return convertView;
    }
}
