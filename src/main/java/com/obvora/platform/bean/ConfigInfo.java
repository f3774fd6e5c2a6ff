/*
 * Holds eight integer reward amounts and limits, read from a JSON object and passed between
 * Android components as a Parcelable. fromJson fills every field at once. writeToParcel and the
 * Parcel constructor move the same eight ints in one fixed order, and that order is the only thing
 * tying each value to its field.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ConfigInfo implements Parcelable {
    private int goldDailyLogin;
    private int goldInvite;
    private int limitInvite;
    private int limitPlayGame;
    private int goldPlayGame;
    private int goldWinGame;
    private int limitWinGame;
    private int goldDownload;

    public ConfigInfo(){

    }

    /**
     * optInt yields 0 for a missing key or a value that can't be read as a number, so a partial
     * JSON leaves the absent amounts at 0. Every field is overwritten, so calling this on an
     * existing instance replaces all prior values.
     */
    public void fromJson(JSONObject json){
        this.goldDailyLogin = json.optInt("goldDailyLogin");
        this.goldInvite = json.optInt("goldInvite");
        this.limitInvite = json.optInt("limitInvite");
        this.limitPlayGame = json.optInt("limitPlayGame");
        this.goldPlayGame = json.optInt("goldPlayGame");
        this.limitWinGame = json.optInt("limitWinGame");
        this.goldWinGame = json.optInt("goldWinGame");
        this.goldDownload = json.optInt("goldDownload");
    }
    public int getLimitInvite() {
        return limitInvite;
    }

    public void setLimitInvite(int limitInvite) {
        this.limitInvite = limitInvite;
    }

    public int getLimitPlayGame() {
        return limitPlayGame;
    }

    public void setLimitPlayGame(int limitPlayGame) {
        this.limitPlayGame = limitPlayGame;
    }

    public int getGoldPlayGame() {
        return goldPlayGame;
    }

    public void setGoldPlayGame(int goldPlayGame) {
        this.goldPlayGame = goldPlayGame;
    }

    public int getLimitWinGame() {
        return limitWinGame;
    }

    public void setLimitWinGame(int limitWinGame) {
        this.limitWinGame = limitWinGame;
    }

    public int getGoldWinGame() {
        return goldWinGame;
    }

    public void setGoldWinGame(int goldWinGame) {
        this.goldWinGame = goldWinGame;
    }

    public int getGoldDownload() {
        return goldDownload;
    }

    public void setGoldDownload(int goldDownload) {
        this.goldDownload = goldDownload;
    }

    public int getGoldDailyLogin() {
        return goldDailyLogin;
    }

    public void setGoldDailyLogin(int goldDailyLogin) {
        this.goldDailyLogin = goldDailyLogin;
    }

    public int getGoldInvite() {
        return goldInvite;
    }

    public void setGoldInvite(int goldInvite) {
        this.goldInvite = goldInvite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is goldDailyLogin, goldInvite, limitInvite, limitPlayGame, goldPlayGame,
        // limitWinGame, goldWinGame, goldDownload. The Parcel constructor must read in the same
        // order, so reorder both or neither.
        dest.writeInt(getGoldDailyLogin());
        dest.writeInt(getGoldInvite());
        dest.writeInt(getLimitInvite());
        dest.writeInt(getLimitPlayGame());
        dest.writeInt(getGoldPlayGame());
        dest.writeInt(getLimitWinGame());
        dest.writeInt(getGoldWinGame());
        dest.writeInt(getGoldDownload());
    }

    /**
     * Android looks up a Parcelable's static field by the exact name CREATOR when unparceling, so
     * it must keep this name and stay public static final.
     */
    public static final Parcelable.Creator<ConfigInfo> CREATOR = new ConfigInfoCreator();

    /**
     * Parcel ints carry no names, so this order must mirror writeToParcel. Skipping or swapping
     * one read shifts every later value, for example putting goldWinGame into limitWinGame.
     */
    public ConfigInfo(Parcel p) {
        setGoldDailyLogin(p.readInt());
        setGoldInvite(p.readInt());
        setLimitInvite(p.readInt());
        setLimitPlayGame(p.readInt());
        setGoldPlayGame(p.readInt());
        setLimitWinGame(p.readInt());
        setGoldWinGame(p.readInt());
        setGoldDownload(p.readInt());
    }
}
