/*
 * Binds the mail_pcl_list_item layout, a FrameLayout root holding one PCLItemView, so callers
 * reach that view through the pcllistitem field. inflate builds the tree, and bind looks up the
 * single child ID before constructing the binding.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.maillist.R;

public final class MailPclListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required: bind throws rather than returning a binding without this view.
   */
  @NonNull
  public final PCLItemView pcllistitem;

  private MailPclListItemBinding(@NonNull FrameLayout rootView,
      @NonNull PCLItemView pcllistitem) {
    this.rootView = rootView;
    this.pcllistitem = pcllistitem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailPclListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailPclListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.mail_pcl_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailPclListItemBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pcllistitem;
      // Returns null instead of throwing when no view under rootView carries the ID, so the check
      // below decides the outcome.
      PCLItemView pcllistitem = ViewBindings.findChildViewById(rootView, id);
      if (pcllistitem == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is a different type.
      return new MailPclListItemBinding((FrameLayout) rootView, pcllistitem);
    }
    // The ID is turned into its package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
