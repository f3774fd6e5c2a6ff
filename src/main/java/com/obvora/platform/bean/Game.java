/*
 * Describes one game listing parsed from a server JSON object and carried between Android
 * components as a Parcelable. parseJson requires several keys, prefixes relative resource names
 * with the resource base URL, and recurses into "recommends" to build nested Game objects.
 * writeToParcel and the Parcel constructor exchange the fields in one fixed order. After parseJson
 * every boxed number and mark is set, which writeToParcel relies on because it unboxes them.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.obvora.platform.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏信息实体类
 *
 */
public class Game implements Parcelable, JsonParsable {

    public static int FLAG_YES = 1;
    public static int FLAG_NO = 0;

    public Integer gameId;
    // 名称
    public String name;
    // icon url
    public String iconUrl;
    // icon2 url
    public String icon2Url;
    // 截图 url
    public String screenshotUrl;
    // 星级评分
    public Integer star;
    // 作者
    public String author;
    // 热度数
    public Integer hot;
    // 描述
    public String info;
    // 日期
    public Long date;
    // 点赞数
    public Integer up;
    // 点踩数
    public Integer down;
    // 游戏路径
    public String path;
    // 游戏标签
    public String gameTag;

    // 推荐游戏
    public List<Game> recommends;
    // 标题
    public String title;
    //类别id
    public Integer group;
    //标签
    public Mark mark;
    //状态
    public Integer status;
    /**
     * Each badge pairs a numeric code with its display label. The codes 0 through 4 are what the
     * JSON and the parcel carry.
     */
    public enum Mark{
        NONE(0,"无"),NEWEST(1,"最新"),HOT(2,"火爆"),BEST(3,"精品"),WAIT(4,"即将开放");
        private int code;

        public int getCode() {
            return code;
        }

        private String label;

        private Mark(int code,String label){
            this.code = code;
            this.label = label;
        }
        /**
         * Linear search over the constants, returning null for a code that matches none, for
         * example 9. Callers decide the fallback.
         */
        public static Mark fromCode(int code){
            for (Mark mark : Mark.values()){
                if(mark.getCode() == code){
                    return mark;
                }
            }
            return null;
        }
    }

    public Game() {

    }

    public static final Creator<Game> CREATOR = new GameCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // group is written first and read first. Every later field in the Parcel constructor must
        // keep this exact order.
        dest.writeInt(group);
        dest.writeInt(gameId);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(icon2Url);
        dest.writeString(screenshotUrl);
        dest.writeInt(star);
        dest.writeString(author);
        dest.writeString(path);
        dest.writeString(gameTag);
        dest.writeInt(hot);
        dest.writeString(info);
        dest.writeLong(date);
        dest.writeInt(up);
        dest.writeInt(down);
        // Each recommended Game is parceled through its own writeToParcel. readArrayList rebuilds
        // them with Game's class loader, so nesting can go any depth.
        dest.writeList(recommends);
        dest.writeString(title);
        // Mark travels as its code and is turned back into the enum by fromCode on read.
        dest.writeInt(mark.getCode());
        dest.writeInt(status);
    }

    /**
     * Package-private and called from the creator. It reads fields in the order writeToParcel
     * wrote them.
     */
    Game(Parcel p) {
        group = p.readInt();
        gameId = p.readInt();
        name = p.readString();
        iconUrl = p.readString();
        icon2Url = p.readString();
        screenshotUrl = p.readString();
        star = p.readInt();
        author = p.readString();
        path = p.readString();
        gameTag = p.readString();
        hot = p.readInt();
        info = p.readString();
        date = p.readLong();
        up = p.readInt();
        down = p.readInt();
        recommends = p.readArrayList(Game.class.getClassLoader());
        title = p.readString();
        mark = Mark.fromCode(p.readInt());
        status = p.readInt();
    }

    @Override
    public void parseJson(JSONObject json) throws JSONException {
        group = json.optInt("group", 0);
        // getInt and getString throw JSONException when the key is absent. id, name, icon,
        // screenshot, star, author, hot, info and date are therefore mandatory, and a missing one
        // aborts the parse.
        gameId = json.getInt("id");
        name = json.getString("name");
        // icon and screenshot are relative names turned into full URLs. icon2 is optional and gets
        // the prefix only when present, otherwise it stays null.
        iconUrl = "http://www.platform.example/res/" + json.getString("icon");
        icon2Url = json.optString("icon2", null);
        if (icon2Url != null) {
            icon2Url = "http://www.platform.example/res/" + icon2Url;
        }
        screenshotUrl = "http://www.platform.example/res/" + json.getString("screenshot");
        star = json.getInt("star");
        author = json.getString("author");
        hot = json.getInt("hot");
        info = json.getString("info");
        date = json.getLong("date");
        up = json.optInt("up", 0);
        down = json.optInt("down", 0);
        status = json.optInt("status", 0);
        path = json.optString("path", null);
        // A path that StringUtils reports as an http URL or a file path is kept as is. Anything
        // else is treated as relative, so "demo/index.html" becomes the resource base URL followed
        // by "demo/index.html".
        if (path != null && !StringUtils.isHttpUrl(path) && !StringUtils.isFilePath(path)) {
            path = "http://www.platform.example/res/" + path;
        }
        gameTag = json.optString("gameTag", null);

        // recommends stays null when the key is absent. Each entry is parsed with the same
        // required keys, so one malformed recommendation throws out of the whole parse.
        if (json.has("recommends")) {
            JSONArray recommendsJson = json.getJSONArray("recommends");
            recommends = new ArrayList<Game>();
            for (int i = 0; i < recommendsJson.length(); i++) {
                Game game = new Game();
                game.parseJson(recommendsJson.getJSONObject(i));
                recommends.add(game);
            }
        }

        // A missing mark and an unknown code both fall back to NONE, so mark is never null
        // afterwards. For example, mark 7 gives fromCode null, which then becomes NONE.
        if(json.has("mark")){
            mark = Mark.fromCode(json.getInt("mark"));
            if(mark == null){
                mark = Mark.NONE;
            }
        }else {
            mark = Mark.NONE;
        }
        title = json.optString("title","");

    }

}
