// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.tables;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.tables.BaseTable;

/**
 * The Data table of the contacts provider.
 */
public final class Data extends BaseTable<ContactsContract.Data>
{
    public Data()
    {
        super(ContactsContract.Data.CONTENT_URI);
    }
}
