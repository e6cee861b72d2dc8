/*
 * Helpers for queries that filter on many values through an SQL IN clause. getSQLiteReadyRanges
 * cuts the values into chunks of at most 950, and appendInClauseWithParams turns one chunk into an
 * "IN (?,...)" selection with string arguments. selectWithInClauseAppending runs a caller-supplied
 * query for each chunk and joins the cursors into one MergeCursor. checkProjection adds required
 * columns to a projection.
 */
package com.meltarix.portal.android.database.utils;

import android.database.Cursor;
import android.database.MergeCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class QueryUtils {

    /**
     * The upper bound on placeholders per IN clause, shared by the chunking and clause-building
     * methods.
     */
    public static final int SQLITE_QUERY_LENGTH_LIMIT = 950;

    // Splits the array into chunks small enough for a single SQLite IN clause.
    public static <T> List<T[]> getSQLiteReadyRanges(T[] sourceArray) {
        List<T[]> result = new ArrayList<>();
        // For example, 2000 items give ranges [0,950), [950,1900) and [1900,2000), while an empty
        // array gives an empty list.
        for (int i = 0; i < sourceArray.length; i += SQLITE_QUERY_LENGTH_LIMIT) {
            int to = sourceArray.length <= i + SQLITE_QUERY_LENGTH_LIMIT ? sourceArray.length : Math.min(i + SQLITE_QUERY_LENGTH_LIMIT, sourceArray.length);
            T[] range = Arrays.copyOfRange(sourceArray, i, to);
            result.add(range);
        }
        return result;
    }

    public static <T> QuerySelect appendInClauseWithParams(final T[] array, StringBuilder selectionBuilder, List<String> initialSelectionArgs) {
        final StringBuilder sb = new StringBuilder(selectionBuilder);
        // The arguments are copied, so the caller's list is left unchanged and each call starts
        // from the same initial arguments.
        List<String> selectionArgs = initialSelectionArgs == null ? new ArrayList<String>() : new ArrayList<>(initialSelectionArgs);

        // Elements past index 949 are left out, which is why selectWithInClauseAppending passes in
        // chunks of at most 950. Each value becomes a string through String.valueOf.
        int lengthLimit = Math.min(array.length, SQLITE_QUERY_LENGTH_LIMIT);
        sb.append(" IN (");
        for (int i = 0; i < lengthLimit; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
            selectionArgs.add(String.valueOf(array[i]));
        }
        sb.append(")");
        return new QuerySelect(sb.toString(), selectionArgs);
    }

    public static <T> Cursor selectWithInClauseAppending(final T[] input, final String selectionInitialArg, List<String> initialSelectionArgs, OnSelectionArgsReadyCallback onSelectionArgsReadyCallback) {
        List<T[]> ranges = getSQLiteReadyRanges(input);
        // The array has at least one slot so MergeCursor gets an array even for empty input; that
        // slot then stays null.
        Cursor[] cursors = new Cursor[Math.max(ranges.size(), 1)];
        List<String> selectionArgs = initialSelectionArgs == null ? new ArrayList<String>() : new ArrayList<>(initialSelectionArgs);
        int i = 0;
        for (T[] range : ranges) {
            // Each chunk gets the same initial arguments followed by its own values, and the
            // callback runs one query per chunk.
            QuerySelect select = appendInClauseWithParams(range, new StringBuilder(selectionInitialArg), selectionArgs);
            Cursor cursor = onSelectionArgsReadyCallback.onSelectionArgsReady(select);
            cursors[i] = cursor;
            i++;
        }
        return new MergeCursor(cursors);
    }

    public static String[] checkProjection(String[] projection, String[] mandatoryEntries) {
        String[] result = null;
        if (projection != null) {
            // The set drops duplicates, so the result order need not match the input. A null
            // projection returns null, and the mandatory entries are then not added.
            HashSet<String> resultSet = new HashSet<>(Arrays.asList(projection));
            resultSet.addAll(Arrays.asList(mandatoryEntries));
            String[] returnResult = new String[resultSet.size()];
            result = resultSet.toArray(returnResult);
        }
        return result;
    }

    public interface OnSelectionArgsReadyCallback {
        Cursor onSelectionArgsReady(QuerySelect querySelect);
    }

    public static class QuerySelect {
        private final String selection;
        private final String[] selectionArgs;

        QuerySelect(String selection, List<String> selectionArgs) {
            this.selection = selection;
            this.selectionArgs = selectionArgs.toArray(new String[0]);
        }

        public String[] getSelectionArgs() {
            // Returns a copy, so callers cannot alter the stored arguments.
            return selectionArgs != null ? selectionArgs.clone() : null;
        }

        public String getSelection() {
            return selection;
        }
    }
}
