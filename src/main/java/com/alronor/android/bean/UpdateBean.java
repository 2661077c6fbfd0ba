/*
 * Serializable result of an app update check: the update type code, the latest version, its notes
 * and the APK download URL.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    // 0:无需更新;1:建议更新; 2:强制更新
    public int updateType;

    // 最新版本号
    public String latestVersionNumber;

    public String apkUrl;

    // 最新版本内容
    public String latestVersionInfo;
}
