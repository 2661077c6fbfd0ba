/*
 * Static accessors over the app's default SharedPreferences, which are reached through
 * AppContextHolder's context on every call. Writes use apply(), so they update the in-memory
 * values at once and are saved to disk in the background. The signed-in user's profile is kept as
 * Gson JSON, and getUserProfile, isLoggedIn and logout all build on that one entry. Saving a
 * profile and logging out also notify Umeng analytics.
 */
package com.alronor.android.prefs;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.google.gson.Gson;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.text.FavImageStore;
import com.alronor.base.event.UpdatePageUrlEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class AppPreferences {

    public static void setLastMessageNotifyId(long lastMessageNotifyId) {
        putLong("KEY_LAST_MESSAGE_NOTIFY_ID", lastMessageNotifyId);
    }

    /**
     * Returns 0 when no id has been stored.
     */
    public static long getLastMessageNotifyId() {
        return getLong("KEY_LAST_MESSAGE_NOTIFY_ID", 0L);
    }

    public static void setNotificationCount(int count) {
        putInt("KEY_NOTIFICATION_COUNT", count);
    }

    public static int getNotificationCount() {
        return getInt("KEY_NOTIFICATION_COUNT", 0);
    }

    public static void setMessageNotifyCount(int count) {
        putInt("KEY_MESSAGE_NOTIFY_COUNT", count);
    }

    public static int getMessageNotifyCount() {
        return getInt("KEY_MESSAGE_NOTIFY_COUNT", 0);
    }

    public static void setMessageReplyCount(int count) {
        putInt("KEY_MESSAGE_REPLY_COUNT", count);
    }

    public static int getMessageReplyCount() {
        return getInt("KEY_MESSAGE_REPLY_COUNT", 0);
    }

    public static void setSalt(String salt) {
        putString("KEY_SALT", salt);
    }

    /**
     * Writes the same store and key style as putLong, only inline.
     */
    public static void setLastShowUpdateTime(long lastShowUpdateTime) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .edit()
                .putLong("KEY_LAST_SHOW_UPDATE_TIME", lastShowUpdateTime)
                .apply();
    }

    /**
     * A null profile is ignored, with no write and no analytics call. A non-null profile must have
     * a non-null user, because the next step reads profile.user.id.
     */
    public static void saveUserProfile(UserProfileBean profile) {
        if (profile != null) {
            putString("KEY_USER_PROFILE", new Gson().toJson(profile));

            // Reports the sign-in to Umeng under the provider label "WEIXIN", passing the user id
            // as a string.
            MobclickAgent.onProfileSignIn("WEIXIN", String.valueOf(profile.user.id));
        }
    }

    public static void setClearVideoScreen(boolean clearVideoScreen) {
        putBoolean("KEY_CLEAR_VIDEO_SCREEN", clearVideoScreen);
    }


    public static String getSalt() {
        return getString("KEY_SALT", "");
    }

    public static long getLastShowUpdateTime() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .getLong("KEY_LAST_SHOW_UPDATE_TIME", 0);
    }

    /**
     * Returns null in two cases: the entry is empty (never saved, or cleared by logout), or the
     * JSON fails to parse. A parse failure is printed and not rethrown.
     */
    public static UserProfileBean getUserProfile() {
        String profile = getString("KEY_USER_PROFILE", "");
        if (!TextUtils.isEmpty(profile)) {
            try {
                return new Gson().fromJson(profile, UserProfileBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * All three checks must pass. For example, right after logout the stored string is "",
     * getUserProfile returns null, and the result is false.
     */
    public static boolean isLoggedIn() {
        UserProfileBean profile = getUserProfile();
        return (profile != null
                && profile.user != null
                && !TextUtils.isEmpty(profile.token));
    }

    public static boolean isClearVideoScreen() {
        return getBoolean("KEY_CLEAR_VIDEO_SCREEN", false);
    }

    /**
     * Storing "" instead of removing the key works because getUserProfile treats an empty string
     * as absent. The preferences are cleared before the event is posted, so any subscriber that
     * calls isLoggedIn already gets false.
     */
    public static void logout() {
        putString("KEY_USER_PROFILE", "");
        setSalt("");

        MobclickAgent.onProfileSignOff();
        FavImageStore.clear();
        EventBus.getDefault().post(new UpdatePageUrlEvent());
    }

    /**
     * Each helper fetches the default preferences afresh and commits a single key per edit.
     */
    private static void putString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .edit()
                .putString(key, value)
                .apply();
    }

    private static void putLong(String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .edit()
                .putLong(key, value)
                .apply();
    }

    private static void putInt(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .edit()
                .putInt(key, value)
                .apply();
    }

    private static void putBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    private static String getString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .getString(key, defaultValue);
    }

    private static long getLong(String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .getLong(key, defaultValue);
    }

    private static int getInt(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .getInt(key, defaultValue);
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())
                .getBoolean(key, defaultValue);
    }
}
