package com.meltarix.davsync.syncservice.caldav;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncservice.Wiper;

/**
 * Removes the calendars of an account, with their events, from the device, as its sync adapter.
 */
public final class CalendarWiper implements Wiper
{
    @Override
    public void wipe(Context context, Account account)
    {
        Uri calendars = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account.name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, account.type)
                .build();
        context.getContentResolver().delete(calendars,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[] { account.name, account.type });
    }
}
