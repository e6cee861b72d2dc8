/*
 * Builds the transformation that brings the opposite directory in line with the server's sync
 * report for a sync token. treeTransformation asks the backend for the responses and maps each one
 * through a Switch to an optional operation: a delete, nothing, an update or an add. It keeps the
 * present results and appends a commit carrying the report's new sync token. The operations and
 * the commit are produced from one responses reader. The commit receives the sync token through a
 * deferred lambda rather than reading it while the transformation is built.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.VCardContent;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavBackend;
import com.meltarix.davsync.syncframework.carddav.contacts.NewCardDavContactChangeSet;
import com.meltarix.davsync.syncframework.carddav.contacts.UpdatedCardDavContactChangeSet;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.NoOpTransformation;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.net.URI;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.adapters.Unchecked;

/**
 * The {@link ChangeSet} of a CardDAV address book, based on the sync status reported by the server.
 */
public final class CardDavAddressbookChangeSet implements ChangeSet<Addressbook>
{
    private final CardDavBackend backend;
    /**
     * This is the directory the operations target; it is also queried for existing contacts and
     * their stored versions.
     */
    private final Directory<Addressbook> opposite;
    /**
     * Passed unchanged to the backend to ask for changes since that sync.
     */
    private final String syncToken;


    public CardDavAddressbookChangeSet(CardDavBackend backend, Directory<Addressbook> opposite, String syncToken)
    {
        this.backend = backend;
        this.opposite = opposite;
        this.syncToken = syncToken;
    }


    @Override
    public Id<Addressbook> id()
    {
        // Returns the shared constant Addressbook.ID, not a URI-based id like CardDavAddressBook
        // builds.
        return Addressbook.ID;
    }


    @Override
    public TreeTransformation<Addressbook> treeTransformation()
    {
        // A new reader is obtained on each call. The returned transformation walks this same
        // reader and later asks it for the sync token.
        SyncMultistatusReader responses = backend.syncStatus(syncToken, opposite);

        // With no responses at all, a no-op is returned and no commit operation is produced.
        if (!responses.hasNext())
        {
            return new NoOpTransformation();
        }

        // A 404 deletes the contact only if the opposite directory contains it. Any other status
        // than NONE, or a content type reported with OK that is not vCard, yields nothing. A
        // contact already in the directory is updated only when the response's ETag differs from
        // the contact's stored version. Any other response becomes a new contact. Example: for
        // /b/1.vcf with ETag "2" and a stored version "1", an update tagged "2" is emitted; with a
        // stored version of "2" nothing is emitted.
        return new TreeTransformation.DelegatingTreeTransformation(
            new Serialized(
                new PresentValues(
                    new org.dmfs.jems.iterator.decorators.Mapped(
                        new Switch<Response, Object>(
                            new Case<>(
                                r -> HttpStatus.NOT_FOUND.equals(r.status()),
                                r -> new org.dmfs.jems.optional.decorators.Mapped<>(
                                    DeleteSubDirectoryOperation::new,
                                    new Conditional<Id<Contact>>(
                                        opposite::contains,
                                        new UriId<>(
                                            Contact.TYPE,
                                            URI.create(r.hrefs().get(0).getRawPath()))))),
                            new Case<>(
                                r -> !HttpStatus.NONE.equals(r.status())
                                    || (HttpStatus.OK.equals(r.propertyStatus(DavProperties.CONTENT_TYPE))
                                    && !VCardContent.MEDIA_TYPE.equals(r.propertyValue(DavProperties.CONTENT_TYPE))),
                                r -> new Absent<>()),
                            new Case<>(
                                r -> opposite.contains(new UriId<>(Contact.TYPE, URI.create(r.href().getRawPath()))),
                                r -> new org.dmfs.jems.optional.decorators.Mapped<>(
                                    id -> new ApplyChangeSetOperation(
                                        new UpdatedCardDavContactChangeSet(
                                            id,
                                            new SimpleVCardAdapter(
                                                r.propertyValue(DavProperties.ADDRESS_DATA),
                                                backend::photo),
                                            opposite.directory(id)),
                                        r.propertyValue(DavProperties.GETETAG)),
                                    new Conditional<>(
                                        id -> !r.propertyValue(DavProperties.GETETAG).equals(
                                            opposite.directory(id).version()),
                                        new UriId<>(Contact.TYPE, URI.create(r.href().getRawPath()))))),
                            new Default<>(
                                r -> new Present<>(
                                     // add contact
                                    new ApplyChangeSetOperation(
                                        new NewCardDavContactChangeSet(
                                            new UriId<>(Contact.TYPE, URI.create(r.href().getRawPath())),
                                            new SimpleVCardAdapter(
                                                r.propertyValue(DavProperties.ADDRESS_DATA),
                                                backend::photo)),
                                        r.propertyValue(DavProperties.GETETAG))
                                 ))),
                    responses)),
                new SingletonIterator(
                    new CommitOperation(
                        new Unchecked<>(
                            "Can't read sync-token",
                            () -> responses.syncToken()),
                        null))));
    }
}
