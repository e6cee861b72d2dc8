package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * A change to the address book on the server, queued by the {@link CardDavBackend} and sent when it commits.
 */
public interface CardDavOperation
{
    void commit(HttpRequestExecutor requestExecutor, URI addressbookUri)
            throws ProtocolException, ProtocolError, IOException, RemoteException, OperationApplicationException, EditorException;
}
