// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.rowsets;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

import java.util.Iterator;

/**
 * The data rows of a raw contact.
 */
public final class RawContactDataRows<T> implements RowSet<ContactsContract.Data>
{
    private final RowSet<ContactsContract.Data> delegate;


    public RawContactDataRows(View<ContactsContract.Data> view, Projection<? super ContactsContract.Data> projection,
                              RowSnapshot<T> rawContact)
    {
        this.delegate = new QueryRowSet<>(view, projection, new ReferringTo<>(ContactsContract.Data.RAW_CONTACT_ID, rawContact));
    }


    @Override
    public Iterator<RowSnapshot<ContactsContract.Data>> iterator()
    {
        return delegate.iterator();
    }
}
