package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * Applies a {@link ChangeSet} of a sub directory: runs its operations on the editor of that directory and commits it
 * with the given version.
 */
public final class ApplyChangeSetOperation<T, V> implements TreeOperation<T>
{
    private final ChangeSet<V> changeSet;
    private final String version;
    private final OnCommitCallback<V> callback;


    public ApplyChangeSetOperation(ChangeSet<V> changeSet, String version)
    {
        this(changeSet, version, null);
    }


    /**
     * Commits without a version and hands the committed id and version to the given procedure.
     */
    public ApplyChangeSetOperation(ChangeSet<V> changeSet,
                                   FragileBiProcedure<? super Id<V>, String, RemoteException, OperationApplicationException> onCommit)
    {
        this(changeSet, null, new OnCommitCallback.OnCommit<>(onCommit));
    }


    public ApplyChangeSetOperation(ChangeSet<V> changeSet, String version, OnCommitCallback<V> callback)
    {
        this.changeSet = changeSet;
        this.version = version;
        this.callback = callback;
    }


    @Override
    public void apply(TreeEditor<T> editor) throws OutOfSyncException, PatchException, EditorException, RemoteException,
            OperationApplicationException, ProtocolException
    {
        TreeEditor<V> subtreeEditor = editor.subtreeEditor(changeSet.id());
        TreeTransformation<V> transformation = changeSet.treeTransformation();
        while (transformation.hasNext())
        {
            transformation.next().apply(subtreeEditor);
        }
        subtreeEditor.commit(version, callback);
    }
}
