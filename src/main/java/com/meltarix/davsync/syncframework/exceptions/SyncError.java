package com.meltarix.davsync.syncframework.exceptions;

/**
 * A failure during a sync that can't be recovered from, like a failed request to the server. Unchecked, so it passes
 * through the lazy iterables and singles the sync is built of; it ends the sync.
 */
public final class SyncError extends RuntimeException
{
    public SyncError(String message)
    {
        super(message);
    }


    public SyncError(String message, Throwable cause)
    {
        super(message, cause);
    }
}
