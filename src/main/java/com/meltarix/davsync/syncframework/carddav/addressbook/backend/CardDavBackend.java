package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * The CardDAV address book on the server: reads its changes and contacts, and sends the queued changes.
 */
public interface CardDavBackend
{
    URI addressbookUri();

    /**
     * The changes since the given sync token (all contacts when it is {@code null}).
     */
    SyncMultistatusReader syncStatus(String syncToken, Directory<Addressbook> addressbookDirectory);

    byte[] photo(URI photoUri) throws ProtocolException, ProtocolError, IOException;

    Lazy<VCardResource> vCardResource(Id<Contact> id);

    void postOperation(CardDavOperation operation) throws OutOfSyncException, EditorException;

    /**
     * Sends all queued operations.
     */
    void commit() throws EditorException;
}
