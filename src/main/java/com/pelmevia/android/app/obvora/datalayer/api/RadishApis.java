/*
 * Declares the HTTP client contract for a game portal backend, covering login and accounts, games,
 * news, comments, gifts, prize wheel, payments, messages, tasks and uploads. Retrofit turns each
 * annotated method into a request: GET methods put their arguments in the query string, and POST
 * methods either form-encode them or, for uploads, send them as multipart parts. Every method
 * takes a timestamp and a sign value that the caller supplies, and sign is the last argument in
 * each one. Every method answers with a Call whose body is decoded into a BaseEntity, typed with
 * the model the caller expects or left raw when no payload type is declared. Several paths such as
 * /news, /game, /activity, /post/detail and /recharge/pay are shared by more than one method,
 * which differ only in the parameters they send and the model they decode into.
 */
package com.pelmevia.android.app.obvora.datalayer.api;

import com.pelmevia.android.app.obvora.datalayer.model.AbcsList;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActGameModel;
import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityInfo;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityModel;
import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.datalayer.model.BalanceBean;
import com.pelmevia.android.app.obvora.datalayer.model.Barrage;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.CommentReply;
import com.pelmevia.android.app.obvora.datalayer.model.ConsumeInfo;
import com.pelmevia.android.app.obvora.datalayer.model.DjqModel;
import com.pelmevia.android.app.obvora.datalayer.model.DuibaInfo;
import com.pelmevia.android.app.obvora.datalayer.model.EveryUserInfo;
import com.pelmevia.android.app.obvora.datalayer.model.FindPsdOneModel;
import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoModel;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameInfo;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.datalayer.model.GameServers;
import com.pelmevia.android.app.obvora.datalayer.model.GameStrategy;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.datalayer.model.GiftHot;
import com.pelmevia.android.app.obvora.datalayer.model.GiftInfo;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.HeadInfo;
import com.pelmevia.android.app.obvora.datalayer.model.InvitedUserInfo;
import com.pelmevia.android.app.obvora.datalayer.model.MessageItem;
import com.pelmevia.android.app.obvora.datalayer.model.MsgListModel;
import com.pelmevia.android.app.obvora.datalayer.model.MsgModel;
import com.pelmevia.android.app.obvora.datalayer.model.MyGiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.model.NewItemInfo;
import com.pelmevia.android.app.obvora.datalayer.model.NewPublishNumber;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.model.PostImageList;
import com.pelmevia.android.app.obvora.datalayer.model.PostSlider;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.model.PrizePlayModel;
import com.pelmevia.android.app.obvora.datalayer.model.RechargeInfo;
import com.pelmevia.android.app.obvora.datalayer.model.RemindItem;
import com.pelmevia.android.app.obvora.datalayer.model.SignModel;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.datalayer.model.TaskList;
import com.pelmevia.android.app.obvora.datalayer.model.TaskMyList;
import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.datalayer.model.UnReadNumber;
import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.model.WelfareActModel;
import com.pelmevia.android.app.obvora.datalayer.model.pay.AliPayParams;
import com.pelmevia.android.app.obvora.datalayer.model.pay.SFTPayParams;
import com.pelmevia.android.app.obvora.datalayer.model.pay.WXXQTPayParams;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at run time, so nothing here runs until a returned Call is
 * executed synchronously or enqueued. A Call can run only once, so a retry needs clone() or a
 * fresh method call. All paths start with a slash, so Retrofit keeps only the host of the base URL
 * and drops any path segments it has. Methods declared with a raw BaseEntity still get the
 * envelope decoded, but their data field stays untyped.
 */
public interface RadishApis {
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/user/login")
    Call<BaseEntity<User>> login(@Field("account") String account,
                                 @Field("password") String password,
                                 @Field("timestamp") long timestamp,
                                 @Field("sign") String sign);


    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/user/login_with")
    Call<BaseEntity<User>> loginWith(@Field("type") int type,
                                     @Field("code") String code,
                                     @Field("access_token") String accessToken,
                                     @Field("city") String city,
                                     @Field("province") String province,
                                     @Field("sex") int sex,
                                     @Field("nickname") String nickname,
                                     @Field("avatar_url") String avatarUrl,
                                     @Field("timestamp") long timestamp,
                                     @Field("unionid") String unionId,
                                     @Field("promotion_id") String promotion_id,
                                     @Field("sign") String sign);


    /**
     * 用户登出
     */
    @FormUrlEncoded
    @POST("/user/logout")
    Call<BaseEntity> exitLogin(@Field("timestamp") long timestamp,
                               @Field("sign") String sign);


    /**
     * 找回密码验证
     */
    @FormUrlEncoded
    @POST("/user/retrieve_password")
    Call<BaseEntity<FindPsdOneModel>> find_password_one(@Field("mobile") String mobile,
                                                        @Field("verify_code") String verify_code,
                                                        @Field("timestamp") int timestamp,
                                                        @Field("sign") String sign);

    /**
     * 找回密码验证
     */
    @FormUrlEncoded
    @POST("/user/retrieve_password")
    Call<BaseEntity<FindPsdOneModel>> findPasswordOne(@Field("mobile") String mobile,
                                                      @Field("verify_code") String verify_code,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("sign") String sign);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/user/register")
    Call<BaseEntity<User>> register(@Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("verify_code") String verify_code,
                                    @Field("invite_code") String invite_code,
                                    @Field("promotion_id") String promotion_id,
                                    @Field("timestamp") long timestamp,
                                    @Field("sign") String sign);

    /**
     * The body is sent in parameter order: mobile, timestamp, type, then sign. The integer type is
     * sent as its decimal text and is the only thing that tells the server which flow the code is
     * for. A null mobile is left out of the body rather than sent empty. The code the server sends
     * is what register, bindPhone and findPasswordOne later pass in their verify_code field, and
     * the raw BaseEntity means only the status envelope is read.
     */
    @FormUrlEncoded
    @POST("/verifycode/send_mobile_verify_code")
    Call<BaseEntity> getPhoneCode(@Field("mobile") String mobile,
                                  @Field("timestamp") long timestamp,
                                  @Field("type") int type,
                                  @Field("sign") String sign);

    /**
     * Completes the reset flow that findPasswordOne starts on /user/retrieve_password. The
     * reset_password_verify_code field has a different name from the verify_code used by the SMS
     * step, so the caller must send the value from the earlier step under this name, not the raw
     * SMS code. Because the result is a raw BaseEntity, success can only be read from the
     * envelope.
     */
    @FormUrlEncoded
    @POST("/user/reset_password")
    Call<BaseEntity> findPasswordTwo(@Field("mobile") String mobile,
                                     @Field("reset_password_verify_code") String reset_password_verify_code,
                                     @Field("password") String password,
                                     @Field("timestamp") long timestamp,
                                     @Field("sign") String sign);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("/user/bind_mobile")
    Call<BaseEntity> bindPhone(@Field("mobile") String mobile,
                               @Field("verify_code") String verifyCode,
                               @Field("password") String password,
                               @Field("timestamp") long timestamp,
                               @Field("sign") String sign);

    /**
     * Shares /news with getStrategyItemList, getNewItemList, getNewsList and getGirlList, but
     * takes news_type as a String and decodes the page items as ActGameModel. A null news_type is
     * left out of the query string, so the server then sees no type filter. pagesize is placed
     * before page here, but parameter order only changes the order in the URL, not the meaning of
     * the query.
     */
    @GET("/news")
    Call<BaseEntity<AbsList<ActGameModel>>> getActGame(@Query("pagesize") int pagesize,
                                                       @Query("page") int page,
                                                       @Query("news_type") String news_type,
                                                       @Query("timestamp") long timestamp,
                                                       @Query("sign") String sign);

    /**
     * Sends only timestamp and sign, with no user identifier in its parameters, so the request
     * itself does not say which account's User is returned. The result uses the same User model as
     * login, loginWith, register and editUserInfo.
     */
    @GET("/user/info")
    Call<BaseEntity<User>> getUserInfo(@Query("timestamp") long timestamp,
                                       @Query("sign") String sign);

    /**
     * 游戏分类列表
     */
    @GET("/game/type")
    Call<BaseEntity<List<GameType>>> getGameTypeList(@Query("timestamp") long timestamp,
                                                     @Query("sign") String sign);

    /**
     * 游戏列表
     */
    @GET("/game")
    Call<BaseEntity<AbsList<Game>>> getGameList(@Query("type") int
                                                        type,
                                                @Query("page") int page,
                                                @Query("pagesize") int pagesize,
                                                @Query("keyword") String keyword,
                                                @Query("tag") String tag,
                                                @Query("timestamp") long timestamp,
                                                @Query("sign") String sign);


    /**
     * 大家都在玩
     */
    @GET("/usercenter/playgame")
    Call<BaseEntity<AbsList<GamePlaying>>> getGamePlayingList(@Query("page") int page,
                                                              @Query("pagesize") int pagesize,
                                                              @Query("source") String source,
                                                              @Query("timestamp") long timestamp,
                                                              @Query("sign") String sign);

    /**
     * 游戏开服列表
     */
    @GET("/server/open")
    Call<BaseEntity<List<GameServers>>> getGameServiceList(@Query("gameid") String gameid,
                                                           @Query("num") int num,
                                                           @Query("timestamp") long timestamp,
                                                           @Query("sign") String sign);

    /**
     * 游戏详情
     */
    @GET("/game/info")
    Call<BaseEntity<GameInfo>> getGameInfo(@Query("gameid") String gameid,
                                           @Query("timestamp") long timestamp,
                                           @Query("sign") String sign);


    /**
     * 游戏专题
     */
    @GET("/index/editorRecommend")
    Call<BaseEntity<List<Topic>>> getTopicList(@Query("timestamp") long timestamp,
                                               @Query("sign") String sign);


    /**
     * 获取评论
     */
    @GET("/post")
    Call<BaseEntity<AbsList<Comment>>> getCommentList(@Query("type") String type,
                                                      @Query("refid") String refid,
                                                      @Query("source") String source,
                                                      @Query("key_has_photo") int key_has_photo,
                                                      @Query("page") int page,
                                                      @Query("pagesize") int pagesize,
                                                      @Query("timestamp") long timestamp,
                                                      @Query("sign") String sign);


    /**
     * 获取评论详情
     */
    @GET("/post/detail")
    Call<BaseEntity<AbsList<CommentReply>>> getCommentDetail(@Query("post_id") String post_id,
                                                             @Query("page") int page,
                                                             @Query("pagesize") int pagesize,
                                                             @Query("timestamp") long timestamp,
                                                             @Query("sign") String sign);


    /**
     * 精品推荐
     */
    @GET("/game/recommend")
    Call<BaseEntity<AbsList<GameRecommend>>> getRecommendGames(@Query("type") int type,
                                                               @Query("page") int page,
                                                               @Query("pagesize") int pagesize,
                                                               @Query("timestamp") long timestamp,
                                                               @Query("sign") String sign);

    /**
     * Has the same path, parameters and element type as getNewItemList, so the two send the same
     * request for the same arguments. For example, news_type 3, page 1 and pagesize 10 give
     * /news?news_type=3&page=1&pagesize=10 followed by timestamp and sign.
     */
    @GET("/news")
    Call<BaseEntity<AbsList<NewItem>>> getStrategyItemList(@Query("news_type") int news_type,
                                                           @Query("page") int page,
                                                           @Query("pagesize") int pagesize,
                                                           @Query("timestamp") long timestamp,
                                                           @Query("sign") String sign);

    /**
     * Identical on the wire to getStrategyItemList, since both send an int news_type with page and
     * pagesize to /news and decode NewItem pages. They are separate only at the call site.
     * Changing one signature does not change the other.
     */
    @GET("/news")
    Call<BaseEntity<AbsList<NewItem>>> getNewItemList(@Query("news_type") int news_type,
                                                      @Query("page") int page,
                                                      @Query("pagesize") int pagesize,
                                                      @Query("timestamp") long timestamp,
                                                      @Query("sign") String sign);

    /**
     * Uses the same /news/gonglue path as the gameid overload of getRelStrategyItemList, but
     * decodes the items as GameStrategy instead of NewItem and sends no exclusion id. A null
     * gameid drops the filter from the query string.
     */
    @GET("/news/gonglue")
    Call<BaseEntity<AbsList<GameStrategy>>> getGameStrategy(@Query("gameid") String gameid,
                                                            @Query("page") int page,
                                                            @Query("pagesize") int pagesize,
                                                            @Query("timestamp") long timestamp,
                                                            @Query("sign") String sign);


    /**
     * 发现广告列表
     */
    @GET("/index/slide")
    Call<BaseEntity<List<Slider>>> getSlider(@Query("type") int type,
                                             @Query("timestamp") long timestamp,
                                             @Query("sign") String sign);

    /**
     * 相关攻略列表（按关键字）
     */
    @GET("/news")
    Call<BaseEntity<AbsList<NewItem>>> getRelStrategyItemList(@Query("news_type") int news_type,
                                                              @Query("keyword") String keyword,
                                                              @Query("exinclude_newsid") String exinclude_newsid,
                                                              @Query("page") int page,
                                                              @Query("pagesize") int pagesize,
                                                              @Query("timestamp") long timestamp,
                                                              @Query("sign") String sign);

    /**
     * 相关攻略列表
     */
    @GET("/news/gonglue")
    Call<BaseEntity<AbsList<NewItem>>> getRelStrategyItemList(@Query("gameid") String gameid,
                                                              @Query("exinclude_newsid") String exinclude_newsid,
                                                              @Query("page") int page,
                                                              @Query("pagesize") int pagesize,
                                                              @Query("timestamp") long timestamp,
                                                              @Query("sign") String sign);


    /**
     * 新闻列表
     */
    @GET("/news")
    Call<BaseEntity<AbsList<NewsInfo>>> getNewsList(@Query("pagesize") int pagesize,
                                                    @Query("page") int page,
                                                    @Query("keyword") String keyword,
                                                    @Query("timestamp") long timestamp,
                                                    @Query("sign") String sign);

    /**
     * 新闻详情
     */
    @FormUrlEncoded
    @POST("/news/detail")
    Call<BaseEntity<NewsInfo>> getNewsInfo(@Field("id") int id,
                                           @Field("timestamp") long timestamp,
                                           @Field("sign") String sign);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/news/praise")
    Call<BaseEntity> praise(@Field("news_id") String news_id,
                            @Field("timestamp") long timestamp,
                            @Field("sign") String sign);

    /**
     * 游戏胡点赞
     */
    @FormUrlEncoded
    @POST("/post/like")
    Call<BaseEntity> postLike(@Field("post_id") String post_id,
                              @Field("timestamp") long timestamp,
                              @Field("sign") String sign);

    /**
     * 领取礼包
     */
    @FormUrlEncoded
    @POST("/gift/get")
    Call<BaseEntity> giftGet(@Field("giftid") String giftid,
                             @Field("timestamp") long timestamp,
                             @Field("sign") String sign);

    /**
     * 获取余额信息
     */
    @GET("/user/coin")
    Call<BaseEntity<AbsList<BalanceBean>>> getUserBalance(@Query("page") int page,
                                                          @Query("pagesize") int pagesize,
                                                          @Query("timestamp") long timestamp,
                                                          @Query("sign") String sign);

    /**
     * 礼包中心
     */
    @FormUrlEncoded
    @POST("/gift")
    Call<BaseEntity<AbsList<GiftItem>>> getAllGift(@Field("page") int page,
                                                   @Field("pagesize") int pagesize,
                                                   @Field("keyword") String keyword,
                                                   @Field("gameid") String gameid,
                                                   @Field("timestamp") long timestamp,
                                                   @Field("sign") String sign);

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("/post/add")
    Call<BaseEntity> postComment(@Field("type") int type,
                                 @Field("refid") String refid,
                                 @Field("content") String content,
                                 @Field("images") String images,
                                 @Field("timestamp") long timestamp,
                                 @Field("sign") String sign);


    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("/post/add_comment")
    Call<BaseEntity> replyComment(@Field("post_id") String post_id,
                                  @Field("at_user_id") String at_user_id,
                                  @Field("content") String content,
                                  @Field("timestamp") long timestamp,
                                  @Field("sign") String sign);

    /**
     * 我的礼物
     */
    @FormUrlEncoded
    @POST("/usercenter/gift")
    Call<BaseEntity<AbsList<MyGiftItem>>> getMyGift(@Field("page") int page,
                                                    @Field("pagesize") int pagesize,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("sign") String sign);


    /**
     * 个人信息修改
     */
    @FormUrlEncoded
    @POST("/user/edit")
    Call<BaseEntity<User>> editUserInfo(@Field("nickname") String nickname,
                                        @Field("address") String address,
                                        @Field("sex") int sex,
                                        @Field("qq") String qq,
                                        @Field("user_sign") String user_sign,
                                        @Field("timestamp") long timestamp,
                                        @Field("sign") String sign);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/user/edit_password")
    Call<BaseEntity> updatePassword(@Field("old_password") String old_password,
                                    @Field("password") String password,
                                    @Field("timestamp") long timestamp,
                                    @Field("sign") String sign);

    /**
     * 充值记录
     */
    @GET("/rechargelog/recharge")
    Call<BaseEntity<AbsList<RechargeInfo>>> getRechargeInfo(@Query("page") int page,
                                                             @Query("pagesize") int pagesize,
                                                             @Query("timestamp") long timestamp,
                                                             @Query("sign") String sign);

    /**
     * 消费记录
     */
    @GET("/rechargelog/consume")
    Call<BaseEntity<AbsList<ConsumeInfo>>> getConsumeInfo(@Query("page") int page,
                                                          @Query("pagesize") int pagesize,
                                                          @Query("timestamp") long timestamp,
                                                          @Query("sign") String sign);

    /**
     * 版本检测
     */
    @FormUrlEncoded
    @POST("/setting/version")
    Call<BaseEntity<UploadApkModel>> checkUpload(@Field("version") String version,
                                                 @Field("system") String system,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("sign") String sign);

    /**
     * 获取关于信息
     */
    @FormUrlEncoded
    @POST("/setting/get")
    Call<BaseEntity<AboutModel>> getAboutMsg(@Field("type") String type,
                                             @Field("timestamp") long timestamp,
                                             @Field("sign") String sign);

    /**
     * 积分墙事件通知
     */
    @FormUrlEncoded
    @POST("/cpl/cplStart")
    Call<BaseEntity> cplStart(@Field("timestamp") long timestamp,
                              @Field("sign") String sign);

    /**
     * The boolean first is written into the query as the text true or false. For example,
     * first=true gives /turntable/config?first=true followed by timestamp and sign. The same
     * PrizeModel type is also decoded by isPrizeStart, so callers share one model for both
     * endpoints.
     */
    @GET("/turntable/config")
    Call<BaseEntity<PrizeModel>> dayOfPrize(@Query("first") boolean first,
                                            @Query("timestamp") long timestamp,
                                            @Query("sign") String sign);

    /**
     * Decodes into the same PrizeModel as dayOfPrize, but from /turntable/index_img and without
     * the first flag. Only the fields that this endpoint returns will be filled, and the rest keep
     * their defaults.
     */
    @GET("/turntable/index_img")
    Call<BaseEntity<PrizeModel>> isPrizeStart(@Query("timestamp") long timestamp,
                                              @Query("sign") String sign);

    /**
     * A plain GET carrying only timestamp and sign. The raw BaseEntity result means the caller
     * learns only the envelope status, with no typed payload.
     */
    @GET("/turntable/share")
    Call<BaseEntity> prizeShare(@Query("timestamp") long timestamp,
                                @Query("sign") String sign);

    /**
     * 提交中奖收货信息
     */
    @FormUrlEncoded
    @POST("/turntable/userinfo")
    Call<BaseEntity> prizeWin(@Field("awardid") String awardid,
                              @Field("full_name") String full_name,
                              @Field("phone") String phone,
                              @Field("address") String address,
                              @Field("qq") String qq,
                              @Field("timestamp") long timestamp,
                              @Field("sign") String sign);

    /**
     * 每日签到数据
     */
    @FormUrlEncoded
    @POST("/usercenter/signin")
    Call<BaseEntity<SignModel>> userSign(@Field("timestamp") long timestamp,
                                         @Field("sign") String sign);

    /**
     * 转盘抽奖
     */
    @FormUrlEncoded
    @POST("/turntable/luck")
    Call<BaseEntity<PrizePlayModel>> prizePlay(@Field("timestamp") long timestamp,
                                               @Field("sign") String sign);

    /**
     * This method and payBank and payWechat post the same four form fields to /recharge/pay and
     * differ only in the model the data is decoded into. The shape that is expected is fixed by
     * which method is called, not by the paytype string sent. The caller must pair the method with
     * the paytype it sends so the decoded AliPayParams fields line up with the response. amount is
     * a long sent as plain decimal text, and ip is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("/recharge/pay")
    Call<BaseEntity<AliPayParams>> payAlipay(@Field("paytype") String paytype,
                                             @Field("ip") String ip,
                                             @Field("amount") long amount,
                                             @Field("timestamp") long timestamp,
                                             @Field("sign") String sign);

    /**
     * Same request as payAlipay and payWechat on /recharge/pay. Only the target type SFTPayParams
     * differs, so the paytype passed must match this method for the decoded fields to be filled. A
     * null ip is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/recharge/pay")
    Call<BaseEntity<SFTPayParams>> payBank(@Field("paytype") String paytype,
                                           @Field("ip") String ip,
                                           @Field("amount") long amount,
                                           @Field("timestamp") long timestamp,
                                           @Field("sign") String sign);

    /**
     * Third of the methods that share /recharge/pay. The form body is paytype, ip, amount,
     * timestamp, sign in that order, and the payload is decoded as WXXQTPayParams. Sending a
     * paytype meant for a different model still decodes into this type, leaving unmatched fields
     * at their defaults.
     */
    @FormUrlEncoded
    @POST("/recharge/pay")
    Call<BaseEntity<WXXQTPayParams>> payWechat(@Field("paytype") String paytype,
                                               @Field("ip") String ip,
                                               @Field("amount") long amount,
                                               @Field("timestamp") long timestamp,
                                               @Field("sign") String sign);


    /**
     * 热门礼包游戏
     */
    @FormUrlEncoded
    @POST("/gift/recommend")
    Call<BaseEntity<GiftHot>> getHostGift(@Field("timestamp") long timestamp,
                                          @Field("sign") String sign);

    /**
     * 礼包详情
     */
    @FormUrlEncoded
    @POST("/gift/detail")
    Call<BaseEntity<GiftInfo>> getGiftInfo(@Field("giftid") String giftid,
                                           @Field("timestamp") long timestamp,
                                           @Field("sign") String sign);

    /**
     * Takes an int recommend_position and returns a plain List of News, not a paged AbsList, so
     * there are no page or pagesize parameters. The same News element type is returned by
     * getAdviceList from a different path.
     */
    @GET("/index/newsSlide")
    Call<BaseEntity<List<News>>> getNewList(@Query("recommend_position") int recommend_position,
                                            @Query("timestamp") long timestamp,
                                            @Query("sign") String sign);

    /**
     * 推荐资讯
     */
    @GET("/index/advice")
    Call<BaseEntity<List<News>>> getAdviceList(@Query("timestamp") long timestamp,
                                               @Query("sign") String sign);


    /**
     * Unpaged, so the whole ad list comes back in one List of Ads with only timestamp and sign
     * sent.
     */
    @GET("/index/appAds")
    Call<BaseEntity<List<Ads>>> getAdsList(@Query("timestamp") long timestamp,
                                           @Query("sign") String sign);

    /**
     * Hits the same /game path as getGameList but has no type parameter, so no type key appears in
     * the query string at all, unlike getGameList where the int is always sent. Null keyword or
     * tag values are likewise dropped from the URL.
     */
    @GET("/game")
    Call<BaseEntity<AbsList<Game>>> getGameNewList(@Query("page") int page,
                                                   @Query("pagesize") int pagesize,
                                                   @Query("keyword") String keyword,
                                                   @Query("tag") String tag,
                                                   @Query("timestamp") long timestamp,
                                                   @Query("sign") String sign);


    /**
     * 精品游戏
     */
    @GET("/game/index/order/boutique")
    Call<BaseEntity<AbsList<Game>>> getNewOrFeatureGames(@Query("page") int page,
                                                         @Query("pagesize") int pagesize,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("sign") String sign);


    /**
     * One of three methods on GET /activity. This one pages with pagesize and page and decodes
     * ActTableModel. searchActivity filters by name without paging, and getActivityList sends only
     * page and decodes ActivityModel.
     */
    @GET("/activity")
    Call<BaseEntity<AbsList<ActTableModel>>> getActTable(@Query("pagesize") int pagesize,
                                                         @Query("page") int page,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("sign") String sign);


    /**
     * The Deprecated annotation makes javac warn at each call site but does not change the
     * request. It still sends GET /message and decodes MessageItem pages. messageList2 takes the
     * same paging arguments against /message/my_message and decodes MsgListModel.
     */
    @Deprecated
    @GET("/message")
    Call<BaseEntity<AbsList<MessageItem>>> messageList(@Query("pagesize") int pagesize,
                                                       @Query("page") int page,
                                                       @Query("timestamp") long timestamp,
                                                       @Query("sign") String sign);

    /**
     * Same paging arguments as messageList, in the order pagesize then page, but a different path
     * and element type. Code moving between the two must also switch from MessageItem to
     * MsgListModel items.
     */
    @GET("/message/my_message")
    Call<BaseEntity<AbsList<MsgListModel>>> messageList2(@Query("pagesize") int pagesize,
                                                         @Query("page") int page,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("sign") String sign);

    /**
     * Both ids are long values written as decimal text in the query, for example id 42 and user_id
     * 7 give id=42&user_id=7. The raw BaseEntity result leaves any detail payload untyped, so
     * callers read only the envelope.
     */
    @GET("/message/detail")
    Call<BaseEntity> messageDetail(@Query("id") long id,
                                   @Query("user_id") long user_id,
                                   @Query("timestamp") long timestamp,
                                   @Query("sign") String sign);

    /**
     * The id is a String here, so a null id drops the parameter entirely instead of sending a
     * value, unlike the long id in messageDetail.
     */
    @GET("/activity/detail")
    Call<BaseEntity<ActivityInfo>> getActivityInfo(@Query("id") String id,
                                                   @Query("timestamp") long timestamp,
                                                   @Query("sign") String sign);


    /**
     * Retrofit percent-encodes the keyword because encoded is not set, so spaces and non-ASCII
     * text travel safely in the URL. The payload is decoded as a plain List of String suggestions.
     */
    @GET("/search/autocomplete")
    Call<BaseEntity<List<String>>> autoSearch(@Query("keyword") String keyword,
                                              @Query("timestamp") long timestamp,
                                              @Query("sign") String sign);

    /**
     * Takes no keyword and returns the same List of String shape as autoSearch, so both can feed
     * the same suggestion list.
     */
    @GET("/search/hotword")
    Call<BaseEntity<List<String>>> getHotWord(@Query("timestamp") long timestamp,
                                              @Query("sign") String sign);

    /**
     * 游戏详情，猜你喜欢
     */
    @GET("/game/youlike")
    Call<BaseEntity<List<Game>>> guessYouLike(@Query("pagesize") int pagesize,
                                              @Query("gameid") String gameid,
                                              @Query("timestamp") long timestamp,
                                              @Query("sign") String sign);


    /**
     * 悬浮窗福利活动
     */
    @GET("/floatbox/activity")
    Call<BaseEntity<AbsList<WelfareActModel>>> getWelfareAct(@Query("page") int page,
                                                             @Query("pagesize") int pagesize,
                                                             @Query("game_id") String game_id,
                                                             @Query("timestamp") long timestamp,
                                                             @Query("sign") String sign);


    /**
     * Same GET /activity path and ActTableModel pages as getActTable, but sends only name with no
     * page or pagesize. A null name drops the filter, making the request match getActTable without
     * paging arguments.
     */
    @GET("/activity")
    Call<BaseEntity<AbsList<ActTableModel>>> searchActivity(@Query("name") String name,
                                                            @Query("timestamp") long timestamp,
                                                            @Query("sign") String sign);


    /**
     * Form-posts user_id and push_id in that order ahead of timestamp and sign. Either string left
     * null is omitted from the body rather than sent as an empty value, and only the envelope
     * status is returned.
     */
    @FormUrlEncoded
    @POST("/push/add_device")
    Call<BaseEntity> pushReturn(@Field("user_id") String user_id,
                                @Field("push_id") String push_id,
                                @Field("timestamp") long timestamp,
                                @Field("sign") String sign);

    /**
     * ids and comment_ids are each sent as one form string, so any list must be joined by the
     * caller before the call. Either value may be null, in which case that field is simply absent
     * from the body.
     */
    @FormUrlEncoded
    @POST("/message/delete")
    Call<BaseEntity> deleteMsg(@Field("ids") String ids,
                               @Field("comment_ids") String comment_ids,
                               @Field("timestamp") long timestamp,
                               @Field("sign") String sign);


    /**
     * Uses the same /post/detail path as getCommentDetail but adds is_at_me and from_user_id and
     * decodes MsgModel items instead of CommentReply. Writing Query(value = ...) is the same as
     * the short form used elsewhere. is_at_me is a primitive int, so it is always present in the
     * URL.
     */
    @GET("/post/detail")
    Call<BaseEntity<AbsList<MsgModel>>> getMyCommentList(@Query(value = "post_id") String post_id,
                                                         @Query(value = "is_at_me") int is_at_me,
                                                         @Query(value = "from_user_id") String from_user_id,
                                                         @Query(value = "page") int page,
                                                         @Query(value = "pagesize") int pagesize,
                                                         @Query(value = "timestamp") long timestamp,
                                                         @Query(value = "sign") String sign);


    /**
     * 新闻上传标识
     */
    @GET("/news/new_publish_number")
    Call<BaseEntity<NewPublishNumber>> getNewPublishNumber(@Query(value = "timestamp") long timestamp,
                                                           @Query(value = "sign") String sign);


    /**
     * 帖子上传标识
     */
    @GET("/post/new_post_number")
    Call<BaseEntity<UnReadNumber>> getNewPostNumber(@Query(value = "type") String type,
                                                    @Query(value = "refid") String refid,
                                                    @Query(value = "timestamp") long timestamp,
                                                    @Query(value = "sign") String sign);

    /**
     * 浮点信息
     */
    @GET("/floatbox/info")
    Call<BaseEntity<FloatInfoModel>> getFloatInfo(@Query(value = "game_id") String game_id,
                                                  @Query(value = "timestamp") long timestamp,
                                                  @Query(value = "sign") String sign);

    /**
     * Returns a single Barrage object, not a list or page, for the given game_id string. A null
     * game_id is dropped from the query.
     */
    @GET("/barrage")
    Call<BaseEntity<Barrage>> getBarrage(@Query(value = "game_id") String game_id,
                                         @Query(value = "timestamp") long timestamp,
                                         @Query(value = "sign") String sign);


    /**
     * Unpaged list of PostSlider items, sent with only timestamp and sign.
     */
    @GET("/post/slide")
    Call<BaseEntity<List<PostSlider>>> getPostSlider(@Query("timestamp") long timestamp,
                                                     @Query("sign") String sign);

    /**
     * Posts to the same /news/detail path as getNewsInfo. The id is a String rather than an int,
     * but form encoding writes both as the same text, so id 5 or "5" both send id=5. Only the
     * decoded type, NewItemInfo, differs.
     */
    @FormUrlEncoded
    @POST("/news/detail")
    Call<BaseEntity<NewItemInfo>> getGirlInfo(@Field("id") String id,
                                              @Field("timestamp") long timestamp,
                                              @Field("sign") String sign);

    /**
     * Another /news query. It adds an int is_recommend, so that key is always present in the URL,
     * even when the value is 0, next to news_type and the paging values.
     */
    @GET("/news")
    Call<BaseEntity<AbsList<NewItem>>> getGirlList(@Query("news_type") int news_type,
                                                   @Query("page") int page,
                                                   @Query("pagesize") int pagesize,
                                                   @Query("is_recommend") int is_recommend,
                                                   @Query("timestamp") long timestamp,
                                                   @Query("sign") String sign);


    /**
     * Pages through /integral with pagesize before page and decodes TaskMyList items. Both paging
     * values are primitive ints and are always sent.
     */
    @GET("/integral")
    Call<BaseEntity<AbsList<TaskMyList>>> taskInfoList(@Query("pagesize") int pagesize,
                                                       @Query("page") int page,
                                                       @Query("timestamp") long timestamp,
                                                       @Query("sign") String sign);

    /**
     * Returns one TaskList object, not a page, from GET /task with only timestamp and sign.
     */
    @GET("/task")
    Call<BaseEntity<TaskList>> taskList(@Query("timestamp") long timestamp,
                                        @Query("sign") String sign);

    /**
     * A GET with only timestamp and sign against /task/online_task. The raw BaseEntity means only
     * the envelope status is read.
     */
    @GET("/task/online_task")
    Call<BaseEntity> taskTime(@Query("timestamp") long timestamp,
                              @Query("sign") String sign);

    /**
     * Sends page and pagesize but decodes a single EveryUserInfo, not an AbsList, so any paging of
     * nested content lives inside that model. The user_id is a String, and null removes it from
     * the query.
     */
    @GET("/user/data")
    Call<BaseEntity<EveryUserInfo>> getEveryUserInfo(@Query("user_id") String user_id,
                                                     @Query("page") int page,
                                                     @Query("pagesize") int pagesize,
                                                     @Query("timestamp") long timestamp,
                                                     @Query("sign") String sign);


    /**
     * game_id is an int here while most other game ids in the interface are Strings. Callers
     * holding a String id must parse it first, and the value is always present in the URL.
     */
    @GET("/game/play")
    Call<BaseEntity> playGameTask(@Query("game_id") int game_id,
                                  @Query("timestamp") long timestamp,
                                  @Query("sign") String sign);


    /**
     * 积分墙奖励申请
     */
    @FormUrlEncoded
    @POST("/cpl/applyGet")
    Call<BaseEntity> applyGet(@Field("amount") int amount,
                              @Field("calamt_time") String calamt_time,
                              @Field("timestamp") long timestamp,
                              @Field("sign") String sign);

    /**
     * 代金券列表
     */
    @GET("/usercenter/voucher")
    Call<BaseEntity<AbcsList<DjqModel>>> getDjqList(@Query("pagesize") int pagesize,
                                                    @Query("page") int page,
                                                    @Query("timestamp") long timestamp,
                                                    @Query("sign") String sign);


    /**
     * 统计上报
     */
    @GET("/statistics")
    Call<BaseEntity> statistics(
            @Query(value = "type") String type,
            @Query(value = "system") String system,
            @Query(value = "operate") int operate,
            @Query(value = "timestamp") long timestamp,
            @Query(value = "sign") String sign);

    /**
     * Shares GET /activity with getActTable and searchActivity but sends only page with no
     * pagesize, and decodes ActivityModel items. The page size is therefore whatever the server
     * chooses.
     */
    @GET("/activity")
    Call<BaseEntity<AbsList<ActivityModel>>> getActivityList(@Query(value = "page") int page,
                                                             @Query(value = "timestamp") long timestamp,
                                                             @Query(value = "sign") String sign);


    /**
     * Pages invited users with page and pagesize. The parameters are declared on one line, but the
     * query order is still page, pagesize, timestamp, sign.
     */
    @GET("/invite/my_invited_user")
    Call<BaseEntity<AbsList<InvitedUserInfo>>> getInvitedUserInfo(@Query("page") int page, @Query("pagesize") int pagesize,
                                                                  @Query("timestamp") long timestamp,
                                                                  @Query("sign") String sign);

    /**
     * The form body follows parameter order: timestamp, then the int type, then sign. type is a
     * primitive int, so it is always sent, and only the envelope status comes back.
     */
    @FormUrlEncoded
    @POST("/invite/send_share")
    Call<BaseEntity> sendShareCallback(@Field("timestamp") long timestamp, @Field("type") int type,
                                       @Field("sign") String sign);

    /**
     * 兑吧免登录地址
     */
    @GET("/user/duiba_autologin")
    Call<BaseEntity<DuibaInfo>> duibaAutologin(@Query("timestamp") long timestamp,
                                               @Query("sign") String sign);

    /**
     * 图文 上传图片
     */
    @Multipart
    @POST("/post/upload_post_image")
    Call<BaseEntity<PostImageList>> uploadCommentImages(
            @PartMap Map<String, RequestBody> params,
            @Part("timestamp") long timestamp,
            @Part("sign") RequestBody sign);


    /**
     * 上传更换头像
     */
    @Multipart
    @POST("/user/upload_avatar")
    Call<BaseEntity<HeadInfo>> uploadHeadPhoto(
            @Part("avatar\"; filename=\"image.jpg\"") RequestBody picture,
            @Part("timestamp") long timestamp,
            @Part("sign") RequestBody sign);


    /**
     * 菜单提醒
     */
    @GET("/remind/get_menu_remind")
    Call<BaseEntity<RemindItem>> getRemindItem(@Query("timestamp") long timestamp,
                                               @Query("sign") String sign);


    /**
     * Returns the same RemindItem type as getRemindItem, so a caller can refresh its reminder
     * state from the response to the click. The String type is dropped when null, while the int id
     * is always sent.
     */
    @GET("/remind/click_remind")
    Call<BaseEntity<RemindItem>> clickRemindItem(@Query("type") String type,
                                                 @Query("id") int id,
                                                 @Query("timestamp") long timestamp,
                                                 @Query("sign") String sign);

}
