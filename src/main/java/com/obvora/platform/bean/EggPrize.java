/*
 * Holds the outcome of one egg smash. fromJson maps the numeric type to the enum, and any value
 * other than 1 or 2, including a missing key, stays NOTHING.
 */
package com.obvora.platform.bean;

import org.json.JSONObject;

/**
 * 砸金蛋的结果: 没中, 萝卜籽 (amount 个) 或微信红包.
 */
public class EggPrize {

    public enum PrizeType {
        NOTHING, GOLD, BONUS
    }

    private PrizeType type = PrizeType.NOTHING;
    private int amount;

    /** type: 0 没中, 1 萝卜籽, 2 红包. */
    public static EggPrize fromJson(JSONObject json) {
        EggPrize prize = new EggPrize();
        int type = json.optInt("type");
        if (type == 1) {
            prize.type = PrizeType.GOLD;
        } else if (type == 2) {
            prize.type = PrizeType.BONUS;
        }
        // The amount is read for every type, so it is 0 when the key is absent.
        prize.amount = json.optInt("amount");
        return prize;
    }

    public PrizeType getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
