package com.meltarix.davsync.syncframework.defaults;

/**
 * A {@link FragileBiProcedure} that does nothing, for commits that need no follow-up.
 */
public final class NoOpProcedure<A, B, E1 extends Exception, E2 extends Exception> implements FragileBiProcedure<A, B, E1, E2>
{
    @Override
    public void process(A first, B second)
    {
        // nothing to do
    }
}
