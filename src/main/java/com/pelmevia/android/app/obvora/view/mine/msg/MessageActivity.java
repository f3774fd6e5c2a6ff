/*
 * Picks the page an opened push message shows. getTargetClazz maps the restored page type to the
 * fragment class that ContainerActivity hosts, and getTargetTitle supplies that page's title. For
 * the chat type, it first builds a MsgListModel from the push extras and stores it in the
 * activity's intent as "message", before it returns the fragment class.
 */
package com.pelmevia.android.app.obvora.view.mine.msg;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelmevia.android.app.obvora.datalayer.model.MsgListModel;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.comment.chat.ChatFragment;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyDetailFragment;
import com.pelmevia.android.app.obvora.view.invite.InviteFragment;
import com.pelmevia.android.app.obvora.view.mine.prize.PrizeFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.frame.view.annotations.Restore;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送消息的落地页: 按 UMENG_MESSAGE_PAGE_TYPE 打开对应页面, 其余参数交给该页面.
 * 3 活动详情, 5 资讯详情, 6 美女详情, 7 攻略详情, 8 邀请专区, 10 每日抽奖, 11 聊天, 其他 (1, 4 ...) 消息列表.
 */
public class MessageActivity extends ContainerActivity {

    @Restore("UMENG_MESSAGE_PAGE_TYPE")
    String mPageType;
    @Restore("UMENG_MESSAGE_TITLE")
    String mPushTitle;

    @Override
    protected Class<? extends Fragment> getTargetClazz() {
        // A switch on a null String throws NullPointerException, so a missing page type becomes ""
        // and falls to the default branch, the message list.
        String type = mPageType == null ? "" : mPageType;
        switch (type) {
            case "3":
                return ActivityDetailFragment.class;
            case "5":
                return NewsInfoFragment.class;
            case "6":
                return GirlDetailFragment.class;
            case "7":
                return StrategyDetailFragment.class;
            case "8":
                return InviteFragment.class;
            case "10":
                return PrizeFragment.class;
            case "11":
                // 聊天页的 "message": 推送带来的帖子和对方
                Map<String, Object> message = new HashMap<>();
                message.put("type", 1);
                message.put("commentId", getIntent().getStringExtra("post_id"));
                message.put("userId", getIntent().getStringExtra("from_user_id"));
                message.put("nickname", getIntent().getStringExtra("from_nickname"));
                // convertValue maps each key onto the MsgListModel property of the same name, so
                // these keys must stay in step with that model; an absent extra gives null, which
                // leaves its property null.
                getIntent().putExtra("message", new ObjectMapper().convertValue(message, MsgListModel.class));
                return ChatFragment.class;
            default:
                // The message list has a title bar of its own.
                mShowTitle = false;
                return MessageFragment.class;
        }
    }

    @Override
    protected String getTargetTitle() {
        String title = super.getTargetTitle();
        // The push title is used only when the container's own title is null or ""; any non-empty
        // container title wins.
        return TextUtils.isEmpty(title) ? mPushTitle : title;
    }
}
