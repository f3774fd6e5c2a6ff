/*
 * Shows one strategy article: a web view loads the article page, a list shows related items, and
 * child fragments embedded in the layout show and post comments. Two sources feed it. A remote
 * detail request is used here only for the page URL. Local database loaders fill the related list,
 * the like label and mNewItemInfo, and decide whether the more-comments entry is visible. Click
 * handlers from the generated binder and EventBus subscribers then open other screens from that
 * state. The setup order in afterActivityCreate matters because loader callbacks write into
 * mAdapter and mViewMore.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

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
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailAdapter;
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

public class StrategyDetailFragment extends BaseFragment {
    @Bind(R.id.rv_girl)
    RecyclerView mRvGirl;
    @Bind(R.id.wv_girl)
    ProgressWebView mWvGirl;
    @Bind(R.id.ib_post_comment)
    ImageButton mIbComment;
    @Bind(R.id.include_more)
    View mViewMore;
    @Bind(R.id.cl_main)
    CoordinatorLayout mClMain;
    @Bind(R.id.tv_like)
    TextView mTvLike;
    @Bind(R.id.tv_title)
    TextView mTvMoreTitle;

    /**
     * Read from the "id" argument, which is the key that openGirl and StrategyFixFragment use when
     * opening this screen. It feeds every request, loader and child bundle here.
     */
    @Restore("id")
    String mGirlId;
    GirlDetailAdapter mAdapter;
    /**
     * Set only by the local loader in loadGirlInfo. The click handlers read it and do nothing
     * until that loader has delivered a non-null row.
     */
    NewItemInfo mNewItemInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_girl_detail;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Comment type "3" together with the article id selects this article's comments. The same
        // pair goes to the comment loader, PostMixFragment and SubjectFragment below.
        Bundle commentBundle = new Bundle();
        commentBundle.putString("commentType", "3");
        commentBundle.putString("id", mGirlId);

        start(SubjectFixFragment.class, R.id.fr_comment, commentBundle);

        initWebView();
        mRvGirl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before loadGirlInfo registers its loader, because that loader's
        // callback writes into it.
        mAdapter = new GirlDetailAdapter(getActivity());
        mRvGirl.setAdapter(mAdapter);
        mRvGirl.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1,
                getResources().getColor(R.color.app_theme_divider)));
        ViewCompat.setNestedScrollingEnabled(mRvGirl, false);

        // The remote detail only sets the web page. The list, the like label and mNewItemInfo come
        // from the local loader started next.
        getGirlInfo(mGirlId);
        loadGirlInfo();
        // Hidden until the comment loader reports more than five comments. INVISIBLE keeps its
        // space in the layout.
        mViewMore.setVisibility(View.INVISIBLE);
        loadComment();
        mWvGirl.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The like label appears only once the page reports full progress, which is 100.
                if (newProgress == 100) {
                    mTvLike.setVisibility(View.VISIBLE);
                }
            }

        });

        mTvMoreTitle.setText(getString(R.string.rel_strategy));
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "3");
        bundle.putString("id", mGirlId);
        bundle.putSerializable("action", new GetCommentListAction(0, 20, mGirlId, "3"));
        start(PostMixFragment.class, R.id.fr_post_comment, bundle);
    }

    private void initWebView() {

        // Appends a fixed suffix to the web view's existing user agent instead of replacing it.
        mWvGirl.getSettings().setUserAgentString(mWvGirl.getSettings().getUserAgentString() + ";micro59yx");
        SystemWebViewClient webViewClient = new SystemWebViewClient(null, null, getActivity());
        webViewClient.setURLInterrupt(new OpenNewLinkInterrupt());
        mWvGirl.setWebViewClient(webViewClient);
        SettingUtil.setCommonWebSetting(mWvGirl.getSettings(), mWvGirl);
    }

    private void getGirlInfo(String id) {
        call(new GetGirlDetailAction(id), new SimpleAction.SimpleCallback<NewItemInfo>() {
            @Override
            public void onSuccess(NewItemInfo newItemInfo, BaseEntity extra) {
                // Only the content URL is used from the remote result.
                mWvGirl.loadUrl(newItemInfo.getContentUrl());
            }
        });
    }

    private void loadComment() {
        loader(Comment.class, WhereProvider.onSubject("3", mGirlId),
                new SqlLoader.CursorCallBack() {
                    @Override
                    public void onUpdate(Cursor data) {
                        // Converts the whole cursor each time the comment rows change, only to
                        // count them. For example, 5 comments keep the more entry hidden and 6
                        // show it.
                        List<Comment> comments = SqlConvert.convertAll(data, Comment.class);
                        if (comments == null || comments.size() <= 5) {
                            mViewMore.setVisibility(View.INVISIBLE);
                        } else {
                            mViewMore.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
    }

    private void loadGirlInfo() {
        loader(NewItemInfo.class, WhereProvider.newsInfo(mGirlId),
                new SqlLoader.CallBack<NewItemInfo>() {
                    @Override
                    public void onUpdate(NewItemInfo newItemInfo) {
                        // A null row means the article is not stored locally yet. The screen keeps
                        // its previous state, and the like and related-item clicks stay inactive.
                        if (newItemInfo != null) {
                            mNewItemInfo = newItemInfo;
                            mAdapter.notifyDataSetChanged(newItemInfo.getRelationList());
                            // The label is disabled when the stored row says the user already
                            // liked the article. It shows the stored count after the fixed prefix,
                            // so a count of 12 gives the prefix followed by 12.
                            mTvLike.setEnabled(!newItemInfo.isPraise());
                            mTvLike.setText("赞" + newItemInfo.getPraiseNumber());
                        }
                    }
                }
        );
    }

    @OnClick(R.id.tv_like)
    public void onLikeClick() {
        // Ignored until the local row has loaded, since the request needs its news id.
        if (mNewItemInfo == null) return;
        showLoading(getString(R.string.loading));
        call(new PraiseAction(mNewItemInfo.getNews_id()), new SimpleAction.SimpleCallback() {
            @Override
            public void onFinish() {
                // Updates the label from the cached count instead of reloading: a stored count of
                // 12 shows 13. Disabling the label blocks a second like.
                mTvLike.setEnabled(false);
                mTvLike.setText("赞" + (mNewItemInfo.getPraiseNumber() + 1));
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicator is removed, so the label stays enabled for
                // a retry.
                super.onError(e);
                hideLoading();
            }
        });
    }

    @OnClick(R.id.include_more_girl)
    public void onMoreGirlClick() {
        if (mNewItemInfo == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.rel_strategy));
        // Both ids come from the loaded row, which is why this handler also waits for
        // mNewItemInfo.
        bundle.putString("gameId", mNewItemInfo.getGame_id());
        bundle.putString("id", mNewItemInfo.getNews_id());
        start(getActivity(), StrategyRelFragment.class, bundle, true);
    }

    @OnClick({R.id.include_more, R.id.include_more_comment})
    public void onMoreCommentClick() {
        // Unlike the other handlers this one runs before the row has loaded. In that case the
        // title is left out and mGirlId still identifies the article.
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "3");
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

    @OnClick(R.id.ib_top)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public void onTop() {
        Log.v(StrategyDetailFragment.class.getName(), " x= " + mWvGirl.getScrollX() + " y = " + mWvGirl.getScrollY());
        // The page scrolls in the layout's first child, its NestedScrollView.
        mClMain.getChildAt(0).scrollTo(0, 0);
    }

    @Subscribe
    public void onVisibleEvnet(VisibleEvent event) {
        // The bottom margin switches between 60dp when the event reports visible and 0 otherwise,
        // and the other three margins are kept. Setting the params back on the view makes it lay
        // out again.
        ViewGroup.MarginLayoutParams lm = (ViewGroup.MarginLayoutParams) mIbComment.getLayoutParams();
        int bottom = 0;
        if (event.isVisible()) {
            bottom = getResources().getDimensionPixelSize(R.dimen.dp60);
        }
        lm.setMargins(lm.leftMargin, lm.topMargin, lm.rightMargin, bottom);
        mIbComment.setLayoutParams(lm);
    }

    @Subscribe
    public void openGirl(NewItemInfo.NewSubItem info) {
        Bundle bundle = new Bundle();
        bundle.putString("id", info.getNewsId());
        bundle.putString("title", getString(R.string.game_strategy));
        start(getActivity(), StrategyDetailFragment.class, bundle, true);
    }

    @Subscribe
    public void loadUrl(WebEvent webEvent) {
        // The URL goes through AccessToken.merge before this page's web view loads it.
        mWvGirl.loadUrl(AccessToken.merge(webEvent.getUrl()));
    }

    @Subscribe
    public void login(OnLoginListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dismiss", listener);
        start(LoginDialogFragment.class, getFragmentManager(), bundle);
    }

}
