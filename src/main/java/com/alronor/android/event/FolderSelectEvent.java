/*
 * Serializable event carrying one FolderBean in a public field set by the constructor.
 */
package com.alronor.android.event;

import com.alronor.android.bean.FolderBean;

import java.io.Serializable;

public class FolderSelectEvent implements Serializable {

    public FolderBean folderBean;

    public FolderSelectEvent(FolderBean folderBean) {
        this.folderBean = folderBean;
    }
}
