/*
 * Stand-in backend (see StubServer): sign-in, SMS codes, WeChat binding and passwords.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class AccountApi {

    static final int CODE_WRONG_PASSWORD = 1002;
    static final int CODE_NOT_REGISTERED = 1005;
    static final int CODE_WRONG_SMS_CODE = 1010;

    private static final SecureRandom random = new SecureRandom();

    static void register() {
        on("/service/user/login", call -> {
            Store.User user = store.userByMobile(call.param("mobile"));
            if (user == null) {
                throw new ApiError(CODE_NOT_REGISTERED, "手机号还没有注册");
            }
            if (user.password == null || !user.password.equals(call.param("password"))) {
                throw new ApiError(CODE_WRONG_PASSWORD, "密码错误");
            }
            return store.profile(user);
        });
        on("/huotui/sms/send", call -> sendSms(call, false));
        on("/service/sms/send", call -> sendSms(call, true));
        on("/huotui/user/wx/login", call -> {
            String openId = "o" + digest(call.param("code")).substring(0, 27);
            Map<String, Object> login = new LinkedHashMap<>();
            Store.User user = store.userByOpenId(openId);
            if (user != null) {
                login.put("userInfoWithToken", store.profile(user));
            } else {
                String accessToken = UUID.randomUUID().toString().replace("-", "");
                store.wxPending.put(openId, accessToken);
                login.put("wxOpenId", openId);
                login.put("wxAccessToken", accessToken);
            }
            return login;
        });
        on("/huotui/user/wx/register", call -> {
            String openId = call.param("openId");
            if (!store.wxPending.containsKey(openId)) {
                throw new ApiError(1, "微信授权已失效");
            }
            checkSmsCode(call, "0");
            Store.User user = store.userByMobile(call.param("mobile"));
            if (user == null) {
                user = store.addUser(call.param("mobile"), null);
            }
            user.wxOpenId = openId;
            store.wxPending.remove(openId);
            return store.profile(user);
        });
        on("/service/user/password/reset", call -> {
            Store.User user = store.userByMobile(call.param("mobile"));
            if (user == null) {
                throw new ApiError(CODE_NOT_REGISTERED, "手机号还没有注册");
            }
            checkSmsCode(call, "1");
            user.password = call.param("newPassword");
            return null;
        });
        on("/service/user/password/modify", call -> {
            Store.User user = call.user();
            if (user.password != null && !user.password.equals(call.param("oldPassword"))) {
                throw new ApiError(CODE_WRONG_PASSWORD, "原密码错误");
            }
            user.password = call.param("newPassword");
            return null;
        });
    }

    /**
     * Sends a 6-digit code: the answer carries it, and it is written to the file
     * <backend.sms.dir>/<mobile> (default target/sms), where a run or test reads the "SMS".
     */
    private static Object sendSms(Call call, boolean registeredOnly) throws ApiError {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(1, "手机号格式错误");
        }
        if (registeredOnly && store.userByMobile(mobile) == null) {
            throw new ApiError(CODE_NOT_REGISTERED, "手机号还没有注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(call.param("type") + "/" + mobile, code);
        try {
            Path dir = Paths.get(System.getProperty("backend.sms.dir", "target/sms"));
            Files.createDirectories(dir);
            Files.write(dir.resolve(mobile), code.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ApiError(1, "短信发送失败");
        }
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("type", Integer.parseInt(call.param("type")));
        sent.put("code", code);
        return sent;
    }

    /** The code must be the last one sent to the mobile for this type; it is used up. */
    private static void checkSmsCode(Call call, String type) throws ApiError {
        String key = type + "/" + call.param("mobile");
        if (!call.param("smsCode").equals(store.smsCodes.get(key))) {
            throw new ApiError(CODE_WRONG_SMS_CODE, "验证码错误");
        }
        store.smsCodes.remove(key);
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
