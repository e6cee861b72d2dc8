package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This class is a copy of a {@link androidx.recyclerview.widget.AsyncListDiffer}
 * with own implementation of {@link #submitList(List)} method.
 * A {@link DiffCompleted} callback is notified whenever a submitted list has been applied.
 * If diffing takes longer than the configured maximum time, the new list is applied without diffing.
 */
public class TimelineAsyncListDiffer<T> {

    private final ListUpdateCallback mUpdateCallback;
    private final AsyncDifferConfig<T> mConfig;
    private List<T> mList;
    private List<T> mReadOnlyList = Collections.emptyList();
    @SuppressWarnings("NullableProblems")
    private final Executor mMainThreadExecutor;
    private final CurrentTime mCurrentTime;
    private final DiffCompleted diffCompletedCallback;
    private final long maxTimeForDiffingMillis;

    int mMaxScheduledGeneration;

    /**
     * Convenience for
     * {@code AsyncListDiffer(new AdapterListUpdateCallback(adapter),
     * new AsyncDifferConfig.Builder<T>(diffCallback).build()
     * )}, for details
     *
     * @see #TimelineAsyncListDiffer(ListUpdateCallback, AsyncDifferConfig, DiffCompleted,
     * long, Executor, CurrentTime)
     * @see AdapterListUpdateCallback
     * @see AsyncDifferConfig.Builder
     */
    public TimelineAsyncListDiffer(@NonNull RecyclerView.Adapter adapter,
                                   @NonNull DiffUtil.ItemCallback<T> diffCallback,
                                   DiffCompleted diffCompletedCallback, long maxTimeForDiffingMillis,
                                   Context context) {
        this(new AdapterListUpdateCallback(adapter), new AsyncDifferConfig.Builder<>(diffCallback).build(),
                diffCompletedCallback, maxTimeForDiffingMillis, ContextCompat.getMainExecutor(context), new CurrentTime());
    }

    /**
     * Create a AsyncListDiffer with the provided config, and ListUpdateCallback.
     * <p>
     * The ListUpdateCallback will not be notified until diffing is computed in background.
     * <p>
     * If you are using a DiffUtil.ItemCallback, consider using the AsyncListDiffer
     * constructor that doesn't take an explicit ListUpdateCallback.
     *
     * @param listUpdateCallback Callback to dispatch updates to.
     * @param config             Configuration for AsyncListDiffer.
     * @see AdapterListUpdateCallback
     */
    @SuppressWarnings("unused")
    public TimelineAsyncListDiffer(
            @NonNull ListUpdateCallback listUpdateCallback,
            @NonNull AsyncDifferConfig<T> config,
            DiffCompleted diffCompletedCallback,
            long maxTimeForDiffingMillis,
            Executor mainThreadExecutor,
            CurrentTime currentTime) {
        mUpdateCallback = listUpdateCallback;
        mConfig = config;
        mMainThreadExecutor = mainThreadExecutor;
        this.diffCompletedCallback = diffCompletedCallback;
        this.maxTimeForDiffingMillis = maxTimeForDiffingMillis;
        mCurrentTime = currentTime;
    }


    /**
     * Get the current List - any diffing to present this list has already been computed and
     * dispatched via the ListUpdateCallback.
     * <p>
     * If a null List, or no List has been submitted, an empty list will be returned.
     * <p>
     * The returned list may not be mutated - mutations to content must be done through
     * {@link #submitList(List)}.
     *
     * @return current List.
     */
    @NonNull
    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    /**
     * Pass a new List to the AdapterHelper.  Adapter updates will be computed on a background
     * thread.
     * <p>
     * If a List is already present, a diff will be computed asynchronously on a background thread.
     * When the diff is computed, it will be applied (dispatched to the {@link ListUpdateCallback}),
     * and the new List will be swapped in.
     *
     * @param newList      The new List.
     */
    public void submitList(final List<T> newList) {
        // Start time is taken before any work so the background timeout also counts the time the
        // task waits in the executor queue.
        long diffStartTime = mCurrentTime.getUptimeMillis();
        // Every submit bumps the generation, even the early returns below, so any diff still
        // running for an older list is discarded when it finishes.
        final int runGeneration = ++mMaxScheduledGeneration;

        if (newList == mList) {
            // nothing to change (Note - still had to inc generation, since may have ongoing work)
            diffCompletedCallback.onDiffCompleted();
            return;
        }

        final List<T> previousList = mList;
        // A null list clears everything; mList is read before being nulled so the removal count is
        // the old size.
        if (newList == null) {
            final int countRemoved = mList.size();
            mList = null;
            mReadOnlyList = Collections.emptyList();
            // notify last, after list is updated
            mUpdateCallback.onRemoved(0, countRemoved);
            diffCompletedCallback.onDiffCompleted();
            return;
        }

        // First list after empty: nothing to diff, so everything is reported as inserted at
        // position 0.
        if (mList == null) {
            mList = newList;
            mReadOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            mUpdateCallback.onInserted(0, newList.size());
            diffCompletedCallback.onDiffCompleted();
            return;
        }

        // previousList and newList are captured here; the background diff must not rely on mList,
        // which may change on the main thread meanwhile.
        mConfig.getBackgroundThreadExecutor().execute(() -> {
            try {
                final DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                        new DiffUtil.Callback() {
                            @Override
                            public int getOldListSize() {
                                return previousList.size();
                            }

                            @Override
                            public int getNewListSize() {
                                return newList.size();
                            }

                            @Override
                            public boolean areItemsTheSame(int oldItemPosition,
                                                           int newItemPosition) {
                                // The timeout is only checked in areItemsTheSame, which DiffUtil
                                // calls repeatedly while searching, so a long diff aborts within
                                // one comparison of the limit.
                                assertDiffingDoesNotTakeTooLong();
                                T oldItem = previousList.get(oldItemPosition);
                                T newItem = newList.get(newItemPosition);
                                if (oldItem != null && newItem != null) {
                                    return mConfig.getDiffCallback()
                                            .areItemsTheSame(oldItem, newItem);
                                }
                                return oldItem == null && newItem == null;
                                // If both items are null we consider them the same.
                            }

                            private void assertDiffingDoesNotTakeTooLong() {
                                long timePassed = mCurrentTime.getUptimeMillis() - diffStartTime;
                                if (timePassed >= maxTimeForDiffingMillis) {
                                    throw new ExecutionTimeoutException();
                                }
                            }

                            @Override
                            public boolean areContentsTheSame(int oldItemPosition,
                                                              int newItemPosition) {

                                T oldItem = previousList.get(oldItemPosition);
                                T newItem = newList.get(newItemPosition);
                                if (oldItem != null && newItem != null) {
                                    return mConfig.getDiffCallback()
                                            .areContentsTheSame(oldItem, newItem);
                                }
                                if (oldItem == null && newItem == null) {
                                    return true;
                                }
                                // There is an implementation bug if we reach this point. Per the docs, this
                                // method should only be invoked when areItemsTheSame returns true. That
                                // only occurs when both items are non-null or both are null and both of
                                // those cases are handled above.
                                throw new AssertionError();
                            }

                            @Nullable
                            @Override
                            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                                T oldItem = previousList.get(oldItemPosition);
                                T newItem = newList.get(newItemPosition);
                                if (oldItem != null && newItem != null) {
                                    return mConfig.getDiffCallback().getChangePayload(oldItem, newItem);
                                }
                                // There is an implementation bug if we reach this point. Per the docs, this
                                // method should only be invoked when areItemsTheSame returns true AND when
                                // areContentsTheSame returns false. Both of those cases are not possible
                                // when one item is null.
                                throw new AssertionError();
                            }
                        });

                mMainThreadExecutor
                        .execute(() -> {
                            // Only the latest submission may be applied; a newer submitList call
                            // changes the generation and this stale result is dropped.
                            if (mMaxScheduledGeneration == runGeneration) {
                                latchList(newList, result);
                            }
                        });
            } catch (ExecutionTimeoutException e) {
                // On timeout the new list is applied whole on the main thread; like the normal
                // path it is only applied if no newer submission has been made meanwhile.
                mMainThreadExecutor.execute(() -> {
                    if (mMaxScheduledGeneration == runGeneration) {
                        submitListWithoutDiffing(newList);
                    }
                });
            }
        });
    }

    /**
     * Caller must guarantee newList starts with exactly the current items; e.g. 20 old plus 5 new
     * reports 5 insertions at position 20. No diff is computed; the generation is bumped so any
     * pending diff is discarded.
     */
    public void submitListWithAppendedElementsOnly(final List<T> newList) {
        mMaxScheduledGeneration++;
        int itemSizeBeforeAppending = mList == null ? 0 : mList.size();
        mList = newList;
        mReadOnlyList = Collections.unmodifiableList(newList);
        // newList contains the previous items followed by the appended ones
        mUpdateCallback.onInserted(itemSizeBeforeAppending,
                newList.size() - itemSizeBeforeAppending);
        diffCompletedCallback.onDiffCompleted();
    }

    /**
     * Replaces the list immediately and reports shared positions as changed with a payload;
     * a size difference is reported as insertions or removals at the end. The generation is
     * bumped so any pending diff is discarded.
     */
    public void submitListWithoutDiffing(final List<T> newList) {
        mMaxScheduledGeneration++;
        int oldSize = mList == null ? 0 : mList.size();
        int newSize = newList.size();
        mList = newList;
        mReadOnlyList = Collections.unmodifiableList(newList);
        mUpdateCallback.onChanged(0, Math.min(oldSize, newSize), "Selection-Changed");
        if (newSize > oldSize) {
            mUpdateCallback.onInserted(oldSize, newSize - oldSize);
        } else if (oldSize > newSize) {
            mUpdateCallback.onRemoved(newSize, oldSize - newSize);
        }
        diffCompletedCallback.onDiffCompleted();
    }

    /**
     * Runs on the main thread; the list is swapped before dispatching updates so callbacks reading
     * getCurrentList see the new content.
     */
    void latchList(
            @NonNull List<T> newList,
            @NonNull DiffUtil.DiffResult diffResult
    ) {
        mList = newList;
        // notify last, after list is updated
        mReadOnlyList = Collections.unmodifiableList(newList);
        diffResult.dispatchUpdatesTo(mUpdateCallback);
        diffCompletedCallback.onDiffCompleted();
    }

    interface DiffCompleted {
        void onDiffCompleted();
    }

    /**
     * Private unchecked exception used only to escape DiffUtil.calculateDiff when the time limit
     * is exceeded.
     */
    private static class ExecutionTimeoutException extends RuntimeException {
    }
}
