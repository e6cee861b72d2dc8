package com.meltarix.davsync.syncservice.utils.contentpal;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.UUID;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;

/**
 * Gives an event of an account a new random UID (UID_2445).
 */
public final class UpdateUidOperation implements Operation<CalendarContract.Events>
{
    private final Operation<CalendarContract.Events> delegate;


    public UpdateUidOperation(Account account, RowSnapshot<CalendarContract.Events> event)
    {
        this.delegate = new Put<>(event, new CharSequenceRowData<>(CalendarContract.Events.UID_2445, UUID.randomUUID().toString()));
    }


    @Override
    public Object insertedRowKey()
    {
        return delegate.insertedRowKey();
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return delegate.contentOperationBuilder(transactionContext);
    }


    @Override
    public void onInserted(Uri uri)
    {
        delegate.onInserted(uri);
    }
}
