/*
 * Maps the server's numeric sex codes, or the protocol enum's number, to a Sex constant.
 */
package com.obvora.user.model;

import com.obvora.lbbc.proto.LbbcCommonProtocol;

/**
 * 性别, 服务器用 0 未知, 1 男, 2 女.
 */
public enum Sex {
    Unknown,
    Male,
    Female;

    public static Sex fromValue(int value) {
        switch (value) {
        case 1:
            return Male;
        case 2:
            return Female;
        // Zero and any other unlisted code fall back to Unknown.
        default:
            return Unknown;
        }
    }

    public static Sex fromValue(LbbcCommonProtocol.SexType type) {
        return fromValue(type.getNumber());
    }
}
