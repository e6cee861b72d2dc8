/*
 * Wraps the attachment preview layout, whose FrameLayout root holds image views, a no-thumbnail
 * container, unsupported-attachment text and a button, a ViewPager2 with a FastScroller, and a
 * download progress container. inflate builds the tree and passes it to bind. bind resolves all
 * ten children by id in a fixed order and constructs the binding only when every one is present. A
 * missing child ends binding with a NullPointerException that names the first absent id. The class
 * stores only these final references and sets no visibility or content on them.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class FragmentAttachmentPreviewBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as FrameLayout, the type bind casts the inflated root
   * to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view carrying this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException, because findChildViewById's
   * generic result is cast at the call site.
   */
  @NonNull
  public final ConstraintLayout attachmentPreviewImageNoThumb;

  /**
   * PhotoView comes from an external library; bind only requires that a view with this id exists.
   */
  @NonNull
  public final PhotoView attachmentPreviewImageView;

  @NonNull
  public final ImageView attachmentPreviewImageViewFallback;

  @NonNull
  public final MaterialButton attachmentUnsupportedButton;

  @NonNull
  public final MaterialTextView attachmentUnsupportedDescription;

  @NonNull
  public final MaterialTextView attachmentUnsupportedTextview;

  /**
   * FastScroller comes from the recyclerviewfastscroll library. It is stored here but connected to
   * nothing by this class.
   */
  @NonNull
  public final FastScroller dragScrollBar;

  @NonNull
  public final ConstraintLayout pdfDownloadProgress;

  @NonNull
  public final ProgressBar pdfDownloadProgressImage;

  /**
   * Its id is camel-case, unlike the snake-case ids of its siblings, so its constant is
   * R.id.pdfView.
   */
  @NonNull
  public final ViewPager2 pdfView;

  private FragmentAttachmentPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout attachmentPreviewImageNoThumb,
      @NonNull PhotoView attachmentPreviewImageView,
      @NonNull ImageView attachmentPreviewImageViewFallback,
      @NonNull MaterialButton attachmentUnsupportedButton,
      @NonNull MaterialTextView attachmentUnsupportedDescription,
      @NonNull MaterialTextView attachmentUnsupportedTextview, @NonNull FastScroller dragScrollBar,
      @NonNull ConstraintLayout pdfDownloadProgress,
      @NonNull ProgressBar pdfDownloadProgressImage, @NonNull ViewPager2 pdfView) {
    this.rootView = rootView;
    this.attachmentPreviewImageNoThumb = attachmentPreviewImageNoThumb;
    this.attachmentPreviewImageView = attachmentPreviewImageView;
    this.attachmentPreviewImageViewFallback = attachmentPreviewImageViewFallback;
    this.attachmentUnsupportedButton = attachmentUnsupportedButton;
    this.attachmentUnsupportedDescription = attachmentUnsupportedDescription;
    this.attachmentUnsupportedTextview = attachmentUnsupportedTextview;
    this.dragScrollBar = dragScrollBar;
    this.pdfDownloadProgress = pdfDownloadProgress;
    this.pdfDownloadProgressImage = pdfDownloadProgressImage;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own FrameLayout root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_attachment_preview, parent, false);
    if (attachToParent) {
      // Only for attachToParent true; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view not found.
    int id;
    // Each failed lookup leaves id set to the view it was searching for. The error path after the
    // block therefore knows which one failed without further checks.
    missingId: {
      id = R.id.attachment_preview_image_no_thumb;
      ConstraintLayout attachmentPreviewImageNoThumb = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewImageNoThumb == null) {
        break missingId;
      }

      id = R.id.attachment_preview_image_view;
      PhotoView attachmentPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewImageView == null) {
        break missingId;
      }

      id = R.id.attachment_preview_image_view_fallback;
      ImageView attachmentPreviewImageViewFallback = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewImageViewFallback == null) {
        break missingId;
      }

      id = R.id.attachment_unsupported_button;
      MaterialButton attachmentUnsupportedButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUnsupportedButton == null) {
        break missingId;
      }

      id = R.id.attachment_unsupported_description;
      MaterialTextView attachmentUnsupportedDescription = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUnsupportedDescription == null) {
        break missingId;
      }

      id = R.id.attachment_unsupported_textview;
      MaterialTextView attachmentUnsupportedTextview = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUnsupportedTextview == null) {
        break missingId;
      }

      id = R.id.drag_scroll_bar;
      FastScroller dragScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (dragScrollBar == null) {
        break missingId;
      }

      id = R.id.pdf_download_progress;
      ConstraintLayout pdfDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pdfDownloadProgress == null) {
        break missingId;
      }

      id = R.id.pdf_download_progress_image;
      ProgressBar pdfDownloadProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfDownloadProgressImage == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all ten views were found.
      id = R.id.pdfView;
      ViewPager2 pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all ten
      // children exist.
      return new FragmentAttachmentPreviewBinding((FrameLayout) rootView,
          attachmentPreviewImageNoThumb, attachmentPreviewImageView, attachmentPreviewImageViewFallback,
          attachmentUnsupportedButton, attachmentUnsupportedDescription, attachmentUnsupportedTextview,
          dragScrollBar, pdfDownloadProgress, pdfDownloadProgressImage, pdfView);
    }
    // Example: if only drag_scroll_bar is absent, the six lookups before it succeed and id holds
    // R.id.drag_scroll_bar at the break. The message names that resource, and the three later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
