package com.pelmevia.android.app.obvora.datalayer.api;

/**
 *   请求参数列表
 */

public interface Fields {

    //用户账号
    String KEY_ACCOUNT = "account";
    //密码
    String KEY_PASSWORD = "password";
    //来源平台
    String KEY_SOURCE = "source";
    //验证码
    String KEY_VERIFY_CODE = "verify_code";
    //手机号
    String KEY_MOBILE = "mobile";
    //旧密码
    String KEY_OLD_PASSWORD = "old_password";
    //临时密码
    String KEY_RESET_PASSWORD_VERIFY_CODE = "reset_password_verify_code";
    //版本
    String KEY_VERSION = "version";
    //时间戳
    String KEY_TIMESTAMP = "timestamp";
    //类型
    String KEY_TYPE = "type";
    //游戏ID
    String KEY_GAME_ID = "game_id";
    //类型兼容参数
    String KEY_CODE = "code";
    //游戏ID兼容参数
    String KEY_GAMEID = "gameid";
    //返利积分
    String KEY_NUM = "num";
    //用户id兼容参数
    String KEY_USER_ID = "user_id";
    //签名
    String KEY_SIGN = "sign";
    //登入Token
    String KEY_ASSESS_TOKEN = "access_token";
    //推送id
    String KEY_PUSH_ID = "push_id";
    //页面位置
    String KEY_PAGE_POSITION = "page";
    //数据条数
    String KEY_PAGE_SIZE = "pagesize";
    //筛选类型
    String KEY_TAG = "tag";
    //新闻id
    String KEY_NEWS_ID = "news_id";
    //评论id串
    String KEY_COMMENT_ID = "comment_ids";
    //内容
    String KEY_CONTENT = "content";
    //消息id列表
    String KEY_MSG_ID = "ids";
    //父级评论id
    String KEY_POST_ID = "post_id";
    //头像
    String KEY_AVATAR = "avatar";
    //付款方式
    String KEY_PAY_TYPE = "paytype";
    //赠送标示
    String KEY_HAS_GIFT = "hasGift";
    //数量
    String KEY_AMOUNT = "amount";
    //操作结果
    String KEY_OPERATE = "operate";
    //礼包ID
    String KEY_REF_ID = "refid";
    //电话号码
    String KEY_PHONE = "phone";
    //用户昵称
    String KEY_NICK_NAME = "nickname";
    //邀请码
    String KEY_INVITE_CODE = "invite_code";
    //请求时间戳
    String KEY_CALAMT_TIME = "calamt_time";
    //微信id
    String KEY_UNIONID = "unionid";
    //qq号码
    String KEY_QQ = "qq";
    //礼包ID
    String KEY_AWARDID = "awardid";
    //签名
    String KEY_USER_SIGN = "user_sign";
    //是否有图片
    String KEY_HAS_PHOTO = "key_has_photo";
    //回复用户id
    String KEY_AT_USER_ID = "at_user_id";
    //是否回复用户
    String KEY_IS_AT_ME = "is_at_me";
    //推送源
    String KEY_SYSTEM = "system";
    //头像图片Url
    String KEY_AVATAR_URL = "avatar_url";
    //性别
    String KEY_SEX = "sex";
    //城市
    String KEY_CITY = "city";
    //ip
    String KEY_IP = "ip";
    //推荐位
    String KEY_RECOMMEND_POSITION = "recommend_position";
    //邀请码id
    String KEY_INTRODUCTION = "promotion_id";
    //是否首次支付
    String KEY_IS_FIRST = "first";
    //是否推荐
    String KEY_IS_RECOMMEND = "is_recommend";
    //id
    String KEY_ID = "id";
    //名称
    String KEY_NAME = "name";
    //新闻类型
    String KEY_NEWS_TYPE = "news_type";
    //关键词
    String KEY_WORD = "keyword";
    //真实姓名
    String KEY_FULL_NAME = "full_name";
    //省份
    String KEY_PROVINCE = "province";
    //地址信息
    String KEY_ADDRESS = "address";
    //图片id
    String KEY_IMAGES = "images";
    //排除的新闻id
    String KEY_EXINCLUDE_NEWID = "exinclude_newsid";

}
