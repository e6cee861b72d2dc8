package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.Single;

/**
 * The {@link Id} of the contact of a raw contact: its source id (the path on the server) once it is synced, else its
 * UID (SYNC2).
 */
public final class RawContactId implements Single<Id<Contact>>
{
    private final RowSnapshot<ContactsContract.RawContacts> rawContact;


    public RawContactId(RowSnapshot<ContactsContract.RawContacts> rawContact)
    {
        this.rawContact = rawContact;
    }


    @Override
    public Id<Contact> value()
    {
        if (rawContact.values().data(ContactsContract.RawContacts.SOURCE_ID, value -> value).isPresent())
        {
            return new UriId<>(Contact.TYPE, URI.create(rawContact.values().data(ContactsContract.RawContacts.SOURCE_ID, value -> value).value()));
        }
        return new StringId<>(Contact.TYPE, rawContact.values().data(ContactsContract.RawContacts.SYNC2, value -> value).value());
    }
}
