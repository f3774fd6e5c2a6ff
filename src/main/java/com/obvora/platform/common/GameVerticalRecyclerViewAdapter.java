/*
 * Shows a paged list of games in a RecyclerView, fed by a DataSource that DataSourceFactory
 * creates for a key. gameInfos is the list returned once by getItems, so rows pick up later loads
 * only through that same list. LoadCallback turns off the refresh spinner and rebinds on success.
 * A refresh starts from the swipe gesture (onRefresh) or from an empty list at construction.
 * Loading more starts from ScrollListener once scrolling stops on the last row. unregisterCallback
 * removes the callback that loadGameList registered.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.R;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.listener.ImageLoadListener;
import com.obvora.platform.data.DataSource;
import com.obvora.platform.data.DataSourceFactory;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.Logger;

import java.util.List;

public class GameVerticalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chosen by the key passed to loadGameList; a later call replaces it.
     */
    private DataSource<GameInfo> gameList;
    private LoadCallback loadCallback;
    private List<GameInfo> gameInfos;
    Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    public boolean loading = false;

    /**
     * @param context 上下文
     * @param recyclerView 用于展示数据的控件
     * @param dataSourceKey 该adapter声明在何处,以区分
     */
    public GameVerticalRecyclerViewAdapter(Context context, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
                                           String dataSourceKey) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // The RecyclerView must already have a LinearLayoutManager; another manager type makes
        // this cast throw, and a missing one leaves the scroll checks without a manager.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.context = context;
        // This listener is what triggers loadMore when the user reaches the end.
        this.recyclerView.setOnScrollListener(new ScrollListener());
        // Must come after refreshLayout is assigned, because an empty list calls refresh, which
        // sets the spinner on it.
        loadGameList(dataSourceKey);
    }

    public void loadGameList(String dataSourceKey) {
        gameList = DataSourceFactory.getInstance()
                 .create(dataSourceKey);
        // Kept as the backing list; getItemCount and onBindViewHolder read it directly.
        gameInfos = gameList.getItems();
        if(gameInfos.isEmpty()){
            Logger.log("game info list is empty.");
            // An empty list starts a refresh right away; a non-empty one is shown as is, with no
            // request.
            refresh();
        }else{
            Logger.log("game info list isn't empty.");
        }
        // Each call makes a new callback and overwrites the field, so unregisterCallback removes
        // only the latest one.
        loadCallback = new LoadCallback();
        gameList.addCallback(loadCallback);
    }

    @Override
    public int getItemCount() {
        return gameInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.game_listitem, null);
        return new ItemViewHolder(v);
    }

    public void unregisterCallback(){
        // Logs whatever removeCallback returns.
        Logger.log("onRemoved:"+gameList.removeCallback(loadCallback));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        GameInfo info = gameInfos.get(i);

        DisplayImageOptions options = ImageOptionsFactory.getOptions();
        ImageLoadListener loadListener = new ImageLoadListener();

        // Only row 0 hides subline.
        if(i == 0){
            holder.subline.setVisibility(View.GONE);
        }else{
            // recycled holders may come from the first row
            holder.subline.setVisibility(View.VISIBLE);
        }

        // Mark 0 clears the tag and 1 to 4 pick a drawable; any other value leaves whatever image
        // the recycled holder already had.
        switch(info.getMark()){
            case 0:
                holder.markTag.setImageBitmap(null);
                break;
            case 1:
                holder.markTag.setImageResource(R.drawable.btn_biaoqian_1);
                break;
            case 2:
                holder.markTag.setImageResource(R.drawable.btn_biaoqian_2);
                break;
            case 3:
                holder.markTag.setImageResource(R.drawable.btn_biaoqian_3);
                break;
            case 4:
                holder.markTag.setImageResource(R.drawable.btn_biaoqian_4);
                break;
            default:
                break;
        }

        //清除原有的star状态
        for(int j=0; j<5; j++){
            // All five are reset first because a recycled holder still shows the previous row's
            // stars.
            holder.stars[j].setImageResource(R.drawable.btn_xingxing_an);
        }
        //置亮star
        int num = 0;
        // getStar counts half stars: getStar()/2 full stars, then one half star if odd. For
        // example, 7 fills stars 0 to 2 and leaves num at 3; values up to 10 fit the five slots.
        for(num = 0; num<info.getStar()/2; num++){
            holder.stars[num].setImageResource(R.drawable.btn_xingxing);
        }
        // After the loop num equals getStar()/2, so the half star sits right after the last full
        // one.
        if(info.getStar() % 2 != 0){
            holder.stars[num].setImageResource(R.drawable.btn_banxing);
        }
        //游戏名称
        holder.gameName.setText(info.getName());

        ImageLoader.getInstance().displayImage(info.getIconUrl(),
                holder.icon, options, loadListener);

        // A tag counts as present only when it is non-null, non-empty and not the literal text
        // "null".
        if( info.getGameTag() != null &&
                !"".equals(info.getGameTag()) &&
                !"null".equals(info.getGameTag())){
            // Both branches set visibility and both colors, because a recycled holder keeps the
            // previous row's state: with a tag the online count is red, and without one the played
            // count is.
            holder.onlineCount.setVisibility(View.VISIBLE);
            holder.onlineTip.setVisibility(View.VISIBLE);
            holder.playedCount.setTextColor(context.getResources().getColor(R.color.game_item_normal_font_color));
            holder.onlineCount.setTextColor(context.getResources().getColor(R.color.game_item_red_font_color));
            // The empty-string concatenation turns the count into decimal text; setText with a
            // bare int would be read as a resource id.
            holder.onlineCount.setText(""+info.getOnlineNum());
        }else{
            holder.onlineCount.setVisibility(View.GONE);
            holder.onlineTip.setVisibility(View.GONE);
            holder.playedCount.setTextColor(context.getResources().getColor(R.color.game_item_red_font_color));
            holder.onlineCount.setTextColor(context.getResources().getColor(R.color.game_item_normal_font_color));

        }

        holder.playedCount.setText(""+info.getPlayNum());
        // New listeners on each bind capture this row's info and replace those left from the
        // holder's previous row.
        holder.listLayout.setOnClickListener(new ItemClickListener(this, info));
        holder.startButton.setOnClickListener(new StartClickListener(this, info));
    }

    /**
     * 加载数据
     */
    private void loadMore() {
        // Does nothing unless the data source reports it can load. The spinner is turned on before
        // the request so LoadCallback can turn it off.
        if (gameList.isLoadable()) {
            Logger.log("GameVerticalRecyclerViewAdapter doRequest");
            refreshLayout.setRefreshing(true);
            gameList.loadMore();
        }
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Does nothing unless the data source reports it can refresh; this is also the path taken
        // by the swipe gesture and by an empty list at construction.
        if (gameList.isRefreshable()) {
            Logger.log("GameVerticalRecyclerViewAdapter refresh");
            refreshLayout.setRefreshing(true);
            gameList.refresh();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    class LoadCallback extends DataSource.DataCallback {

        @Override
        public void onSuccess() {
            Logger.log("GameVerticalRecyclerViewAdapter onSuccess");
            // Both outcomes stop the spinner; only success rebinds the rows.
            refreshLayout.setRefreshing(false);
            notifyDataSetChanged();
        }

        @Override
        public void onError(ErrorMessages.ErrorCode errorCode, String message) {
            Logger.log("GameVerticalRecyclerViewAdapter onError");
            // Rows stay as they were, and the error code and message go no further than this log
            // line.
            refreshLayout.setRefreshing(false);
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Acts only once scrolling has stopped, and only when layoutManager.findLastVisibleItemPosition() is
            // non-negative and one below the item count.
            if(layoutManager.findLastVisibleItemPosition() >= 0 && newState == RecyclerView.SCROLL_STATE_IDLE){
                // For example, with 20 rows a last visible position of 19 gives 19 + 1 == 20 and
                // triggers the check.
                if(layoutManager.findLastVisibleItemPosition()+1 == getItemCount()){
                    // Once everything is loaded, each stop at the bottom shows the long
                    // simple_dropdown_tip toast again instead of loading.
                    if(!gameList.isAllLoaded()){
                        loadMore();
                    }else{
                        Toast
                            .makeText(context,
                                        context.getResources().getString(R.string.simple_dropdown_tip),
                                        Toast.LENGTH_LONG)
                            .show();
                    }
                    Logger.log("onScrollStateChanged0");
                }
            }

        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView onlineTip;
        public ViewGroup listLayout;
        public ImageView icon;
        public TextView onlineCount;
        public TextView playedCount;
        public TextView gameName;
        /**
         * Five slots, matching the loops in onBindViewHolder.
         */
        public ImageView[] stars = new ImageView[5];
        public Button startButton;
        public ImageView markTag;
        public View subline;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding does no findViewById.
            onlineTip = (TextView) itemView.findViewById(R.id.online_tip);
            listLayout = (ViewGroup) itemView
                    .findViewById(R.id.list_layout);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            onlineCount = (TextView) itemView.findViewById(R.id.online_count);
            playedCount = (TextView) itemView.findViewById(R.id.played_count);
            gameName = (TextView) itemView.findViewById(R.id.game_name);
            stars[0] = (ImageView) itemView.findViewById(R.id.star1);
            stars[1] = (ImageView) itemView.findViewById(R.id.star2);
            stars[2] = (ImageView) itemView.findViewById(R.id.star3);
            stars[3] = (ImageView) itemView.findViewById(R.id.star4);
            stars[4] = (ImageView) itemView.findViewById(R.id.star5);
            startButton = (Button) itemView.findViewById(R.id.game_start);
            markTag = (ImageView) itemView.findViewById(R.id.mark_tag);
            subline = itemView.findViewById(R.id.subline);
        }


    }

}
