/*
 * Answers version queries from two lists used exactly as passed in: integer version codes ordered
 * oldest to newest, and display strings that versionHistory joins into one readable chain.
 */
package com.meltarix.portal.helper.versionhistory;

import java.util.List;

/**
 * Contains version history information. (The current version is always part of the history). The
 * history contains <code>MAX_VERSIONS</code> most recent versions.
 */
public final class BasicAppVersionHistory implements AppVersionHistory {

    private final List<Integer> history;
    private final List<String> formattedVersionHistory;

    public BasicAppVersionHistory(final List<Integer> history, final List<String> formattedVersionHistory) {
        this.history = history;
        this.formattedVersionHistory = formattedVersionHistory;
    }

    @Override
    public int currentVersion() {
        return previousVersion(0);
    }

    @Override
    public int previousVersion() {
        return previousVersion(1);
    }

    @Override
    public int previousVersion(final int n) {
        if (n < 0) {
            throw new IllegalArgumentException(String.format("n must be >=0 , but was %s", n));
        }

        int result = 0;
        if (n < history.size()) {
            result = history.get(history.size() - 1 - n);
        }

        return result;
    }

    @Override
    public String versionHistory() {
        final StringBuilder builder = new StringBuilder();
        for (final String version : formattedVersionHistory) {
            builder.append(version);
            builder.append(" -> ");
        }
        // With ["7.47.0", "7.48.1"] the loop yields "7.47.0 -> 7.48.1 -> " and the trailing
        // four-character separator is cut off; an empty list yields " - ".
        String historyString = builder.toString();
        if (historyString.endsWith(" -> ")) {
            historyString = historyString.substring(0, historyString.length() - 4);
        }
        if (historyString.length() <= 0) {
            historyString = " - ";
        }
        return historyString;
    }
}
