package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.iterables.SingletonIterable;

/**
 * Brings entities of the edited directory to their new state by putting the new entities, each replacing the current
 * entity with the same id.
 */
public final class UpdateOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends Entity<?>> updated;


    /**
     * Updates a directory to the entities of its new state.
     */
    public UpdateOperation(Directory<T> current, Iterable<? extends Entity<?>> updated)
    {
        this.updated = updated;
    }


    /**
     * Updates one entity to its new state.
     */
    public <V> UpdateOperation(Entity<V> current, Entity<V> updated)
    {
        this.updated = new SingletonIterable<>(updated);
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        for (Entity<?> entity : updated)
        {
            editor.putEntity(entity);
        }
    }
}
