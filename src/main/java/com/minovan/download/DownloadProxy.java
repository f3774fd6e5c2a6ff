/*
 * Checks whether a plugin needs downloading and, if so, downloads and unpacks it. The constructor
 * first reads the locally recorded version from version.txt, then fetches a JSON descriptor over
 * HTTP that sets the latest version, archive size and archive URL. prepare turns these values into
 * one listener outcome. It reports failure when no latest version is known or free space is short,
 * success when nothing needs downloading, and otherwise start. prepareDownload then downloads the
 * archive, extracts it into the plugin directory and, on success, records the new version.
 * version.txt keeps every plugin's "name:version;" pair, and the whole file is rewritten from the
 * in-memory map each time.
 */
package com.minovan.download;

import android.content.Context;
import android.util.Log;

import com.minovan.util.FileUtils;
import com.minovan.util.JsConfig;
import com.obvora.platform.net.GameRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DownloadProxy {
    private Context m_context = null;
    private String pluginName = null;
    /**
     * Empty means version.txt had no entry for this plugin, and checkUpdate then always asks for a
     * download.
     */
    private String localVersion = "";
    /**
     * Stays null unless the descriptor was fetched and its id matched pluginName; prepare treats
     * null as failure and leaves local files alone.
     */
    private String latestVersion = null;
    private int pluginSize;
    private String packUrl;

    /**
     * Holds every pair read from version.txt, other plugins' entries included, so flushVersionInfo
     * can rewrite the whole file without losing them.
     */
    Map<String,String> m_plugin_versions = new HashMap<String,String>();

    private boolean m_isDebug = false; //true为使用本地地址

    /**
     * Both lookups run synchronously, the HTTP request included, so the calling thread blocks
     * until the descriptor arrives or the request fails.
     */
    public DownloadProxy(Context context, String plugin_name) {
        m_context = context;
        pluginName = plugin_name;
        getVersionInfo();
        getPluginVersion();
    }

    /**
     * Expects a JSON object with id, size, zipurl and version. size and zipurl are stored whatever
     * the id is, but version is stored only when id equals pluginName ignoring case, e.g. id
     * "ALPHA" for plugin "alpha". A non-200 status, or any exception such as a missing key, leaves
     * the fields not yet set at their defaults.
     */
    private void getPluginVersion() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(GameRequest.resolve(JsConfig.getInstance().getJsInfo(pluginName).versionUrl));
        try {
            HttpResponse response = httpClient.execute(httpGet);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                System.out.println("get information " + statusCode);
                String infoVersion = EntityUtils.toString(response.getEntity());
                JSONObject object = (JSONObject) new JSONTokener(infoVersion).nextValue();
                String name = object.getString("id");
                pluginSize = object.getInt("size");
                packUrl = object.getString("zipurl");
                if (name.equalsIgnoreCase(pluginName)) {
                    latestVersion = object.getString("version");
                }
            } else {
                String statusNum = "statusNum: " + statusCode;
            }
        } catch (Exception e) {
            System.out.println(e);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    //删除旧版本Plugin
    private void removeExistPlugin() {
        String[] fileList = JsConfig.getInstance().getJsInfo(pluginName).fileList;
        String path = getPluginPath();
        // Names from the config's file list are appended to getPluginPath() as they are; files
        // already missing are skipped.
        for (int i = 0; i < fileList.length; ++i) {
            File file = new File( path + fileList[i]);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    //最新包是否存在
    private boolean alreadyPluginExist() {
        String[] fileList = JsConfig.getInstance().getJsInfo(pluginName).fileList;
        String path = getPluginPath();
        // An empty file list makes this return true.
        for (int i = 0; i < fileList.length; ++i) {
            File file = new File( path + fileList[i]);
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    private File createDir() {
        return FileUtils.createDir(FileUtils.getFilesDir(m_context), "plugins");
    }

    //检查是否需要更新
    public boolean checkUpdate() {
        boolean is_download_plugin = true;
        // Example: local "1.2.0", remote "1.2.0" and every listed file present gives false. Remote
        // "1.3.0", or one missing file, deletes the listed files and gives true, so calling this
        // changes the disk.
        if (localVersion != "" && latestVersion != null && localVersion.equalsIgnoreCase(latestVersion.toLowerCase()) && alreadyPluginExist()) {
            is_download_plugin = false;
        } else {
            removeExistPlugin();
        }
        return is_download_plugin;
    }

    public String getPluginPath() {
        return FileUtils.getPluginDir(m_context, pluginName);
    }

    public int getPluginSize() {
        return pluginSize;
    }

    //下载并解压
    public boolean downloadPlugin(IDownloadSessionListener iProgressListener) {
        boolean isfinish = false;
        if(m_isDebug){//DEBUG USE ONLY
            packUrl = "http://10.10.20.9:2015/conch/laya_v120.zip";
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream fos = null;
        ZipFile zipFile = null;
        try {
            URL url = new URL(GameRequest.resolve(packUrl));
            conn = (HttpURLConnection) url.openConnection();
            String filePath = getPluginPath() + pluginName + ".zip";
            is = conn.getInputStream();
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                file.delete();
                file = new File(filePath);
            }
            String pluginDirPath = getPluginPath() + pluginName + File.separator;
            File uncompressedDir = new File(pluginDirPath);
            if (!uncompressedDir.exists()) {
                // mkdirs also creates missing parent directories, including the plugin directory
                // that the archive and extracted files are written into.
                uncompressedDir.mkdirs();
            }

            file.createNewFile();
            int len;
            byte[] buf = new byte[4096];
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                // The listener gets each chunk's byte count, at most 4096, not a running total, so
                // it must add them up itself.
                iProgressListener.onDownloadProgress(len);
                fos.write(buf, 0, len);
            }
            fos.flush();
            // Closing before ZipFile opens the archive puts every byte on disk first; the later
            // close in finally is then harmless.
            fos.close();
            zipFile = new ZipFile(filePath);

            String entryName = null;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if(!entry.isDirectory()){
                    InputStream entryInput = zipFile.getInputStream(entry);
                    entryName = entry.getName();
                    // Directory parts are dropped, so "lib/x/a.so" is written as getPluginPath() +
                    // "a.so". Entries sharing a base name overwrite each other, and the last one
                    // in archive order wins.
                    entryName = entryName.substring(entryName.lastIndexOf("/") + 1);
                    OutputStream entryOutput = new FileOutputStream(new File(getPluginPath() + entryName));
                    byte[] entryBuffer = new byte[1024 * 1024];
                    len = entryInput.read(entryBuffer);
                    while (len != -1) {
                        entryOutput.write(entryBuffer, 0, len);
                        len = entryInput.read(entryBuffer);
                    }
                    entryOutput.close();
                    entryInput.close();
                }
            }
            zipFile.close();
            // 删除解压之后的安装包
            File f = new File(filePath);
            f.delete();

            isfinish = true;
            iProgressListener.onDownloadSuccessed();
        } catch (Exception e) {
            e.printStackTrace();
            iProgressListener.onDownloadFailed();
        } finally {
            try { if (fos != null) fos.close(); } catch (Exception ignored) { }
            try { if (is != null) is.close(); } catch (Exception ignored) { }
            try { if (zipFile != null) zipFile.close(); } catch (Exception ignored) { }
            if (conn != null) conn.disconnect();
        }
        return isfinish;
    }

    public void prepare(IDownloadSessionListener iProgressListener) {
        // 检查需不需要更新游戏; 没取到最新版本时不动本地插件
        if (latestVersion == null) {
            iProgressListener.onDownloadFailed();
        } else if (checkUpdate() == false) {
            iProgressListener.onDownloadSuccessed();
        } else {
            // 检查磁盘空间
            if (FileUtils.getSdcardFreeSpace(createDir().getAbsolutePath())
                    <= pluginSize) {
                Log.d("DownloadProxy", "磁盘空间不足！");
                iProgressListener.onDownloadFailed();
            } else {
                iProgressListener.onDownloadStart();
            }
        }
    }

    /**
     * The version is recorded only after a successful download. localVersion is set last, so a
     * later checkUpdate on this instance compares against the new version. A failed download
     * leaves version.txt unchanged.
     */
    public void prepareDownload(IDownloadSessionListener iProgressListener) {
        if (downloadPlugin(iProgressListener)) {
            setPluginVersion();
            flushVersionInfo();
            localVersion = latestVersion;
        }
    }

    //获取本地版本信息

    private void getVersionInfo() {
        File file = new File(getPluginPath()+"version.txt");
        if (file.exists()) {
            try {
                FileInputStream mFileInputStream = new FileInputStream(file);
                int length = mFileInputStream.available();
                byte[] buffer = new byte[length];
                mFileInputStream.read(buffer);
                String content = EncodingUtils.getString(buffer, "UTF-8");
                mFileInputStream.close();
                //恢复到版本map中，只有需要用到pluginName 对应的版本号
                if(content!=null&& content !=""){
                    String[] temp;
                    String[] pluginS=content.split(";");
                    for(int index=0;index<pluginS.length;++index){
                        temp=pluginS[index].split(":");
                        if(temp.length!=2){
                            continue;
                        }
                        m_plugin_versions.put(temp[0],temp[1]);
                        // The match ignores case, but the map keeps each name exactly as written
                        // in the file.
                        if(temp[0].equalsIgnoreCase(pluginName))
                            localVersion = temp[1];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //刷新本地版本信息 
    private void flushVersionInfo(){
        File file = new File(getPluginPath()+"version.txt");
        StringBuilder buffer=new StringBuilder ();
        String key=null;
        String value=null;
        Set<String> set = m_plugin_versions.keySet();
        Iterator<String> it = set.iterator();
        while(it.hasNext()){
            key=it.next();
            value= m_plugin_versions.get(key);
            buffer.append(key);
            buffer.append(":");
            buffer.append(value);
            buffer.append(";");
        }
        try {
            FileOutputStream mFileOutputStream = new FileOutputStream(file);
            mFileOutputStream.write(buffer.toString().getBytes());
            mFileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only this plugin's entry changes, and nothing reaches disk until flushVersionInfo runs.
     */
    public void setPluginVersion() {
        m_plugin_versions.remove(pluginName);
        m_plugin_versions.put(pluginName,latestVersion);
    }
}
