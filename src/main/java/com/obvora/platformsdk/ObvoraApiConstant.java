/*
 * Shared names and codes for the intents passed between ObvoraApi, the external service and
 * ObvoraSdkReceiver. They cover the intent extra names, integer command codes and result values,
 * plus the keys used in the JSON and ContentValues payloads for login, pay and share. These
 * strings and numbers form the message format, so the sender and receiver must use the same
 * values.
 */
package com.obvora.platformsdk;

public class ObvoraApiConstant {
    // Intent参数
    public static final String CMD_KEY = "CMD_KEY";
    public static final String CMD_ARGS = "CMD_ARGS";
    public static final String BACKINTENT = "BACKINTENT";
    // 玩平台服务功能
    public static final int CMD_UNKNOWN = 0;
    public static final int CMD_CHECK_LOGIN = 1;
    public static final int CMD_LOGIN = 2;
    public static final int CMD_SHARE = 3;
    public static final int CMD_PAY = 4;
    public static final int CMD_FINISH = 5;
    // 服务返回参数
    public static final String RESULT = "result";
    public static final String RESULT_SUCCESS = "0";
    public static final String RESULT_ERROR = "1";
    // 登录参数
    public static final String LOGIN_TYPE = "loginType";
    public static final String LOGIN_TYPE_UNKNOWN = "unknown";
    public static final String LOGIN_MD5 = "md5";
    public static final String OPENID = "openId";
    public static final String USERID = "userId";
    public static final String TOKEN = "token";
    public static final String NICKNAME = "nickName";
    public static final String LOGIN_WECHAT = "wechat";
    public static final String LOGIN_QQ = "qq";
    public static final String LOGIN_SINAWEIBO = "sinaweibo";
    public static final String SEX = "sex";
    public static final String SEX_UNKNOWN = "u";
    public static final String SEX_MALE = "m";
    public static final String SEX_FEMALE = "f";
    public static final String HEAD = "head";
    // 支付参数
    public static final String PAY_UID = "payUID";
    public static final String PAY_APPID = "payAppid";
    public static final String PAY_SIGN = "paySign";
    public static final String PAY_REQID = "payReqid";
    public static final String PAY_MONEY = "payMoney";
    public static final String PAY_PRODUCT_NAME = "payProductName";
    public static final String PAY_ATTACH = "payAttach";
    // 分享参数
    public static final String SHARE_TITLE = "shareTitle";
    public static final String SHARE_CONTENT = "shareContent";
    public static final String SHARE_IMAGELINK = "shareImageLink";
    public static final String SHARE_LINK = "shareLink";
}
