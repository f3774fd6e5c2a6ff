/*
 * Holds one gift-pack record for the bag pages, filled either from a server JSON object through
 * parseJson or from a Parcel when passed between Android components. writeToParcel and the Parcel
 * constructor handle the same seventeen values in the same order, because a Parcel is read back
 * purely by position. localId is outside both paths: only setLocalId assigns it, so an object
 * built by parseJson or from a Parcel has it at 0.
 */
package com.obvora.platform.bagPage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvora.platform.bean.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

public class GameBag implements Parcelable, JsonParsable {

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly; a field added in one place but not
     * at the same position in the other shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(gamdId);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(rule);
        dest.writeLong(createTime);
        dest.writeString(receiveWay);
        dest.writeInt(cost);
        dest.writeInt(leftNum);
        dest.writeString(packKey);
        dest.writeInt(receivedNum);
        dest.writeString(gameName);
        dest.writeString(icon);
        dest.writeString(dUrl);
        dest.writeString(packNum);
    }

    /**
     * Android requires a public static field with this exact name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<GameBag> CREATOR = new GameBagCreator();

    public GameBag() {
    }

    private long localId;

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    private String id;
    private String name;
    private long startDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private String content;
    private String gamdId;
    private long endDate;

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    private String rule;
    private long createTime;
    private int cost;
    private int leftNum;

    public int getCost() {
        return cost;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public int getReceivedNum() {
        return receivedNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getDUrl() {
        return dUrl;
    }

    public String getPackNum() {
        return packNum;
    }

    public String getGameName() {
        return gameName;
    }

    /** 领到的激活码. */
    public String getActivationKey() {
        return packKey;
    }

    private String packKey;
    private int receivedNum;
    private String gameName;
    private String icon;
    private String dUrl;
    private String packNum;
    private String receiveWay;

    /**
     * Fills the fields from the server's JSON; the icon path is turned into a full URL.
     */
    @Override
    public void parseJson(JSONObject json) throws JSONException {
        // The opt calls do not throw: a missing key gives an empty string for text and 0 for
        // numbers, so id through receiveWay may be blank rather than absent.
        id = json.optString("id");
        name = json.optString("name");
        content = json.optString("content");
        gamdId = json.optString("gamdId");
        startDate = json.optLong("startDate");
        endDate = json.optLong("endDate");
        rule = json.optString("rule");
        createTime = json.optLong("createTime");
        receiveWay = json.optString("receiveWay");
        // From here getInt and getString throw JSONException when a key is missing or cannot be
        // converted. Fields assigned before the failing key keep their new values and later ones
        // keep their old ones, so a failed parse leaves a half-filled object.
        cost = json.getInt("cost");
        leftNum = json.getInt("leftNum");
        packKey = json.getString("packKey");
        // receivedNum alone among the counts is optional and falls back to 0.
        receivedNum = json.optInt("receivedNum", 0);
        gameName = json.getString("gameName");
        icon = json.getString("icon");
        if (icon != null) {
            // The stored path gets a fixed resource prefix, so an icon value of "a.png" is kept as
            // that prefix followed by "a.png".
            icon = "http://www.gamehall.example/res/" + icon;
        }
        dUrl = json.getString("dUrl");
        packNum = json.getString("packNum");
    }


    GameBag(Parcel source) {
        id = source.readString();
        name = source.readString();
        content = source.readString();
        gamdId = source.readString();
        startDate = source.readLong();
        endDate = source.readLong();
        rule = source.readString();
        createTime = source.readLong();
        receiveWay = source.readString();
        cost = source.readInt();
        leftNum = source.readInt();
        packKey = source.readString();
        receivedNum = source.readInt();
        gameName = source.readString();
        icon = source.readString();
        dUrl = source.readString();
        packNum = source.readString();

    }

}
