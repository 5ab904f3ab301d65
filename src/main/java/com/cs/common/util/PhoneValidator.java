/*
 * Checks whole strings against the mobile and fixed-line patterns, and finds the first such number
 * inside a longer text.
 */
package com.cs.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Phone numbers: mainland mobile numbers (11 digits from 1) and fixed lines with an optional area
 * code (e.g. 0371-12345678).
 */
public class PhoneValidator {
    private static final String MOBILE = "1[3-9]\\d{9}";
    private static final String FIXED = "0\\d{2,3}-?\\d{7,8}";
    private static final Pattern VALID = Pattern.compile("^(" + MOBILE + "|" + FIXED + ")$");
    /**
     * The digit lookarounds keep a number from being cut out of a longer run of digits. A mobile
     * number written straight after another digit is not found, because every possible start has a
     * digit before it.
     */
    private static final Pattern FIND = Pattern.compile("(?<!\\d)(" + MOBILE + "|" + FIXED + ")(?!\\d)");

    public static boolean isValid(String phone) {
        // Surrounding spaces are trimmed first, so a number with spaces around it is valid; null
        // is never valid.
        return phone != null && VALID.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isValid(phone);
    }

    /** The first phone number in the text, or "" when there is none. */
    public static String findPhoneNumber(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = FIND.matcher(text);
        // group(1) is the number alone, with no surrounding text.
        return m.find() ? m.group(1) : "";
    }
}
