/*
 * Drives the account screens end to end under Robolectric against the stub backend: phone login
 * from the landing page, refusal of bad input, WeChat login with phone binding, password reset and
 * password change. Each test seeds users in StubServer.store and opens screens through Screens. It
 * then types and clicks as a user does and checks AppPreferences, toasts, dialogs, started intents
 * and the store. The backend is started once per class, and SMS codes are read back through
 * Backend.smsCode so the tests can type both a wrong code and the right one.
 */
package com.alronor.android;

import static com.alronor.android.Screens.awaitToast;
import static com.alronor.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.android.activity.StoryActivity;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import backend.Store;
import backend.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Opens the login route, fills both fields and taps login. It returns the page without
     * waiting, so callers await isFinishing for a success, or a toast or dialog for a failure.
     */
    private static Activity submitLogin(String mobile, String password) {
        Activity login = Screens.open(RumoIntent.User.LOGIN);
        type(login, R.id.phone, mobile);
        type(login, R.id.password, password);
        Screens.click(login, R.id.login_button);
        return login;
    }

    @Test
    public void phoneLoginFromTheLandingPage() {
        Store.User user = StubServer.store.addUser("13900000001", "secret1");
        user.nickname = "phone user";
        Activity landing = Robolectric.buildActivity(StoryActivity.class).setup().get();

        Screens.click(landing, R.id.login_button);
        // The login tap only fires an intent; Screens.nextStarted takes it and Screens.open turns
        // it into the login activity.
        Activity login = Screens.open(Screens.nextStarted());
        // The bar shows the page title only, not the app's name.
        assertEquals("", ((Toolbar) login.findViewById(R.id.toolbar)).getTitle().toString().trim());
        assertEquals("登录", ((TextView) login.findViewById(R.id.toolbar_title)).getText().toString());
        type(login, R.id.phone, "13900000001");
        type(login, R.id.password, "secret1");
        Screens.click(login, R.id.login_button);
        // A successful login finishes the page, so waiting on isFinishing means the backend
        // answered and the profile was saved.
        Screens.await(login::isFinishing);

        assertTrue(AppPreferences.isLoggedIn());
        assertEquals(user.id, AppPreferences.getUserProfile().user.id);
        // The device is reported for the account.
        Screens.await(() -> {
            synchronized (StubServer.store) {
                // Device entries are keyed by the user id followed by a slash, so a prefix match
                // finds any device reported for this user; the read holds the store's lock.
                return StubServer.store.devices.keySet().stream().anyMatch(key -> key.startsWith(user.id + "/"));
            }
        });
        // Later requests carry the token and uid: the backend answers them as this user.
        ApiService.fetchUserInfo();
        Screens.await(() -> "phone user".equals(AppPreferences.getUserProfile().user.nickname));
    }

    @Test
    public void loginRefusesBadInput() {
        StubServer.store.addUser("13900000002", "secret2");

        Activity login = Screens.open("alronor://login");
        type(login, R.id.phone, "1390000");
        type(login, R.id.password, "secret2");
        // A seven-digit number like "1390000" keeps the button disabled before any request is
        // sent.
        assertFalse(login.findViewById(R.id.login_button).isEnabled());

        submitLogin("13900000002", "wrong-password");
        awaitToast("密码错误");
        assertFalse(AppPreferences.isLoggedIn());

        submitLogin("13900000099", "secret99");
        // An unknown number gets an alert dialog rather than a toast, so the test waits for the
        // latest dialog to be an AlertDialog.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("手机号还没有注册", message.getText().toString());
    }

    @Test
    public void wechatLoginBindsAPhone() {
        Activity landing = Robolectric.buildActivity(StoryActivity.class).setup().get();
        Screens.click(landing, R.id.wechat_login_button);
        Intent toWechat = Screens.nextStarted();
        assertEquals("com.tencent.mm", toWechat.getPackage());
        // The auth request goes out as an intent to the WeChat package, carrying the SendAuth
        // command type.
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, toWechat.getIntExtra("wx_command_type", 0));

        // WeChat answers the way it does: it starts the app's WXEntryActivity with the code.
        Intent answer = new Intent().setComponent(new ComponentName(landing, WXEntryActivity.class))
                .putExtra("wx_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("wx_err_code", BaseResp.ErrCode.ERR_OK)
                .putExtra("wx_auth_code", "wechat-code-1");
        // Building WXEntryActivity with that intent feeds the response to the app, which for a new
        // WeChat user starts the register route.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        Intent register = Screens.awaitStarted();
        assertEquals(RumoIntent.User.REGISTER, register.getDataString());

        Activity bind = Screens.open(register);
        type(bind, R.id.phone, "13900000003");
        Screens.click(bind, R.id.code_button);
        // Waiting for the button to turn disabled gives the send request time to run before the
        // code is read back.
        Screens.await(() -> !bind.findViewById(R.id.code_button).isEnabled());

        String code = Backend.smsCode("13900000003");
        // Types a code that surely differs from the real one: a real "000000" gets "111111", and
        // any other code gets "000000".
        type(bind, R.id.code, code.equals("000000") ? "111111" : "000000");
        Screens.click(bind, R.id.next_button);
        awaitToast("验证码错误");

        type(bind, R.id.code, code);
        Screens.click(bind, R.id.next_button);
        Intent createProfile = Screens.awaitStarted();
        assertEquals("alronor://user_guide/create_basic", createProfile.getDataString());
        // The new account's profile and token travel to the guide in the extra_user_profile extra.
        UserProfileBean profile = (UserProfileBean) createProfile.getSerializableExtra("extra_user_profile");
        assertEquals("13900000003", profile.user.mobile);
        assertNotNull(profile.token);

        // The new user has no picture and no gender yet: the guide shows the default avatar and
        // asks for the gender.
        Activity guide = Screens.open(createProfile);
        assertNotNull(((ImageView) guide.findViewById(R.id.avatar)).getDrawable());
        type(guide, R.id.nick_view, "新人");
        Screens.click(guide, R.id.finish_button);
        // Finishing with a nickname but no gender is refused with a toast.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordThenLogIn() {
        StubServer.store.addUser("13900000004", "old-secret");

        Activity forget = Screens.open(RumoIntent.User.FORGET);
        type(forget, R.id.phone, "13900000004");
        Screens.click(forget, R.id.next_step_button);
        // The reset page's route is blank in the code: its host is opened with the extras passed.
        // The code is the one that the SMS brought, as the user types it: a wrong one is refused.
        Intent next = Screens.awaitStarted();
        // The code is not forwarded from the first page, so the reset page must have the user type
        // it.
        assertFalse(next.hasExtra("extra_code"));
        // Copies every extra of the started intent into the route's intent, so the reset page sees
        // what the first page passed.
        Activity create = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(RumoIntent.User.FORGET_CREATE))
                .putExtras(next.getExtras()));
        String sms = Backend.smsCode("13900000004");
        type(create, R.id.code, sms.equals("000000") ? "111111" : "000000");
        type(create, R.id.password, "new-secret");
        Screens.click(create, R.id.finish_button);
        awaitToast("验证码错误");
        type(create, R.id.code, sms);
        Screens.click(create, R.id.finish_button);
        Screens.await(create::isFinishing);

        Screens.await(submitLogin("13900000004", "new-secret")::isFinishing);
        assertTrue(AppPreferences.isLoggedIn());
    }

    @Test
    public void setPassword() {
        StubServer.store.addUser("13900000005", "first-secret");
        // Logs in through the login screen first and waits for it to close, so the password page
        // works on a saved login.
        Screens.await(submitLogin("13900000005", "first-secret")::isFinishing);

        Activity setting = Screens.open(RumoIntent.Setting.PASSWORD);
        type(setting, R.id.old_password, "wrong-secret");
        type(setting, R.id.new_password, "second-secret");
        type(setting, R.id.repeat_password, "second-secret");
        Screens.click(setting, R.id.save_button);
        awaitToast("原密码错误");

        type(setting, R.id.old_password, "first-secret");
        Screens.click(setting, R.id.save_button);
        Screens.await(setting::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Logging out clears the saved login, so the next submit is a fresh login that must use
        // the second password.
        AppPreferences.logout();
        Screens.await(submitLogin("13900000005", "second-secret")::isFinishing);
    }
}
