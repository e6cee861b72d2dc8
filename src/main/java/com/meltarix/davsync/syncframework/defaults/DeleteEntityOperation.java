package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.iterables.SingletonIterable;

/**
 * Deletes the entities with the given ids from the edited directory.
 */
public final class DeleteEntityOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends Id<?>> ids;


    public DeleteEntityOperation(Entity<?> entity)
    {
        this(new SingletonIterable<>(entity.id()));
    }


    public DeleteEntityOperation(Iterable<? extends Id<?>> ids)
    {
        this.ids = ids;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        for (Id<?> id : ids)
        {
            editor.deleteEntity(id);
        }
    }
}
