/*
 * Computes MD5 over a byte array and returns it as a 32-character lowercase hex string, through a
 * chain of MessageDigest lookup, digest and hex conversion. A missing algorithm is rethrown as
 * IllegalStateException.
 */
package com.cs.connect;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Utils {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    
    public static String md5(byte[] data) {
        return digestToHexString("MD5", data);
    }
    
    private static MessageDigest getMessageDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(
                    "Could not find MessageDigest with algorithm \""
                            + algorithm + "\"", e);
        }
    }
    
    private static byte[] computeDigest(String algorithm, byte[] data) {
        MessageDigest messageDigest = getMessageDigest(algorithm);
        return messageDigest.digest(data);
    }
    
    private static String digestToHexString(String algorithm, byte[] data) {
        char[] hexChars = digestToHexChars(algorithm, data);
        return new String(hexChars);
    }
    
    private static char[] digestToHexChars(String algorithm, byte[] data) {
        byte[] md5ByteArray = computeDigest(algorithm, data);
        return bytesToHexChars(md5ByteArray);
    }
    
    /**
     * Writes two hex characters per byte, high nibble first; the fixed length of 32 matches the
     * 16-byte MD5 digest. Example: byte 0xA3 is -93 as a Java byte, but masking each shifted value
     * with 0xf gives 10 and 3, so the output is "a3".
     */
    private static char[] bytesToHexChars(byte[] bytes) {
        char[] hexChars = new char[32];
        for (int i = 0; i < hexChars.length; i += 2) {
            byte b = bytes[i / 2];
            hexChars[i] = HEX_DIGITS[(b >>> 0x4) & 0xf];
            hexChars[i + 1] = HEX_DIGITS[b & 0xf];
        }
        return hexChars;
    }
}
