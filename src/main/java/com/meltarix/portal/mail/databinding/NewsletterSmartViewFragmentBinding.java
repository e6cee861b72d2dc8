package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderView;

/**
 * A view binding class for the view R.layout.newsletter_smart_view_fragment.
 */
public final class NewsletterSmartViewFragmentBinding {
  /**
   * The root is itself the header view, so rootView and smartInboxHeaderView always refer to the
   * same object.
   */
  @NonNull
  private final SmartInboxHeaderView rootView;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final SmartInboxHeaderView smartInboxHeaderView;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private NewsletterSmartViewFragmentBinding(@NonNull SmartInboxHeaderView rootView,
      @NonNull SmartInboxHeaderView smartInboxHeaderView) {
    this.rootView = rootView;
    this.smartInboxHeaderView = smartInboxHeaderView;
  }

  @NonNull
  public SmartInboxHeaderView getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NewsletterSmartViewFragmentBinding inflate(LayoutInflater inflater) {
    return NewsletterSmartViewFragmentBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NewsletterSmartViewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newsletter_smart_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static NewsletterSmartViewFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The single cast serves both fields; it throws ClassCastException if the inflated root is not
    // a SmartInboxHeaderView.
    SmartInboxHeaderView smartInboxHeaderView = (SmartInboxHeaderView) rootView;
    // Same instance passed twice: the root and the named view are one and the same.
    return new NewsletterSmartViewFragmentBinding(smartInboxHeaderView, smartInboxHeaderView);
  }
}
