package com.pelmevia.android.app.obvora.datalayer;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelmevia.android.app.obvora.datalayer.api.Fields;
import com.pelmevia.android.app.obvora.datalayer.api.RadishApis;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.platform.Platform;
import com.pelmevia.android.app.obvora.datalayer.provider.CommentProvider;
import com.pelmevia.android.app.obvora.datalayer.provider.GameTypeProvider;
import com.pelmevia.android.app.obvora.datalayer.provider.UserProvider;
import com.pelmevia.android.app.obvora.datalayer.tools.ChannelUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The app's data layer: the server (Platform), the RadishApis client, the logged-in user and the
 * cache helpers. init(Context) once, from the Application, before any Action runs.
 * <p>
 * The server is Platform.RELEASE, unless the system property obvora.api.url names another one
 * (for example "http://127.0.0.1:8080/"): then that host serves both the API and the web pages.
 */
public class RadishDataLayer {

    /** System property naming the server to use instead of Platform.RELEASE. */
    public static final String API_URL = "obvora.api.url";

    private static RadishDataLayer INSTANCE;

    private final Context mContext;
    private final Platform mPlatform;
    private final Apis mApis;
    private final UserProvider mUserProvider;
    private final CommentProvider mCommentProvider = new CommentProvider();
    private final GameTypeProvider mGameTypeProvider = new GameTypeProvider();
    private Map<String, String> mCampaign;

    private RadishDataLayer(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String url = System.getProperty(API_URL);
        mPlatform = TextUtils.isEmpty(url) ? Platform.RELEASE : new HostPlatform(url);
        mUserProvider = new UserProvider();
        mApis = new Apis(mPlatform.getUrl());
    }

    public static synchronized void init(Context context) {
        INSTANCE = new RadishDataLayer(context);
    }

    public static RadishDataLayer getInstance() {
        return INSTANCE;
    }

    public Apis getApis() {
        return mApis;
    }

    public Platform getPlatform() {
        return mPlatform;
    }

    public UserProvider getUserProvider() {
        return mUserProvider;
    }

    public CommentProvider getmCommentProvider() {
        return mCommentProvider;
    }

    public GameTypeProvider getGameTypeProvider() {
        return mGameTypeProvider;
    }

    /**
     * Logs the user out on this device: forgets the user and deletes the stored row.
     */
    public void clearUser() {
        mUserProvider.clear();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The install's channel (keys in tools.CampaignUtil).
     */
    public synchronized Map<String, String> getCampaign() {
        if (mCampaign == null) {
            mCampaign = ChannelUtil.getChannelFromApk(mContext);
        }
        return mCampaign;
    }

    /**
     * The Retrofit client of RadishApis; from() gives the proxy.
     */
    public static class Apis {

        private final RadishApis mRadishApis;

        Apis(String baseUrl) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new AccessTokenInterceptor())
                    .build();
            ObjectMapper mapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mRadishApis = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create(mapper))
                    .build()
                    .create(RadishApis.class);
        }

        public Object from() {
            return mRadishApis;
        }
    }

    /**
     * Puts the logged-in user's token on every request: as a header, and as a query parameter on
     * a GET or a field of a form POST (unless the form already sends one, as a social login does).
     */
    static class AccessTokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            User user = INSTANCE == null ? null : INSTANCE.getUserProvider().getUser();
            String token = user == null ? null : user.getAccessToken();
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().header(Fields.KEY_ASSESS_TOKEN, token);
            if ("GET".equals(request.method())) {
                HttpUrl url = request.url().newBuilder().setQueryParameter(Fields.KEY_ASSESS_TOKEN, token).build();
                builder.url(url);
            } else if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                FormBody.Builder fields = new FormBody.Builder();
                boolean hasToken = false;
                for (int i = 0; i < form.size(); i++) {
                    fields.addEncoded(form.encodedName(i), form.encodedValue(i));
                    hasToken |= Fields.KEY_ASSESS_TOKEN.equals(form.name(i));
                }
                if (!hasToken) {
                    fields.add(Fields.KEY_ASSESS_TOKEN, token);
                }
                builder.method(request.method(), fields.build());
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * A server named by its base URL, which serves the API and the web pages alike.
     */
    static class HostPlatform implements Platform {

        private final String mHost;

        HostPlatform(String url) {
            mHost = url.endsWith("/") ? url : url + "/";
        }

        @Override
        public int isOfficialEnvironment() {
            return 0;
        }

        @Override
        public String getWebUrl() {
            return mHost;
        }

        @Override
        public String getUrl() {
            return mHost;
        }

        @Override
        public String get13() {
            return mHost + "zb/";
        }

        @Override
        public String getMall() {
            return mHost + "mall/index";
        }
    }
}
