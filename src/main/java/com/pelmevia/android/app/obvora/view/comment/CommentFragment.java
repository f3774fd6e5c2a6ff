/*
 * Shows a horizontal strip of ActivityModel items above a nested SubjectFragment and turns bus
 * events and two button taps into further EventBus posts. Activity data arrives two ways: a SQL
 * loader pushes the local ActivityModel rows into the adapter on each change, and a
 * GetActivityAction call is made at startup and again whenever check(true) arrives. The visibility
 * subscriber adjusts the post-comment button's bottom margin.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetActivityAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityModel;
import com.pelmevia.android.app.obvora.event.PostCommentEvent;
import com.pelmevia.android.app.obvora.event.ScrollEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.VisibleEvent;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.community.header.ActivityAdapter;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class CommentFragment extends ModuleFragment {

    @Bind(R.id.rv_activity)
    RecyclerView mRvActivity;
    @Bind(R.id.cl_main)
    CoordinatorLayout mLayout;
    @Bind(R.id.ib_post_comment)
    View mIbPostComment;

    /**
     * Created in afterActivityCreate; the loader callback writes into it, so it must exist before
     * loadFromLocal runs.
     */
    ActivityAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // The string "-1" is passed as commentType to the child SubjectFragment, which is placed
        // into the fr_comment container.
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "-1");
        start(SubjectFragment.class, R.id.fr_comment, bundle);
        // The adapter and layout manager are set up before loadFromLocal so the first cursor
        // delivery has an adapter to fill.
        mAdapter = new ActivityAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvActivity.setLayoutManager(manager);
        mRvActivity.setAdapter(mAdapter);
        loadFromLocal();
        loadFromRemote();
    }

    /**
     * A plain SimpleCallback is passed, so nothing here reads the response; in this class mAdapter
     * is only updated by the local loader's callback.
     */
    private void loadFromRemote() {
        call(new GetActivityAction(), new SimpleAction.SimpleCallback());
    }

    private void loadFromLocal() {
        loader(ActivityModel.class, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Each update converts the whole cursor and replaces the adapter's list, so the
                // strip mirrors the full table contents as of that update.
                List<ActivityModel> list = SqlConvert.convertAll(cursor, ActivityModel.class);
                mAdapter.notifyDataSetChanged(list);
            }
        });
    }

    @Subscribe
    public void onActiviyClick(ActivityModel model) {
        // The model's link goes into a UrlEvent together with a false flag, and that event is
        // posted on the default EventBus.
        EventBus.getDefault().post(new UrlEvent(model.getLink(), false));
    }

    @Subscribe
    public void onVisibleEvnet(VisibleEvent event) {
        // A visible event sets the button's bottom margin to the dp60 dimension in pixels, and a
        // hidden one resets it to 0, keeping the other three margins; setLayoutParams is needed
        // for the new margin to be applied.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIbPostComment.getLayoutParams();
        int margin = event.isVisible() ? getResources().getDimensionPixelSize(R.dimen.dp60) : 0;
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin);
        mIbPostComment.setLayoutParams(params);
    }

    @OnClick(R.id.ib_post_comment)
    public void onPostCommentClick() {
        EventBus.getDefault().post(new PostCommentEvent("1"));
    }

    @OnClick(R.id.ib_top)
    public void onTopClick() {
        EventBus.getDefault().post(new ScrollEvent());
    }

    @Override
    public void check(boolean isCheck) {
        // Each check with true repeats the remote load; false only runs the base behaviour.
        super.check(isCheck);
        if(isCheck) {
            loadFromRemote();
        }
    }
}
