/*
 * Shows search suggestions for a keyword in a list. The first keyword comes from restored state
 * under "keyword" and is queried as soon as the list is set up. Later keywords arrive as
 * AutoKeyword events through the EventBus search method. Each request records its keyword in
 * mQuery, and a response is shown only if its keyword is still the latest, so slower replies to
 * earlier keywords are dropped.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.AutoSearchAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.event.AutoKeyword;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class JudgeFragment extends BaseFragment {

    @Bind(R.id.rv_judge)
    RecyclerView mRvJudge;

    @Restore("keyword")
    String mKeyword;

    JudgeAdapter mAdapter;

    /**
     * The keyword of the most recent request, or null after the list was cleared for an empty
     * keyword.
     */
    private String mQuery;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_judge;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new JudgeAdapter(getActivity(), mKeyword);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRvJudge.setLayoutManager(lm);
        mRvJudge.setAdapter(mAdapter);
        mRvJudge.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));
        remote(mKeyword);
    }


    @Subscribe
    public void search(AutoKeyword keyword) {
        // Set first, so rows bound later highlight the new keyword whichever branch runs.
        mAdapter.setKeyword(keyword.getKeyword());
        // An empty keyword clears the list and resets mQuery, so a response still in flight for
        // any non-null keyword fails the check in remote and is ignored.
        if (TextUtils.isEmpty(keyword.getKeyword())) {
            mQuery = null;
            mAdapter.notifyDataSetChanged(null);
        }else {
            remote(keyword.getKeyword());
        }
    }

    private void remote(final String keyword) {
        // Recorded before the call so the callback can tell whether a newer keyword has replaced
        // this one.
        mQuery = keyword;
        call(new AutoSearchAction(keyword), new SimpleAction.SimpleCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> strings, BaseEntity entity) {
                super.onSuccess(strings, entity);
                // Example: typing "ab" and then "abc" sets mQuery to "abc"; if the reply for "ab"
                // comes last it fails this check and the list keeps the "abc" results.
                if (!TextUtils.equals(keyword, mQuery)) {
                    return;
                }
                // Each response for the current query replaces the whole list.
                mAdapter.notifyDataSetChanged(strings);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
