/*
 * Preloads Glide images for rows just beyond the visible part of an AbsListView, in the scroll
 * direction, and skips preloading while the list moves fast. onScroll compares the first visible
 * row with the previous one to get the direction, measures rows per millisecond and calls preload.
 * preload resets the targets when the direction flips, then requests a window of up to maxPreload
 * rows or only records the position. A ring of maxPreload + 1 reusable targets receives the
 * requests, and lastStart and lastEnd remember the previous window so rows already requested are
 * skipped.
 */
package com.meltarix.portal.android.onlinestorage.glide;

import android.widget.AbsListView;

import androidx.annotation.UiThread;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.util.List;
import java.util.Queue;

@SuppressWarnings("JavaDoc")
@UiThread
public class FastScrollListPreloader<T> implements AbsListView.OnScrollListener {

  private final RequestManager requestManager;
  private final ListPreloader.PreloadModelProvider<T> preloadModelProvider;
  private final PreloadTargetQueue preloadTargetQueue;
  private final int maxPreload;

  /**
   * Starting at -1 makes the first onScroll at row 0 count as a forward move.
   */
  private int lastFirstVisible = -1;
  /**
   * The first speed is measured from construction time.
   */
  private long lastScrollTime = System.currentTimeMillis();
  private int totalItemCount;

  /**
   * Bounds of the last requested window after clamping, in adapter positions.
   */
  private int lastStart;
  private int lastEnd;

  private boolean isIncreasing = true;

  /**
   * Constructor for FastScrollListPreloader.
   *
   * @param requestManager The RequestManager that will be used to load resources.
   * @param preloadModelProvider A class that provides the items to be preloaded.
   * @param maxPreload The maximum number of items to preload.
   */
  public FastScrollListPreloader(RequestManager requestManager,
      ListPreloader.PreloadModelProvider<T> preloadModelProvider, int maxPreload) {
    this.requestManager = requestManager;
    this.preloadModelProvider = preloadModelProvider;
    this.maxPreload = maxPreload;
    this.preloadTargetQueue = new PreloadTargetQueue(maxPreload + 1);
  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    this.totalItemCount = totalItemCount;

    //noinspection ComparisonCollapsesToSimpleForm
    if (firstVisibleItem > lastFirstVisible) {
      // Forward windows start at the first row past the visible ones: with first visible 10 and 5
      // visible, preloading starts at 15. An unchanged first row triggers nothing, but the
      // timestamp still updates.
      preload(firstVisibleItem + visibleItemCount, true, calculateScrollSpeed(firstVisibleItem));
    } else if (firstVisibleItem < lastFirstVisible) {
      preload(firstVisibleItem, false, calculateScrollSpeed(firstVisibleItem));
    }

    lastFirstVisible = firstVisibleItem;
    lastScrollTime = System.currentTimeMillis();
  }

  private float calculateScrollSpeed(int firstVisibleItem) {
    int cellsScrolled = Math.abs(lastFirstVisible - firstVisibleItem);
    long timeSinceScroll = System.currentTimeMillis() - lastScrollTime;

    // Speed is in rows per millisecond: 3 rows in 10 ms gives 0.3. If no time has passed, the
    // float division yields Infinity, which counts as fast.
    return cellsScrolled > 0 ? (float) cellsScrolled / (float) timeSinceScroll : 0f;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Nothing to do.
  }

  private void preload(int firstVisibleItem, boolean isIncreasing, float speed) {
    // reset previously loaded items
    if (this.isIncreasing != isIncreasing) {
      this.isIncreasing = isIncreasing;

      // Targets left from the old direction are cleared so they do not load rows the list is
      // moving away from.
      cancelAll();
    }

    // Below half a row per millisecond the list counts as slow enough to preload; 6 rows in 10 ms
    // (0.6) skips preloading.
    if (speed < .5) {
      // The signed offset makes a backward window run from firstVisibleItem down to
      // firstVisibleItem - maxPreload.
      int max = isIncreasing ? maxPreload : -maxPreload;

      preload(firstVisibleItem, max + firstVisibleItem);
    } else {
      // A fast scroll collapses the window to the current row, so the next slow preload is
      // measured from here and not from a stale window.
      lastEnd = lastStart = firstVisibleItem;
    }
  }

  private void preload(int from, int to) {

    int start;
    int end;
    //noinspection ComparisonCollapsesToSimpleForm
    if (from < to) {
      // Forward: rows below lastEnd were already requested. With lastEnd 20, from 15 and to 25,
      // only rows 20 to 24 are requested.
      start = Math.max(lastEnd, from);
      end = to;
    } else {
      // Backward: with lastStart 8, from 10 and to 0, the window is rows 0 to 7.
      start = to;
      end = Math.min(lastStart, from);
    }

    // Clamping to the item count, and start to at least 0, keeps positions valid; if start is not
    // below end, neither loop runs.
    end = Math.min(totalItemCount, end);
    start = Math.min(totalItemCount, Math.max(0, start));

    //noinspection ComparisonCollapsesToSimpleForm
    if (from < to) {
      for (int i = start; i < end; i++) {
        preloadAdapterPosition(preloadModelProvider.getPreloadItems(i), true);
      }
    } else {
      // Backward windows are walked from the row nearest the screen downward.
      for (int i = end - 1; i >= start; i--) {
        preloadAdapterPosition(preloadModelProvider.getPreloadItems(i), false);
      }
    }

    lastStart = start;
    lastEnd = end;
  }

  private void preloadAdapterPosition(List<T> items, boolean increase) {
    int count = items.size();
    if (increase) {
      for (int i = 0; i < count; i++) {
        preloadItem(items.get(i));
      }
    } else {
      // In backward mode the items of each row are also taken in reverse order.
      for (int i = count - 1; i >= 0; i--) {
        preloadItem(items.get(i));
      }
    }
  }

  private void preloadItem(T item) {
    // Null items and null request builders are skipped without using a target.
    if (item == null) {
      return;
    }

    @SuppressWarnings("rawtypes") RequestBuilder requestBuilder = preloadModelProvider.getPreloadRequestBuilder(item);
    if (requestBuilder == null) {
      return;
    }

    // Glide clears a target's previous request when a new one goes into it, so the ring caps
    // in-flight preloads at maxPreload + 1.
    requestBuilder.into(preloadTargetQueue.next());
  }

  private void cancelAll() {
    // Exactly maxPreload + 1 calls walk the ring once, clearing every target and leaving the
    // rotation where it started.
    for (int i = 0; i < maxPreload + 1; i++) {
      requestManager.clear(preloadTargetQueue.next());
    }
  }

  private static final class PreloadTarget extends BaseTarget<Object> {

    /**
     * Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so requests are not sized by this
     * target.
     */
    int photoWidth = Integer.MIN_VALUE;
    int photoHeight = Integer.MIN_VALUE;

    PreloadTarget() {
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> glideAnimation) {
      // Do nothing, we don't retain a reference to our resource.
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
      // Reports the size at once, so a request starts without waiting on a layout pass.
      cb.onSizeReady(photoWidth, photoHeight);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
      // Do nothing.
    }
  }

  private static final class PreloadTargetQueue {

    private final Queue<PreloadTarget> queue;

    PreloadTargetQueue(int size) {
      queue = Util.createQueue(size);

      for (int i = 0; i < size; ++i) {
        queue.offer(new PreloadTarget());
      }
    }

    public PreloadTarget next() {
      // Moving the head to the tail hands targets out round-robin, and the queue is never empty
      // because each poll is followed by an offer.
      PreloadTarget result = queue.poll();
      queue.offer(result);
      return result;
    }
  }
}
