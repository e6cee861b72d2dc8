package com.meltarix.davsync.syncframework.defaults;

/**
 * A procedure on one argument that may throw a checked exception.
 */
public interface FragileProcedure<T, E extends Exception>
{
    void process(T argument) throws E;
}
