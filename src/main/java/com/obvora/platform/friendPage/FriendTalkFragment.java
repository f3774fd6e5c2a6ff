/*
 * Shows the chat list: a ListView of conversations fed by a TalkListAdapter, topped by a header
 * row whose text comes from a separate cursor. onCreate reads the user id and chat manager.
 * onCreateView builds the header and list, adds the login listener and starts loaders 2 (list) and
 * 3 (header). setCursor takes the header cursor and reads only its first row. Long-pressing a row
 * opens a menu whose delete item passes the row id to the deleter and, if that returns true, has
 * the clearer act on the user and the row's target id. onDestroyView removes the listener,
 * destroys both loaders, empties the adapter and closes the header cursor.
 */
package com.obvora.platform.friendPage;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.common.util.DateFormatter;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.chat.ChatManager;
import com.obvora.lbbc.chat.content.ChatContentClearer;
import com.obvora.lbbc.chat.content.ChatContentDeleter;
import com.obvora.lbbc.chat.ui.adapter.TalkListAdapter;
import com.obvora.platform.R;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;

import java.util.Date;

public class FriendTalkFragment extends BaseFragment {

    private View rootView;
    ListView talkListView;
    TalkListAdapter talkAdapter;
    private ChatManager chatManager;
    private LinearLayout headerView;  // talk列表的Header View
    private TalkHeaderHolder headerHolder;

    /**
     * Owned here: setCursor closes the one it replaces and onDestroyView closes the last one.
     */
    private Cursor cursor;  // 更新header view 的 cursor

    private final String title = "对话";

    String userId;

    // 有关显示的数据
    final int talkLoaderId = 2;
    /**
     * Distinct from talkLoaderId because both loaders live in this fragment's LoaderManager.
     */
    final int headerLoaderId = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug("FriendTalkFragment", "onCreate");

        // Read once per fragment instance; deleteTalk needs it non-null to clear chat content.
        userId = UserSession.getInstance().getUserId();
        chatManager = LbbcManager.getInstance().getChatManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("FriendTalkFragment", "onCreateView");

        rootView = inflater.inflate(R.layout.talkers_list, container, false);

        // Runs first so talkAdapter, talkListView and headerHolder exist before any loader is
        // started.
        initHeaderView();

        /** 监听登录事件 */
        UserManager.getInstance().addLoginListener(loginListener);

        LoaderManager loaderManager = getLoaderManager();

        // The callback fields are set by field initializers at construction, so they are non-null
        // here even though they are declared further down.
        loaderManager.initLoader(talkLoaderId, null, talkLoaderCallbacks);
        loaderManager.initLoader(headerLoaderId, null, headerLoaderCallbacks);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.debug("FriendTalkFragment", "onActivityCreated");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger.debug("FriendTalkFragment", "onDestroyView");

        // 移除对登录事件的监听
        UserManager.getInstance().removeLoginListener(loginListener);

        /** 取缔loader */
        LoaderManager loaderManager = getLoaderManager();
        loaderManager.destroyLoader(talkLoaderId);
        loaderManager.destroyLoader(headerLoaderId);
        talkAdapter.changeCursor(null);

        // 关闭cursor
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 监听登录事件
     */
    private LoginListener loginListener = new FriendTalkLoginListener(this);

    /** 有关消息列表的loader回调 */
    LoaderManager.LoaderCallbacks<Cursor> talkLoaderCallbacks = new FriendTalkLoaderCallbacks(this);

    /** 有关消息列表的Header View的cursor */
    LoaderManager.LoaderCallbacks<Cursor> headerLoaderCallbacks = new FriendHeaderLoaderCallbacks(this);


    /**
     * 初始化Talk List View,添加header view
     */
    private void initHeaderView() {
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.talker_headerview, null);
        headerView.setOnClickListener(new HeaderClickListener(this));

        // 初始化一个headerholder,在更新headerview时使用
        headerHolder = new TalkHeaderHolder();
        headerHolder.headImage = (ImageView) headerView.findViewById(R.id.head_image);
        headerHolder.nameView = (TextView) headerView.findViewById(R.id.name);
        headerHolder.newMsgView = headerView.findViewById(R.id.newmsg);
        headerHolder.messageView = (TextView) headerView.findViewById(R.id.message);
        headerHolder.timeView = (TextView) headerView.findViewById(R.id.time);

        // 重置header view, 然后使用cursor来更新它的数据
        resetHeaderView();

        talkListView = (ListView) rootView.findViewById(R.id.talks_listview);

        talkAdapter = new TalkListAdapter(getActivity(), null);

        // Added before setAdapter: on older Android releases ListView refuses addHeaderView once
        // an adapter is set. The header also shifts every adapter position by one, which
        // deleteTalk accounts for.
        talkListView.addHeaderView(headerView);

        talkListView.setAdapter(talkAdapter);
        talkListView.setOnItemClickListener(new TalkItemClickListener(this));

        // Long-presses on rows then go through onCreateContextMenu and onContextItemSelected.
        registerForContextMenu(talkListView);
    }

    /**
     * Clears message, time and the new-message marker; name and head image are left as they are.
     */
    private void resetHeaderView() {
        headerHolder.messageView.setText("");
        headerHolder.newMsgView.setVisibility(View.GONE);
        headerHolder.timeView.setText("");
    }


    private static class TalkHeaderHolder {
        ImageView headImage;
        TextView nameView;
        TextView messageView;
        TextView timeView;
        View newMsgView;
    }

    /**
     * Must be called after onCreateView has built headerHolder. Passing the current cursor again
     * does nothing; any other value closes the previous one if open and keeps the new one. Only
     * the first row is read: moveToNext moves from the start position to row 0, and false means no
     * rows, so the header is reset.
     */
    void setCursor(Cursor cursor) {
        if (cursor != this.cursor) {

            Cursor toClose = this.cursor;
            if (toClose != null && !toClose.isClosed()) {
                toClose.close();
            }

            this.cursor = cursor;

            if (this.cursor != null && this.cursor.moveToNext()) {
                Logger.debug("FriendTalkFragment", "update header view with cursor.");
                String accountId = cursor.getString(cursor.getColumnIndex("userid"));
                // An empty userid resets the header, so content, count and time are not shown for
                // that row.
                if (StringUtils.isEmpty(accountId)) {
                    // 不存在的 accountId, 重置view
                    resetHeaderView();
                } else {
                    headerHolder.messageView.setText(cursor.getString(cursor.getColumnIndex("content")));
                    long newMsgCount = cursor.getLong(cursor.getColumnIndex("newmsgcount"));
                    // Example: a count of 3 shows the new-message marker; 0 or a negative value
                    // hides it.
                    if (newMsgCount > 0) {
                        headerHolder.newMsgView.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.newMsgView.setVisibility(View.GONE);
                    }

                    // Date treats the value as milliseconds since the epoch before it is formatted
                    // for display.
                    long time = cursor.getLong(cursor.getColumnIndex("time"));
                    headerHolder.timeView.setText(DateFormatter.format(new Date(time)));
                }
            } else {
                Logger.debug("FriendTalkFragment", "reset header view");
                // 重置header view
                resetHeaderView();
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        Activity activity = getActivity();
        activity.getMenuInflater().inflate(R.menu.taker_item_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean res = false;
        switch (item.getItemId()) {
            case R.id.delete:
                // position counts header rows as well and id is the adapter's row id; both are
                // passed on unchanged.
                AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                deleteTalk(menuInfo.position, menuInfo.id);
                res = true;
                break;
            default:
                res = super.onContextItemSelected(item);
                break;
        }

        return res;
    }

    private void deleteTalk(int position, long talkId) {

        // 删除talker 和 删除聊天内容分为两个单独的类
        /** 点击了header时不做处理 */
        if (position >= talkListView.getHeaderViewsCount()) {
            // Example: with one header, a long-press on list position 3 maps to adapter row 2,
            // while position 0 (the header) does nothing.
            int pos = position - talkListView.getHeaderViewsCount();
            String account = null;
            if (talkAdapter != null) {
                // The row's targetid becomes the account whose content is cleared; if the adapter
                // or row is missing, account stays null and only the deletion runs.
                Cursor item = (Cursor) talkAdapter.getItem(pos);
                if (item != null) {
                    account = item.getString(item.getColumnIndex("targetid"));
                }
            }

            /** 删除talker */
            boolean res = new ChatContentDeleter(getActivity()).delete(talkId);
            // Clearing happens only after the deleter returns true and both userId and account are
            // known.
            if (res) {
                if (userId != null && account != null) {
                    new ChatContentClearer(getActivity()).clear(userId, account);  // 清空数据
                }
            }

        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getPageType() {
        return 0;
    }
}
