/*
 * Runs HTTP GET and form POST requests on a daemon thread pool and hands each result back on the
 * main thread. Every public entry point goes through execute, which rewrites the address with
 * resolve, sends it with send and wraps the status and body in a Reply. A thrown exception becomes
 * onError; anything else becomes onCompleted with the success flag Reply computes. The
 * LoadingViewReponse overload builds on this by parsing the body into a ConfigInfo.
 */
package com.obvora.platform.net;

import android.os.Handler;
import android.os.Looper;

import com.obvora.platform.bean.ConfigInfo;
import com.obvora.platform.util.Logger;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 平台的 HTTP 请求. 请求在后台线程执行, 结果在主线程交给回调.
 * <p>
 * 服务器的回复是 JSON: {"code":0, "msg":"...", "data":...}. HTTP 2xx 且 code 为 0 (或没有 code) 算成功.
 * <p>
 * 系统属性 obvora.platform.url (例如 "http://127.0.0.1:8080/") 有值时, 每个请求地址的协议和主机换成它.
 */
public class GameRequest {

    /** 系统属性: 代替代码里各个平台主机的服务器地址. */
    public static final String PLATFORM_URL = "obvora.platform.url";

    private static final String TAG = "GameRequest";
    /**
     * Milliseconds, applied separately to the connect and to each blocking read, not to the whole
     * download.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Cached pool: idle threads are reused and a new one is made whenever all are busy; daemon
     * threads do not keep the process alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, TAG);
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Bound to the main looper, so results reach the UI thread whichever thread started the
     * request.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 请求结果: 连接失败时 onError, 否则 onCompleted(是否成功, 回复正文).
     */
    public interface RequestCallback {
        void onError(Throwable error);

        void onCompleted(boolean success, String data);
    }

    /**
     * 带加载状态的请求结果. newHandleStringData 的第一个参数是回复中解析出的对象, 第二个是回复正文.
     */
    public interface LoadingViewReponse {
        void onStartLoading();

        void newHandleStringData(Object data, String content);

        void newHandleOnFailedData(String content);
    }

    /**
     * get, load and the RequestCallback overload of request all make the same GET call.
     */
    public static void get(String url, RequestCallback callback) {
        execute(url, null, callback);
    }

    public static void load(String url, RequestCallback callback) {
        execute(url, null, callback);
    }

    public static void request(String url, RequestCallback callback) {
        execute(url, null, callback);
    }

    public static void post(String url, List<NameValuePair> params, RequestCallback callback) {
        // Any non-null form, even an empty one from null params, makes send use POST.
        execute(url, encodeForm(params), callback);
    }

    /**
     * 读取配置: 回复的 data (没有 data 时是整个回复) 解析成 ConfigInfo 交给 newHandleStringData.
     */
    public static void request(String url, final LoadingViewReponse response) {
        // Runs on the caller's thread before the request is queued.
        response.onStartLoading();
        execute(url, null, new RequestCallback() {
            @Override
            public void onError(Throwable error) {
                // The failure content is the exception's message, which may be null.
                response.newHandleOnFailedData(error.getMessage());
            }

            @Override
            public void onCompleted(boolean success, String data) {
                // A non-2xx status or non-zero code passes on the raw body, not a parsed message.
                if (!success) {
                    response.newHandleOnFailedData(data);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    JSONObject body = json.optJSONObject("data");
                    ConfigInfo config = new ConfigInfo();
                    // Falls back to the whole reply when data is missing or not an object, so a
                    // reply with no data wrapper still fills the config.
                    config.fromJson(body != null ? body : json);
                    response.newHandleStringData(config, data);
                } catch (JSONException e) {
                    response.newHandleOnFailedData(data);
                }
            }
        });
    }

    /**
     * 系统属性 obvora.platform.url 有值时, 把 url 的协议和主机 (含端口) 换成它, 路径和参数不变.
     */
    public static String resolve(String url) {
        // The property is read on every call, so setting it takes effect from the next request.
        String base = System.getProperty(PLATFORM_URL);
        if (base == null || base.length() == 0 || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        // Only addresses starting with http and containing :// are rewritten; relative paths and
        // other schemes come back unchanged.
        if (scheme < 0 || !url.startsWith("http")) {
            return url;
        }
        // end walks from just after :// to the first slash or question mark. With host h, port 81
        // and path /p, it stops at /p, so base plus /p replaces the scheme, host and port.
        int end = scheme + 3;
        while (end < url.length() && url.charAt(end) != '/' && url.charAt(end) != '?') {
            end++;
        }
        // Trailing slashes are trimmed so that joining base and path gives a single slash.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(end);
    }

    /**
     * Joins the pairs as name=value with &, each side URL-encoded as UTF-8; null params give an
     * empty form.
     */
    private static String encodeForm(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (NameValuePair pair : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
            }
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null becomes an empty value; spaces become +, as form encoding uses.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            return value;
        }
    }

    private static void execute(final String url, final String form, final RequestCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The network call and any exception it throws both become main-thread
                    // callbacks; the callback never runs on the pool thread.
                    final Reply reply = send(resolve(url), form);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCompleted(reply.isSuccess(), reply.body);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including a malformed address from new URL, ends up here and
                    // becomes onError, not onCompleted.
                    Logger.warn(TAG, "request failed: " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    private static Reply send(String url, String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // Only a non-null form switches to POST; setDoOutput must come before getOutputStream.
            if (form != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            // For status 400 and above the body is on the error stream, and getInputStream would
            // throw; a null stream gives an empty body.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new Reply(status, in == null ? "" : readAll(in));
        } finally {
            // Runs even when reading fails, so the connection is always released.
            conn.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read on a non-empty buffer returns at least one byte or -1, so > 0 stops exactly at the
        // end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split across
        // reads still decodes correctly.
        return out.toString("UTF-8");
    }

    private static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /**
         * Success needs a 2xx status and, when the body is a JSON object, a code of 0 or no code.
         * For example, status 200 with code 3 fails, while status 200 with a non-JSON body
         * succeeds.
         */
        boolean isSuccess() {
            if (status < 200 || status >= 300) {
                return false;
            }
            try {
                JSONObject json = new JSONObject(body);
                return json.optInt("code", 0) == 0;
            } catch (JSONException e) {
                return true;
            }
        }
    }
}
