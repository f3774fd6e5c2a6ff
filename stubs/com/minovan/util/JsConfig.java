// Stand-in for the Laya plugin SDK's download settings (com.minovan.util; the SDK is served by no
// registry). LoadConfigJs reads the asset js/DownloadConfig.js, a script that holds one object
// literal in JSON form: for each plugin name, its versionUrl and fileList.
package com.minovan.util;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsConfig {

    private static JsConfig instance;

    private final Map<String, JsInfo> infos = new HashMap<String, JsInfo>();

    public static synchronized JsConfig getInstance() {
        if (instance == null) {
            instance = new JsConfig();
        }
        return instance;
    }

    /** One plugin's settings. */
    public static class JsInfo {
        /** Where the plugin's version JSON is served. */
        public String versionUrl;
        /** The files that the plugin's zip unpacks into. */
        public String[] fileList;
    }

    public boolean LoadConfigJs(Context context, String assetPath) {
        try {
            InputStream in = context.getAssets().open(assetPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            String script = out.toString("UTF-8");
            JSONObject plugins = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
            infos.clear();
            Iterator<String> names = plugins.keys();
            while (names.hasNext()) {
                String name = names.next();
                JSONObject plugin = plugins.getJSONObject(name);
                JsInfo info = new JsInfo();
                info.versionUrl = plugin.optString("versionUrl");
                JSONArray files = plugin.optJSONArray("fileList");
                info.fileList = new String[files == null ? 0 : files.length()];
                for (int i = 0; i < info.fileList.length; i++) {
                    info.fileList[i] = files.getString(i);
                }
                infos.put(name, info);
            }
            return true;
        } catch (Exception e) {
            Log.e("JsConfig", "cannot read " + assetPath, e);
            return false;
        }
    }

    /** The settings of that plugin, or null when the config names no such plugin. */
    public JsInfo getJsInfo(String pluginName) {
        return infos.get(pluginName);
    }
}
