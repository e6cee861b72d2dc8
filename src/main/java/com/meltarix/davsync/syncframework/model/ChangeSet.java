package com.meltarix.davsync.syncframework.model;

/**
 * The changes of one directory: its id and the operations that carry them over to the other side.
 */
public interface ChangeSet<T>
{
    Id<T> id();

    TreeTransformation<T> treeTransformation();
}
