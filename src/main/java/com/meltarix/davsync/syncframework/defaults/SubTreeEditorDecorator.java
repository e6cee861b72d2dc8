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

import org.dmfs.jems.function.Function;

/**
 * A {@link TreeEditor} that applies a decoration to an editor and to every editor of the subtree below it.
 */
public final class SubTreeEditorDecorator<T> implements TreeEditor<T>
{
    private final Function<TreeEditor<?>, TreeEditor<?>> decoration;
    private final TreeEditor<T> decorated;


    @SuppressWarnings("unchecked")
    public SubTreeEditorDecorator(Function<TreeEditor<?>, TreeEditor<?>> decoration, TreeEditor<T> delegate)
    {
        this.decoration = decoration;
        this.decorated = (TreeEditor<T>) decoration.value(delegate);
    }


    @Override
    public void delete()
    {
        decorated.delete();
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        decorated.deleteEntity(id);
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        decorated.deleteEntity(hashId);
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        decorated.putEntity(entity);
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException
    {
        return new SubTreeEditorDecorator<>(decoration, decorated.subtreeEditor(id));
    }


    @Override
    public void commit(String version, OnCommitCallback<T> callback) throws EditorException, RemoteException, OperationApplicationException
    {
        decorated.commit(version, callback);
    }
}
