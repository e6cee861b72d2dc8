package com.meltarix.davsync.syncframework.model;

/**
 * A node of the synced tree: a {@link Directory} or an {@link Entity}, known by its {@link Id}.
 */
public interface Node<T>
{
    Id<T> id();
}
