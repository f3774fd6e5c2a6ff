// Stand-in for the app's API server (RadishApis), run on this machine: a small HTTP server on
// 127.0.0.1 that answers the app's JSON API from its own in-memory state, and serves the web pages
// the app opens on the same host (WebPages), and the platform app's paths (PlatformApi). It can send
// no SMS, so it prints each verification code to its log.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    interface Handler {
        ObjectNode handle(Req r) throws IOException;
    }

    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> loginRoutes = new HashMap<>();
    private final WebPages pages;
    private final PlatformShopApi shop;
    private final PlatformHallApi hall;
    private final PlatformGameApi launchers;
    /** The platform accounts, which the IM server stand-in (ImServer) serves too. */
    final PlatformApi platform;

    private ApiServer(int port) throws IOException {
        store = new Store();
        UserApi user = new UserApi(store);
        AppApi app = new AppApi(store);
        routes.put("/user/login", user::login);
        routes.put("/user/login_with", user::loginWith);
        routes.put("/user/register", user::register);
        routes.put("/verifycode/send_mobile_verify_code", user::sendCode);
        routes.put("/user/retrieve_password", user::retrievePassword);
        routes.put("/user/reset_password", user::resetPassword);
        loginRoutes.put("/user/edit_password", user::editPassword);
        loginRoutes.put("/user/info", user::info);
        loginRoutes.put("/user/edit", user::edit);
        loginRoutes.put("/user/bind_mobile", user::bindMobile);
        loginRoutes.put("/user/upload_avatar", user::uploadAvatar);
        loginRoutes.put("/user/logout", user::logout);
        routes.put("/index/appAds", app::ads);
        routes.put("/remind/get_menu_remind", app::menuRemind);
        routes.put("/remind/click_remind", app::clickRemind);
        routes.put("/setting/version", app::version);
        routes.put("/statistics", app::statistics);
        routes.put("/setting/get", app::about);
        GameApi game = new GameApi(store);
        routes.put("/game/type", game::types);
        routes.put("/game", game::list);
        routes.put("/game/recommend", game::recommend);
        routes.put("/game/index/order/boutique", game::boutique);
        routes.put("/game/info", game::info);
        routes.put("/game/youlike", game::youLike);
        routes.put("/game/play", game::play);
        loginRoutes.put("/usercenter/playgame", game::playing);
        routes.put("/server/open", game::servers);
        routes.put("/search/hotword", game::hotWords);
        routes.put("/search/autocomplete", game::autocomplete);
        GiftApi gift = new GiftApi(store);
        routes.put("/gift/recommend", gift::recommend);
        routes.put("/gift", gift::list);
        routes.put("/gift/detail", gift::detail);
        loginRoutes.put("/gift/get", gift::claim);
        loginRoutes.put("/usercenter/gift", gift::mine);
        NewsApi news = new NewsApi(store);
        routes.put("/index/slide", news::slides);
        routes.put("/index/editorRecommend", news::topics);
        routes.put("/index/newsSlide", news::recommended);
        routes.put("/index/advice", news::advice);
        routes.put("/news", news::list);
        routes.put("/news/gonglue", news::strategies);
        routes.put("/news/detail", news::detail);
        loginRoutes.put("/news/praise", news::praise);
        CommunityApi community = new CommunityApi(store);
        routes.put("/post", community::posts);
        routes.put("/post/slide", community::slides);
        loginRoutes.put("/post/like", community::like);
        loginRoutes.put("/post/add", community::add);
        loginRoutes.put("/post/upload_post_image", community::upload);
        routes.put("/activity", community::activities);
        routes.put("/news/new_publish_number", community::publishNumber);
        routes.put("/post/detail", community::detail);
        loginRoutes.put("/post/add_comment", community::addComment);
        routes.put("/post/new_post_number", community::newPostNumber);
        routes.put("/activity/detail", community::activityDetail);
        routes.put("/user/data", community::userData);
        MessageApi message = new MessageApi(store);
        loginRoutes.put("/message/my_message", message::list);
        loginRoutes.put("/message/delete", message::delete);
        MineApi mine = new MineApi(store);
        loginRoutes.put("/usercenter/signin", mine::signIn);
        loginRoutes.put("/task", mine::tasks);
        loginRoutes.put("/user/duiba_autologin", mine::duiba);
        routes.put("/turntable/config", mine::turntable);
        routes.put("/turntable/index_img", mine::turntableImage);
        loginRoutes.put("/turntable/luck", mine::luck);
        loginRoutes.put("/turntable/share", mine::share);
        loginRoutes.put("/turntable/userinfo", mine::claimAward);
        loginRoutes.put("/integral", mine::integralLog);
        WalletApi wallet = new WalletApi(store);
        loginRoutes.put("/recharge/pay", wallet::pay);
        loginRoutes.put("/rechargelog/recharge", wallet::recharges);
        loginRoutes.put("/rechargelog/consume", wallet::consumes);
        loginRoutes.put("/user/coin", wallet::balance);
        loginRoutes.put("/usercenter/voucher", wallet::vouchers);
        InviteApi invite = new InviteApi(store);
        loginRoutes.put("/invite/my_invited_user", invite::invited);
        routes.put("/invite/send_share", invite::share);
        loginRoutes.put("/cpl/cplStart", invite::start);
        loginRoutes.put("/cpl/applyGet", invite::apply);
        FloatApi floatBox = new FloatApi(store, community, gift);
        routes.put("/floatbox/info", floatBox::info);
        routes.put("/floatbox/activity", floatBox::activities);
        routes.put("/barrage", floatBox::barrage);
        platform = new PlatformApi(store);
        routes.put("/lbs/user/login.json", platform::login);
        routes.put("/lbs/captcha/image.json", platform::captchaImage);
        routes.put("/lbs/captcha/check.json", platform::captchaCheck);
        routes.put("/lbs/user/captcha/send.json", platform::sendCode);
        routes.put("/lbs/user/mobile/register.json", platform::register);
        routes.put("/lbs/user/mobile/pwd.json", platform::resetPassword);
        routes.put("/lbs/user/mobile/bind.json", platform::bindMobile);
        routes.put("/lbs/user/updateUser.json", platform::updateUser);
        routes.put("/lbs/feedback/submit.json", platform::feedback);
        routes.put("/lbcsp/user/userInfo.json", platform::userInfo);
        routes.put("/update.json", platform::update);
        hall = new PlatformHallApi(store, platform);
        routes.put("/api/ad/game_head.json", hall::banners);
        routes.put("/stat/banner.json", hall::bannerClick);
        routes.put("/api/publish/list.json", hall::publish);
        routes.put("/api/games/getByMarkByPage.json", hall::byMark);
        routes.put("/api/games/guess.json", hall::guess);
        routes.put("/api/ad/newgame_icon.json", hall::newGameIcon);
        routes.put("/api/ad/giftbag_icon.json", hall::giftbagIcon);
        routes.put("/api/games/types.json", hall::types);
        routes.put("/api/games/getByType.json", hall::byType);
        routes.put("/lbcsp/games/recommend.json", hall::hallRecommend);
        routes.put("/lbcsp/games/nearby.json", hall::nearby);
        routes.put("/lbcsp/search/game.json", hall::searchGames);
        routes.put("/lbcsp/search/user.json", hall::searchUsers);
        routes.put("/lbcsp/search/tips.json", hall::tips);
        routes.put("/csp/games/getById", hall::byId);
        PlatformPortalApi portal = new PlatformPortalApi(store, platform.seed);
        routes.put("/lbs/game/hot.json", portal::hotGames);
        routes.put("/lbs/game/order.json", portal::orderGames);
        routes.put("/lbs/hallgame/get.json", portal::hallGames);
        routes.put("/lbs/patch/game_head.json", portal::banners);
        routes.put("/csp/ad/game_head.json", portal::banners);
        routes.put("/lbs/cartoon/category/new.json", portal::cartoons);
        routes.put("/lbs/jokes/category.json", portal::jokes);
        routes.put("/lbs/picture/new.json", portal::pictures);
        shop = new PlatformShopApi(store, platform);
        routes.put("/lbcsp/duiba/getUrl.json", shop::mallUrl);
        routes.put("/csp/mall/goodsList.json", shop::goods);
        routes.put("/csp/mall/exchange.json", shop::exchange);
        routes.put("/csp/ad/goods_head.json", shop::goodsBanners);
        routes.put("/lbcsp/config/common.json", shop::config);
        routes.put("/lbcsp/egg/smash.json", shop::smash);
        routes.put("/lbcsp/goldLog/get.json", shop::goldLog);
        routes.put("/app/config/common.json", shop::missions);
        routes.put("/lbcsp/giftbag/list.json", shop::bags);
        routes.put("/lbcsp/giftbag/mine.json", shop::myBags);
        routes.put("/lbcsp/giftbag/exchange.json", shop::exchangeBag);
        routes.put("/csp/mall/exchangeLog.json", shop::records);
        routes.put("/lbcsp/games/played.json", shop::played);
        routes.put("/lbcsp/user/traceInfo.json", HallServer::trace);
        routes.put("/", HallServer::follow);
        launchers = new PlatformGameApi(store, platform.seed);
        routes.put("/laya/version.json", r -> launchers.version("laya"));
        routes.put("/lbcsp/pay/prepay.json", new PlatformPayApi(store, platform)::prepay);
        pages = new WebPages(store);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        store.baseUrl = url();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API server could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last verification code "sent" to this mobile, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCodes.get(mobile);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The request's own path: a URI read from "//message/detail" would take "message" as its host.
            String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.startsWith("/res/")) {
                path = "/static/" + path.substring(5);
            }
            if (path.startsWith("/upload/") || path.startsWith("/static/")) {
                file(ex, path.substring(1));
                return;
            }
            ObjectNode answer;
            synchronized (store) {
                Req r = new Req(ex, store);
                Handler h = routes.get(path);
                Handler needsLogin = loginRoutes.get(path);
                if (needsLogin != null) {
                    answer = r.user == null ? Req.fail(-105, "请先登录") : needsLogin.handle(r);
                } else if (h != null) {
                    answer = h.handle(r);
                } else {
                    String page = path.startsWith("/lbcsp/") ? shop.page(path, r) : pages.page(path.substring(1), r);
                    page = page != null ? page : hall.page(path.substring(1), r);
                    page = page != null ? page : launchers.page(path.substring(1), r);
                    if (page != null) {
                        send(ex, 200, "text/html;charset=utf-8", page.getBytes("UTF-8"));
                        return;
                    }
                    send(ex, 404, "application/json;charset=utf-8",
                            Store.JSON.writeValueAsBytes(Req.fail(-404, "接口不存在: " + path)));
                    return;
                }
                if (r.user != null && answer.get("status").asInt() >= 0) {
                    answer.put("vip_level", store.vipLevel(r.user));
                }
            }
            send(ex, 200, "application/json;charset=utf-8", Store.JSON.writeValueAsBytes(answer));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    Store.JSON.writeValueAsBytes(Req.fail(-500, "服务器错误")));
        }
    }

    /** Serves an uploaded file, or a seed image from stubserver/static on the class path. */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.uploads.get(name);
        }
        if (data == null && name.startsWith("static/") && !name.contains("..")) {
            InputStream in = ApiServer.class.getResourceAsStream(name);
            if (in != null) {
                try (InputStream stream = in) {
                    data = Req.readAll(stream);
                }
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in listening on " + server.url());
    }
}
