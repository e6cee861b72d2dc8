package com.meltarix.davsync.syncservice.utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * A {@link Function} that collects its arguments and resolves them all at once with a single call to the delegate,
 * when the first of the returned {@link Single}s of a batch is evaluated.
 */
public final class BatchFunction<Argument, Result> implements Function<Argument, Single<Result>>
{

    private final Function<Iterable<Argument>, Map<Argument, Result>> delegate;
    private Set<Argument> arguments = new HashSet<>();
    private Single<Map<Argument, Result>> currentBatch;


    public BatchFunction(Function<Iterable<Argument>, Map<Argument, Result>> delegate)
    {
        this.delegate = delegate;
        // Frozen evaluates the delegate once per batch; Synchronized keeps concurrent evaluations
        // of the same batch from calling it twice.
        currentBatch = new Synchronized<>(new Frozen<Map<Argument, Result>>(new BatchValues()));
    }


    @Override
    public Single<Result> value(Argument key)
    {
        synchronized (BatchFunction.this) {
            // The key is tied to the batch current at call time, even if that batch is resolved
            // later.
            final Single<Map<Argument, Result>> batchValues = currentBatch;
            arguments.add(key);
            // return a single for the key that get the value for it in the given batch
            return new Single<Result>() {

                @Override
                public Result value()
                {
                    // Null if the delegate's map has no entry for this key.
                    return batchValues.value().get(key);
                }
            };
        }
    }


    private final class BatchValues implements Single<Map<Argument, Result>>
    {
        @Override
        public Map<Argument, Result> value()
        {
            // get the current key set and start a new key set
            Set<Argument> keySet;
            synchronized (BatchFunction.this) {
                // Swaps in a fresh key set and batch under the lock, so arguments added from now
                // on go to the next batch and never to this one.
                keySet = arguments;

                // create a new set of keys
                arguments = new HashSet<>();
                currentBatch = new Synchronized<>(new Frozen<Map<Argument,Result>>(new BatchValues()));
            }

            // Called outside the lock so new arguments can be collected while the delegate works.
            return delegate.value(keySet);
        }
    }

}
