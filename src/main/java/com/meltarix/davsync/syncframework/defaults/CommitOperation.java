/*
 * Commits a tree editor as one operation: apply passes the version and the callback to
 * editor.commit.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.jems.single.Single;

public final class CommitOperation<T> implements TreeOperation<T>
{
    private final Single<String> version;
    private final OnCommitCallback<T> commitCallback;


    public CommitOperation(OnCommitCallback<T> callback)
    {
        // Without a version, the commit receives null.
        this(() -> null, callback);
    }


    public CommitOperation(Single<String> version, OnCommitCallback<T> commitCallback)
    {
        this.version = version;
        this.commitCallback = commitCallback;
    }


    @Override
    public void apply(TreeEditor<T> editor) throws EditorException, RemoteException, OperationApplicationException
    {
        // The version Single is evaluated here, at apply time, and not when the operation is
        // built.
        editor.commit(version.value(), commitCallback);
    }
}
