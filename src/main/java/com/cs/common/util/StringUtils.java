package com.cs.common.util;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /** Rule 1: an account name, letters, digits and _ . @ - (a phone number is one too). */
    public static final int RULE_ACCOUNT = 1;
    /** Rule 3: a password, 6 to 20 characters without blanks. */
    public static final int RULE_PASSWORD = 3;
    /** Rule 20: characters a form must not carry (control characters, emoji). */
    public static final int RULE_ILLEGAL_CHARS = 20;

    /**
     * Applies a rule to the text: returns the text the rule's pattern matched (a String), or
     * Boolean.FALSE when it matched nothing. For rules 1 and 3 a String means valid; for rule 20
     * a String is the first forbidden character found.
     */
    public static Object check(String text, int rule) {
        Pattern pattern;
        switch (rule) {
            case RULE_ACCOUNT:
                pattern = Pattern.compile("^[A-Za-z0-9_.@-]{2,32}$");
                break;
            case RULE_PASSWORD:
                pattern = Pattern.compile("^\\S{6,20}$");
                break;
            case RULE_ILLEGAL_CHARS:
                pattern = Pattern.compile("[\\p{Cntrl}\\p{So}\\p{Cs}]");
                break;
            default:
                throw new IllegalArgumentException("unknown rule " + rule);
        }
        Matcher m = pattern.matcher(text == null ? "" : text);
        return m.find() ? m.group() : Boolean.FALSE;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
