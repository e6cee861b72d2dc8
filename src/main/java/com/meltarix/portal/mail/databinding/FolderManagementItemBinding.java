/*
 * Binds the folder_management_item layout, a ConstraintLayout root, exposing three ImageViews, a
 * FolderManagementItemFolderTextView and a plain View as fields. inflate builds the tree and
 * passes it to bind. bind resolves the five ids in a fixed order and either returns a binding
 * holding all of them or throws naming the first missing one. The private constructor means every
 * instance comes from bind with non-null fields.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementItemFolderTextView;

public final class FolderManagementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView folderManagementDragHandle;

  @NonNull
  public final ImageView folderManagementPopupMenu;

  @NonNull
  public final FolderManagementItemFolderTextView folderTextView;

  @NonNull
  public final ImageView imgFolder;

  /**
   * Declared as plain View, so whatever class the layout uses for the separator id passes the type
   * check; the other children must match their declared classes.
   */
  @NonNull
  public final View separator;

  private FolderManagementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView folderManagementDragHandle,
      @NonNull ImageView folderManagementPopupMenu,
      @NonNull FolderManagementItemFolderTextView folderTextView, @NonNull ImageView imgFolder,
      @NonNull View separator) {
    this.rootView = rootView;
    this.folderManagementDragHandle = folderManagementDragHandle;
    this.folderManagementPopupMenu = folderManagementPopupMenu;
    this.folderTextView = folderTextView;
    this.imgFolder = imgFolder;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params and returns the layout root;
    // attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.folder_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderManagementItemBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id is set before each lookup and left unchanged on a break, so the exception always names
      // the failing view; with drag handle and separator both absent, only
      // folder_management_drag_handle is reported because it is checked first.
      id = R.id.folder_management_drag_handle;
      ImageView folderManagementDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (folderManagementDragHandle == null) {
        break missingId;
      }

      id = R.id.folder_management_popup_menu;
      ImageView folderManagementPopupMenu = ViewBindings.findChildViewById(rootView, id);
      if (folderManagementPopupMenu == null) {
        break missingId;
      }

      id = R.id.folder_text_view;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException on assignment instead of reaching the null check.
      FolderManagementItemFolderTextView folderTextView = ViewBindings.findChildViewById(rootView, id);
      if (folderTextView == null) {
        break missingId;
      }

      id = R.id.imgFolder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; all five children have been
      // found by this point.
      return new FolderManagementItemBinding((ConstraintLayout) rootView,
          folderManagementDragHandle, folderManagementPopupMenu, folderTextView, imgFolder,
          separator);
    }
    // getResourceName maps the int id to a package:type/name string, so the message shows the
    // missing view's resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
