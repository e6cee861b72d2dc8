/*
 * Holds typed references to the news screen's views: a RelativeLayout root, a nested
 * loading-screen binding, a progress bar, a themed swipe-refresh layout and a WebView. Both
 * inflate overloads end in bind. bind looks up each child by ID and builds the object only when
 * all of them are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout;
import com.meltarix.portal.mail.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included loading layout as its own binding rather than a bare View, so callers reach
   * that layout's children through it.
   */
  @NonNull
  public final NewsLoadingBinding loadingScreen;

  @NonNull
  public final ProgressBar newsProgressBar;

  @NonNull
  public final ThemedSwipeRefreshLayout newsPullToRefresh;

  @NonNull
  public final WebView newsWebview;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull NewsLoadingBinding loadingScreen, @NonNull ProgressBar newsProgressBar,
      @NonNull ThemedSwipeRefreshLayout newsPullToRefresh, @NonNull WebView newsWebview) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.newsProgressBar = newsProgressBar;
    this.newsPullToRefresh = newsPullToRefresh;
    this.newsWebview = newsWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent there are no parent-derived layout params, and nothing is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params, and attaching
    // is done by hand below. Calling with attachToParent true and a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on any break it holds the ID that was not found.
    // Lookups run in field order and the first miss wins: if loading_screen resolves but
    // news_progress_bar does not, the message names news_progress_bar.
    missingId: {
      View loadingScreen;
      id = R.id.loading_screen;
      loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      // The found view is bound into the nested binding at once, before the later lookups run.
      NewsLoadingBinding binding_loadingScreen = NewsLoadingBinding.bind(loadingScreen);

      id = R.id.news_progress_bar;
      ProgressBar newsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (newsProgressBar == null) {
        break missingId;
      }

      id = R.id.news_pull_to_refresh;
      ThemedSwipeRefreshLayout newsPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newsPullToRefresh == null) {
        break missingId;
      }

      id = R.id.news_webview;
      WebView newsWebview = ViewBindings.findChildViewById(rootView, id);
      if (newsWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentNewsBinding((RelativeLayout) rootView, binding_loadingScreen, newsProgressBar,
          newsPullToRefresh, newsWebview);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
