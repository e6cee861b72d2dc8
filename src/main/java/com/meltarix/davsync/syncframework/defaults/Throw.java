package com.meltarix.davsync.syncframework.defaults;

/**
 * An error handler that throws the error it is given, so a failed commit fails the sync.
 */
public final class Throw implements FragileProcedure<Exception, Exception>
{
    @Override
    public void process(Exception error) throws Exception
    {
        throw error;
    }
}
