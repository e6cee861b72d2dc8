/*
 * Immutable snapshot of the internal-shares screen: the item list, the loading phase, an error
 * wrapped in Unique, and a pending delete-confirmation event. A new snapshot is made by seeding a
 * Builder with the current one, overriding some fields and calling build, so untouched fields
 * carry over. The view model compares each published snapshot field by field with the previous one
 * to decide what to push to its observers.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState;
import com.meltarix.portal.android.onlinestorage.utils.Unique;

import java.util.List;

public class InternalSharesState {


    private final List<InternalShareListItem> shares;
    private final LoadingState state;
    private final Unique<Throwable> exception;
    private final ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConformationEvent;

    /**
     * Starting snapshot with every field null; the view model's comparisons treat a null list,
     * state or exception as nothing loaded yet.
     */
    InternalSharesState() {
        this(null, null, null, null);
    }

    InternalSharesState(List<InternalShareListItem> shares, LoadingState state, Unique<Throwable> exception, ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConformationEvent) {
        this.state = state;
        this.shares = shares;
        this.exception = exception;
        this.deleteShareConformationEvent = deleteShareConformationEvent;
    }

    public LoadingState getState() {
        return state;
    }

    public List<InternalShareListItem> getShares() {
        return shares;
    }

    public Unique<Throwable> getException() {
        return exception;
    }

    public ConfirmationDialogFragment.ConfirmationDialogEvent getDeleteShareConformationEvent() {
        return deleteShareConformationEvent;
    }

    @Override
    public String toString() {
        return "SharesState{" +
            "state=" + state +
            ", shares=" + shares +
            ", exception=" + exception +
            ", deleteShareConfirmationEvent=" + deleteShareConformationEvent +
            '}';
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {

        private List<InternalShareListItem> shares;
        private LoadingState state;
        private Unique<Throwable> exception;
        private ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConfirmationEvent;

        /**
         * Copies all four fields from the given snapshot, reading them directly because the
         * builder is nested in the same class. The list reference is shared with the source
         * snapshot, not copied.
         */
        Builder(InternalSharesState state) {
            this.state = state.state;
            this.shares = state.shares;
            this.exception = state.exception;
            this.deleteShareConfirmationEvent = state.deleteShareConformationEvent;
        }

        public Builder setShares(List<InternalShareListItem> shares) {
            this.shares = shares;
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

        public Builder setDeleteShareConfirmationEvent(ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConfirmationEvent) {
            this.deleteShareConfirmationEvent = deleteShareConfirmationEvent;
            return this;
        }

        /**
         * Each call makes a new snapshot from the builder's current fields, so one builder can
         * yield several snapshots.
         */
        public InternalSharesState build() {
            return new InternalSharesState(shares, state, exception, deleteShareConfirmationEvent);
        }
    }
}
