/*
 * Deletes the subtree at a given id. It opens a subtree editor for that node, marks the node
 * deleted and commits that editor with a null version.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * {@link TreeOperation} that removes a node and everything below it.
 *
 */
public final class DeleteSubDirectoryOperation<T, V> implements TreeOperation<T>
{
    private final Id<V> id;
    private final OnCommitCallback<V> callback;


    public DeleteSubDirectoryOperation(Id<V> id)
    {
        // Without a callback, the commit receives null.
        this(id, null);
    }


    public DeleteSubDirectoryOperation(Id<V> id, OnCommitCallback<V> callback)
    {
        this.id = id;
        this.callback = callback;
    }


    @Override
    public void apply(TreeEditor<T> editor)
            throws OutOfSyncException, EditorException, RemoteException, OperationApplicationException
    {
        // The subtree editor works on node type V, which can differ from the enclosing editor's
        // type T.
        TreeEditor<V> subtreeEditor = editor.subtreeEditor(id);
        subtreeEditor.delete();
        // Commit follows delete on the same subtree editor, so the deletion is part of this
        // commit, and the optional callback is passed along.
        subtreeEditor.commit(null, callback);
    }
}
