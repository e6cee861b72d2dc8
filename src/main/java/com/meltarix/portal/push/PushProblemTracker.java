/*
 * Counts, per folder id, how many mail pushes arrived since that folder was last refreshed, and
 * keeps the counts in a private SharedPreferences file. pushReceived increments the stored count,
 * folderRefreshed deletes the entry, and getFolderIdSet returns a copy of all counts. Each method
 * catches and logs any exception instead of throwing.
 */
package com.meltarix.portal.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class PushProblemTracker {

    private static final String PUSH_PROBLEM_TRACKER_PREFS = "PushProblemTrackerPrefs";

    private final SharedPreferences pushProblemTrackerPrefs;

    public PushProblemTracker(Context context) {
        pushProblemTrackerPrefs = context.getSharedPreferences(PUSH_PROBLEM_TRACKER_PREFS, Context.MODE_PRIVATE);
    }

    public void pushReceived(String folderId) {
        try {
            // A folder id with no entry starts from 0, so two pushes for the same id leave the
            // value 2 until folderRefreshed removes it.
            int pushedNotifyCount = pushProblemTrackerPrefs.getInt(folderId, 0);
            pushedNotifyCount++;
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a count read right afterwards is already current.
            pushProblemTrackerPrefs.edit().putInt(folderId, pushedNotifyCount).apply();
            Timber.d("Stored %s in PushProblemTrackerPrefs", folderId);
            Timber.d("Current count of pushes: %s", pushedNotifyCount);
        } catch (Exception e) {
            Timber.e(e, "Catching all exceptions to not crash the app for any reason here.");
        }
    }

    public void folderRefreshed(String folderId) {
        try {
            pushProblemTrackerPrefs.edit().remove(folderId).apply();
            Timber.d("Removed %s in PushProblemTrackerPrefs", folderId);
        } catch (Exception e) {
            Timber.e(e, "Catching all exceptions to not crash the app for any reason here.");
        }
    }

    public Map<String, Integer> getFolderIdSet() {
        Map<String, Integer> folderIdCounter = new HashMap<String, Integer>();
        try {
            // If an exception occurs partway through, the returned map holds only the entries
            // copied before it.
            Set<String> folderIdSet = pushProblemTrackerPrefs.getAll().keySet();
            for (String folderId : folderIdSet) {
                folderIdCounter.put(folderId, pushProblemTrackerPrefs.getInt(folderId, 0));
            }

        } catch (Exception e) {
            Timber.e(e, "Catching all exceptions to not crash the app for any reason here.");
        }
        return folderIdCounter;
    }

}
