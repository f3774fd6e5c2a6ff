/*
 * Represents a game category with id, priority and name, filled from JSON and passed as a
 * Parcelable. fromJson defaults id and priority to 0 and name to an empty string. The parcel form
 * writes id, priority and name in that order and reads them back the same way. writeToParcel
 * unboxes priority, which fromJson always sets.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GameTyp implements Parcelable{
    private int id = 0;
    private Integer priority;
    private String name;

    public GameTyp(){

    }
    public Integer getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }



    public int getId() {
        return id;
    }

    public void fromJson(JSONObject json){
        // The explicit default 0 keeps priority non-null even when the key is missing, which the
        // parcel write needs.
        this.priority = json.optInt("priority",0);
        this.name = json.optString("name");
        this.id = json.optInt("id");
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(priority);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<GameTyp> CREATOR = new GameTypCreator();

    GameTyp(Parcel p) {
        id = p.readInt();
        priority = p.readInt();
        name = p.readString();
    }
}
