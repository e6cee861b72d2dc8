/*
 * Binds the search_mail_activity layout, which holds a fragment container and a
 * ThemedSwipeRefreshLayout under a LinearLayout root. inflate produces that tree and passes its
 * root to bind. bind finds the two children by id, reuses the root itself as the linear field and
 * builds the binding. It throws a NullPointerException with the resource name of the first child
 * it cannot find.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout;
import com.meltarix.portal.mail.R;

public final class SearchMailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child view.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ThemedSwipeRefreshLayout searchSwipeRefresh;

  private SearchMailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout linear,
      @NonNull ThemedSwipeRefreshLayout searchSwipeRefresh) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.linear = linear;
    this.searchSwipeRefresh = searchSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_mail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMailActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // No lookup is done here: the root is taken as linear directly, so no id is set and no
      // missing-view check can fail for it.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.search_swipe_refresh;
      ThemedSwipeRefreshLayout searchSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (searchSwipeRefresh == null) {
        break missingId;
      }

      return new SearchMailActivityBinding((LinearLayout) rootView, fragmentContainerView, linear,
          searchSwipeRefresh);
    }
    // Only reached by a break, so id always holds the id of a child that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
