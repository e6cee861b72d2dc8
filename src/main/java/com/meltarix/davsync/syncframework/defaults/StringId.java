package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An {@link Id} given by a string, like a resource path or a sync id. Equal to StringIds of the same type and string.
 */
public final class StringId<T> implements Id<T>
{
    private final Type<T> type;
    private final String id;


    public StringId(Type<T> type, String id)
    {
        this.type = type;
        this.id = id;
    }


    @Override
    public Type<T> type()
    {
        return type;
    }


    @Override
    public HashId hashId()
    {
        // the same hash as an ObjectId of the same value, so stored hashes match either form
        return new ObjectId<>(type, id).hashId();
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof StringId && type.equals(((StringId<?>) o).type) && id.equals(((StringId<?>) o).id);
    }


    @Override
    public int hashCode()
    {
        return type.hashCode() * 31 + id.hashCode();
    }


    @Override
    public String toString()
    {
        return id;
    }
}
