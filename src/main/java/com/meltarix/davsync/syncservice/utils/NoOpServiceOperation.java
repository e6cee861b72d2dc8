package com.meltarix.davsync.syncservice.utils;

/**
 * A {@link ServiceOperation} that does nothing; queued last, it tells when the jobs before it are done.
 */
public final class NoOpServiceOperation<T> implements ServiceOperation<T>
{
    @Override
    public void executeOn(T service)
    {
        // nothing to do
    }
}
