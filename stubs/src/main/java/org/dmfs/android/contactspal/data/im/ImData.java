// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.data.im;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * An instant messaging address with its protocol.
 */
public final class ImData implements RowData<ContactsContract.Data>
{
    private final String address;
    private final int protocol;


    public ImData(String address, int protocol)
    {
        this.address = address;
        this.protocol = protocol;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Im.DATA, address)
                .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, protocol);
    }
}
