/*
 * Reads the stored version codes from the private "app_versions" preferences and appends the
 * current build's code when it differs from the newest entry. Any change is written back, and the
 * list is paired with a separately stored list of display versions. Each call to
 * appVersionHistoryInfo both records and reports the history, and passes both lists to
 * BasicAppVersionHistory.
 */
package com.meltarix.portal.helper.versionhistory;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.ads.ApplicationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dmfs.iterables.CsvIterable;

/**
 * Implements an app version history creator that is backed by shared preferences. It uses this
 * preferences to restore the old version history from previous calls and then registers the current
 * version number. The history returned is then this old history including the current version.
 */
public final class PrefsAppVersionHistoryFactory implements AppVersionHistoryFactory {

    private static final String KEY_VERSIONS = "version_history";
    private static final String KEY_VERSIONS_FORMATTED = "formatted_version_history";


    private static final char SEPARATOR = ',';

    private static final int MAX_VERSIONS = 10;

    @Override
    public AppVersionHistory appVersionHistoryInfo(final Context context) {

        final ApplicationHelper applicationHelper = new ApplicationHelper();
        final SharedPreferences prefs = context.getSharedPreferences("app_versions",
                Context.MODE_PRIVATE);
        // Because the default is "0", a first run starts the history with a 0 entry, and the
        // current code is added after it.
        final String currentHistoryString = prefs.getString(KEY_VERSIONS, "0");

        List<Integer> versionHistory = new ArrayList<>(MAX_VERSIONS);

        for (final String item : new CsvIterable(currentHistoryString, SEPARATOR)) {
            // Dropping the oldest entry while parsing keeps only the last MAX_VERSIONS values when
            // more were stored; a non-numeric item aborts with a RuntimeException.
            if (versionHistory.size() == MAX_VERSIONS) {
                versionHistory.remove(0);
            }

            try {
                versionHistory.add(Integer.parseInt(item));
            } catch (final NumberFormatException e) {
                throw new RuntimeException("Illegal number in version history.", e);
            }
        }

        final int versionCode = applicationHelper.generateVersionCodeInt("7.48.1");

        // Only a new code changes what is stored. With stored "3,5" and current code 5, nothing is
        // written. With current code 6, the list becomes [3, 5, 6] and "3,5,6" is saved. A full
        // list of ten first loses its oldest entry.
        if (versionHistory.size() == 0
                || versionHistory.get(versionHistory.size() - 1) != versionCode) {
            if (versionHistory.size() == MAX_VERSIONS) {
                versionHistory.remove(0);
            }
            versionHistory.add(versionCode);

            final StringBuilder historyBuilder = new StringBuilder(versionHistory.size() * 7);

            boolean first = true;
            for (final Integer item : versionHistory) {
                if (first) {
                    first = false;
                } else {
                    historyBuilder.append(SEPARATOR);
                }
                historyBuilder.append(item.toString());
            }

            prefs.edit().putString(KEY_VERSIONS, historyBuilder.toString()).apply();
        }

        List<String> formattedVersionHistory = getFormattedVersionHistory(prefs);
        return new BasicAppVersionHistory(versionHistory, formattedVersionHistory);
    }

    private List<String> getFormattedVersionHistory(SharedPreferences prefs) {
        // Display versions are kept as a comma-terminated string such as "7.47.0,7.48.1,", and
        // split drops the trailing empty piece. The current version string is appended and saved
        // only when the stored text does not already contain it.
        String currentHistoryString = prefs.getString(KEY_VERSIONS_FORMATTED, "");
        List<String> formattedVersionHistory = new ArrayList<>(Arrays.asList(currentHistoryString.split(",")));
        if (!currentHistoryString.contains("7.48.1")) {
            currentHistoryString += "7.48.1" + ",";
            prefs.edit().putString(KEY_VERSIONS_FORMATTED, currentHistoryString).apply();
            formattedVersionHistory.add("7.48.1");
        }

        return formattedVersionHistory;
    }
}
