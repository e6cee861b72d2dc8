package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The data row of the structured name.
 */
public final class NameRowData implements RowData<Data>
{
    private final Name name;


    public NameRowData(Name name)
    {
        this.name = name;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredName.PREFIX, name.prefix())
                .withValue(CommonDataKinds.StructuredName.GIVEN_NAME, name.firstName())
                .withValue(CommonDataKinds.StructuredName.MIDDLE_NAME, name.middleName())
                .withValue(CommonDataKinds.StructuredName.FAMILY_NAME, name.lastName())
                .withValue(CommonDataKinds.StructuredName.SUFFIX, name.suffix())
                .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, name.displayName());
    }
}
