/*
 * Groups tree operations so that they run as one: apply hands the same editor to each delegate in
 * iteration order.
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
import org.dmfs.jems.iterable.elementary.Seq;

public final class CompositeOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends TreeOperation<T>> delegates;


    @SafeVarargs
    public CompositeOperation(TreeOperation<T>... operations)
    {
        // Varargs keep their given order, so the first operation listed is applied first.
        this(new Seq<>(operations));
    }


    public CompositeOperation(Iterable<? extends TreeOperation<T>> delegates)
    {
        this.delegates = delegates;
    }


    @Override
    public void apply(TreeEditor<T> editor)
            throws OutOfSyncException, PatchException, EditorException, RemoteException, OperationApplicationException,
            ProtocolException
    {
        // A failing delegate ends the loop with its exception. Delegates after it are not applied,
        // and those before it are not undone here. An empty list applies nothing.
        for (TreeOperation<T> delegate : delegates)
        {
            delegate.apply(editor);
        }
    }
}
