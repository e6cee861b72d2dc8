package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The data row of a postal address.
 */
public final class AddressRowData implements RowData<Data>
{
    private final Address address;


    public AddressRowData(Address address)
    {
        this.address = address;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(Data.MIMETYPE, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredPostal.TYPE, address.getType())
                .withValue(CommonDataKinds.StructuredPostal.STREET, address.street())
                .withValue(CommonDataKinds.StructuredPostal.CITY, address.city())
                .withValue(CommonDataKinds.StructuredPostal.POSTCODE, address.postalCode())
                .withValue(CommonDataKinds.StructuredPostal.REGION, address.region())
                .withValue(CommonDataKinds.StructuredPostal.COUNTRY, address.country())
                .withValue(CommonDataKinds.StructuredPostal.POBOX, address.pobox())
                .withValue(CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.neighbourhood());
    }
}
