/*
 * Formats a float with two decimals in the default locale, e.g. 3.456f gives "3.46".
 */
package com.alronor.android.util;

public class PriceUtil {
    public static final String price(float number) {
        return String.format("%1$.2f", number);
    }
}
