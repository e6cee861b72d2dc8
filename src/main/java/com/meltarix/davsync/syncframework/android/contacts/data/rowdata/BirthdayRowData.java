package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

import java.util.Locale;

/**
 * The data row of a birthday: an event of the birthday type, its date "yyyy-MM-dd" or, without a year, "--MM-dd".
 */
public final class BirthdayRowData implements RowData<Data>
{
    private final Birthday birthday;


    public BirthdayRowData(Birthday birthday)
    {
        this.birthday = birthday;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(Data.MIMETYPE, CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Event.TYPE, CommonDataKinds.Event.TYPE_BIRTHDAY)
                .withValue(CommonDataKinds.Event.START_DATE, birthday.year().isPresent() ? String.format(Locale.ENGLISH, "%04d-%02d-%02d", birthday.year().value(), birthday.month(), birthday.day()) : String.format(Locale.ENGLISH, "--%02d-%02d", birthday.month(), birthday.day()));
    }
}
