package com.meltarix.davsync.syncframework.defaults;

/**
 * A procedure on two arguments that may throw two kinds of checked exceptions.
 */
public interface FragileBiProcedure<A, B, E1 extends Exception, E2 extends Exception>
{
    void process(A first, B second) throws E1, E2;
}
