/*
 * Serializable pair of a folder name and the number of files it holds.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class FolderBean implements Serializable {

    // 文件夹名称
    public String folderName;

    // 当前文件夹内文件个数
    public int count;
}
