/*
 * Holds one member's account data in an object that is both a stored row and a JSON-mapped value.
 * Every instance field except isPaly carries @Column for the database layer. All but mVipLevel
 * carry @JsonProperty, naming the server key that Jackson reads into the field. Several columns
 * take explicit names that differ from both the field and its JSON key, so a stored column name
 * and a server key for the same value can't be swapped. Callers read through getters, and only a
 * few fields, such as the sign-in and message flags, token, nickname and points, have setters.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class User extends AbsModel {

	/**
	 * Only names the level numbers. SOURCE retention drops the annotation at compile time, and
	 * each constant equals its suffix, so VIP3 is 3. Nothing in this class checks that mVipLevel
	 * stays within 0 to 10.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Level {
		int VIP0 = 0;
		int VIP1 = 1;
		int VIP2 = 2;
		int VIP3 = 3;
		int VIP4 = 4;
		int VIP5 = 5;
		int VIP6 = 6;
		int VIP7 = 7;
		int VIP8 = 8;
		int VIP9 = 9;
		int VIP10 = 10;
	}

	/**
	 * 默认是VIP0
	 */
	@Column
	int mVipLevel = Level.VIP0;
	/**
	 * 头像地址
	 */
	@Column
	@JsonProperty("avatar")
	String mAvatar;
	/**
	 * 充值倍率
	 */
	@Column
	@JsonProperty("recharge_discount")
	float mRecharge = 1.0f;
	/**
	 * 标签
	 */
	@Column
	@JsonProperty("user_sign")
	String userSign;
	@Column
	@JsonProperty("address")
	String mAddress;
	/**
	 * 会员id
	 */
	@Column(name = "userId")
	@JsonProperty("user_id")
	String user_id;
	/**
	 * 会员名称
	 */
	@Column(name = "userPhone")
	@JsonProperty("user_name")
	String user_name;
	/**
	 * 总积分
	 */
	@Column
	@JsonProperty("user_leiji_bonus")
	int mTotalIntegral;
	/**
	 * 可用积分
	 */
	@Column(name = "userIntegral")
	@JsonProperty("integral")
	String integral;
	/**
	 * 金币个数
	 */
	@Column
	@JsonProperty("coin")
	int coin;
	/**
	 * 推荐人数
	 */
	@Column
	@JsonProperty("user_invite_number")
	int inviteNum;
	/**
	 * 推荐代码
	 */
	@Column
	@JsonProperty("user_myinvite_code")
	String inviteCode;
	/**
	 * 手机号码
	 */
	@Column
	@JsonProperty("user_phone")
	String user_phone;

	/**
	 * 第三方登陆类型
	 */
	@Column
	@JsonProperty("third_origin")
	String loginFrom;

	/**
	 * 二维码地址
	 */
	@Column
	@JsonProperty("qrcode")
	String mQrCode;

	/**
	 * 代金券的张数
	 */
	@Column
	@JsonProperty("user_voucher_number")
	int voucherNum;

	/**
	 * 邀请奖励代金券的张数
	 */
	@Column
	@JsonProperty("reward_invite_coupon_cnt")
	int voucherNumFormThis;

	/**
	 * 推荐链接
	 */
	@Column
	@JsonProperty("app_download_url")
	String inviteUrl;

	/**
	 * Stored as a column, so the token lasts as long as the saved row. setAccessToken replaces it
	 * in the object without touching other fields.
	 */
	@Column
	@JsonProperty("access_token")
	String access_token;

	/**
	 * 是否有新短消息 1：是
	 */
	@Column
	@JsonProperty("have_new_message")
	int haveNewMessage;

	/**
	 * 今日是否已签到 1：是
	 */
	@Column(name = "userSigned")
	@JsonProperty("today_is_signin")
	int mIsSigned;

	@JsonProperty("is_play")
	int isPaly;

	/**
	 * CPLPromoteUser
	 */
	@Column
	@JsonProperty("cpl_promote_user")
	int cplPromoteUser;
	/**
	 * CPS_guild_user
	 */
	@Column
	@JsonProperty("cps_guild_user")
	int cpsGuildUser;
	/**
	 * 昨日可提现金额
	 */
	@Column
	@JsonProperty("cpl_wait_apply_amount")
	int cplWaitApplyAmount;
	/**
	 * 累计推广金额-可提现
	 */
	@Column
	@JsonProperty("cpl_apply_amount")
	int cplApplyAmount;
	/**
	 * 提现金额-已冻结
	 */
	@Column
	@JsonProperty("cpl_drawed_amount")
	int cpLdrawedAmount;
	/**
	 * 可使用时间
	 */
	@Column
	@JsonProperty("cpl_calamt_time")
	String cplCalamtTime;
	/**
	 * 点击查看推广规则阅读信息
	 */
	@Column
	@JsonProperty("cpl_rule_readme")
	String cplRuleReadme;
	
	@Column
	@JsonProperty("qq")
	String qq;
	
	@Column
	@JsonProperty("sex")
	String sex;
	
	@Column
	@JsonProperty("nickname")
	String nickName;
	
	@Column
	@JsonProperty("sign_continued")
	int mSignContinued;
	
	@Column
	@JsonProperty("next_level_bonus")
	int mNextIntegral;
	
	public int getVipLevel() {
		return mVipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.mVipLevel = vipLevel;
	}

	/**
	 * Static, so one value is shared by every User and is not a column. It starts at 0, the value
	 * of Level.VIP0, and nothing in this class writes it.
	 */
	public static int LAST_VIP_LEVEL = 0;

	public String getAddress() {
		return mAddress;
	}

	public String getUserId() {
		return user_id;
	}

	public int getTotalIntegral() {
		return mTotalIntegral;
	}

	public String getUserName() {
		return user_name;
	}

	public String getUserPhone() {
		return user_phone;
	}
	
	public String getAccessToken() {
		return access_token;
	}

	public String getAvatar() {
		return mAvatar;
	}

	public String getQrCode() {
		return mQrCode;
	}

	public String getNickName() {
		return nickName;
	}

	public String getQq() {
		return qq;
	}

	public String getSex() {
		return sex;
	}

	public String getUserSign() {
		return userSign;
	}

	/**
	 * Available points come as a String, unlike the int from getTotalIntegral, so callers must
	 * parse the text and handle null or non-numeric values.
	 */
	public String getIntegral() {
		return integral;
	}

	public void setAccessToken(String access_token) {
		this.access_token = access_token;
	}

	public String getLoginFrom() {
		return loginFrom;
	}

	/**
	 * True only when the flag is exactly 1; 0, 2 or any other value reads as not signed in today.
	 */
	public boolean isSigned() {
		return mIsSigned == 1;
	}

	/**
	 * Takes the raw int, so 1 makes isSigned return true and any other value makes it return
	 * false.
	 */
	public void setSigned(int signed) {
		this.mIsSigned = signed;
	}

	public int getIsPaly() {
		return isPaly;
	}

	public void setIsPaly(int isPaly) {
		this.isPaly = isPaly;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getInviteUrl() {
		return inviteUrl;
	}

	public int getCoin() {
		return coin;
	}

	public int getInviteNum() {
		return inviteNum;
	}

	public int getHaveNewMessage() {
		return haveNewMessage;
	}

	public void setHaveNewMessage(int haveNewMessage) {
		this.haveNewMessage = haveNewMessage;
	}

	public void setUserId(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * 推广功能相关参数
	 */
	public int getCpsGuildUser() {

		return cpsGuildUser;
	}

	public int getCplPromoteUser() {

		return cplPromoteUser;
	}

	public int getCplWaitApplyAmount() {

		return cplWaitApplyAmount;
	}
	public int getCplApplyAmount() {

		return cplApplyAmount;
	}

	public int getCpLdrawedAmount() {

		return cpLdrawedAmount;
	}

	public String getCplCalamtTime() {
		
		return cplCalamtTime;
	}
	
	public String getCplRuleReadme() {
		
		return cplRuleReadme;
	}
	/**
	 * Returns 1.0 when recharge_discount is absent from the JSON, because Jackson leaves a field
	 * whose key is missing at its initial value.
	 */
	public float getRecharge() {
		return mRecharge;
	}

	public int getSignContinued() {
		return mSignContinued;
	}
	
	public int getVoucherNum() {
		return voucherNum;
	}

	public int getVoucherNumFormThis() {
		return voucherNumFormThis;
	}

	public void setVoucherNumFormThis(int voucherNumFormThis) {
		this.voucherNumFormThis = voucherNumFormThis;
	}

	public int getmNextIntegral() {
		return mNextIntegral;
	}

	public void setmNextIntegral(int mNextIntegral) {
		this.mNextIntegral = mNextIntegral;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

}
