/*
 * Fetches hot search words and shows them as tags in a TagGroup. Once the words arrive, each tag
 * gets a background color picked in turn from a fixed palette. Tapping a tag posts a
 * HotSearchEvent carrying that tag's text on the default EventBus.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.os.Bundle;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetHotWordAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.event.HotSearchEvent;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.TagGroup;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotFragment extends BaseFragment {

    @Bind(R.id.tag_group)
    TagGroup mTagGroup;

    /**
     * Colors are reused in a cycle: tag i gets COLOR[i % 6], so tag 7 gets index 1, gold.
     */
    int [] COLOR = {
            R.color.orangered,
            R.color.gold,
            R.color.skyblue,
            R.color.grassgreen,
            R.color.lightcoral,
            R.color.hotpink,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_hot;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        call(new GetHotWordAction(), new SimpleAction.SimpleCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> strings, BaseEntity entity) {
                mTagGroup.setTags(strings);
                // Must follow setTags, since setTagColor reads the tags and their views back from
                // the group.
                setTagColor();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        // The click listener is set right away, whether or not the request succeeds.
        mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                EventBus.getDefault().post(new HotSearchEvent(tag));
            }
        });
    }

    private void setTagColor() {
        // Any exception stops the coloring and is dropped; tags from the failing index on keep
        // their default background.
        try {
            String [] tags = mTagGroup.getTags();
            if (tags != null) {
                for(int i = 0; i < tags.length; i++) {
                    TagGroup.TagView tagView = mTagGroup.getTagAt(i);
                    tagView.setBackgroundColor(getResources().getColor(COLOR[i % COLOR.length]));
                }
            }
        } catch (Exception e) {

        }

    }

}
