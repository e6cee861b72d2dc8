package com.meltarix.android.pgp.utils;

import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.Locale;

/**
 * Formatting of PGP user ids and fingerprints for storage and display.
 */
public final class PgpFormattingUtil {

    private static final int HEX_GROUP_SIZE = 4;

    private PgpFormattingUtil() {
    }

    /**
     * Splits a user id of the form "Name (comment) &lt;address&gt;" into name and address. The address
     * is lower-cased (Locale.US), the form every address lookup in the key table uses. A user id
     * without angle brackets is taken as an address when it contains '@', else as a name.
     *
     * @return (name, email); either may be null
     */
    public static Pair<String, String> parseUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return Pair.create(null, null);
        }
        String name;
        String email;
        int open = userId.lastIndexOf('<');
        int close = userId.lastIndexOf('>');
        if (open >= 0 && close > open) {
            email = userId.substring(open + 1, close).trim();
            name = userId.substring(0, open).trim();
        } else if (userId.contains("@")) {
            email = userId.trim();
            name = null;
        } else {
            email = null;
            name = userId.trim();
        }
        if (name != null) {
            // a trailing comment in parentheses is not part of the name
            int commentStart = name.indexOf('(');
            if (commentStart >= 0 && name.endsWith(")")) {
                name = name.substring(0, commentStart).trim();
            }
            if (name.isEmpty()) {
                name = null;
            }
        }
        if (email != null) {
            email = email.isEmpty() ? null : email.toLowerCase(Locale.US);
        }
        return Pair.create(name, email);
    }

    /**
     * Upper-cases a hex string and splits it into groups of four, separated by spaces. With
     * twoLines the second half starts on a new line.
     */
    public static String formatHex(String hex, boolean twoLines) {
        if (hex == null) {
            return null;
        }
        String upper = hex.replace(" ", "").toUpperCase(Locale.US);
        int groups = (upper.length() + HEX_GROUP_SIZE - 1) / HEX_GROUP_SIZE;
        int breakAfter = (groups + 1) / 2;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < groups; i++) {
            if (i > 0) {
                builder.append(twoLines && i == breakAfter ? '\n' : ' ');
            }
            builder.append(upper, i * HEX_GROUP_SIZE, Math.min(upper.length(), (i + 1) * HEX_GROUP_SIZE));
        }
        return builder.toString();
    }
}
