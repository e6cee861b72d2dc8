package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;

/**
 * Stores the owner accounts of a calendar, space-separated, and the first of them as the owner account.
 */
public final class Owned implements RowData<CalendarContract.Calendars>
{
    private final CalendarOwnerEntity owner;


    public Owned(CalendarOwnerEntity owner)
    {
        this.owner = owner;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        StringBuilder accounts = new StringBuilder();
        String first = null;
        for (String account : owner.ownerAccounts())
        {
            accounts.append(accounts.length() == 0 ? "" : " ").append(account);
            first = first == null ? account : first;
        }
        ContentProviderOperation.Builder result = builder.withValue(CalendarContract.Calendars.CAL_SYNC2, accounts.toString());
        return first == null ? result : result.withValue(CalendarContract.Calendars.OWNER_ACCOUNT, first);
    }
}
