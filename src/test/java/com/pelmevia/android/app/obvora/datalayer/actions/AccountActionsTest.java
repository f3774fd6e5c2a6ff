/*
 * Runs the account actions end to end against a local ApiServer, checking what they leave in the
 * UserProvider, in the local User table and on the server. Each test starts its own server, points
 * the data layer at its url and runs actions through Calls.call, which throws whatever error
 * reached onError. The helpers build on one another: sendCode asks the server for a code and reads
 * it back from the server, register uses that code, and login drops the stored user before signing
 * in. Expected failures go through Calls.failure, which returns the ActionException message.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.event.AccessTokenException;
import com.pelmevia.android.app.obvora.datalayer.model.FindPsdOneModel;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.provider.UserProvider;
import com.pelmevia.android.app.obvora.datalayer.tools.AuthCode;
import com.pelmevia.android.frame.PelmeviaApplication;
import com.pelmevia.android.frame.datalayer.sql.action.SqlSelect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static com.pelmevia.android.app.obvora.datalayer.Calls.call;
import static com.pelmevia.android.app.obvora.datalayer.Calls.failure;
import static com.pelmevia.android.app.obvora.datalayer.Calls.startDataLayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs, each through Caller and the app's Actions against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PelmeviaApplication.class)
public class AccountActionsTest {

    /** An account of stubs/stubserver/seed.json. */
    private static final String SEED_MOBILE = "13800000001";

    private ApiServer mServer;

    @Before
    public void setUp() {
        // Started before startDataLayer, which needs the server's url as the API address.
        mServer = ApiServer.start(0);
        startDataLayer(mServer.url());
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static UserProvider users() {
        return RadishDataLayer.getInstance().getUserProvider();
    }

    /**
     * The code is not in the action's result. It is read from the server's record of the last code
     * it sent to that mobile. Callers pass type 1 before register, 2 before bind and 3 before
     * find-password.
     */
    private String sendCode(String mobile, int type) throws Throwable {
        call(new GetPhoneCodeAction(mobile, type));
        return mServer.lastCode(mobile);
    }

    /**
     * The password is encoded with AuthCode here and in login, so the same plain password works
     * for both. The returned User carries the access token of the new session.
     */
    private User register(String mobile, String password) throws Throwable {
        String code = sendCode(mobile, 1);
        BaseEntity<User> entity = call(new UserRegisterAction(mobile, AuthCode.encode(password), code, null));
        return entity.body();
    }

    private void login(String mobile, String password) throws Throwable {
        // Clearing first means hasLogin afterwards reflects only this login.
        RadishDataLayer.getInstance().clearUser();
        call(new UserLoginAction(mobile, AuthCode.encode(password)));
    }

    @Test
    public void registerSignsTheNewUserInAndSendsItsToken() throws Throwable {
        User user = register("13900000001", "secret1");

        assertTrue(users().hasLogin());
        assertEquals("13900000001", users().getUser().getUserName());
        List<User> rows = new SqlSelect<>(User.class).select();
        // Registering leaves exactly one stored row, and it holds the returned token.
        assertEquals(1, rows.size());
        assertEquals(user.getAccessToken(), rows.get(0).getAccessToken());
        // /user/info answers only with the token that the data layer adds to the request.
        BaseEntity<User> info = call(new GetUserInfoAction());
        assertEquals(user.getUserId(), info.body().getUserId());
    }

    @Test
    public void loginStoresTheUserAndLogoutForgetsIt() throws Throwable {
        register("13900000002", "secret2");
        // register has already signed in, so this is a second sign-in. The one-row check below
        // shows that it replaces the stored user rather than adding another.
        login("13900000002", "secret2");

        assertTrue(users().hasLogin());
        assertEquals("13900000002", users().getUser().getUserPhone());
        assertEquals(1, new SqlSelect<>(User.class).select().size());

        // clearUser both ends the session and deletes the stored row.
        RadishDataLayer.getInstance().clearUser();
        assertFalse(users().hasLogin());
        assertTrue(new SqlSelect<>(User.class).select().isEmpty());
    }

    @Test
    public void findPasswordSetsANewOne() throws Throwable {
        // an account of its own: the stand-in and its seed accounts serve the other tests too
        register("13900000009", "oldpass");
        String code = sendCode("13900000009", 3);
        // The first step returns a reset code. The second step needs it together with the same SMS
        // code.
        BaseEntity<FindPsdOneModel> one = call(new UserFindPsdOneAction("13900000009", code));
        String reset = one.body().getResetPasswordVerifyCode();
        call(new UserFindPsdTwoAction("13900000009", AuthCode.encode("newpass"), reset, code));

        login("13900000009", "newpass");
        assertTrue(users().hasLogin());
    }

    @Test
    public void changePassword() throws Throwable {
        register("13900000003", "before");
        // No mobile is passed, so the action relies on the session that register opened.
        call(new UpdatePasdAction(AuthCode.encode("before"), AuthCode.encode("after")));

        assertEquals("账号或密码错误", failure(new UserLoginAction("13900000003", AuthCode.encode("before"))));
        login("13900000003", "after");
        assertTrue(users().hasLogin());
    }

    @Test
    public void editProfileUpdatesTheStoredUser() throws Throwable {
        register("13900000004", "secret4");
        // The check covers both the in-memory user and the stored row, so the action must update
        // both.
        call(new EditUserInfoAction("新昵称", 2, "12345", "签名", "上海"));

        assertEquals("新昵称", users().getUser().getNickName());
        User row = new SqlSelect<>(User.class).select().get(0);
        assertEquals("新昵称", row.getNickName());
        assertEquals("上海", row.getAddress());
        // The edited user keeps the token of the session.
        assertEquals(users().getUser().getAccessToken(), row.getAccessToken());
        assertTrue(users().hasLogin());
    }

    @Test
    public void bindPhone() throws Throwable {
        register("13900000005", "secret5");
        // The code is sent to the number being bound, not to the registered one.
        String code = sendCode("13900000006", 2);
        call(new BindPhoneAction("13900000006", code, ""));

        BaseEntity<User> info = call(new GetUserInfoAction());
        assertEquals("13900000006", info.body().getUserPhone());
        // The password is unchanged by a bind without one.
        login("13900000006", "secret5");
        assertTrue(users().hasLogin());
    }

    @Test
    public void wrongPasswordAndBadCodesFail() throws Throwable {
        assertEquals("账号或密码错误", failure(new UserLoginAction(SEED_MOBILE, AuthCode.encode("wrong"))));
        assertFalse(users().hasLogin());

        String code = sendCode("13900000007", 1);
        // Example: if the server sent "000000", wrong is "111111"; otherwise it is "000000".
        // Either way it never equals the real code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误或已失效",
                failure(new UserRegisterAction("13900000007", AuthCode.encode("pw"), wrong, null)));
        // The correct code still works after a failed attempt with a wrong one.
        call(new UserRegisterAction("13900000007", AuthCode.encode("pw"), code, null));
        // A code works once.
        String codeOfBind = sendCode("13900000008", 2);
        call(new BindPhoneAction("13900000008", codeOfBind, ""));
        assertEquals("验证码错误或已失效", failure(new BindPhoneAction("13900000008", codeOfBind, "")));
    }

    @Test
    public void aRejectedTokenPostsAccessTokenException() throws Throwable {
        TokenEvents subscriber = new TokenEvents();
        // Unregistered in finally, so this subscriber does not outlive the test on the shared
        // default bus.
        EventBus.getDefault().register(subscriber);
        try {
            User stale = register("13900000009", "secret9");
            login("13900000009", "secret9");
            // A new login gets a new token, so the token from register is now stale.
            assertNotEquals(stale.getAccessToken(), users().getUser().getAccessToken());
            // Putting the stale user back makes the next request carry the rejected token.
            users().setUser(stale);

            assertEquals("该账号已在异地登录.请重新登录.", failure(new GetUserInfoAction()));
            // Exactly one AccessTokenException is posted for the single rejected request.
            assertEquals(1, subscriber.events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class TokenEvents {

        final List<AccessTokenException> events = new ArrayList<>();

        @Subscribe
        public void onAccessTokenException(AccessTokenException e) {
            events.add(e);
        }
    }
}
