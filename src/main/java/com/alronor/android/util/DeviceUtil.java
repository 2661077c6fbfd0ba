/*
 * Builds a device id by hashing the Android ID joined with the build serial through
 * MD5Utils.md5Digest.
 */
package com.alronor.android.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;

public class DeviceUtil {
	public static String getUniqueId(Context context){
		String androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		String serialId = Build.SERIAL;
		String all = androidId + serialId;
		String id;
		try{
			id = MD5Utils.md5Digest(all);
		}catch(IOException e){
			e.printStackTrace();
			// If hashing throws, the raw joined string is returned instead.
			id = all;
		}
		return id;
	}
}
