package com.meltarix.portal.helper;

/**
 * A value that is worked out only when it is asked for.
 */
public interface Lazy<T> {

    T get();
}
