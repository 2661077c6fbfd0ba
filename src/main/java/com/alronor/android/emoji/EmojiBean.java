/*
 * Empty Serializable type with no fields.
 */
package com.alronor.android.emoji;

import java.io.Serializable;

public class EmojiBean implements Serializable {
}
