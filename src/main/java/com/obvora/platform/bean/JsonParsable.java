/*
 * Contract for objects that fill their own fields from a server JSONObject.
 */
package com.obvora.platform.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 能从服务器的 JSON 对象读出自身的数据.
 */
public interface JsonParsable {
    void parseJson(JSONObject json) throws JSONException;
}
