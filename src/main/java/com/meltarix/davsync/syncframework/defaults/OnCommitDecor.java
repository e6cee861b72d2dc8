package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

/**
 * A {@link TreeEditor} that runs a procedure with the version before it commits the editor it decorates.
 */
public final class OnCommitDecor<T> implements TreeEditor<T>
{
    private final FragileProcedure<String, EditorException> beforeCommit;
    private final TreeEditor<T> delegate;


    public OnCommitDecor(FragileProcedure<String, EditorException> beforeCommit, TreeEditor<T> delegate)
    {
        this.beforeCommit = beforeCommit;
        this.delegate = delegate;
    }


    @Override
    public void delete()
    {
        delegate.delete();
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        delegate.deleteEntity(id);
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        delegate.deleteEntity(hashId);
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        delegate.putEntity(entity);
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException
    {
        return delegate.subtreeEditor(id);
    }


    @Override
    public void commit(String version, OnCommitCallback<T> callback) throws EditorException, RemoteException, OperationApplicationException
    {
        beforeCommit.process(version);
        delegate.commit(version, callback);
    }
}
