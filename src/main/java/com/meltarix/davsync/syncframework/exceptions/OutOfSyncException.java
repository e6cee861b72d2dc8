package com.meltarix.davsync.syncframework.exceptions;

/**
 * The tree changed in a way the editor did not expect, for example a node to edit is gone.
 */
public final class OutOfSyncException extends Exception
{
    public OutOfSyncException(String message)
    {
        super(message);
    }


    public OutOfSyncException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
