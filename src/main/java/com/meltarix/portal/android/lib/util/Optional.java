package com.meltarix.portal.android.lib.util;

import java.util.NoSuchElementException;

/**
 * Class to return a value that can be NULL at some point in an execution.
 */
public class Optional<T> {

    /**
     * A null value means empty; a present value is never null.
     */
    private T value;

    private Optional() {
        this.value = null;
    }

    private Optional(T value) {
        // Rejects null with IllegalArgumentException, so of(null) throws; use ofNullable for
        // values that may be null.
        this.value = requireNonNull(value);
    }


    /**
     * This should create an empty optional.
     */
    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    /**
     * This should create an Optional with a value. The value cannot be null.
     */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    /**
     * Create an optional of nullable. This can be null.
     */
    public static <T> Optional<T> ofNullable(T value) {
        // A null value gives an empty Optional instead of throwing.
        return value == null ? empty() : of(value);
    }

    private static <T> T requireNonNull(final T value) {
        if (value == null) {
            throw new IllegalArgumentException("You need to pass a non null value");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * This should get the value from the Optional. If there no value. A runtime exception is throw.
     * When in doubt, don't use this.
     *
     * @return a value or a runtime exception.
     */
    public T getValue() {
        // Throws NoSuchElementException when empty; check isPresent first or use ifPresent.
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }

        return value;
    }

    /**
     * Method for handling a simple action which is using the value.
     */
    public void ifPresent(final Optional.Action<T> action) {
        if (value != null) {
            action.apply(value);
        }
    }

    /**
     * Method for handling an action using the value, or a fallback when there is no value.
     */
    public void ifPresentOrElse(final Optional.Action<T> action, Runnable nullAction) {
        if (value != null) {
            action.apply(value);
        } else {
            // The fallback runs only when no value is present, and nullAction must not be null
            // then.
            nullAction.run();
        }
    }

    @Override
    public String toString() {
        return "Optional{" +
                "value=" + value +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Optional)) return false;
        final Optional<?> optional = (Optional<?>) o;
        // Two empty Optionals are equal; otherwise equality follows the wrapped values' equals.
        return value == optional.value || (value != null && value.equals(optional.value));
    }

    @Override
    public int hashCode() {
        // An empty Optional hashes to 0, matching equals for empties.
        return value != null ? value.hashCode() : 0;
    }

    public interface Action<T> {

        void apply(final T value);
    }
}
