package com.pelmevia.android.app.obvora.datalayer.tools;

/**
 * Keys of the channel map that ChannelUtil reads (see constant.Constants.APP_CHANNEL).
 */
public class CampaignUtil {

    /** Channel id, handed to Umeng as the channel. */
    public static final String CHANNEL_OTHER = "platId";

    /** Introducer (promotion) id, sent as promotion_id on sign-up and social login. */
    public static final String CHANNEL_INTRODUCTION = "extraChannel";
}
