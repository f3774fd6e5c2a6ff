package com.obvora.lbbc.friend.bean;

/**
 * 给好友起的备注.
 */
public class RemarkInfo {

    public String userId = "";
    public String remark = "";

    public RemarkInfo(String userId, String remark) {
        this.userId = userId;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
