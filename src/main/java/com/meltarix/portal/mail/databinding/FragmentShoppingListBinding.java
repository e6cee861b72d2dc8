/*
 * Binds the shopping-list screen, whose ConstraintLayout root holds seven required children. They
 * are an EmptyView, a floating new-mail button, a snackbar CoordinatorLayout, a PCLItemView, a
 * SwipeToDismissLayout, a RecyclerView and a MailSwipeRefreshLayout. Both inflate overloads end in
 * bind, which resolves the seven by ID in a fixed order and constructs the binding only when all
 * are present. The first missing ID stops the remaining lookups and is reported by name in a
 * NullPointerException.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;
import com.meltarix.portal.ui.EmptyView;
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout;

public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FloatingActionButton newMailButton;

  @NonNull
  public final CoordinatorLayout ordersSnackbarContainer;

  @NonNull
  public final PCLItemView pclItem;

  @NonNull
  public final SwipeToDismissLayout pclSwipeLayout;

  @NonNull
  public final RecyclerView shoppingList;

  @NonNull
  public final MailSwipeRefreshLayout shoppingListSwipeRefreshLayout;

  private FragmentShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FloatingActionButton newMailButton,
      @NonNull CoordinatorLayout ordersSnackbarContainer, @NonNull PCLItemView pclItem,
      @NonNull SwipeToDismissLayout pclSwipeLayout, @NonNull RecyclerView shoppingList,
      @NonNull MailSwipeRefreshLayout shoppingListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.newMailButton = newMailButton;
    this.ordersSnackbarContainer = ordersSnackbarContainer;
    this.pclItem = pclItem;
    this.pclSwipeLayout = pclSwipeLayout;
    this.shoppingList = shoppingList;
    this.shoppingListSwipeRefreshLayout = shoppingListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the root gets no parent-derived layout params and is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params because the inflater never attaches here. addView
    // below runs only for attachToParent true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups are sequential and short-circuit: a break skips every later lookup, so only the
    // first absent ID is reported even when several are missing. For example, with empty_view
    // present and new_mail_button absent, the other five are never searched and the message names
    // new_mail_button.
    missingId: {
      id = R.id.empty_view;
      // findChildViewById is generic in its return type, so the assignment casts implicitly. A
      // view with this ID but another class raises ClassCastException rather than taking the
      // missing-ID path.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.new_mail_button;
      FloatingActionButton newMailButton = ViewBindings.findChildViewById(rootView, id);
      if (newMailButton == null) {
        break missingId;
      }

      id = R.id.orders_snackbar_container;
      CoordinatorLayout ordersSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersSnackbarContainer == null) {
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

      id = R.id.shopping_list;
      RecyclerView shoppingList = ViewBindings.findChildViewById(rootView, id);
      if (shoppingList == null) {
        break missingId;
      }

      id = R.id.shopping_list_swipe_refresh_layout;
      MailSwipeRefreshLayout shoppingListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentShoppingListBinding((ConstraintLayout) rootView, emptyView, newMailButton,
          ordersSnackbarContainer, pclItem, pclSwipeLayout, shoppingList,
          shoppingListSwipeRefreshLayout);
    }
    // Reached only through a break; the resource name of the last assigned id becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
