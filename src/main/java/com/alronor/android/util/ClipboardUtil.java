/*
 * Puts plain text on the system clipboard under the label text, replacing whatever clip was there.
 */
package com.alronor.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板操作类
 */
public class ClipboardUtil {
	/**
	 * 复制文本到剪贴版
	 * @param context  上下文
	 * @param text     文本
	 */
	public static void copyText(Context context, String text){
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setPrimaryClip(ClipData.newPlainText("text",text));
	}
}
