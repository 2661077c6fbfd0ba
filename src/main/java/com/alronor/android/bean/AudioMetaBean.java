/*
 * Plain serializable holder for one audio clip's codec, bit rate, length, byte size and fetch URL.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class AudioMetaBean implements Serializable {

	public String codecName;

	// 音频Bit rate, Kbps
	public int bitRate;

	// 音频时长，单位秒（s）
	public double duration;

	// 音频大小，单位字节(bytes)
	public long fileSize;

	public String audioUrl;
}
