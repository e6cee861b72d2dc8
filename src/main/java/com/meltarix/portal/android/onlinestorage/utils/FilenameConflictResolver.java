package com.meltarix.portal.android.onlinestorage.utils;

import com.google.common.base.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

public class FilenameConflictResolver {
    /**
     * Group 1 is everything up to and including the last "~", and group 2 is a positive number
     * with no leading zero. Because matches() must cover the whole base name, a base name like
     * "a~0" or "a~2b" does not match.
     */
    private static final Pattern BASE_FILENAME_PATTERN = Pattern.compile("(.*~)([1-9][0-9]*)");

    /**
     * Examples: "doc.pdf" gives "doc~1.pdf", and "doc~3.pdf" gives "doc~4.pdf". A null name gives
     * "~1". A value past int range makes parseInt throw NumberFormatException.
     */
    public String getNonConflictingFileName(String filenameWithoutPath) {

        String baseName = FilenameUtils.getBaseName(Strings.nullToEmpty(filenameWithoutPath));
        String extension = FilenameUtils.getExtension(Strings.nullToEmpty(filenameWithoutPath));
        String suffixWithDot = Strings.isNullOrEmpty(extension) ? "" : "." + extension;

        Matcher fileNameMatcher = BASE_FILENAME_PATTERN.matcher(baseName);

        String newFullFileName;

        if (fileNameMatcher.matches()) {
            String numberStr = fileNameMatcher.group(2);
            int currentDuplicationLevel = Integer.parseInt(numberStr);

            newFullFileName = fileNameMatcher.group(1) + (currentDuplicationLevel + 1) + suffixWithDot;
        } else {
            newFullFileName = baseName + "~1" + suffixWithDot;
        }
        return newFullFileName;
    }
}
