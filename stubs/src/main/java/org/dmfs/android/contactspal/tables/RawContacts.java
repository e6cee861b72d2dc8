// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.tables;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.tables.BaseTable;

/**
 * The RawContacts table of the contacts provider.
 */
public final class RawContacts extends BaseTable<ContactsContract.RawContacts>
{
    public RawContacts()
    {
        super(ContactsContract.RawContacts.CONTENT_URI);
    }
}
