/*
 * Writes one integer column into a content provider operation, with the value given either
 * directly or as a Single that is evaluated only when updatedBuilder is called.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation.Builder;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.single.Single;

public final class IntegerRowData<T> implements RowData<T> {

    private final String column;
    private final Single<Integer> value;


    /**
     * Wraps the fixed number in a Single so both constructors share one field.
     */
    public IntegerRowData(String column, int value) {
        this(column, () -> value);
    }


    public IntegerRowData(String column, Single<Integer> value) {
        this.column = column;
        this.value = value;
    }


    @Override
    public Builder updatedBuilder(TransactionContext transactionContext, Builder builder) {
        return builder.withValue(column, value.value());
    }
}
