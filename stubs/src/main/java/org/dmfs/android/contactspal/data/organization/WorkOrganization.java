// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.data.organization;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * A work organization with the given data.
 */
public final class WorkOrganization implements RowData<ContactsContract.Data>
{
    private final Iterable<? extends RowData<ContactsContract.Data>> data;


    public WorkOrganization(Iterable<? extends RowData<ContactsContract.Data>> data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        ContentProviderOperation.Builder result = builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
        for (RowData<ContactsContract.Data> rowData : data)
        {
            result = rowData.updatedBuilder(transactionContext, result);
        }
        return result;
    }
}
