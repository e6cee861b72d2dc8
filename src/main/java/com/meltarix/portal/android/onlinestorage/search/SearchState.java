/*
 * Holds an immutable snapshot of a search: a loading state, the list of found resources, and an
 * error wrapped in Unique. The no-argument constructor gives an idle state with all three fields
 * null. To change a state, copy it into a Builder, override some fields and call build, which
 * returns a new SearchState and leaves the original unchanged.
 */
package com.meltarix.portal.android.onlinestorage.search;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.utils.Unique;

import java.util.List;

public class SearchState {
    private final LoadingState state;
    private final List<Resource> resources;
    /**
     * Null in the idle state, and whenever a Builder had setException(null) called on it before
     * build.
     */
    private final Unique<Throwable> exception;

    /**
     * Start inactive/idle state.
     */
    public SearchState() {
        // All three fields start null, so callers of getState, getResources and getException must
        // handle null before the first update.
        this(null, null, null);
    }

    /**
     * Package-private, so code outside this package can make a non-idle state only through
     * Builder; note that the parameter order, with resources before state, differs from the field
     * order.
     */
    SearchState(List<Resource> resources, LoadingState state, Unique<Throwable> exception) {
        this.state = state;
        this.resources = resources;
        this.exception = exception;
    }

    public LoadingState getState() {
        return state;
    }

    /**
     * Returns the stored reference itself, so the list is shared with the Builder that set it and
     * with every later state copied from this one.
     */
    public List<Resource> getResources() {
        return resources;
    }

    public Unique<Throwable> getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "SearchState{" +
               "state=" + state +
               ", resources=" + resources +
               ", exception=" + exception +
               '}';
    }

    public static class Builder {
        private LoadingState state;
        private List<Resource> resources;
        private Unique<Throwable> exception;

        /**
         * Copies all three fields, so any field not set afterwards carries over; for example,
         * calling only setState keeps the old resources and exception, so an earlier error must be
         * cleared explicitly with setException(null).
         */
        public Builder(SearchState state) {
            this.state = state.state;
            this.resources = state.resources;
            this.exception = state.exception;
        }

        public Builder setResources(List<Resource> resources) {
            this.resources = resources;
            return this;
        }

        public Builder setState(LoadingState state) {
            this.state = state;
            return this;
        }

        public Builder setException(Unique<Throwable> exception) {
            this.exception = exception;
            return this;
        }

        /**
         * Each call returns a new SearchState, so the Builder can keep being changed without
         * affecting states already built.
         */
        public SearchState build() {
            return new SearchState(resources, state, exception);
        }
    }
}
