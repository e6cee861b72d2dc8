package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.EqArg;

/**
 * Satisfied by events whose dirty flag is set.
 */
public final class IsDirty implements Predicate<CalendarContract.Events>
{
    private final Predicate<CalendarContract.Events> delegate = new EqArg<>("dirty", 1);


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return delegate.selection(transactionContext);
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return delegate.arguments(transactionContext);
    }
}
