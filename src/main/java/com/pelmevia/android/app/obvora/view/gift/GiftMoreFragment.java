/*
 * Shows a paged, pull-to-refresh list of gifts and handles the events its adapter posts. Once the
 * activity is created, init wires both refresh layouts and the adapter, and then page 0 is
 * requested. Pulling down reloads page 0, and loading more asks for the next page until the list
 * holds the server's total. Each reply either replaces or extends the shared mGiftList, which the
 * adapter holds by reference, and switches between the list and the empty layout.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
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
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class GiftMoreFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Ten items per request; PAGE_SIZE_INIT is the number of the first page, so pages are counted
     * 0, 1, 2 and so on.
     */
    private static int pageSize = 10;
    private static int PAGE_SIZE_INIT = 0;
    /**
     * Number of the last page requested: a load-more raises it before asking, and a failed
     * load-more lowers it again.
     */
    private int pagePosition = 0;
    private long total = 0;
    private ArrayList<GiftItem> mGiftList = new ArrayList<>();

    @Bind(R.id.rl_listview_refresh) BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data) ListView mDataLv;
    /**
     * The empty-state view is also a refresh layout, so pulling it down reloads page 0 through the
     * same delegate.
     */
    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;

    GiftMoreAdapter mMoreAdapter;

    @Restore("keyword") String mKeyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_all_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        init();
        loadGiftList(pageSize, PAGE_SIZE_INIT);
    }

    /**
     * Must run before the first load, because the reply callbacks use both layouts and
     * mMoreAdapter.
     */
    private void init(){
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mMoreAdapter = new GiftMoreAdapter(getContext());
        mDataLv.setAdapter(mMoreAdapter);
    }

    /**
     * These parameters hide the fields of the same names, so the callbacks test the page that was
     * asked for, not what the field holds when the reply arrives.
     */
    private void loadGiftList(final int pageSize, final int pagePosition){
        call(new GetGiftListAction(pagePosition, pageSize, mKeyWord), new CallBack<ActionEntity<AbsList<GiftItem>>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList<GiftItem>> actionEntity) {
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                total = actionEntity.body().getTotalCount();
                AbsList<GiftItem> giftList = actionEntity.body();
                // Only an empty first page shows the empty layout; an empty later page keeps the
                // list shown with the rows it already has.
                if(giftList != null && giftList.getList() != null && giftList.getList().size() == 0
                        && pagePosition == PAGE_SIZE_INIT){
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);

                }else{
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                }
                // Page 0 replaces the contents so a refresh does not repeat rows, while later
                // pages append; the adapter gets the same list object each time.
                if(pagePosition == 0){
                    mGiftList.clear();
                    mGiftList.addAll(giftList.getList());
                }else{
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
                // A failed first page clears the list and shows the empty layout, where pulling
                // down tries again.
                if(pagePosition == PAGE_SIZE_INIT){
                    mGiftList.clear();
                    mMoreAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                }else{
                    // Steps back only if no newer load-more has moved the page since, so the
                    // failed page is asked for again; for example, page 2 fails while pagePosition
                    // is 2, it becomes 1, and the next load-more requests page 2.
                    if(GiftMoreFragment.this.pagePosition == pagePosition){
                        GiftMoreFragment.this.pagePosition = pagePosition - 1;
                    }
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    String error = TextUtils.isEmpty(e.getMessage()) ? "加载更多失败，请重试..." : e.getMessage();
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        loadGiftList(pageSize, pagePosition);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Reads as (first page and empty list) or (list holds total or more). With a total of 23,
        // pages 0 and 1 give 20 rows, so page 2 is requested; at 23 rows the no-more-data toast
        // shows and false is returned.
        if((pagePosition == PAGE_SIZE_INIT && (mGiftList == null || mGiftList.size() == 0)||mGiftList.size() >= total)){
            if(mGiftList.size() >= total){
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        pagePosition++;
        loadGiftList(pageSize, pagePosition);
        return true;
    }

    @Subscribe
    public void onItemClick(final GiftItem info){

        // Click code 2 comes from the claim button; a user who is not logged in gets the login
        // dialog and no claim request is sent.
        if(info != null && info.getClick() == 2){
            if(!RadishDataLayer.getInstance().getUserProvider().hasLogin()){
                start(LoginDialogFragment.class,getFragmentManager());
            }else{
                call(new GetGiftCode(info.getGiftId()), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        // Code 0 only shows the server message; codes 1 and 2 open GiftGetDialog
                        // with the code as "gift_get" and the body, cast to String, as
                        // "gift_code".
                        if(actionEntity.getCode() == 0){
                            Toast.makeText(getActivity(),actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                        }else if(actionEntity.getCode() == 1){
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get", "1");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            start(GiftGetDialog.class,getFragmentManager(),bundle);
                        }else if(actionEntity.getCode() == 2){
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get", "2");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            start(GiftGetDialog.class,getFragmentManager(),bundle);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else if(info != null && info.getClick() == 3){
           // Click code 3 comes from a row tap and opens the gift's detail screen with a title.
           Bundle bundle = BundleProvider.GIFT_INFO.build(info);
           bundle.putString("title", getString(R.string.title_gift_info));
           start(getActivity(),GiftInfoFragment.class,bundle);
        }
    }
}
