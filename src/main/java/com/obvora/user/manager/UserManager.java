/*
 * Holds the process's single login state and current user and drives login against the server.
 * login posts the account and an already hashed password. The reply handler builds the User, saves
 * name, digest and type to shared preferences, then sets Logined and sends the user to
 * UserInfoNotifier. Every state change goes through setLoginState, which informs each
 * LoginListener, adds the bind callback after resetLogin, and finally notifies LoginStateNotifier.
 */
package com.obvora.user.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.obvora.common.state.LoginState;
import com.obvora.platform.ObvoRa;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.user.LoginType;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.model.User;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理: 用账号和 MD5(账号+密码) 登录, 保存上次登录的账号和密码摘要用于自动登录,
 * 保存当前用户和登录状态, 并把状态变化通知给各个 LoginListener.
 */
public class UserManager {

    private static final String TAG = "UserManager";
    static final String LOGIN_URL = "https://www.portal.example/lbs/user/login.json";

    private static final String PREFS_NAME = "obvora_user";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_TYPE = "loginType";

    private static UserManager instance;

    private final List<LoginListener> loginListeners = new ArrayList<LoginListener>();
    private LoginState loginState = LoginState.UnLogin;
    private User currentUser;
    /** resetLogin 之后的登录 (绑定手机后重新登录) */
    private boolean bindLogin;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void addLoginListener(LoginListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    public void addListener(LoginListener listener) {
        addLoginListener(listener);
    }

    public void removeLoginListener(LoginListener listener) {
        loginListeners.remove(listener);
    }

    public LoginState getLoginState() {
        return loginState;
    }

    /**
     * @return 已登录的用户, 没有登录时为 null
     */
    public User getCurrentUser() {
        // Unless the state is Logined, null is returned even if currentUser still holds an older
        // user.
        return loginState == LoginState.Logined ? currentUser : null;
    }

    public User getUser() {
        return getCurrentUser();
    }

    public User getUserInfo() {
        return getCurrentUser();
    }

    /**
     * @return 上次用账号密码登录成功时保存的账号 (userName, password 摘要, loginType), 没有时为 null
     */
    public User getSavedUser() {
        SharedPreferences prefs = getPreferences();
        // An empty saved name counts as no saved account, even if a digest remains.
        if (prefs == null || StringUtils.isEmpty(prefs.getString(KEY_USER_NAME, ""))) {
            return null;
        }
        User user = new User();
        user.userName = prefs.getString(KEY_USER_NAME, "");
        user.password = prefs.getString(KEY_PASSWORD, "");
        // A missing type falls back to LOGIN_UNKNOWN, which autoLogin then refuses.
        user.loginType = LoginType.valueOf(prefs.getString(KEY_LOGIN_TYPE, LoginType.LOGIN_UNKNOWN.name()));
        return user;
    }

    /**
     * 开始登录. 账号密码登录需要 user 带上账号 (userName, 没有时用 userId) 和 password 摘要;
     * 第三方账号登录在这个版本里不可用, 会提示用户.
     *
     * @return 是否已经发出登录请求 (调用者据此显示等待框)
     */
    public boolean login(Context context, LoginType loginType, User user) {
        // Non-MD5 types fail at once with a toast and LoginFailedPrenter, and no request is sent.
        if (loginType != LoginType.LOGIN_MD5) {
            Toast.makeText(context.getApplicationContext(), "暂不支持该登录方式", Toast.LENGTH_SHORT).show();
            setLoginState(LoginState.LoginFailedPrenter);
            return false;
        }
        // A call while the state is Logining is refused without notifying anyone.
        if (user == null || loginState == LoginState.Logining) {
            return false;
        }
        // userId stands in when userName is empty. A user with neither, or without a password, is
        // refused without a state change.
        final String userName = StringUtils.isEmpty(user.userName) ? user.userId : user.userName;
        final String password = user.password;
        if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
            return false;
        }

        // Logining is announced before the post; setLoginState keeps the bind flag for this state,
        // so the bind callback fires on the final result.
        setLoginState(LoginState.Logining);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userName", userName));
        params.add(new BasicNameValuePair("password", password));
        GameRequest.post(LOGIN_URL, params, new GameRequest.RequestCallback() {
            @Override
            public void onError(Throwable error) {
                Logger.debug(TAG, "login error: " + error);
                setLoginState(LoginState.LoginFailed);
            }

            @Override
            public void onCompleted(boolean success, String data) {
                onLoginReply(success, data, userName, password);
            }
        });
        return true;
    }

    final void onLoginReply(boolean success, String data, String userName, String password) {
        JSONObject body = null;
        if (success) {
            try {
                // A reply is usable only if it succeeded and its JSON has a data object; otherwise
                // the state becomes LoginFailed and nothing is saved.
                body = new JSONObject(data).optJSONObject("data");
            } catch (JSONException e) {
                body = null;
            }
        }
        if (body == null) {
            setLoginState(LoginState.LoginFailed);
            return;
        }

        User user = new User();
        user.updateFromJson(body);
        // Server fields are read first and then overwritten with the account and digest that were
        // sent, so the saved and current user hold the credentials that worked.
        user.userName = userName;
        user.password = password;
        user.account = userName;
        user.loginType = LoginType.LOGIN_MD5;
        currentUser = user;
        // Saving comes before setLoginState, so listeners reacting to Logined already find the new
        // account in preferences; the user info event follows the state event.
        save(user);
        setLoginState(LoginState.Logined);
        UserInfoNotifier.getInstance().notifyChanged(user);
    }

    /**
     * 服务器已接受对当前用户资料的修改 (key 是 sex, nickName 或 personal): 改到当前用户上并通知.
     */
    public void updateUser(String key, String value) {
        User user = getCurrentUser();
        if (user == null) {
            return;
        }
        if ("sex".equals(key)) {
            // For sex, the value must parse as an int, such as "1", or parseInt throws.
            user.setSex(Integer.parseInt(value));
        } else if ("nickName".equals(key)) {
            user.nickName = value;
        } else if ("personal".equals(key)) {
            user.personal = value;
        }
        // Unknown keys change nothing but still notify and update the session.
        UserInfoNotifier.getInstance().notifyChanged(user);
        UserSession.getInstance().update(user);
    }

    /**
     * 用保存的账号自动登录.
     *
     * @return 是否已经发出登录请求
     */
    public boolean autoLogin(Context context) {
        // When already logged in, Logined is sent to listeners again and no request is made, so
        // the return is false.
        if (loginState == LoginState.Logined) {
            setLoginState(LoginState.Logined);
            return false;
        }
        User saved = getSavedUser();
        // Only a saved MD5 account with a non-empty digest is tried.
        if (saved == null || saved.loginType != LoginType.LOGIN_MD5 || StringUtils.isEmpty(saved.password)) {
            return false;
        }
        return login(context, LoginType.LOGIN_MD5, saved);
    }

    /**
     * 放弃当前登录, 准备用新的账号重新登录 (绑定手机后); 下一次登录的结果也会通过
     * onBindLoginStateChged 通知.
     */
    public void resetLogin() {
        // No listener is told of this change. The flag makes the next final state also go to
        // onBindLoginStateChged.
        currentUser = null;
        loginState = LoginState.UnLogin;
        bindLogin = true;
    }

    /**
     * 退出登录: 清掉当前用户和保存的密码摘要 (账号保留, 方便下次输入).
     */
    public void logout() {
        currentUser = null;
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            // Only the digest is removed, so getSavedUser still finds the name, but autoLogin and
            // showLogin no longer start a login by themselves.
            prefs.edit().remove(KEY_PASSWORD).apply();
        }
        // Listeners learn UnLogin first; then the null user goes to UserInfoNotifier and the
        // session.
        setLoginState(LoginState.UnLogin);
        UserInfoNotifier.getInstance().notifyChanged(null);
        UserSession.getInstance().update(null);
    }

    /**
     * 没有登录时打开登录页, 有保存的账号就自动登录.
     */
    public void showLogin(Activity activity) {
        if (loginState == LoginState.Logined) {
            return;
        }
        User saved = getSavedUser();
        if (saved != null && !StringUtils.isEmpty(saved.password)) {
            // A saved digest opens the login page through startAutoLoginForResult; otherwise the
            // plain login page opens.
            LoginActivity.startAutoLoginForResult(activity, LoginActivity.BAGPAGEACTIVITYCODE);
        } else {
            LoginActivity.start(activity);
        }
    }

    private void setLoginState(LoginState state) {
        loginState = state;
        // The bind flag is consumed on the first state other than Logining. After resetLogin then
        // login, Logining goes only to onLoginStateChged, and the later Logined goes to both
        // callbacks and clears the flag.
        boolean bind = bindLogin && state != LoginState.Logining;
        if (bind) {
            bindLogin = false;
        }
        for (LoginListener listener : new ArrayList<LoginListener>(loginListeners)) {
            listener.onLoginStateChged(state);
            if (bind) {
                listener.onBindLoginStateChged(state);
            }
        }
        // Broadcast listeners get the state after all LoginListener callbacks.
        LoginStateNotifier.getInstance().notifyChanged(state);
    }

    private void save(User user) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit()
                    .putString(KEY_USER_NAME, user.userName)
                    .putString(KEY_PASSWORD, user.password)
                    .putString(KEY_LOGIN_TYPE, user.loginType.name())
                    .apply();
        }
    }

    private SharedPreferences getPreferences() {
        Context context = ObvoRa.getContext();
        // Without an application context there are no preferences, and saving, reading and
        // clearing do nothing.
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
