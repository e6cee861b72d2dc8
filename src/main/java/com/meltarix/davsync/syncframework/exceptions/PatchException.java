package com.meltarix.davsync.syncframework.exceptions;

/**
 * A change couldn't be applied to the data it was meant for.
 */
public final class PatchException extends Exception
{
    public PatchException(String message)
    {
        super(message);
    }


    public PatchException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
