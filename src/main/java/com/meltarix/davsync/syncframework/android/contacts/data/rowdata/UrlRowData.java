package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The data row of a web address.
 */
public final class UrlRowData implements RowData<Data>
{
    private final Url url;


    public UrlRowData(Url url)
    {
        this.url = url;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(Data.MIMETYPE, CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Website.URL, url.uri() == null ? null : url.uri().toString())
                .withValue(CommonDataKinds.Website.TYPE, CommonDataKinds.Website.TYPE_OTHER);
    }
}
