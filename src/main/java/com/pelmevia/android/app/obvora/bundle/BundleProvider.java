/*
 * Builds the argument Bundle for each page of the app: a caller picks a constant and passes its
 * payload to build, which casts it to the type that page expects and stores it under that page's
 * keys. The static helpers assemble the common shapes: web for a "webUrl" entry, webUrl for an
 * address on the current platform's web site, and title for a visible title bar. Constants that
 * need no payload ignore data, and those that build addresses read RadishDataLayer, so it must be
 * initialised first.
 */
package com.pelmevia.android.app.obvora.bundle;

import android.os.Bundle;

import com.pelmevia.android.frame.PelmeviaApplication;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItemMain;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.event.SearchEvent;
import com.pelmevia.android.app.obvora.view.game.recommend.Recommend;
import com.obvora.platform.R;

import java.io.Serializable;

/**
 * 各页面的参数. build(data) 按目标页面 @Restore 的键放入数据, "title" / "show_title" 供
 * ContainerActivity 的标题栏使用.
 */
public enum BundleProvider {

    /**
     * 网页 (String url).
     */
    URL {
        @Override
        public Bundle build(Object data) {
            return web((String) data);
        }
    },
    /**
     * 游戏页 (String url, 已带 access_token).
     */
    PLAY_GAME {
        @Override
        public Bundle build(Object data) {
            return web((String) data);
        }
    },
    /**
     * 启动时带来的任务页 (String url).
     */
    URL_JOIN_TASK {
        @Override
        public Bundle build(Object data) {
            return web((String) data);
        }
    },
    /**
     * 积分商城 (String 自动登录地址).
     */
    CREDIT {
        @Override
        public Bundle build(Object data) {
            return web((String) data);
        }
    },
    /**
     * 搜索页 (SearchEvent 或 null), 搜索页自带搜索栏.
     */
    SEARCH {
        @Override
        public Bundle build(Object data) {
            // Without a SearchEvent the bundle only hides the title bar, so the page starts with
            // no keyword or search type.
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_title", false);
            if (data != null) {
                SearchEvent event = (SearchEvent) data;
                bundle.putString("keyword", event.getKeyword());
                bundle.putString("SEARCH_TYPE", event.getSearchType());
            }
            return bundle;
        }
    },
    /**
     * 每日抽奖 (PrizeModel).
     */
    PRIZE_OF_DAY {
        @Override
        public Bundle build(Object data) {
            // title() supplies show_title true and the resolved string, and the prize model is
            // added to that same bundle.
            Bundle bundle = title(R.string.prize_of_day);
            // The cast throws ClassCastException if the payload is not Serializable; a null
            // payload is stored as null.
            bundle.putSerializable("prize_of_day", (Serializable) data);
            return bundle;
        }
    },
    /**
     * 抽奖结果 (PrizePlayModel).
     */
    PRIZE_PLAY {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("prize_play", (Serializable) data);
            return bundle;
        }
    },
    /**
     * 任务完成对话框 (TaskItem).
     */
    TASK_DIALOG {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("task", (Serializable) data);
            return bundle;
        }
    },
    /**
     * 对话框内容 (VipStoreDialogFragment.ContentBuilder).
     */
    DIALOG {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("content", (Serializable) data);
            return bundle;
        }
    },
    /**
     * 邀请专区.
     */
    INVITE_HOME {
        @Override
        public Bundle build(Object data) {
            // Ignores data; the title comes from a string resource, while the neighbouring list
            // and coin pages use literal titles.
            return title(R.string.invite_home_title);
        }
    },
    /**
     * 邀请的好友列表.
     */
    INVITE_LIST {
        @Override
        public Bundle build(Object data) {
            return title("我的好友");
        }
    },
    /**
     * 萝卜币首页.
     */
    USER_COIN_HOME {
        @Override
        public Bundle build(Object data) {
            return title("我的萝卜币");
        }
    },
    /**
     * 萝卜币明细.
     */
    USER_COIN_DETAIL {
        @Override
        public Bundle build(Object data) {
            return title("萝卜币明细");
        }
    },
    /**
     * 萝卜币充值.
     */
    USER_COIN_RECHARGE {
        @Override
        public Bundle build(Object data) {
            return title("萝卜币充值");
        }
    },
    /**
     * 礼包详情 (GiftItem).
     */
    GIFT_INFO {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = new Bundle();
            // Casting to GiftItem means a GiftItemMain here throws ClassCastException; that type
            // goes through GIFT_INFO_MAIN instead.
            bundle.putSerializable("gift", (GiftItem) data);
            return bundle;
        }
    },
    /**
     * 礼包详情 (礼包首页的 GiftItemMain, 转成 GiftItem).
     */
    GIFT_INFO_MAIN {
        @Override
        public Bundle build(Object data) {
            // Copies field by field into a new GiftItem so the detail page receives the one type
            // it reads; a field added to both models is lost unless it is copied here too.
            GiftItemMain main = (GiftItemMain) data;
            GiftItem item = new GiftItem();
            item.setGiftId(main.getGiftId());
            item.setGiftGameId(main.getGiftGameId());
            item.setGiftPhoto(main.getGiftPhoto());
            item.setGiftName(main.getGiftName());
            item.setGiftLeftNum(main.getGiftLeftNum());
            item.setGiftNum(main.getGiftNum());
            item.setGiftIslongLasttime(main.getGiftIslongLasttime());
            item.setGiftGetStarttime(main.getGiftGetStarttime());
            item.setGiftGetLasttime(main.getGiftGetLasttime());
            item.setGiftGrantType(main.getGiftGrantType());
            item.setStatusText(main.getStatusText());
            item.setGiftType(main.getGiftType());
            item.setValidDateText(main.getValidDateText());
            item.setLayoutType(main.getLayoutType());
            item.setClick(main.getClick());
            item.setGiftContent(main.getGiftContent());
            item.setGiftKey(main.getGiftKey());
            Bundle bundle = new Bundle();
            bundle.putSerializable("gift", item);
            return bundle;
        }
    },
    /**
     * 资讯详情 (News): 新版按 "id" 加载, 旧版读 "news". 资讯页自带标题栏.
     */
    NEWS_INFO {
        @Override
        public Bundle build(Object data) {
            // A null News throws NullPointerException at getAdviceId before anything is stored.
            News news = (News) data;
            Bundle bundle = new Bundle();
            // Both keys are filled, so a page reading "id" and one reading the whole "news" object
            // both find their data.
            bundle.putString("id", news.getAdviceId());
            bundle.putSerializable("news", news);
            bundle.putBoolean("show_title", false);
            return bundle;
        }
    },
    /**
     * 美女 / 活动 / 攻略详情 (News), 按 "id" 加载.
     */
    GIRL_INFO {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = new Bundle();
            // Only the id is stored; the full News object is not passed.
            bundle.putString("id", ((News) data).getAdviceId());
            return bundle;
        }
    },
    /**
     * 热门资讯列表.
     */
    NEWS {
        @Override
        public Bundle build(Object data) {
            return title(R.string.news);
        }
    },
    /**
     * 精品推荐游戏.
     */
    GAME_FEATURE {
        @Override
        public Bundle build(Object data) {
            // Adds Recommend.FEATURE to a titled bundle; GAME_NEW uses the same key with
            // Recommend.NEW.
            Bundle bundle = title(R.string.game_feature);
            bundle.putSerializable("recommend", Recommend.FEATURE);
            return bundle;
        }
    },
    /**
     * 新游推荐: 新版列表读 "recommend", 旧版网页读 "webUrl".
     */
    GAME_NEW {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = web(webUrl("game/new"));
            // The title is put directly rather than through title(), so this bundle carries no
            // "show_title" entry.
            bundle.putString("title", PelmeviaApplication.getInstance().getString(R.string.game_new));
            bundle.putSerializable("recommend", Recommend.NEW);
            return bundle;
        }
    },
    /**
     * 热门游戏网页 (旧版).
     */
    GAME_HOT {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = web(webUrl("game/hot"));
            bundle.putString("title", PelmeviaApplication.getInstance().getString(R.string.game_hot));
            return bundle;
        }
    },
    /**
     * 游戏中心网页 (旧版).
     */
    GAME {
        @Override
        public Bundle build(Object data) {
            return web(webUrl("game"));
        }
    },
    /**
     * 礼包中心网页 (旧版).
     */
    GIFT {
        @Override
        public Bundle build(Object data) {
            return web(webUrl("gift"));
        }
    },
    /**
     * 我的礼包网页 (旧版).
     */
    USER_GIFT {
        @Override
        public Bundle build(Object data) {
            Bundle bundle = web(webUrl("user/gift"));
            bundle.putString("title", PelmeviaApplication.getInstance().getString(R.string.mine_gift));
            return bundle;
        }
    };

    /**
     * Implemented by every constant; whether data is read, may be null, or must be a given type
     * depends on the constant, and a wrong type fails at its cast.
     */
    public abstract Bundle build(Object data);

    /**
     * Gives a bundle with only the "webUrl" entry; callers add titles or other keys afterwards.
     */
    static Bundle web(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        return bundle;
    }

    /**
     * Plain concatenation, so the platform's web base must end with a slash, as HostPlatform
     * ensures by appending one, and path starts without one.
     */
    static String webUrl(String path) {
        // Throws NullPointerException if RadishDataLayer.init has not run, since getInstance then
        // returns null.
        return RadishDataLayer.getInstance().getPlatform().getWebUrl() + path;
    }

    static Bundle title(int titleId) {
        // Resolves the resource id to text via the application, then delegates to title(String).
        return title(PelmeviaApplication.getInstance().getString(titleId));
    }

    static Bundle title(String title) {
        Bundle bundle = new Bundle();
        // Sets show_title true alongside the text, unlike GAME_NEW and GAME_HOT, which put only
        // the title.
        bundle.putBoolean("show_title", true);
        bundle.putString("title", title);
        return bundle;
    }
}
