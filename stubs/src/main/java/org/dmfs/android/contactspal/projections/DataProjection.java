// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.projections;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Projection;

/**
 * The columns of a data row: id, raw contact, mime type, version, the data and the sync columns.
 */
public final class DataProjection implements Projection<ContactsContract.Data>
{
    @Override
    public String[] columns()
    {
        return new String[] {
                ContactsContract.Data._ID, ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA_VERSION,
                ContactsContract.Data.IS_PRIMARY, ContactsContract.Data.IS_SUPER_PRIMARY,
                ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3, ContactsContract.Data.DATA4,
                ContactsContract.Data.DATA5, ContactsContract.Data.DATA6, ContactsContract.Data.DATA7, ContactsContract.Data.DATA8,
                ContactsContract.Data.DATA9, ContactsContract.Data.DATA10, ContactsContract.Data.DATA11, ContactsContract.Data.DATA12,
                ContactsContract.Data.DATA13, ContactsContract.Data.DATA14, ContactsContract.Data.DATA15,
                ContactsContract.Data.SYNC1, ContactsContract.Data.SYNC2, ContactsContract.Data.SYNC3, ContactsContract.Data.SYNC4 };
    }
}
