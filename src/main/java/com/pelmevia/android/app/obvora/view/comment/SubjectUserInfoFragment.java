/*
 * Shows one user's profile header and a paged list of the games that user plays, fetched with
 * GetEveryUserInfoAction for the user id in the restored comment. afterActivityCreate calls
 * initData, which makes this fragment the delegate of both refresh layouts, installs
 * SubjectUserInfoAdapter, requests the first page and starts the refresh animation.
 * Pull-to-refresh resets pagePosition to the first page; load-more advances it until mGameList
 * holds the reported total. Successful responses refill the header, replace or extend mGameList
 * and pick the list or empty layout; failures roll the page counter back.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetEveryUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.EveryUserBasicInfo;
import com.pelmevia.android.app.obvora.datalayer.model.EveryUserGListInfo;
import com.pelmevia.android.app.obvora.datalayer.model.EveryUserInfo;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.game.GameImageFragment;
import com.pelmevia.android.app.obvora.view.game.GameListAdapter;
import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectUserInfoFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static int pageSize = 10;                            //默认分页大小
    /**
     * Index of the first page; comparing against it tells a fresh load from a load-more.
     */
    private static int PAGE_SIZE_INIT = 0;

    /**
     * Supplies the user id for every request, so it must be restored before loadUserInfo runs,
     * which dereferences it.
     */
    @Restore("Comment") Comment comment;

    EveryUserInfo mUserInfo;

    @Bind(R.id.ll_login) View mHeaderBackground;

    @Bind(R.id.iv_vip_level)
    ImageView mIvVipLevel;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Bind(R.id.civ_avatar)
    AvatarImageView mAvatar;

    @Bind(R.id.tv_integral_weight)
    TextView mTvIntegralWeight;

    @Bind(R.id.lv_listview_data)
    ListView mDataLv;

    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;

    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;


    GameListAdapter mAdapter;

    SubjectUserInfoAdapter mMoreAdapter;


    private int pagePosition = 0;  //当前页
    private long total = 0; //总数


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_userinfo;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        mHeaderBackground.setBackgroundResource(R.drawable.ic_person_bg);

        // This adapter is attached first, but initData then sets mMoreAdapter on the same
        // ListView, so the rows come from SubjectUserInfoAdapter.
        mAdapter = new GameListAdapter(getActivity());
        mDataLv.setAdapter(mAdapter);

        initData();
    }


    /**
     * Accumulates all loaded pages and is handed by reference to mMoreAdapter; a failed first-page
     * load sets it to null, which later steps check for.
     */
    private ArrayList<EveryUserGListInfo> mGameList = new ArrayList<EveryUserGListInfo>();

    private void initData() {
        mTvContent.setVisibility(View.VISIBLE);
        // Both the list layout and the empty layout get a refresh header and this delegate, so a
        // pull on either one reaches onBGARefreshLayoutBeginRefreshing.
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);

        mMoreAdapter = new SubjectUserInfoAdapter(getContext());
        mDataLv.setAdapter(mMoreAdapter);

        loadUserInfo(pageSize, PAGE_SIZE_INIT);
        mRefreshLayout.beginRefreshing();

        initListener();

    }

    private void initListener() {

        mAvatar.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                List<String> mImageUrls = new ArrayList<String>();

                String  url = mAvatar.getImageUrl();

                LogUtil.i("SubjectUserInfoFragment--mAvatar--url:"+url);

                // Opens the image viewer only when the avatar has a URL, passing a one-item list,
                // position 0 and show_title false.
                if(url != null){
                    mImageUrls.add(url);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("show_title",false);
                    bundle.putSerializable("game_image_list", (Serializable) mImageUrls);
                    bundle.putSerializable("position", 0);
                    Intent intent = new Intent(getActivity(), GameImageFragment.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }

        });
    }

    /**
     * The pagePosition parameter shadows the field and is final, so the callbacks compare against
     * the page this request asked for, not the field's later value.
     */
    private void loadUserInfo(int pageSize, final int pagePosition) {

        call(new GetEveryUserInfoAction(pagePosition,pageSize,comment.getmUserId()), new CallBack<ActionEntity<EveryUserInfo>>() {

            @Override
            public void onSuccess(ActionEntity<EveryUserInfo> actionEntity) {

                try{

                    // Any code other than 1 changes no view or data; the finally block still stops
                    // the refresh and loading animations.
                    if(actionEntity.getCode() == 1){
                        mUserInfo = actionEntity.body();

                        if(mUserInfo != null){

                            EveryUserBasicInfo info = mUserInfo.getUser_info();

                            mAvatar.setImageURI(info.getAvatar());
                            mTvName.setText(info.getNickname());
                            // user_rank must be a decimal integer string, e.g. "3" selects
                            // drawable level 3; otherwise the NumberFormatException skips
                            // everything after this line, including the list update.
                            mIvVipLevel.setImageLevel(Integer.parseInt(info.getUser_rank()));

                            mTvIntegralWeight.setText("经验：" + info.getUser_leiji_bonus() + "/" + info.getNext_level_bonus());

                            mRefreshLayout.endLoadingMore();
                            mRefreshLayout.endRefreshing();
                            mNullLayou.endLoadingMore();
                            mNullLayou.endRefreshing();
                            total = actionEntity.body().getTotalRows();

                            // The empty layout appears only when the first page returns an empty
                            // list; an empty later page keeps the existing rows visible.
                            if (mUserInfo != null
                                    && mUserInfo.getPlay_game_list() != null
                                    && mUserInfo.getPlay_game_list().size() == 0
                                    && pagePosition == PAGE_SIZE_INIT) {
                                mRefreshLayout.setVisibility(View.GONE);
                                mNullLayou.setVisibility(View.VISIBLE);
                            } else {
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                mNullLayou.setVisibility(View.GONE);
                            }

                            // the list is dropped after a failed first-page load
                            if (mGameList == null) {
                                mGameList = new ArrayList<EveryUserGListInfo>();
                            }

                            //赋值
                            if (pagePosition == 0) {
                                mGameList.clear();
                                if (mUserInfo.getPlay_game_list() != null) {
                                    mGameList.addAll(mUserInfo.getPlay_game_list());
                                }
                            } else if (mUserInfo.getPlay_game_list() != null) {
                                mGameList.addAll(mUserInfo.getPlay_game_list());
                            }

                            mMoreAdapter.notifyDataSetChanged(mGameList);
                        }


                    }

                }catch(NumberFormatException e){
                    e.printStackTrace();
                }finally{
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    mNullLayou.endLoadingMore();
                    mNullLayou.endRefreshing();
                }



            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // A failed first page nulls mGameList, empties the adapter and shows the empty
                // layout, from which the user can pull to retry.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mGameList = null;
                    mMoreAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);

                    // Steps back only if no refresh or newer load has moved the counter since; for
                    // a failed page 2 the field returns to 1 and the next load-more asks for page
                    // 2 again.
                    if (SubjectUserInfoFragment.this.pagePosition == pagePosition) {
                        SubjectUserInfoFragment.this.pagePosition--;
                    }

                    String message = TextUtils.isEmpty(throwable.getMessage()) ? "加载更多失败，请重试..." : throwable.getMessage();
                    // getActivity is null once the fragment is detached, and then no toast is
                    // shown.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull restarts from the first page, and the success handler then replaces mGameList
        // instead of appending.
        pagePosition = PAGE_SIZE_INIT;
        loadUserInfo(pageSize, pagePosition);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        boolean result = false;
        // No request while the first page is still empty or missing, or once the list holds total
        // rows; with 20 of 23 rows loaded, pagePosition goes from 1 to 2 and page 2 is requested.
        if ((pagePosition == PAGE_SIZE_INIT && (mGameList == null || mGameList.size() == 0)) || (mGameList.size() >= total)) {
            if (mGameList != null && mGameList.size() >= total) {
                // The toast shows only when the list has reached total, not when the first page is
                // empty.
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
        } else {
            pagePosition++;
            loadUserInfo(pageSize, pagePosition);
            result = true;
        }
        return result;
    }
}
