package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.pdf_page_layout.
 */
public final class PdfPageLayoutBinding {
  /**
   * Root is a LinearLayout wrapping the single page view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view referenced by the "pdfPageView" id within this layout.
   */
  @NonNull
  public final PhotoView pdfPageView;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PdfPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull PhotoView pdfPageView) {
    this.rootView = rootView;
    this.pdfPageView = pdfPageView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static PdfPageLayoutBinding inflate(LayoutInflater inflater) {
    return PdfPageLayoutBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static PdfPageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation; the optional addView below keeps the returned binding rooted
    // at the page layout.
    View root = inflater.inflate(R.layout.pdf_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static PdfPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one required child; if it is absent the exception names pdfPageView.
    missingId: {
      id = R.id.pdfPageView;
      PhotoView pdfPageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PdfPageLayoutBinding((LinearLayout) rootView, pdfPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
