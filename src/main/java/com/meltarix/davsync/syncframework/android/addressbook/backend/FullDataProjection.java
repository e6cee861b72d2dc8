/*
 * Builds one shared projection for contact data rows that adds the photo_uri column to the
 * standard data columns, so readers of a data row also get the location of its photo.
 */
package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import org.dmfs.android.contactspal.projections.DataProjection;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.projections.Composite;
import org.dmfs.android.contentpal.projections.DelegatingProjection;
import org.dmfs.android.contentpal.projections.SingleColProjection;

/**
 * Extends the DataProjection with the url so we can download the photo.
 */
public final class FullDataProjection extends DelegatingProjection<ContactsContract.Data>
{
    public final static Projection<ContactsContract.Data> INSTANCE = new FullDataProjection();


    private FullDataProjection()
    {
        // Composite merges the two projections into one column list, and the extra column is
        // requested by its plain name.
        super(new Composite<>(
                new DataProjection(),
                new SingleColProjection("photo_uri")));
    }
}
