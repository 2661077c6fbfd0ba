package com.alronor.android.bean;

import java.io.Serializable;

/**
 * duration is a double in seconds, e.g. 90.5; fileSize is a long so sizes past 2 GB still fit.
 */
public class VideoMetaBean implements Serializable {

	// Video width in pixels
	public int width;

	// Video height in pixels
	public int height;

	// Video Bit rate
	public int bitRate;

	// Duration in seconds
	public double duration;

	// 视频文件大小，单位字节(bytes)
	public long fileSize;

	public String videoUrl;

	/**
	 * Video first-frame cover Url
	 */
	public String coverUrl;
}
