/*
 * List adapter for search suggestion strings, one text row per string. Each row shows its string
 * with the current keyword passed through StringFormat.match, and a tap posts a HotSearchEvent
 * with that row's string on the default EventBus.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.event.HotSearchEvent;
import com.pelmevia.android.app.obvora.utils.StringFormat;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JudgeAdapter extends AbsAdapter {

    /**
     * Null counts as an empty list, so getItemCount returns 0 until data arrives and after it is
     * cleared.
     */
    List<String> mJudgeList;
    String mKeyword;

    public JudgeAdapter(Context context, String keyword) {
        super(context);
        mKeyword = keyword;
    }

    /**
     * Only stores the keyword; rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.list_item_judge;
    }

    /**
     * Keeps the passed list itself, null included, and then refreshes every row.
     */
    public void notifyDataSetChanged(List<String> mJudgeList) {
        this.mJudgeList = mJudgeList;
        super.notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int i) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return mJudgeList == null ? 0 : mJudgeList.size();
    }

    class Holder extends AbsViewHolder {

        @Bind(R.id.tv_judge)
        TextView mTvJudge;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            try {
                // If the match call throws, the row falls back to the plain string with no
                // highlighting.
                SpannableStringBuilder builder = StringFormat.match(mJudgeList.get(position), mKeyword);
                mTvJudge.setText(builder);
            } catch (Exception e) {
                mTvJudge.setText(mJudgeList.get(position));
            }

        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // mPosition is the bound position this holder tracks through AbsViewHolder.
            EventBus.getDefault().post(new HotSearchEvent(mJudgeList.get(mPosition)));
        }
    }
}
