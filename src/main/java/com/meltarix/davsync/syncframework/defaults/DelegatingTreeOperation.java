/*
 * Base for tree operations defined by composition. A subclass builds its operation from other
 * operations and hands it to the protected constructor, and apply forwards to it.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.httpessentials.exceptions.ProtocolException;

public abstract class DelegatingTreeOperation<T> implements TreeOperation<T>
{

    private final TreeOperation<T> delegate;


    protected DelegatingTreeOperation(TreeOperation<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public void apply(TreeEditor<T> editor) throws OutOfSyncException, PatchException, EditorException, RemoteException,
            OperationApplicationException, ProtocolException
    {
        // Exceptions from the delegate pass through unchanged, and the delegate receives the same
        // editor.
        delegate.apply(editor);
    }
}
