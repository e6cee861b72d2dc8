// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.data;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Data of a typed kind (phone, email ...) with its type.
 */
public final class Typed implements RowData<ContactsContract.Data>
{
    private final int type;
    private final RowData<ContactsContract.Data> delegate;


    public Typed(int type, RowData<ContactsContract.Data> delegate)
    {
        this.type = type;
        this.delegate = delegate;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return delegate.updatedBuilder(transactionContext, builder).withValue(ContactsContract.Data.DATA2, type);
    }
}
