/*
 * Shows the reply thread of one comment message from the inbox and lets the user answer its
 * sender. On creation the list is bound to the cached MsgModel rows for the comment id, and then
 * the first page is requested from the server. Later refreshes, page requests and sends also go to
 * the server, while the list itself follows the cache. mPageIndex, mPageSize and mTotalCount are
 * shared by the refresh, more and send paths, and together they decide which page is asked for
 * next.
 */
package com.pelmevia.android.app.obvora.view.comment.chat;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetMessageListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.ReplyCommentAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.MsgListModel;
import com.pelmevia.android.app.obvora.datalayer.model.MsgModel;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation behind a comment message of the inbox ("message", type 1): the replies of that
 * comment between the user and the sender, paged, with a box to reply to the sender.
 */
public class ChatFragment extends BaseFragment {

    @Bind(R.id.rv_chat)
    SuperRecyclerView mRvChat;
    @Bind(R.id.et_content)
    EditText mEtContent;

    @Restore("message")
    MsgListModel mMessage;

    ChatAdapter mAdapter;

    /**
     * Zero-based page asked for by the next remote call; refresh and send reset it to 0.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    /**
     * Total rows the server reports for the thread; until the first success it is 0, so no further
     * page is asked for.
     */
    int mTotalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mRvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ChatAdapter(getActivity());
        mRvChat.setAdapter(mAdapter);
        // The hint names the sender by nickname, or by user id when the nickname is empty.
        String name = TextUtils.isEmpty(mMessage.getNickname()) ? mMessage.getUserId() : mMessage.getNickname();
        mEtContent.setHint(getString(R.string.format_reply_hint, name));
        setupPaging();
        // Rows shown come from the cache; the remote call only fills it and reads the total.
        loadFromLocal();
        loadFromRemote();
    }

    private void setupPaging() {
        mRvChat.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh starts again from the first page.
                mPageIndex = 0;
                loadFromRemote();
            }
        });
        // More is asked for once the list is scrolled to within one row of its end.
        mRvChat.setNumberBeforeMoreIsCalled(1);
        mRvChat.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The next page only while the pages fetched hold fewer rows than the total.
                if ((mPageIndex + 1) * mPageSize < mTotalCount) {
                    // With 20 rows per page and a total of 45, pages 1 and 2 are fetched (20 < 45,
                    // 40 < 45); at page 2, 60 is not below 45, so only the spinner is hidden.
                    mPageIndex++;
                    loadFromRemote();
                } else {
                    mRvChat.hideMoreProgress();
                }
            }
        });
    }

    private void loadFromLocal() {
        loader(MsgModel.class, WhereProvider.fromMsgId(mMessage.getCommentId()), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Each cursor update turns every row into a MsgModel and replaces the adapter's
                // list.
                List<MsgModel> list = SqlConvert.convertAll(cursor, MsgModel.class);
                mAdapter.notifyDataSetChanged(list);
            }
        });
    }

    private void loadFromRemote() {
        call(new GetMessageListAction(mMessage.getCommentId(), mMessage.getUserId(), mPageIndex, mPageSize),
                new SimpleAction.SimpleCallback<AbsList<MsgModel>>() {
                    @Override
                    public void onSuccess(AbsList<MsgModel> list, BaseEntity entity) {
                        // Only the total and the spinners are handled here; the rows themselves
                        // arrive through the cursor callback.
                        mTotalCount = list.getTotalCount();
                        mRvChat.getSwipeToRefresh().setRefreshing(false);
                        mRvChat.hideMoreProgress();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // Both spinners stop on failure as well, so neither keeps turning.
                        mRvChat.getSwipeToRefresh().setRefreshing(false);
                        mRvChat.hideMoreProgress();
                    }
                });
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        // Surrounding spaces are trimmed, so a reply of spaces only counts as empty and is refused
        // with a hint.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), getString(R.string.post_comment_content), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading(getString(R.string.post_comment_ing));
        // The reply goes to the sender; the first page is fetched again once it is stored.
        mPageIndex = 0;
        // mPageIndex is reset above before the request is built, because the action takes the page
        // value when it is constructed, and the reply is placed ahead of that request.
        List<Action> actions = new ArrayList<>();
        actions.add(new ReplyCommentAction(mMessage.getCommentId(), mMessage.getUserId(), content));
        actions.add(new GetMessageListAction(mMessage.getCommentId(), mMessage.getUserId(), mPageIndex, mPageSize));
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<BaseEntity>() {
            @Override
            public void onFinish() {
                hideLoading();
                mEtContent.setText(null);
                Toast.makeText(getActivity(), getString(R.string.post_comment_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The loading dialog is closed here as well as in onFinish, so it does not stay up
                // after a failure.
                hideLoading();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
