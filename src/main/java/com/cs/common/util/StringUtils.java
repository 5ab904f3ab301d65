/*
 * Static helpers for form input and display text: regex checks, blank tests, TextView setters,
 * coloured or clickable spans, joining and splitting, file-name parts, and number, byte-size and
 * money formatting. No method keeps state; each works only on its arguments and on the Context or
 * view it is given. The money helpers come in pairs: formatMoney gives the scaled number and
 * getMoneyUnit gives its unit, and both rest on the same thresholds, so a caller shows them side
 * by side. Many methods are synonyms that call one other method and return its result unchanged.
 */
package com.cs.common.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.cs.common.listener.ClickAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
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
        // A new Pattern is compiled on every call. Rules 1 and 3 are anchored with ^ and $, so
        // find() succeeds only when the whole text matches and group() then returns the whole
        // text. Rule 20 is unanchored and returns the first forbidden character found anywhere.
        Pattern pattern;
        switch (rule) {
            case RULE_ACCOUNT:
                // Example: "ab_1" gives "ab_1"; "a" (too short) or "a b" (a blank) gives
                // Boolean.FALSE.
                pattern = Pattern.compile("^[A-Za-z0-9_.@-]{2,32}$");
                break;
            case RULE_PASSWORD:
                // \S counts every char that is not whitespace, so "abc 123" fails for its blank
                // and "abc12" fails for having only five chars.
                pattern = Pattern.compile("^\\S{6,20}$");
                break;
            case RULE_ILLEGAL_CHARS:
                pattern = Pattern.compile("[\\p{Cntrl}\\p{So}\\p{Cs}]");
                break;
            default:
                // An unknown rule throws rather than returning FALSE, so it can't pass for a
                // failed check.
                throw new IllegalArgumentException("unknown rule " + rule);
        }
        // Null text is matched as "", which matches no rule: rules 1 and 3 give FALSE (invalid),
        // and rule 20 gives FALSE (nothing forbidden).
        Matcher m = pattern.matcher(text == null ? "" : text);
        return m.find() ? m.group() : Boolean.FALSE;
    }

    public static boolean isEmpty(String text) {
        // Text of only spaces, tabs or line breaks counts as empty, because trim() removes them
        // first.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        // Null and an empty collection both give false.
        return list != null && !list.isEmpty();
    }

    /**
     * hasText, isNotEmptyList and hasItems return exactly the result of the isNotEmpty overload
     * they call.
     */
    public static boolean hasText(String text) {
        return isNotEmpty(text);
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return isNotEmpty(list);
    }

    public static boolean hasItems(Collection<?> list) {
        return isNotEmpty(list);
    }

    /** Sets the text, or "" when it is null. */
    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /** Sets the view's text to the string resource formatted with the value (its %s). */
    public static void setText(String value, TextView view, int formatRes) {
        // getString fills the resource's format argument with value, so null is passed as ""
        // rather than showing as the word null.
        view.setText(view.getContext().getString(formatRes, value == null ? "" : value));
    }

    public static void setTextWithFormat(String value, TextView view, int formatRes) {
        setText(value, view, formatRes);
    }

    public static void setFormatText(String value, TextView view, int formatRes) {
        setText(value, view, formatRes);
    }

    /** Shows the text in the view, the whole of it clickable: a tap runs the action. */
    public static void setClickableText(TextView view, String text, final ClickAction action) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // One span covers the whole text, so a tap anywhere on it runs the action.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState applies the link colour; only the underline is then turned
                // off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
        // onClick never runs.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setClickText(TextView view, String text, ClickAction action) {
        setClickableText(view, text, action);
    }

    /** The text with the characters [start, end) in the colour resource. */
    public static SpannableString getColorSpannable(Context context, String text, int colorRes, int start, int end) {
        // start and end are char indexes with 0 ≤ start ≤ end ≤ text.length(); setSpan throws
        // otherwise. Example: "Total 12" with start 6 and end 8 colours "12".
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString colorText(Context context, String text, int colorRes, int start, int end) {
        return getColorSpannable(context, text, colorRes, start, end);
    }

    /** The text with the characters [start, end) in the colour resource and scaled by size. */
    public static SpannableString highlight(Context context, String text, int colorRes, int start, int end, float size) {
        // Both spans cover the same [start, end), so the coloured part is also the scaled part; a
        // size of 1.5f draws it at one and a half times the view's text size.
        SpannableString span = getColorSpannable(context, text, colorRes, start, end);
        span.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString highlightText(Context context, String text, int colorRes, int start, int end, float size) {
        return highlight(context, text, colorRes, start, end, size);
    }

    public static String join(Object[] items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            // The separator goes before every item but the first: [1, 2, 3] with "-" gives
            // "1-2-3". A null or empty array gives "".
            for (int i = 0; i < items.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                // A null item is appended as the text null.
                sb.append(items[i]);
            }
        }
        return sb.toString();
    }

    public static String join(Collection<?> items, String separator) {
        // toArray keeps the collection's iteration order.
        return join(items == null ? null : items.toArray(), separator);
    }

    /** Splits at each occurrence of the separator, taken literally (not as a pattern). */
    public static String[] split(String text, String separator) {
        List<String> parts = new ArrayList<String>();
        if (text == null) {
            return new String[0];
        }
        // Each part runs from the end of one separator to the start of the next, so adjacent
        // separators and a separator at the end give empty parts: "a,,b," with "," gives "a", "",
        // "b", "". Null text gives an empty array.
        int from = 0;
        int at;
        while ((at = text.indexOf(separator, from)) >= 0) {
            parts.add(text.substring(from, at));
            from = at + separator.length();
        }
        parts.add(text.substring(from));
        return parts.toArray(new String[parts.size()]);
    }

    /** The last part of a path or URL, after the last '/'. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // With no '/', lastIndexOf gives -1, so the whole path is returned; a path ending in '/'
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file name's extension without the dot, lower case; "" when it has none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot of the file name counts: "dir/photo.Backup.JPG" gives "jpg", while
        // "dir.v2/readme" gives "" because its dot comes before the last '/'.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** A byte count as text, e.g. 512B, 3.5KB, 12.25MB. */
    public static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.##");
        // Counts below 1024, negative ones included, are shown whole. Each step up divides by
        // 1024, not 1000: 3584 bytes is 3584 / 1024 = 3.5, shown as "3.5KB", and exactly 1024
        // bytes is "1KB".
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024d) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return df.format(bytes / (1024d * 1024)) + "MB";
        }
        return df.format(bytes / (1024d * 1024 * 1024)) + "GB";
    }

    /** A number with at most two decimals, e.g. 1500.0 gives "1500", 12.345 gives "12.35". */
    public static String formatNumber(double value) {
        // The pattern "0.##" drops trailing zeros and never shows a lone decimal point; a new
        // DecimalFormat is made on every call.
        return new DecimalFormat("0.##").format(value);
    }

    /** The default text when the value is 0, else the number. */
    public static String orDefault(double value, String defaultText) {
        // The comparison is exact, so only 0 (or -0.0) gives the default text; 0.001 is formatted
        // instead and shows as "0".
        return value == 0 ? defaultText : formatNumber(value);
    }

    /** A sum of money in 元 scaled to the unit getMoneyUnit gives: 亿 from 1e8, 万 from 1e4. */
    public static String formatMoney(double money) {
        // Example: 123456 元 is divided by 1e4 to give 12.3456, shown as "12.35", and getMoneyUnit
        // gives 万; 250000000 is divided by 1e8 and shown as "2.5" with 亿.
        return formatNumber(money / moneyScale(money));
    }

    public static String getMoneyUnit(double money) {
        double abs = Math.abs(money);
        // The sign is ignored when the unit is chosen, so -25000 gives 万, and formatMoney gives
        // "-2.5".
        return abs >= 1e8 ? "亿" : abs >= 1e4 ? "万" : "元";
    }

    public static String formatMoneyUnit(double money) {
        return getMoneyUnit(money);
    }

    /** As formatMoney, but the default text when the amount is 0. */
    public static String formatAmount(double amount, String defaultText) {
        // Zero gives defaultText; every other amount goes through formatMoney and pairs with
        // getAmountUnit.
        return amount == 0 ? defaultText : formatMoney(amount);
    }

    public static String getAmountUnit(double amount) {
        return getMoneyUnit(amount);
    }

    private static double moneyScale(double money) {
        double abs = Math.abs(money);
        // These bounds must stay the same as those in getMoneyUnit, or the number and its unit
        // would disagree.
        return abs >= 1e8 ? 1e8 : abs >= 1e4 ? 1e4 : 1;
    }
}
