package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;

/**
 * Edits a directory of a tree: puts and deletes its entities, edits its sub directories and commits the changes.
 */
public interface TreeEditor<T>
{
    /**
     * Deletes the directory of this editor.
     */
    void delete();

    <V> void deleteEntity(Id<V> id);

    /**
     * Deletes the entity whose id has the given hash.
     */
    void deleteEntity(HashId hashId);

    /**
     * Adds the entity, or replaces the entity with the same id.
     */
    <V> void putEntity(Entity<V> entity);

    <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException;

    /**
     * Applies the changes, with the given version of the result, and tells the callback (if any) about the outcome.
     */
    void commit(String version, OnCommitCallback<T> callback) throws EditorException, RemoteException, OperationApplicationException;
}
