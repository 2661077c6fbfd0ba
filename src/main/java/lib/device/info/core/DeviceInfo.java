/*
 * Reads device facts from Build and the secure settings. getDeviceIds combines the Android id and
 * the serial and keeps only the values that are actually known.
 */
package lib.device.info.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息
 */
public class DeviceInfo {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPinfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    /**
     * 取不到时为空串
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString returns null when the setting is absent; that becomes "" so
        // callers never get null.
        return id == null ? "" : id;
    }

    /**
     * 能取到的设备标识
     */
    public static List<String> getDeviceIds(Context context) {
        List<String> ids = new ArrayList<>();
        for (String id : new String[]{getAndroidId(context), getSerial()}) {
            // Drops empty values and the Build.UNKNOWN placeholder, so the list holds zero, one or
            // two ids, with the Android id first.
            if (!TextUtils.isEmpty(id) && !Build.UNKNOWN.equals(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
