/*
 * Carries the parameters of a recharge payment request as read from JSON by Jackson, one field per
 * key. The keys match the field names except userIP, which fills userIp. The class implements
 * Serializable, so a parsed instance can be written out whole by Java serialization. There are no
 * setters, so values are set by Jackson through the annotated fields or by code in the same
 * package, and each getter returns its field as stored. The field notes give each key's type,
 * whether it is required and an example value.
 */
package com.pelmevia.android.app.obvora.datalayer.model.pay;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SFTPayParams implements Serializable {
	/**
	 * serviceCode、string、是、100005，接口服务代码，是 系统接口服务代码，充值接口定义为：100005。
	 */
	@JsonProperty("serviceCode")
	String serviceCode;
	/**
	 * version、string、是、1.0，版本，是 支付接口的版本号，暂无含义，直接填 1.0
	 */
	@JsonProperty("version")
	String version;
	/**
	 * charset、string、是、UTF-8或GBK，请求参数的字符编码格式，是 统一使用UTF-8字符编码，例charset=UTF-8
	 */
	@JsonProperty("charset")
	String charset;
	/**
	 * merchantOrderNo、string、是，商户交易订单号，是 商户生成的唯一交易订单号（需要保证每系统都是唯一）
	 */
	@JsonProperty("merchantOrderNo")
	String merchantOrderNo;
	/**
	 * requestTime、string、是、yyyyMMddHHmmss，商户请求时间，是 商户请求发起的时间
	 */
	@JsonProperty("requestTime")
	String requestTime;
	/**
	 * merchantNo、string、是，平台分配商户号，是 平台分配给商户的唯一商户号
	 */
	@JsonProperty("merchantNo")
	String merchantNo;
	/**
	 * orderNo、string、否，订单号，否 SFT系统中的的订单号
	 */
	@JsonProperty("orderNo")
	String orderNo;
	/**
	 * amount、float、是、1.00，支付金额，是 以元（人民币）为单位，比如20.00表示20元
	 */
	@JsonProperty("amount")
	String amount;
	/**
	 * orderTime、string、是、yyyyMMddHHmmss，成交时间，是 交易成功时间
	 */
	@JsonProperty("orderTime")
	String orderTime;
	/**
	 * currency、string、是、156，交易币种（当前只支持人民币）， 是 默认156，即人民币
	 */
	@JsonProperty("currency")
	String currency;
	/**
	 * pageUrl、string、否，页面跳转同步返回页面，否 支付完成后同步返回仅作为正常支付完成的提示作用，不能作为业务逻辑处理或判断的标准。该同步地址可以不设，如果设置，必须为完整的URL并可以正常访问
	 */
	@JsonProperty("pageUrl")
	String pageUrl;
	/**
	 * notifyUrl、string、否，交易结果异步通知url，是 用于系统主动发起通知支付结果的地址。必须为完整的URL并能正常访问
	 */
	@JsonProperty("notifyUrl")
	String notifyUrl;
	/**
	 * userIP、string、否、203.0.113.10，否 商户提交用户的IP，没有IP就送“0.0.0.0”
	 */
	@JsonProperty("userIP")
	String userIp;
	/**
	 * signType、string、否、MD5，否 MD5用返回的私钥验签，RSA用返回的公钥验签
	 */
	@JsonProperty("signType")
	String signType;
	/**
	 * signFromClient、boolean、是、true,是 是否生成H5页面，true-生成，false-不生成， true-生成，商家跳转到返回的payUrl即可。 false-不生成，商家需要用payUrlParams提交formdata形式的参数到payUrl完成支付，正常跳转支付页面。
	 */
	@JsonProperty("signFromClient")
	boolean signFromClient;
	/**
	 * signMsg、string、是，签名字符串，是 MD5或RSA加密串，具体参考参数字段说明
	 */
	@JsonProperty("signMsg")
	String signMsg;
	/**
	 * productName、string、否，否 商品的标题/交易标题
	 */
	@JsonProperty("productName")
	String productName;
	/**
	 * exts、string、否，否 备用字段（原样返回）
	 */
	@JsonProperty("exts")
	String exts;
	/**
	 * productDesc、string、否，否 商品的描述信息
	 */
	@JsonProperty("productDesc")
	String productDesc;
	/**
	 * outMemberId、String、否，否 商家生成的用户唯一标识
	 */
	@JsonProperty("outMemberId")
	String outMemberId;
	/**
	 * outMemberRegistTime、string、否、yyyyMMddHHmmss，①连连支付必填（非盈利性商户可不填）。 用户第一次在商户网站进行注册的时间，格式为yyyyMMddHHmmss
	 */
	@JsonProperty("outMemberRegistTime")
	String outMemberRegistTime;
	/**
	 * outMemberRegistIP、string、否、203.0.113.1，连连支付必填（非盈利性商户可不填）。 商户会员在商户注册时，记录的注册IP
	 */
	@JsonProperty("outMemberRegistIP")
	String outMemberRegistIP;
	/**
	 * outMemberVerifyStatus、string、否、10，连连支付必填（非盈利性商户可不填）。 0:未验证,1:已验证,2:验证中，无需要可不填写
	 */
	@JsonProperty("outMemberVerifyStatus")
	String outMemberVerifyStatus;
	/**
	 * outMemberName、string、否，连连支付必填（非盈利性商户可不填）。 该用户在商户网站填写的姓名
	 */
	@JsonProperty("outMemberName")
	String outMemberName;
	/**
	 * outMemberMobile、string、否，连连支付必填（非盈利性商户可不填）。 会员注册时填写的手机号
	 */
	@JsonProperty("outMemberMobile")
	String outMemberMobile;
	/**
	 * bankCardType、string、否、01，银行卡类型(01：借记卡，02：贷记卡)
	 */
	@JsonProperty("bankCardType")
	String bankCardType;
	/**
	 * bankCode、string、否、01040000，不送则跳转到系统默认的银行网关 详见文档底部附录【银行编码】
	 */
	@JsonProperty("bankCode")
	String bankCode;

	/**
	 * Like every String getter here, returns null when its key was missing from the parsed JSON.
	 */
	public String getServiceCode() {
		return serviceCode;
	}

	public String getVersion() {
		return version;
	}

	public String getCharset() {
		return charset;
	}

	public String getMerchantOrderNo() {
		return merchantOrderNo;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * The amount stays a String such as 20.00 even though its note calls it a float, so the text
	 * is passed on exactly as received, without rounding.
	 */
	public String getAmount() {
		return amount;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getCurrency() {
		return currency;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	/**
	 * Holds the value of JSON key userIP. The field and getter spell it userIp, so the two names
	 * differ only in case.
	 */
	public String getUserIp() {
		return userIp;
	}

	public String getSignType() {
		return signType;
	}

	/**
	 * A missing signFromClient key leaves this false, the primitive default. That value selects
	 * the form-post path described on the field instead of the generated page.
	 */
	public boolean isSignFromClient() {
		return signFromClient;
	}

	/**
	 * Returned as received; this class neither builds nor checks the signature.
	 */
	public String getSignMsg() {
		return signMsg;
	}

	public String getProductName() {
		return productName;
	}

	public String getExts() {
		return exts;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getOutMemberId() {
		return outMemberId;
	}

	public String getOutMemberRegistTime() {
		return outMemberRegistTime;
	}

	public String getOutMemberRegistIP() {
		return outMemberRegistIP;
	}

	/**
	 * The verify status is text such as 0, 1 or 2 rather than a number, so compare it as a String.
	 */
	public String getOutMemberVerifyStatus() {
		return outMemberVerifyStatus;
	}

	public String getOutMemberName() {
		return outMemberName;
	}

	public String getOutMemberMobile() {
		return outMemberMobile;
	}

	public String getBankCardType() {
		return bankCardType;
	}

	public String getBankCode() {
		return bankCode;
	}

}
