package com.alronor.android.bean;

import java.io.Serializable;

/**
 * Cast before dividing: in int math 1920 / 1080 gives 1, not 1.78, and a width of 0 must be
 * handled.
 */
public class ImageMetaBean implements Serializable {

	// Image width in pixels
	public int width;

	// Image height in pixels
	public int height;

	public String format;

	// Image file size in bytes
	public long fileSize;

	public String imageUrl;
}
