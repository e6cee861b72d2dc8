package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * The change set of a contact that is new on the server: all entities of its vCard are put.
 */
public final class NewCardDavContactChangeSet extends DelegatingChangeSet<Contact>
{
    public NewCardDavContactChangeSet(final Id<Contact> id, final VCardAdapter vCard)
    {
        super(() -> id,
                () -> new TreeTransformation.DelegatingTreeTransformation<>(
                        new Mapped<>(entity -> (TreeOperation<Contact>) new PutEntityOperation<Contact>(entity),
                                vCard.iterator())));
    }
}
