/*
 * Hosts a three-tab pager of chat, friend list and friend request pages, covered by a login prompt
 * while the friend manager reports no login. onCreateView builds the child fragments and binds
 * them to the pager and tabs. It then registers the friend store as a friend-manager observer and
 * sets the prompt's visibility. Last, it reads the user id, adds the login listener and starts
 * loader 4. Each cursor handed to setCursor replaces and closes the previous one and decides
 * whether the chat tab is shown. onDestroyView undoes the registrations, destroys the loader and
 * closes the last cursor.
 */
package com.obvora.platform.friendPage;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.friend.store.FriendStore;
import com.obvora.platform.R;
import com.obvora.platform.common.ChildFragmentPagerAdapter;
import com.obvora.platform.util.Logger;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.slidingtab.SlidingTabLayout;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;

import java.util.ArrayList;

public class FriendFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private FriendListFragment friendListFragment;
    private FriendRequestFragment requestFragment;
    private FriendTalkFragment talkFragment;
    private ViewGroup emptyLayout;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ChildFragmentPagerAdapter pagerAdapter;
    /**
     * Page list handed to the pager adapter; its order fixes tab positions, so index 0 is the chat
     * page that setCursor shows or hides.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Created with the fragment and given this fragment and the friend manager in
     * registerListeners; the same instance must be passed to removeObserver in onDestroyView.
     */
    private FriendStore friendStore = new FriendStore();

    private Button loginButton;
    private ImageView emptyView;

    // 监听登录事件
    private LoginListener loginListener = new FriendLoginListener(this);

    String userId;

    // 有关显示的数据
    private Cursor cursor;
    int loaderId = 4;
    /**
     * Built with this fragment as its argument; initLoader registers these callbacks under
     * loaderId.
     */
    LoaderManager.LoaderCallbacks<Cursor> cursorLoaderCallbacks =
            new FriendCursorLoaderCallbacks(FriendFragment.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("FriendFragment onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info("FriendFragment onCreateView");
        rootView = inflater.inflate(R.layout.fragment_friend, container, false);
        // Order matters: the pager needs the fragment list, and setupViewPager looks up
        // emptyLayout, which updateLoginState then shows or hides.
        createFragments();
        setupViewPager();
        registerListeners();
        updateLoginState();  // 根据登录状态显示或隐藏空缺表单
        initData();

        return rootView;
    }

    /**
     * 初始化一些数据
     */
    private void initData() {
        userId = UserSession.getInstance().getUserId();

        // The same loginListener instance is removed in onDestroyView, so the field must not be
        // replaced between the two calls.
        UserManager.getInstance().addLoginListener(loginListener);

        /** 初始化 请求 */
        LoaderManager loaderManager = getLoaderManager();
        loaderManager.initLoader(loaderId, null, cursorLoaderCallbacks);
    }

    /**
     * Package-private; when the friend manager reports a login the prompt is hidden, otherwise it
     * covers the pager. It needs emptyLayout, so it only works after setupViewPager.
     */
    void updateLoginState() {
        if (LbbcManager.getInstance().getFriendManager().isLoggedIn()) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    private void createFragments() {
        // Cleared first because onCreateView can run again for the same fragment instance, and new
        // child fragments would otherwise be appended to the old ones.
        fragments.clear();
        friendListFragment = new FriendListFragment();
        requestFragment = new FriendRequestFragment();
        talkFragment = new FriendTalkFragment();

        fragments.add(talkFragment);
        fragments.add(friendListFragment);
        fragments.add(requestFragment);

    }

    private void setupViewPager() {
        initEmptyLayout();

        viewPager = (ViewPager) rootView.findViewById(R.id.friendpager);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.navig_tab);
        tabLayout.setCustomTabView(R.layout.custom_tabview, R.id.text_tabview);

        pagerAdapter = new ChildFragmentPagerAdapter(activity, getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    private void initEmptyLayout() {
        emptyLayout = (ViewGroup) rootView.findViewById(R.id.emptylayout);
        loginButton = (Button) emptyLayout.findViewById(R.id.btn_login);
        emptyView = (ImageView) emptyLayout.findViewById(R.id.emptyview);

        loginButton.setOnClickListener(this);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        // Stays reachable without login; the empty layout and its login button stand in for the
        // content.
        return false;
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void onDestroyView() {

        Logger.info("FriendFragment onDestroyView");

        // Teardown is the reverse of initData: the listener and the store observer are removed, the
        // loader destroyed, then the cursor closed if still open.
        super.onDestroyView();

        // 移除对登录事件的监听
        UserManager.getInstance().removeLoginListener(loginListener);
        LbbcManager.getInstance().getFriendManager().removeObserver(friendStore);

        getLoaderManager().destroyLoader(loaderId);

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    public void onDestroy() {
        Logger.info("FriendFragment onDestroy");
        super.onDestroy();
    }

    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Indexes tabLayout.tabViews directly, so position must be within the tab count (0 to 2 here)
     * and the tabs must already be built.
     */
    public void showTab(int position) {
        tabLayout.tabViews.get(position).setVisibility(View.VISIBLE);
    }

    public void hideTab(int position) {
        tabLayout.tabViews.get(position).setVisibility(View.GONE);
    }

    private void registerListeners() {
        friendStore.attach(this);
        LbbcManager.getInstance().getFriendManager().addObserver(friendStore);
        friendStore.setFriendManager(LbbcManager.getInstance().getFriendManager());
    }


    public FriendListFragment getFriendListFragment() {
        return friendListFragment;
    }

    public FriendRequestFragment getFriendRequestFragment() {
        return requestFragment;
    }

    @Override
    public void onClick(View view) {
        // Only the login button is handled; any other id falls through without action.
        switch (view.getId()) {
            case R.id.btn_login:
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Passing the current cursor again does nothing; any other value closes the old one if still
     * open and keeps the new one, which onDestroyView closes later. Example: a cursor with 2 rows
     * shows the chat tab, while null or an empty cursor hides it.
     */
    void setCursor(Cursor cursor) {
        if (cursor != this.cursor) {
            Cursor toClose = this.cursor;
            if (toClose != null && !toClose.isClosed()) {
                toClose.close();
            }
            this.cursor = cursor;

            if (this.cursor != null && this.cursor.getCount() > 0) {
                showTab(0);   // talk tab
            } else {
                hideTab(0);
            }
        }
    }

}
