/*
 * Draws one game row with picture, name, type and theme, description and a gift badge, and turns
 * clicks into EventBus events. The play button posts a UrlEvent for the game's play URL, and any
 * other click routed here posts a GameDetailEvent. The game comes from the shared home list at the
 * holder's current position. Each click is also reported to StatisticsHelper under this holder's
 * module name.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.GameDetailEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.pelmevia.android.app.obvora.view.home.holder.base.ModuleViewHolder;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameHasGiftViewHolder extends ModuleViewHolder {
    public static final int LIST_ITEM_ID = R.layout.list_item_game_home;
    int mType;
    @Bind(R.id.iv_photo)
    URLImageView2 mIvPhoto;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_play)
    TextView mTvPlay;
    @Bind(R.id.tv_have_gift)
    TextView mTvHavaGift;
    @Bind(R.id.iv_gift)
    ImageView mIvGift;

    List<HomeItem> mItems;
    public GameHasGiftViewHolder(View convertView, int type, List<HomeItem> items) {
        super(convertView,"index_boutique_recommend");
        mItems = items;
        mType = type;
        // mTvPlay must already be bound when the super constructor returns, or this call throws
        // NullPointerException.
        mTvPlay.setOnClickListener(this);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // Reads the item at mPosition, the base holder's position field, so the entry there must
        // carry a Game.
        Game game = (Game) mItems.get(mPosition).getData();
        // Appending an empty string turns the value into a String; a null URL becomes the text
        // "null".
        mIvPhoto.setImageURL(game.getImageUrl()+"");
        mTvName.setText(game.getName());
        LogUtil.i(GameHasGiftViewHolder.class,game.getName());
        // Type and theme are joined with no separator.
        mTvType.setText(game.getGameType() + game.getGameTheme());
        mTvContent.setText(game.getDescription());
        // The gift icon is hidden on every bind; only the text badge below depends on haveGift().
        mIvGift.setVisibility(View.GONE);
        boolean haveGift = game.haveGift();
        mTvHavaGift.setVisibility(haveGift ? View.VISIBLE :View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Game game = (Game) mItems.get(mPosition).getData();
        if(mTvPlay == v){
            EventBus.getDefault().post(new UrlEvent(game.getPlayUrl(),true));
        }else {
            EventBus.getDefault().post(new GameDetailEvent(game));
        }
        // Runs after either event, so both kinds of click are counted with the same arguments.
        StatisticsHelper.statistics(getModule(),0);
    }

    /**
     * Returns the payload of the first item with the given type, or null if none matches; the cast
     * is unchecked.
     */
    protected <T> T findItemByType(int type) {
        for (HomeItem homeItem : mItems) {
            if (homeItem.getType() == type) {
                return (T) homeItem.getData();
            }
        }
        return null;
    }
}
