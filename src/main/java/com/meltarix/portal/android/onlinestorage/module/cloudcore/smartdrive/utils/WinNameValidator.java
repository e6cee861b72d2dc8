/*
 * Checks file names against Windows naming rules and repairs names that fail. A name is valid only
 * if three checks pass: it has no four-byte or malformed UTF-8 sequence, it matches the regex for
 * reserved device names, forbidden characters and leading or trailing dots, and it is at most 231
 * characters long. getFileNameValidation reports which rule failed, and formatFileName applies one
 * repair chosen by the same checks.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Class to validate a real (local) file name, including extensions.
 */
public class WinNameValidator {

    /**
     * COMMENTS mode drops unescaped whitespace and the # notes, so the escaped space in the last
     * class is the only literal space. That last class must match exactly one character, so an
     * empty name fails. With CASE_INSENSITIVE, "con.txt" and "Lpt3" are rejected while
     * "console.txt" passes, because after CON the lookahead needs a dot or the end of the string.
     */
    private static final Pattern pattern = Pattern.compile(
            "# Match a valid Windows filename (unspecified file system).          \n" +
                    "^                                # Anchor to start of string.        \n" +
                    "(?!                              # Assert filename is not: CON, PRN, \n" +
                    "  (?:                            # AUX, NUL, COM1, COM2, COM3, COM4, \n" +
                    "    CON|PRN|AUX|NUL|             # COM5, COM6, COM7, COM8, COM9,     \n" +
                    "    COM[1-9]|LPT[1-9]            # LPT1, LPT2, LPT3, LPT4, LPT5,     \n" +
                    "  )                              # LPT6, LPT7, LPT8, and LPT9...     \n" +
                    "  (?:\\.[^.]*)?                  # followed by optional extension    \n" +
                    "  $                              # and end of string                 \n" +
                    ")                                # End negative lookahead assertion. \n" +
                    "^(?!\\.)                         # Leading dot is not allowed        \n" +
                    "[^<>:\"“”/\\\\|?*\\x00-\\x1F]*     # Zero or more valid filename chars.\n" +
                    "[^<>:\"“”/\\\\|?*\\x00-\\x1F\\ .]  # Last char is not a space or dot.  \n" +
                    "$                                # Anchor to end of string.            ",
            Pattern.CASE_INSENSITIVE | Pattern.COMMENTS | Pattern.UNICODE_CASE);


    /**
     * Covers only eight characters. Backslash, the curly quotes and the control characters that
     * the full pattern forbids are not in this set.
     */
    private static final Pattern invalidSymbolsPattern = Pattern.compile("[<>:\"/|?*]");

    private static final int MAX_CHARACTERS = 231;

    public enum FileNameValidation {
        VALID,
        INVALID_CHARACTERS,
        TOO_LONG
    }

    // check if the filename is a valid Windows file name
    public static FileNameValidation getFileNameValidation(String filename) {
        final boolean isValid = filename != null &&
                hasValidUtfCharacters(filename) &&
                pattern.matcher(filename).matches();

        // Length is tested after character validity but wins when both fail: a 240-character name
        // containing "?" reports TOO_LONG. INVALID_CHARACTERS comes back only for names of at most
        // 231 characters.
        if (isValid && doesNotExceedMaximumLength(filename)) {
            return FileNameValidation.VALID;
        } else if (!doesNotExceedMaximumLength(filename)) {
            return FileNameValidation.TOO_LONG;
        } else {
            return FileNameValidation.INVALID_CHARACTERS;
        }
    }

    /**
     * Formats a given filename towards a valid Windows filename: too long names are truncated,
     * otherwise invalid symbols are removed.
     *
     * @param filename filename to format
     * @return the formatted filename. Or null if the provided filename is null.
     */
    @Nullable
    public static String formatFileName(final String filename) {
        if (filename == null) {
            return null;
        }

        final boolean isValid = hasValidUtfCharacters(filename) && pattern.matcher(filename).matches();

        if (isValid && doesNotExceedMaximumLength(filename)) {
            return filename;
        } else if (!doesNotExceedMaximumLength(filename)) {
            // Truncation is the only repair on this path. A 300-character name keeps its first 231
            // characters, invalid symbols included, and the result is not checked again.
            return filename.substring(0, MAX_CHARACTERS);
        } else {
            // Reached only for names within the limit that failed the UTF or pattern check, so
            // "a?b.txt" becomes "ab.txt". A name that fails only for a trailing dot or a reserved
            // device name comes back unchanged.
            return invalidSymbolsPattern.matcher(filename).replaceAll("");
        }
    }

    // We verify that the name does not have invalid UTF symbols:
    // malformed multi-byte sequences and sequences longer than three bytes are rejected.
    public static boolean hasValidUtfCharacters(final String string) {
        // getBytes() encodes with the platform default charset, and the scan below reads those
        // bytes as UTF-8.
        final byte[] bytes = string.getBytes();
        int numberOfBytes = 0;
        for (int i = 0; i < bytes.length; i++) {
            final byte b = bytes[i];
            if ((b & 0b10000000) == 0) {
                continue;
            }
            // A lead byte sets the sequence length: "é" is 0xC3 0xA9, and 0xC3 & 0xE0 is 0xC0, so
            // numberOfBytes becomes 2 and one continuation byte is then required.
            if ((b & 0b11100000) == 0b11000000) {
                numberOfBytes = 2;
            } else if ((b & 0b11110000) == 0b11100000) {
                numberOfBytes = 3;
            }
            // Lead bytes of the four-, five- and six-byte forms fail at once, so a character such
            // as an emoji, which needs four bytes, makes the name invalid.
            if ((b & 0b11111000) == 0b11110000
                    || (b & 0b11111100) == 0b11111000
                    || (b & 0b11111110) == 0b11111100) {
                return false;
            }
            --numberOfBytes;
            // Each following byte must have the form 10xxxxxx. A sequence cut off by the end of
            // the array also fails.
            while (numberOfBytes > 0) {
                ++i;
                if (i >= bytes.length) {
                    return false;
                }
                if ((bytes[i] & 0b11000000) != 0b10000000) {
                    return false;
                }
                --numberOfBytes;
            }
        }
        return true;
    }


    // The name must not exceed the maximum character count.
    public static boolean doesNotExceedMaximumLength(final String filename) {
        return filename != null && filename.length() <= MAX_CHARACTERS;
    }
}
