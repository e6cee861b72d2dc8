/*
 * Binds the attachment gallery layout, exposing its pager, its toolbar and the root frame as typed
 * fields. inflate builds the tree and calls bind. bind checks the pager and the toolbar by ID and
 * throws a NullPointerException naming the first one absent, so a returned binding holds no nulls.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.attachment.preview.GalleryViewPager;

public final class ActivityAttachmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalleryViewPager attachmentPreviewFragmentPager;

  /**
   * Refers to the same object as rootView, because the root itself carries this name; no child
   * lookup is done for it.
   */
  @NonNull
  public final FrameLayout imageBrowserRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAttachmentGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull GalleryViewPager attachmentPreviewFragmentPager,
      @NonNull FrameLayout imageBrowserRoot, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.attachmentPreviewFragmentPager = attachmentPreviewFragmentPager;
    this.imageBrowserRoot = imageBrowserRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.attachment_preview_fragment_pager;
      GalleryViewPager attachmentPreviewFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewFragmentPager == null) {
        break missingId;
      }

      // Taken straight from the root by a cast rather than looked up, since the lookup searches
      // below the root and would not find the root's own ID. A root that is not a FrameLayout
      // throws ClassCastException here, before the toolbar check.
      FrameLayout imageBrowserRoot = (FrameLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAttachmentGalleryBinding((FrameLayout) rootView,
          attachmentPreviewFragmentPager, imageBrowserRoot, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
