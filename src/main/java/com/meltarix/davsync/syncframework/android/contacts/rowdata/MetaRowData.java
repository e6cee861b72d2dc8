package com.meltarix.davsync.syncframework.android.contacts.rowdata;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Node;

import org.dmfs.android.contactspal.rawcontacts.CleanData;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

/**
 * {@link RowData} produce for a {@link ContactsContract.RawContacts} row from a {@link Contact}.
 *
 */
public final class MetaRowData extends DelegatingRowData<ContactsContract.RawContacts>
{
    /**
     * Create new {@link RowData} from the given ETag and property entities.
     *
     * @param eTag
     *         The ETag of the Contact, if any.
     * @param propertyETags
     *         An {@link Iterable} of property entities.
     */
    public MetaRowData(final String eTag, final Iterable<? extends Entity<?>> propertyETags)
    {
        // Without a contact Id the SOURCE_ID column is left untouched; only the ETag, clean state
        // and property sync state are written.
        this(new Absent<>(), eTag, new Mapped<>(Node::id, propertyETags));
    }


    /**
     * Create new {@link RowData} from the given {@link Id}, ETag and property entities.
     *
     * @param id
     *         The {@link Id} of the Contact.
     * @param eTag
     *         The ETag of the Contact, if any.
     * @param propertyETags
     *         An {@link Iterable} of property entities.
     */
    public MetaRowData(final Id<Contact> id, final String eTag, final Iterable<Entity<?>> propertyETags)
    {
        // The Id is wrapped as present, so SOURCE_ID is set from its string form in addition to
        // the other columns.
        this(new Present<>(id), eTag, new Mapped<>(Node::id, propertyETags));
    }


    /**
     * Create new {@link RowData} from the given {@link Id}, ETag and property Ids.
     *
     * @param id
     *         The optional {@link Id} of the Contact.
     * @param eTag
     *         The ETag of the Contact, if any.
     * @param propertyETags
     *         An {@link Iterable} of property {@link Id}s.
     */
    public MetaRowData(final Optional<Id<Contact>> id, final String eTag, final Iterable<Id<?>> propertyETags)
    {
        // SYNC1 holds the contact ETag, and CleanData marks the raw contact as not dirty, so
        // writing this row records the synced state. The SOURCE_ID row data is joined on only when
        // the Id is present; an absent Id yields an empty iterable and adds nothing.
        super(new Composite<>(new Joined<RowData<ContactsContract.RawContacts>>(new Seq<RowData<ContactsContract.RawContacts>>(
                                new CharSequenceRowData<>(ContactsContract.RawContacts.SYNC1, eTag),
                                new CleanData(),
                                new PropertySyncStateRowData(propertyETags)),
                new PresentValues<RowData<ContactsContract.RawContacts>>(new org.dmfs.jems.optional.decorators.Mapped<>(
                        contactId -> new CharSequenceRowData<>(ContactsContract.RawContacts.SOURCE_ID, contactId.toString()), id)))
        ));
    }
}
