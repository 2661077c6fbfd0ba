/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as text.
 */
package com.alronor.android.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 计算字符串的MD5，返回32位小写十六进制
     */
    public static String md5Digest(String text) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned so it becomes exactly two digits. For
                // example, byte -1 becomes 255, which becomes "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked missing-algorithm exception is rethrown as the IOException the method
            // declares.
            throw new IOException(e);
        }
    }
}
