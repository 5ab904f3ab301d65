/*
 * Native string encryption and decryption with a byte key, from the cscrypto library loaded at
 * class initialization.
 */
package com.cs.android.util;

public abstract class Crypto {
    public static native String encryptString(String clearText, byte[] keyBytes);
    public static native String decryptString(String base64String, byte[] keyBytes);
    static {
        System.loadLibrary("cscrypto");
    }
}
