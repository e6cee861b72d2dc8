package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * Puts an entity into the edited directory, replacing the entity with the same id.
 */
public final class PutEntityOperation<T> implements TreeOperation<T>
{
    private final Entity<?> entity;


    public PutEntityOperation(Entity<?> entity)
    {
        this.entity = entity;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        editor.putEntity(entity);
    }
}
