/*
 * Makes value() synchronized on this wrapper, so concurrent callers reach the delegate's value()
 * one at a time.
 */
package com.meltarix.davsync.syncservice.utils;

import org.dmfs.jems.single.Single;

public final class Synchronized<T> implements Single<T> {

    private final Single<T> delegate;

    public Synchronized(Single<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized T value() {
        return delegate.value();
    }
}
