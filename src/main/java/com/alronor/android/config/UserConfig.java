/*
 * Persists the login profile and a few string settings in the default SharedPreferences, storing
 * the profile as Gson JSON. Reads parse that JSON again each time, so callers get a fresh object
 * and must save changes back explicitly.
 */
package com.alronor.android.config;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alronor.android.bean.UserBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.base.config.GlobalConfig;
import com.umeng.analytics.MobclickAgent;

public class UserConfig {

    private static final String KEY_USER_PROFILE = "KEY_USER_PROFILE";

    private static final String KEY_SALT = "KEY_SALT";

    private static final String KEY_REFER_UID = "KEY_REFER_UID";

    private static final String KEY_CHANNEL = "KEY_CHANNEL";

    /**
     * A null bean is ignored. bean.user is dereferenced for the Umeng sign-in, so it must be set,
     * and every save, including through setUserBean, reports a sign-in again.
     */
    public static void setUserProfile(UserProfileBean bean) {
        if (bean != null) {
            setString(KEY_USER_PROFILE, new Gson().toJson(bean));
            MobclickAgent.onProfileSignIn(String.valueOf(bean.user.id));
        }
    }

    /**
     * Read-modify-write of the stored profile; does nothing when no profile is stored or user is
     * null.
     */
    public static void setUserBean(UserBean user) {
        UserProfileBean profile = getUserProfile();
        if (profile != null && user != null) {
            profile.user = user;
            setUserProfile(profile);
        }
    }

    /**
     * Writes an empty string instead of removing the key, which getUserProfile treats the same as
     * absent.
     */
    public static void clearUserProfile() {
        setString(KEY_USER_PROFILE, "");

        MobclickAgent.onProfileSignOff();
    }

    /**
     * Empty or unparsable data yields null, which makes isLogined false.
     */
    public static UserProfileBean getUserProfile() {
        String data = getString(KEY_USER_PROFILE, "");
        if (!TextUtils.isEmpty(data)) {
            try {
                return new Gson().fromJson(data, UserProfileBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Requires a parsed profile with a user and a non-empty token; a profile missing either counts
     * as logged out.
     */
    public static boolean isLogined() {
        UserProfileBean bean = getUserProfile();
        return bean != null && bean.user != null && !TextUtils.isEmpty(bean.token);
    }

    /**
     * Returns "" until setSalt has been called.
     */
    public static String getSalt() {
        return getString(KEY_SALT, "");
    }

    public static void setSalt(String val) {
        setString(KEY_SALT, val);
    }

    public static String getChannel() {
        return getString(KEY_CHANNEL, "");
    }

    public static void setChannel(String val) {
        setString(KEY_CHANNEL, val);
    }

    public static String getReferUid() {
        return getString(KEY_REFER_UID, "");
    }

    public static void setReferUid(String val) {
        setString(KEY_REFER_UID, val);
    }

    /**
     * Both helpers use the application context from GlobalConfig, so they need it to be
     * initialised first.
     */
    private static String getString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(GlobalConfig.getAppContext()).getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getString already sees the new value.
     */
    private static void setString(String key, String newValue) {
        PreferenceManager.getDefaultSharedPreferences(GlobalConfig.getAppContext()).edit().putString(key, newValue).apply();
    }

}
