package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.NoSuchElementException;

import org.dmfs.jems.optional.Optional;

/**
 * An entity that is present only if it differs from the entity with its id in the opposite directory, that is if the
 * opposite has no such entity or its content id (see {@link Type#idOf}) is different.
 */
public final class Updated<T extends Entity<T>> implements Optional<T>
{
    private final Type<T> type;
    private final Directory<?> opposite;
    private final T entity;


    public Updated(Type<T> type, Directory<?> opposite, T entity)
    {
        this.type = type;
        this.opposite = opposite;
        this.entity = entity;
    }


    @SuppressWarnings("unchecked")
    @Override
    public boolean isPresent()
    {
        return !opposite.contains(entity.id())
                || !type.idOf((T) opposite.entity(entity.id())).equals(type.idOf(entity));
    }


    @Override
    public T value() throws NoSuchElementException
    {
        if (!isPresent())
        {
            throw new NoSuchElementException("The entity is the same on both sides");
        }
        return entity;
    }
}
