package com.meltarix.davsync.syncframework.model;

/**
 * A stable, storable form of an {@link Id}. Its {@link #toString()} is the stored string; HashIds with equal strings
 * are equal.
 */
public interface HashId
{
}
