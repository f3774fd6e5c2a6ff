/*
 * Shows the user's messages as a paged, pull-to-refresh list that can be swiped and edited. Two
 * refresh layouts, the list and an empty-state view, both call back into this fragment. Each
 * refresh or load-more runs GetMessageList: page 0 replaces mMessageList, and later pages append
 * to it. The adapter posts tapped or deleted rows on EventBus to onItemClick. The text of mTvEdit
 * doubles as the mode flag: the edit label means normal mode and the delete label means selection
 * mode. The click handler, viewToEdit/viewToDel and onKeyDown all read or set that text, and every
 * successful delete reloads page 0.
 */
package com.pelmevia.android.app.obvora.view.mine.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.DeleteMsgAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetMessageList;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.MsgListModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.utils.DividerItemDecoration;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.comment.chat.ChatFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.daimajia.swipe.util.Attributes;
import com.obvora.platform.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static int pageSize = 10;//每页数据大小
    private static int PAGE_SIZE_INIT = 0;// 默认 第0页
    private int pagePosition = 0;// 当前第几页
    /**
     * Server-reported total count from the last successful load; load-more stops once mMessageList
     * holds this many items.
     */
    private long total = 0;// 总条数
    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mDataRv;
    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_right)
    TextView mTvEdit;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    MessageRecyclerAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, and notifyData passes it again after every
     * change. It is set to null when a first-page load fails and recreated on the next first-page
     * success.
     */
    private ArrayList<MsgListModel> mMessageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Both refresh layouts get a header and this fragment as delegate, so pulling on either the
     * list or the empty view starts a reload.
     */
    private void initView() {
        mDataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataRv.addItemDecoration(new DividerItemDecoration(
                getResources().getDrawable(R.drawable.lbw_recycle_divider)));

        mNullLayou.setRefreshViewHolder(
                new BGANormalRefreshViewHolder(getContext(), true));

        mRefreshLayout.setRefreshViewHolder(
                new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);


        mAdapter = new MessageRecyclerAdapter(getContext(), mMessageList);
        // Single mode lets only one row stay swiped open at a time.
        mAdapter.setMode(Attributes.Mode.Single);
        mDataRv.setAdapter(mAdapter);
        mAdapter.setMode(Attributes.Mode.Single);

        // Starting the refresh programmatically calls onBGARefreshLayoutBeginRefreshing, which
        // triggers the first page load.
        mRefreshLayout.beginRefreshing();
        mTvTitle.setText(getResources().getString(R.string.message_list));
    }

    private void initListener() {
        mDataRv.setOnScrollListener(onScrollListener);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // In normal mode the button switches to selection mode. In selection mode it deletes the
        // checked rows, or goes back to normal mode if none are checked.
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity().getResources().getString(R.string.msg_edit)
                        .equals(mTvEdit.getText().toString())) {
                    viewToDel();
                } else if (getActivity().getResources().getString(R.string.msg_del)
                        .equals(mTvEdit.getText().toString())) {
                    String ids = "";
                    String commentIds = "";
                    if (mMessageList != null)
                    for (MsgListModel item : mMessageList) {
                        if (item.isSelect()) {
                            if (item.getType() == 1){
                                commentIds += ","+ item.getCommentId();
                            } else {
                                ids += "," + item.getMsgId();
                            }

                        }
                    }
                    if ("".equals(ids) && "".equals(commentIds)) {
                        viewToEdit();
                    } else {
                        // Each non-empty group is sent as its own delete call, so selecting both
                        // kinds leads to two requests and two reloads.
                        if (!"".equals(ids)) {
                            deleteMsg(ids, null);
                        }
                        if (!"".equals(commentIds)) {
                            deleteMsg(null, commentIds);
                        }
                    }
                }
            }
        });
    }

    /**
     * Logs scroll state changes and nothing else; paging is driven by the refresh layout's
     * load-more callback, not by this listener.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.e("ListView", "onScrollStateChanged");
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    /**
     * The pagePosition parameter shadows the field, so the callbacks see the page this request
     * asked for even if the field has since moved on.
     */
    private void initData(final int pageSize, final int pagePosition) {
        call(new GetMessageList(pagePosition, pageSize), new CallBack<ActionEntity<AbsList<MsgListModel>>>() {

            @Override
            public void onSuccess(ActionEntity<AbsList<MsgListModel>> actionEntity) {
                // Both layouts' spinners are stopped because the request may have been started
                // from either one.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                final AbsList<MsgListModel> msgList = actionEntity.body();
                if (msgList != null) {
                    total = msgList.getTotalCount();
                }
                // The empty view is shown only when page 0 comes back with a non-null, empty list.
                // For example, page 0 with 0 items shows the empty view; page 2 with 0 items, or a
                // null body, keeps the list visible.
                if (msgList == null || msgList.getList() == null || msgList.getList().size() != 0
                        || pagePosition != PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                } else {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                }

                if (pagePosition == 0) {
                    // the list is dropped after a failed first load
                    if (mMessageList == null) {
                        mMessageList = new ArrayList<>();
                    }
                    mMessageList.clear();
                    if (msgList != null && msgList.getList() != null) {
                        mMessageList.addAll(msgList.getList());
                    }
                    // A fresh first page always leaves selection mode.
                    mTvEdit.setText(getActivity().getResources().getString(R.string.msg_edit));
                    notifyData(mMessageList, 1);
                } else {
                    if (msgList != null && msgList.getList() != null) {
                        mMessageList.addAll(msgList.getList());
                    }
                    // Mark 3 appends without changing the adapter's normal/selection mode.
                    notifyData(mMessageList, 3);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    mNullLayou.endLoadingMore();
                    mNullLayou.endRefreshing();

                    // A failed first page clears the list and shows the empty view.
                    if (pagePosition == PAGE_SIZE_INIT) {
                        mMessageList = null;
                        notifyData(null, 1);
                        mRefreshLayout.setVisibility(View.GONE);
                        mNullLayou.setVisibility(View.VISIBLE);

                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Only steps the page back if no newer page request has moved the field.
                        // For example, if the field is 3 and the request for page 3 fails, it
                        // drops to 2, so the next load-more asks for page 3 again.
                        if (MessageFragment.this.pagePosition == pagePosition) {
                            MessageFragment.this.pagePosition--;
                        }
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mNullLayou.setVisibility(View.GONE);
                        String str = TextUtils.isEmpty(e.getMessage())? "加载更多失败，请重试...": e.getMessage();
                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        initData(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mMessageList != null) {
            if ((pagePosition == PAGE_SIZE_INIT && (mMessageList == null || mMessageList.size() == 0))
                    || mMessageList.size() >= total) {
                if (mMessageList.size() >= total) {
                    Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            pagePosition++;
            initData(pageSize, pagePosition);
            return true;
        }
        return false;
    }

    /**
     * Receives rows posted by the adapter. Action type 1 deletes the row and action type 2 opens
     * it: comment rows open a chat, other rows open a web page.
     */
    @Subscribe
    public void onItemClick(MsgListModel info) {
        if (info.getActionType() == 1) { //删除
            if (info.getType() == 1) { //评论
                deleteMsg(null, info.getCommentId());
            } else {
                deleteMsg(info.getMsgId(), null);
            }
        } else if (info.getActionType() == 2) {
            if (info.getType() == 1) { //评论
                Bundle args = new Bundle();
                args.putSerializable("show_title", true);
                args.putSerializable("title",
                        TextUtils.isEmpty(info.getNickname())? info.getUserId(): info.getNickname());
                args.putSerializable("message", info);
                start(getActivity(), ChatFragment.class, args);
            } else {

                Bundle args = new Bundle();
                // The request is signed with an MD5 of message id, user id, the current time in
                // seconds and a fixed string. The id, user id and timestamp are also sent as query
                // parameters next to the sign, so the server can rebuild the same string.
                long timer = System.currentTimeMillis() / 1000;
                String str = "" + info.getMsgId()
                        + RadishDataLayer.getInstance().getUserProvider().getUser().getUserId()
                        + String.valueOf(timer) + "YOUR_SIGN_SECRET";
                String sign = MD5.toMd5(str);
                String url = RadishDataLayer.getInstance().getPlatform().getUrl() + "/message/detail"
                        + "?id=" + info.getMsgId()
                        + "&user_id=" + RadishDataLayer.getInstance().getUserProvider().getUser().getUserId()
                        + "&timestamp=" + timer
                        + "&sign=" + sign;

                Log.e("yyy", url);

                args.putSerializable("webUrl", url);
                args.putSerializable("margin", false);
                args.putSerializable("title", "消息详情");
                start(getActivity(), WebviewProvider.getFragment(), args);
            }
        }
    }

    /**
     * Exactly one of the two id strings is non-null in every call here.
     */
    private void deleteMsg(String ids, String commentIds) {
        call(new DeleteMsgAction(ids, commentIds), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {
                // Code 1 means success, which reloads page 0; that reload also resets the button
                // to edit mode. Any other code leaves selection mode and shows the server's
                // message.
                if (actionEntity.getCode() == 1) {
                    pagePosition = PAGE_SIZE_INIT;
                    initData(pageSize, pagePosition);
                    Toast.makeText(getActivity(), "删除成功!", Toast.LENGTH_SHORT).show();
                } else {
                    viewToEdit();
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                viewToEdit();
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Returns to normal mode: mark 1 hides the checkboxes and every selection flag is cleared.
     */
    private void viewToEdit() {
        notifyData(mMessageList, 1);
        if (mMessageList != null)
        for (MsgListModel item : mMessageList){
            item.setSelect(false);
        }
        mTvEdit.setText(getActivity().getResources().getString(R.string.msg_edit));
    }

    /**
     * Enters selection mode with nothing checked; mark 2 makes the adapter show each row's
     * checkbox.
     */
    private void viewToDel() {
        mTvEdit.setText(getActivity().getResources().getString(R.string.msg_del));
        if (mMessageList != null)
        for (MsgListModel item : mMessageList){
            item.setSelect(false);
        }
        notifyData(mMessageList, 2);
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        // Back finishes the activity in normal mode but only leaves selection mode when rows are
        // being picked.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getActivity().getResources().getString(R.string.msg_edit)
                    .equals(mTvEdit.getText().toString())) {
                getActivity().finish();
            }else if (getActivity().getResources().getString(R.string.msg_del)
                    .equals(mTvEdit.getText().toString())) {
                viewToEdit();
            }
        }
    }

    //刷新
    private void notifyData(ArrayList<MsgListModel> data, int mark) {
        // Open swipe rows are closed before the data changes, so no open state remains on a
        // position that now shows a different item.
        mAdapter.mItemManger.closeAllItems();
        mAdapter.notifyDataSetChanged(data, mark);
    }
}
