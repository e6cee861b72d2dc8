package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.iterables.SingletonIterable;

/**
 * Puts entities into the edited directory, each replacing the entity with the same id.
 */
public final class PutEntityOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends Entity<?>> entities;


    public PutEntityOperation(Entity<?> entity)
    {
        this(new SingletonIterable<>(entity));
    }


    /**
     * Puts all the given entities.
     */
    public PutEntityOperation(Iterable<? extends Entity<?>> entities)
    {
        this.entities = entities;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        for (Entity<?> entity : entities)
        {
            editor.putEntity(entity);
        }
    }
}
