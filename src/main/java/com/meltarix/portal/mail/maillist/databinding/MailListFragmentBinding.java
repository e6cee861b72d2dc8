/*
 * Holds every view the mail list screen touches: the ad slot, the categories header, the list, the
 * empty state, the snackbar container, the pull-to-refresh wrapper, the swipe layout with its
 * item, and the new-mail button in its container. inflate creates the layout detached from any
 * parent and hands the root to bind. bind looks up the ten child views one by one in a fixed
 * order. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so a binding exists only when all ten are present.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout;
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout;

/**
 * Each public field is a view found under the FrameLayout root by its own id; none is optional,
 * and none is replaced after construction.
 */
public final class MailListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFragment;

  @NonNull
  public final CategoriesHeaderLayout categoriesHeaderLayout;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final MailListEmptyView mailListEmptyView;

  /**
   * Typed as CoordinatorLayout, so the view carrying this id in the layout must be one, or bind
   * fails when it assigns the lookup result.
   */
  @NonNull
  public final CoordinatorLayout mailListSnackbarContainer;

  @NonNull
  public final RecyclerView mailListView;

  @NonNull
  public final FloatingActionButton newMailButton;

  @NonNull
  public final PCLItemView pclItem;

  @NonNull
  public final SwipeToDismissLayout pclSwipeLayout;

  @NonNull
  public final MailSwipeRefreshLayout swipeContainer;

  private MailListFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFragment,
      @NonNull CategoriesHeaderLayout categoriesHeaderLayout,
      @NonNull LinearLayout fabContainer, @NonNull MailListEmptyView mailListEmptyView,
      @NonNull CoordinatorLayout mailListSnackbarContainer, @NonNull RecyclerView mailListView,
      @NonNull FloatingActionButton newMailButton, @NonNull PCLItemView pclItem,
      @NonNull SwipeToDismissLayout pclSwipeLayout, @NonNull MailSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.adFragment = adFragment;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.fabContainer = fabContainer;
    this.mailListEmptyView = mailListEmptyView;
    this.mailListSnackbarContainer = mailListSnackbarContainer;
    this.mailListView = mailListView;
    this.newMailButton = newMailButton;
    this.pclItem = pclItem;
    this.pclSwipeLayout = pclSwipeLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not taken from a container and attachment is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root. Attaching
    // is then done by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mail_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each findChildViewById result is assigned to a typed local, so a view whose id matches but
    // whose class differs fails with ClassCastException rather than breaking out. The order
    // decides which missing id gets reported: with both fab_container and swipe_container absent,
    // id is left at fab_container and that name is reported.
    missingId: {
      id = R.id.ad_fragment;
      FrameLayout adFragment = ViewBindings.findChildViewById(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.categories_header_layout;
      CategoriesHeaderLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.fab_container;
      LinearLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.mailListEmptyView;
      MailListEmptyView mailListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mailListEmptyView == null) {
        break missingId;
      }

      id = R.id.mail_list_snackbar_container;
      CoordinatorLayout mailListSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailListSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.mail_list_view;
      RecyclerView mailListView = ViewBindings.findChildViewById(rootView, id);
      if (mailListView == null) {
        break missingId;
      }

      id = R.id.new_mail_button;
      FloatingActionButton newMailButton = ViewBindings.findChildViewById(rootView, id);
      if (newMailButton == null) {
        break missingId;
      }

      id = R.id.pcl_item;
      PCLItemView pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.pcl_swipe_layout;
      SwipeToDismissLayout pclSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pclSwipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      MailSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to FrameLayout to match
      // getRoot's return type.
      return new MailListFragmentBinding((FrameLayout) rootView, adFragment, categoriesHeaderLayout,
          fabContainer, mailListEmptyView, mailListSnackbarContainer, mailListView, newMailButton,
          pclItem, pclSwipeLayout, swipeContainer);
    }
    // id still holds the lookup that broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
