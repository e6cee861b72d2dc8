package com.meltarix.davsync.syncservice;

import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;

import java.io.IOException;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * One side of a sync, the server or the device: its tree and its changes against the tree of the other side.
 */
public interface SyncSource<T>
{
    /**
     * Gets the source ready for a sync; returns {@code false} if the sync must not run.
     */
    boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult)
            throws ProtocolException, ProtocolError, IOException, RemoteException, OperationApplicationException;

    Directory<T> directory(SyncState syncState) throws RemoteException;

    /**
     * The changes of this source, to be applied to the given directory of the other side.
     */
    ChangeSet<T> changeSet(Directory<T> directory, SyncState syncState) throws RemoteException;

    /**
     * Sends the changes made to this source.
     */
    void commit() throws EditorException, RemoteException, OperationApplicationException;

    void cleanup(SyncState syncState);
}
