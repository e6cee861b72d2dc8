package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import java.net.URI;

/**
 * An {@link Id} given by a URI, like the path of a resource on the server. Equal to UriIds of the same type and URI.
 */
public final class UriId<T> implements Id<T>
{
    private final Type<T> type;
    private final URI uri;


    public UriId(Type<T> type, URI uri)
    {
        this.type = type;
        this.uri = uri;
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
        return new ObjectId<>(type, uri).hashId();
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof UriId && type.equals(((UriId<?>) o).type) && uri.equals(((UriId<?>) o).uri);
    }


    @Override
    public int hashCode()
    {
        return type.hashCode() * 31 + uri.hashCode();
    }


    @Override
    public String toString()
    {
        return uri.toString();
    }
}
