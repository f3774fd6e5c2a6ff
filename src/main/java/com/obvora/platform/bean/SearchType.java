/*
 * Groups mall activity configuration; its only member is ShopConfig, the egg-smashing setup read
 * from JSON.
 */
package com.obvora.platform.bean;

import org.json.JSONObject;

/**
 * 商城活动的配置. ShopConfig 是砸金蛋的配置.
 */
public class SearchType {

    /**
     * 砸金蛋配置: 是否开启, 每次消耗的萝卜籽, 规则说明, 未中奖的文字 (以 | 分隔), 中奖文字 ({0} 处填奖品).
     */
    public static class ShopConfig {
        private boolean active;
        private int goldCost;
        private String ruleText;
        private String loseTexts;
        private String winText;

        /**
         * Every field is read with opt calls, so a missing key yields false, 0 or an empty string.
         * loseTexts is kept as one raw string with its | separators, and winText keeps its {0}
         * placeholder; this class neither splits the one nor fills the other.
         */
        public static ShopConfig fromJson(JSONObject json) {
            ShopConfig config = new ShopConfig();
            config.active = json.optBoolean("active");
            config.goldCost = json.optInt("goldCost");
            config.ruleText = json.optString("ruleText");
            config.loseTexts = json.optString("loseTexts");
            config.winText = json.optString("winText");
            return config;
        }

        public boolean isActive() {
            return active;
        }

        public int getGoldCost() {
            return goldCost;
        }

        public String getRuleText() {
            return ruleText;
        }

        public String getLoseTexts() {
            return loseTexts;
        }

        public String getWinText() {
            return winText;
        }
    }
}
