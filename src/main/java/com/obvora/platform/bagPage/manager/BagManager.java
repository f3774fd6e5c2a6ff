package com.obvora.platform.bagPage.manager;

import com.obvora.platform.bagPage.bean.GameBag;
import com.obvora.platform.bagPage.event.BagEvent;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包数据: 商城里的礼包和我领到的礼包 (分页, 每页 PAGE_SIZE 个), 以及兑换. 每个请求的开始
 * 和结果以 BagEvent 通知所有登记的监听者.
 */
public class BagManager {

    public static final int PAGE_SIZE = 20;

    private static final String SHOP_URL = "https://www.gamehall.example/lbcsp/giftbag/list.json";
    private static final String PERSONAL_URL = "https://www.gamehall.example/lbcsp/giftbag/mine.json";
    private static final String EXCHANGE_URL = "https://www.gamehall.example/lbcsp/giftbag/exchange.json";

    private static BagManager instance;

    /** 已加载的各页礼包. */
    public static class BagPage {
        private final List<GameBag> items = new ArrayList<GameBag>();
        private int page;
        private boolean lastPage;

        public List<GameBag> getItems() {
            return items;
        }

        public boolean isLastPage() {
            return lastPage;
        }
    }

    /** 兑换结果: 领到的激活码. */
    public static class ExchangeResult {
        private final String code;

        ExchangeResult(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private final List<HallDataSource<BagEvent>> listeners = new ArrayList<HallDataSource<BagEvent>>();
    private BagPage shopBagPage = new BagPage();
    private BagPage personalBagPage = new BagPage();
    private ExchangeResult exchangeResult;

    public static synchronized BagManager getInstance() {
        if (instance == null) {
            instance = new BagManager();
        }
        return instance;
    }

    public void addListener(HallDataSource listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(HallDataSource listener) {
        listeners.remove(listener);
    }

    public BagPage getShopBagPage() {
        return shopBagPage;
    }

    public BagPage getPersonalBagPage() {
        return personalBagPage;
    }

    public ExchangeResult getExchangeResult() {
        return exchangeResult;
    }

    public void loadShopBags() {
        loadPage(SHOP_URL, 1, BagEvent.BAGINSHOPLIST);
    }

    public void loadMoreShopBags() {
        loadPage(SHOP_URL, shopBagPage.page + 1, BagEvent.BAGINSHOPLIST);
    }

    public void loadPersonalBags() {
        loadPage(PERSONAL_URL, 1, BagEvent.PERSONALBAG);
    }

    public void loadMorePersonalBags() {
        loadPage(PERSONAL_URL, personalBagPage.page + 1, BagEvent.PERSONALBAG);
    }

    public void exchange(GameBag bag) {
        UrlBuilder builder = userUrl(EXCHANGE_URL);
        builder.addParam("bagId", bag.getId());
        notifyBegin(BagEvent.EXCHANGE);
        GameRequest.get(builder.build(), new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                JSONObject data = ((JSONObject) jsonObject).optJSONObject("data");
                exchangeResult = new ExchangeResult(data != null ? data.optString("packKey") : "");
                notifySuccess(BagEvent.EXCHANGE);
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                notifyError(message, BagEvent.EXCHANGE);
            }
        });
    }

    private static UrlBuilder userUrl(String base) {
        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl(base);
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            builder.addParam("userId", user.getUserId());
            builder.addParam("token", user.getToken());
        }
        return builder;
    }

    private void loadPage(String base, final int page, final BagEvent event) {
        UrlBuilder builder = userUrl(base);
        builder.addParam("page", String.valueOf(page));
        builder.addParam("pageSize", String.valueOf(PAGE_SIZE));
        notifyBegin(event);
        GameRequest.get(builder.build(), new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                List<GameBag> bags = new ArrayList<GameBag>();
                JSONArray array = ((JSONObject) jsonObject).optJSONArray("data");
                try {
                    for (int i = 0; array != null && i < array.length(); i++) {
                        GameBag bag = new GameBag();
                        bag.parseJson(array.getJSONObject(i));
                        bags.add(bag);
                    }
                } catch (JSONException e) {
                    onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                            ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
                    return;
                }
                BagPage target = event == BagEvent.BAGINSHOPLIST ? shopBagPage : personalBagPage;
                if (page == 1) {
                    target.items.clear();
                }
                target.items.addAll(bags);
                target.page = page;
                target.lastPage = bags.size() < PAGE_SIZE;
                notifySuccess(event);
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                notifyError(message, event);
            }
        });
    }

    private void notifyBegin(BagEvent event) {
        for (HallDataSource<BagEvent> l : new ArrayList<HallDataSource<BagEvent>>(listeners)) {
            l.onBegin(event);
        }
    }

    private void notifySuccess(BagEvent event) {
        for (HallDataSource<BagEvent> l : new ArrayList<HallDataSource<BagEvent>>(listeners)) {
            l.onSuccess(event);
        }
    }

    private void notifyError(String message, BagEvent event) {
        for (HallDataSource<BagEvent> l : new ArrayList<HallDataSource<BagEvent>>(listeners)) {
            l.onError(message, event);
        }
    }
}
