package com.meltarix.davsync.syncframework.utils;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * Reads flags from rows.
 */
public final class RowDataParser
{
    private RowDataParser()
    {
    }


    /**
     * Whether the column of the row holds a number other than 0; a missing value counts as 0.
     */
    public static boolean evaluateRowDataIsNotZero(RowSnapshot<?> row, String column)
    {
        return new Backed<>(row.values().data(column, value -> Long.parseLong(value) != 0), false).value();
    }
}
