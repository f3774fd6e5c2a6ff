/*
 * Builds a detail page for one record identified by mGirlId. A network action fetches the record
 * and loads its content URL into the web view. Two database loaders keep the related-item list,
 * the like button and the type in step with the stored record, and show the more-comments link
 * once enough comments exist. Child fragments for the comment list and the comment composer are
 * started into fixed containers. Methods tagged @Subscribe take EventBus posts, such as the
 * sub-item posted by GirlDetailAdapter's holder, and button handlers open comments, a list of
 * records or the page top.
 */
package com.pelmevia.android.app.obvora.view.community.girls;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGirlDetailAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PraiseAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.NewItemInfo;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.VisibleEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectFixFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectFragment;
import com.pelmevia.android.app.obvora.view.comment.post.PostMixFragment;
import com.pelmevia.android.app.obvora.view.common.web.login.OnLoginListener;
import com.pelmevia.android.app.obvora.view.common.web.login.OpenNewLinkInterrupt;
import com.pelmevia.android.app.obvora.view.common.web.webview.SystemWebViewClient;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GirlDetailFragment extends BaseFragment {


    @Bind(R.id.wv_girl)
    ProgressWebView mWvGirl;
    @Bind(R.id.rv_girl)
    RecyclerView mRvGirl;
    @Bind(R.id.ib_post_comment)
    ImageButton mIbComment;
    @Bind(R.id.include_more)
    View mViewMore;
    @Bind(R.id.cl_main)
    CoordinatorLayout mClMain;
    @Bind(R.id.tv_like)
    TextView mTvLike;


    /**
     * The keys "id" and "openNew" match those that openGirl puts in its bundle. mGirlId feeds the
     * network action, both database queries and every comment bundle.
     */
    @Restore(value = "id")
    String mGirlId;
    @Restore(value = "openNew")
    boolean mOpenNew= false;
    /**
     * loadGirlInfo overwrites this with the stored record's type. onMoreGirlClick maps it to a tab
     * and treats null as "2".
     */
    @Restore(value = "girlType")
    String mGirlType;
    GirlDetailAdapter mAdapter;
    /**
     * Stays null until the loader delivers a non-null record. While it is null, onLikeClick
     * returns early and onMoreCommentClick leaves out the title.
     */
    NewItemInfo mNewItemInfo;

    public GirlDetailFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_girl_detail;
    }

    /**
     * Order matters here. The adapter is created and attached before loadGirlInfo registers,
     * because that callback calls mAdapter.notifyDataSetChanged. The more link is hidden before
     * loadComment, so it only shows once the comment count calls for it. initWebView runs before
     * getGirlInfo, so the user agent and client are in place when the URL arrives.
     */
    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        Bundle commentBundle = new Bundle();
        commentBundle.putString("commentType", "3");
        commentBundle.putString("id", mGirlId);
        // The comment list here and the composer below both get comment type "3" and this id, the
        // same subject that loadComment queries.
        start(SubjectFixFragment.class, R.id.fr_comment, commentBundle);

        initWebView();
        mRvGirl.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GirlDetailAdapter(getActivity());
        mRvGirl.setAdapter(mAdapter);
        mRvGirl.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));
        // With nested scrolling off, the list moves with the outer scrolling container instead of
        // scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(mRvGirl, false);
        getGirlInfo(mGirlId);
        loadGirlInfo();
        mViewMore.setVisibility(View.INVISIBLE);
        loadComment();
        // The like button becomes visible only once the page reports full progress; this client
        // does nothing else.
        mWvGirl.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mTvLike.setVisibility(View.VISIBLE);
                }
            }
        });

        Bundle postBundle = new Bundle();
        postBundle.putString("commentType", "3");
        postBundle.putString("id", mGirlId);
        postBundle.putString("id", mGirlId);
        // PostMixFragment receives the comment list action itself, serialised into its arguments.
        postBundle.putSerializable("action", new GetCommentListAction(0, 20, mGirlId, "3"));
        start(PostMixFragment.class, R.id.fr_post_comment, postBundle);
    }

    /**
     * Appends a fixed suffix to the web view's existing user agent. It then installs a
     * SystemWebViewClient whose URL interrupt is OpenNewLinkInterrupt, and applies the shared web
     * settings from SettingUtil last.
     */
    private void initWebView() {
        mWvGirl.getSettings().setUserAgentString(mWvGirl.getSettings().getUserAgentString() + ";micro59yx");
        SystemWebViewClient webViewClient = new SystemWebViewClient(null, null, getActivity());
        webViewClient.setURLInterrupt(new OpenNewLinkInterrupt());
        mWvGirl.setWebViewClient(webViewClient);
        SettingUtil.setCommonWebSetting(mWvGirl.getSettings(), mWvGirl);
    }

    /**
     * Only onSuccess is handled, and it loads the fetched record's content URL into the web view.
     * Apart from the WebEvent subscriber, this is where the page gets its URL.
     */
    private void getGirlInfo(String newsId) {
        call(new GetGirlDetailAction(newsId), new SimpleAction.SimpleCallback<NewItemInfo>() {
            @Override
            public void onSuccess(NewItemInfo news, BaseEntity entity) {
                mWvGirl.loadUrl(news.getContentUrl());
            }
        });
    }

    private void loadComment() {
        // Each update converts the whole cursor and shows the more link only above five comments.
        // Five comments keep it invisible, six make it visible, and a null list hides it.
        loader(Comment.class, WhereProvider.onSubject("3", mGirlId), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursorResult) {
                List<Comment> comments = SqlConvert.convertAll(cursorResult, Comment.class);
                if (comments != null && comments.size() > 5) {
                    mViewMore.setVisibility(View.VISIBLE);
                } else {
                    mViewMore.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void loadGirlInfo() {
        // A null record is ignored, so the list, the like button and the type keep their last
        // values.
        loader(NewItemInfo.class, WhereProvider.newsInfo(mGirlId), new SqlLoader.CallBack<NewItemInfo>() {
            @Override
            public void onUpdate(NewItemInfo newItemInfo) {
                if(newItemInfo!=null){
                    mNewItemInfo = newItemInfo;
                    mAdapter.notifyDataSetChanged(newItemInfo.getRelationList());
                    // A record that is already praised gets a disabled button. The text is a fixed
                    // prefix followed by the praise count, so a count of 12 shows the prefix and
                    // then 12.
                    mTvLike.setEnabled(!newItemInfo.isPraise());
                    mTvLike.setText("\u8d5e" + newItemInfo.getPraiseNumber());
                    // Stored as text for onMoreGirlClick to parse; type 5 becomes "5".
                    mGirlType=""+newItemInfo.getNewType();
                }
            }
        });
    }

    /**
     * Does nothing until the record has loaded. On finish the button is disabled and shows a count
     * one higher than the cached record's, so 12 becomes 13, without reloading the record. The
     * loading indicator is hidden on both finish and error.
     */
    @OnClick(R.id.tv_like)
    public void onLikeClick() {
        if (mNewItemInfo == null) {
            return;
        }
        showLoading(getString(R.string.loading));
        call(new PraiseAction(mNewItemInfo.getNews_id()), new SimpleAction.SimpleCallback() {
            @Override
            public void onFinish() {
                mTvLike.setEnabled(false);
                mTvLike.setText("\u8d5e" + (mNewItemInfo.getPraiseNumber()+1));
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    /**
     * Serves both the include_more_comment view and the include_more link. It opens
     * SubjectFragment for comment type "3" and this id.
     */
    @OnClick({R.id.include_more_comment,R.id.include_more})
    public void onMoreCommentClick() {
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "3");
        // The title comes from mNewItemInfo, when the record is loaded.
        if (mNewItemInfo != null) bundle.putString("title", mNewItemInfo.getTitle());
        bundle.putString("id", mGirlId);
        start(getActivity(), SubjectFragment.class, bundle);
    }

    @Deprecated
    @OnClick(R.id.ib_post_comment)
    public void onPostComment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", false);
        bundle.putString("commentType", "3");
        bundle.putString("id", mGirlId);
        bundle.putSerializable("action", new GetCommentListAction(0, 20, mGirlId, "3"));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.ib_top)
    public void onTop() {
        // Logs the web view's own scroll offsets; the reset below acts on the layout's first child
        // instead.
        Log.v(GirlDetailFragment.class.getName()," x= "+mWvGirl.getScrollX()+" y = "+mWvGirl.getScrollY());
        // The page scrolls in the layout's first child, its NestedScrollView.
        mClMain.getChildAt(0).scrollTo(0, 0);
    }

    /**
     * Sets the comment button's bottom margin to the dp60 dimension when the event says visible,
     * and to zero otherwise, keeping the other three margins. setLayoutParams makes the new margin
     * take effect.
     */
    @Subscribe
    public void onVisibleEvnet(VisibleEvent visibleEvent){
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIbComment.getLayoutParams();
        int margin=0;
        if(visibleEvent.isVisible()){
            margin= getResources().getDimensionPixelSize(R.dimen.dp60);
        }
        lp.setMargins(lp.leftMargin,lp.topMargin,lp.rightMargin,margin);
        mIbComment.setLayoutParams(lp);
    }

    /**
     * Without openNew the activity is finished. Otherwise the type picks the list tab in the same
     * order as GirlListAdapter's TYPES: "2" gives tab 0, "5" gives tab 1, and any other number,
     * such as "6", gives tab 2. A null type counts as "2". A non-numeric type throws
     * NumberFormatException, which is caught and printed, and nothing is opened.
     */
    @OnClick(R.id.include_more_girl)
    public void onMoreGirlClick() {
        try {
            if(mOpenNew==false){
                getActivity().finish();
            }else{
                if(mGirlType==null){
                    mGirlType="2";
                }
                int gilrType = Integer.valueOf(mGirlType);
                int postion=2;
                if(gilrType==2){
                    postion=0;
                }else if(gilrType==5){
                    postion=1;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.community_girl));
                bundle.putString("position",String.valueOf(postion));
                start(getActivity(), GirlListFragment.class, bundle);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens another detail page for the clicked sub-item with openNew set, so that page's
     * more-records button opens the list instead of finishing.
     */
    @Subscribe
    public void openGirl(NewItemInfo.NewSubItem subItem) {
        Bundle bundle = new Bundle();
        bundle.putString("id", subItem.getNewsId());
        bundle.putString("title",getString(R.string.community_girl));
        bundle.putBoolean("openNew",true);
        start(getActivity(), GirlDetailFragment.class, bundle,true);
    }

    /**
     * The event's URL goes through AccessToken.merge before it is loaded.
     */
    @Subscribe
    public void loadUrl(WebEvent webEvent) {
        mWvGirl.loadUrl(AccessToken.merge(webEvent.getUrl()));
    }

    /**
     * Shows LoginDialogFragment through the fragment manager, passing the listener as the
     * serializable "dismiss" argument.
     */
    @Subscribe
    public void login(OnLoginListener listener){
        Bundle bundle = new Bundle();
        bundle.putSerializable("dismiss",listener);
        start(LoginDialogFragment.class,getFragmentManager(),bundle);
    }

}
