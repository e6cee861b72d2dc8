package com.meltarix.davsync.syncservice.utils;

/**
 * Something to do with a bound service.
 */
public interface ServiceOperation<T>
{
    void executeOn(T service);
}
