package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;

/**
 * A {@link HashId} held as its string, as it is stored. Equal to any StringHashId with the same string.
 */
public final class StringHashId implements HashId
{
    private final String hash;


    public StringHashId(String hash)
    {
        this.hash = hash;
    }


    public StringHashId(HashId hashId)
    {
        this(hashId.toString());
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof StringHashId && hash.equals(((StringHashId) o).hash);
    }


    @Override
    public int hashCode()
    {
        return hash.hashCode();
    }


    @Override
    public String toString()
    {
        return hash;
    }
}
