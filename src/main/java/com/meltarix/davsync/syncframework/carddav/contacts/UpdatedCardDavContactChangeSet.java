/*
 * Describes how to bring a contact's stored entity tree into line with the content of a vCard. The
 * transformation combines an update from the current state towards the vCard with a deletion of
 * each current entity whose id the vCard no longer contains. Both the id and the transformation
 * are supplied as lambdas, so nothing is computed until DelegatingChangeSet asks for them.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.iterables.decorators.Sieved;

/**
 * A change set that reflects updates to an entity tree that is only stored in the CardDAV file.
 */
public final class UpdatedCardDavContactChangeSet extends DelegatingChangeSet<Contact>
{
    public UpdatedCardDavContactChangeSet(final Id<Contact> id, final VCardAdapter vCard, final Directory<Contact> currentState)
    {
        // Example: a current state with ids A, B and C and a vCard containing A and C passes only
        // B to DeleteEntityOperation; the filtering runs over currentState when that Sieved
        // iterable is traversed.
        super(() -> id,
                () -> new TreeTransformation.DelegatingTreeTransformation<>(
                        new CompositeOperation<>(
                                new UpdateOperation<>(currentState, vCard),
                                new DeleteEntityOperation<>(new Sieved<>(
                                        idValue -> !vCard.contains(idValue),
                                        currentState)))));
    }
}
