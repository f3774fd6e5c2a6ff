// Stand-in for the Shengpay express (bank card) SDK's TransStatus: reads the "returnValue" that the
// bank card payment hands back. A value that is neither success nor failure means the payer
// cancelled.
package com.shengpay.express.smc.enums;

public enum TransStatus {
    SUCCESS, FAILED;

    public static boolean isSuccess(String returnValue) {
        return SUCCESS.name().equals(returnValue);
    }

    public static boolean isFailed(String returnValue) {
        return FAILED.name().equals(returnValue);
    }
}
