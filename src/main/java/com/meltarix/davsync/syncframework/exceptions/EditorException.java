package com.meltarix.davsync.syncframework.exceptions;

/**
 * Editing the tree or committing the changes failed.
 */
public final class EditorException extends Exception
{
    public EditorException(String message)
    {
        super(message);
    }


    public EditorException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
