package com.alronor.android;

/**
 * XML resource IDs use type byte 0x12, unlike 0x0f for strings, so they never collide; entries are
 * 0, 1, 2 in name order.
 */
public final class R$xml {
    public static final int file_paths = 0x7f120000;
    public static final int jz_network_security_config = 0x7f120001;
    public static final int provider_paths = 0x7f120002;
}
