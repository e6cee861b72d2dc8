// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.rowsets;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

import java.util.Iterator;

/**
 * The raw contacts changed on the device since the last sync (deleted ones included, the provider marks them dirty).
 */
public final class Dirty implements RowSet<ContactsContract.RawContacts>
{
    private final RowSet<ContactsContract.RawContacts> delegate;


    public Dirty(View<ContactsContract.RawContacts> view, Projection<? super ContactsContract.RawContacts> projection)
    {
        this.delegate = new QueryRowSet<>(view, projection, new EqArg<>(ContactsContract.RawContacts.DIRTY, 1));
    }


    @Override
    public Iterator<RowSnapshot<ContactsContract.RawContacts>> iterator()
    {
        return delegate.iterator();
    }
}
