package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;

import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * One step of a {@link TreeTransformation}, applied to the editor of the tree that is transformed.
 */
public interface TreeOperation<T>
{
    void apply(TreeEditor<T> editor) throws OutOfSyncException, PatchException, EditorException, RemoteException,
            OperationApplicationException, ProtocolException;
}
