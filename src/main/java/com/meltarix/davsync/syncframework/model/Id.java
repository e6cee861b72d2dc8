package com.meltarix.davsync.syncframework.model;

/**
 * Identifies a node within its directory. Ids of equal type and value are equal.
 */
public interface Id<T>
{
    Type<T> type();

    /**
     * A stable hash of this id, which can be stored to recognize the node later.
     */
    HashId hashId();
}
