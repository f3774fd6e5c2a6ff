/*
 * Lists one game's gifts in the floating window, page by page, with pull-to-refresh and load-more
 * on BGARefreshLayout. Gestures on both the list layout and the empty-state layout reach this
 * fragment, which calls GetGiftListAction for mGameId. Page 0 replaces the accumulated mGiftList,
 * later pages append to it, and the whole list goes to FloatGiftAdapter after each reply. The
 * pagePosition field and the server's total decide when load-more stops. Gift claims and row
 * clicks arrive as GiftItem events in onItemClick.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftCode;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftListAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FloatGiftFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate  {

    /**
     * Requests ask for 10 gifts per page, and PAGE_SIZE_INIT is the index of the first page, 0.
     */
    private static int pageSize = 10;
    private static int PAGE_SIZE_INIT = 0;
    @Bind(R.id.rl_listview_refresh) BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data) ListView mDataLv;
    @Bind(R.id.null_list_text)
    TextView tvNull;
    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;

    FloatGiftAdapter mMoreAdapter;

    /**
     * Index of the last page requested. It is moved back by one when a later page fails, so the
     * next load-more retries that page.
     */
    private int pagePosition = 0;
    /**
     * Total count from the last successful reply. Load-more stops once mGiftList holds this many
     * items.
     */
    private long total = 0;

    private ArrayList<GiftItem> mGiftList = new ArrayList<>();

    @Restore("gameId") String mGameId;
    @Restore("keyword") String mKeyWord;
    @Restore("gameName") String mGameName;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_all_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // init must run first, because it creates the adapter that the first reply from
        // loadGiftList fills.
        init();
        mDataLv.setDividerHeight(3);
        mDataLv.setDivider(getResources().getDrawable(R.drawable.touming));
        // Requests the first page of 10 directly, then shows the refresh indicator.
        loadGiftList(pageSize,0);
        mRefreshLayout.beginRefreshing();
        tvNull.setTextColor(Color.parseColor("#999999"));
        tvNull.setTextSize(14);
    }

    /**
     * Both layouts get this fragment as their delegate, so a pull on the empty-state view reloads
     * the list just like a pull on the list itself.
     */
    private void init(){

        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mMoreAdapter = new FloatGiftAdapter(getContext());
        mDataLv.setAdapter(mMoreAdapter);
    }

    /**
     * The parameters shadow the fields of the same name. The final pagePosition is the page this
     * request asked for, and onError compares it with the field to see whether a newer request has
     * moved the field.
     */
    private void loadGiftList(int pageSize, final int pagePosition){

        call(new GetGiftListAction(mGameId,pagePosition,pageSize), new CallBack<ActionEntity<AbsList<GiftItem>>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList<GiftItem>> actionEntity) {

                // Both layouts are ended, because either one may have started this request.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                AbsList<GiftItem> giftList = actionEntity.body();
                total = giftList == null ? 0 : giftList.getTotalCount();

                // The empty view is shown when there is no body, when the total is 0, or when the
                // first page is empty. An empty later page keeps the list visible.
                if(giftList == null || total == 0){
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                }else if(giftList != null && giftList.getList() != null && giftList.getList().size() == 0 && pagePosition == PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                }else{
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                }
                // Page 0 replaces the list and later pages are appended. For example, pages 0 and
                // 1 of 10 each give 20 items, and a refresh brings it back to 10.
                if(pagePosition == 0){
                    mGiftList.clear();
                }
                if(giftList != null && giftList.getList() != null){
                    mGiftList.addAll(giftList.getList());
                }
                mMoreAdapter.notifyDataSetChanged(mGiftList);

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // A failed first page empties both the list and the adapter, then shows the empty
                // view.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mGiftList.clear();
                    mMoreAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    // The field steps back only if no other request has changed it since. A failed
                    // page 3 moves the field from 3 to 2, and the next load-more asks for page 3
                    // again.
                    if (FloatGiftFragment.this.pagePosition == pagePosition) {
                        FloatGiftFragment.this.pagePosition = pagePosition - 1;
                    }
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    String s = TextUtils.isEmpty(e.getMessage()) ? "加载更多失败，请重试..." :e.getMessage();
                    Toast.makeText(getActivity(),s,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * @param refreshLayout
     *            刷新控件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to the first page. The reply then clears mGiftList before adding the new items.
        this.pagePosition = PAGE_SIZE_INIT;
        loadGiftList(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses to load more when the first page is still empty or the list already holds total
        // items; the toast appears only in the second case. With a total of 23, pages 0, 1 and 2
        // are loaded and it stops at 23 items. Returning false tells the layout that no loading
        // started.
        if ((pagePosition == PAGE_SIZE_INIT && (mGiftList == null || mGiftList.size() == 0))
                || mGiftList.size() >= total) {
            if(mGiftList.size()>=total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // The field moves forward before the request, and onError moves it back if that page
        // fails.
        pagePosition++;
        loadGiftList(pageSize, pagePosition);
        return true;
    }

    /**
     * Receives GiftItem posts and acts on their click value: 2 starts a claim, and 3 comes from
     * FloatGiftAdapter's row click.
     */
    @Subscribe
    public void onItemClick(final GiftItem info){

        if (info!=null && info.getClick()==2){
            // Without a login the claim opens LoginDialogFragment instead, and no request is made.
            if(!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                start(LoginDialogFragment.class,getFragmentManager());
            } else {
                // A show_gift_code broadcast with an empty code, limited to this app's package,
                // goes out before the request is made.
                Intent intent = new Intent();
                intent.setAction("show_gift_code");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("gift_code", "");
                getActivity().sendBroadcast(intent);
                call(new GetGiftCode(info.getGiftId()), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(final ActionEntity actionEntity) {
                        // Code 0 only shows the server message. Codes 1 and 2 both build the gift
                        // bundle, differing only in gift_get, then post FloatGameEvent(1) followed
                        // by FloatGameEvent(4) carrying the bundle. Any other code does nothing.
                        if (actionEntity.getCode() == 0) {
                            Toast.makeText(getActivity(),actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                        } else if (actionEntity.getCode() == 1) {
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get", "1");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            bundle.putString("gameName", mGameName);
                            EventBus.getDefault().post(new FloatGameEvent(1));
                            EventBus.getDefault().post(new FloatGameEvent(4, bundle));
                        } else if (actionEntity.getCode() == 2) {
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get", "2");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            bundle.putString("gameName", mGameName);
                            EventBus.getDefault().post(new FloatGameEvent(1));
                            EventBus.getDefault().post(new FloatGameEvent(4, bundle));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if(info != null && info.getClick() == 3){
            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
            String tittle = getString(R.string.title_gift_info);
            bundle.putString("title", tittle);
        }
    }

}
