/*
 * Wraps the folder management screen layout, whose CoordinatorLayout root holds an empty-state
 * view, the folder list, a new-folder button and an included toolbar. inflate creates the view
 * tree and passes it to bind. bind resolves the children by id and nests a ToolbarWrapperBinding
 * for the included toolbar. If a looked-up id is absent, bind stops at that one and throws a
 * NullPointerException carrying its resource name.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.EmptyView;

public final class FolderManagementLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView folderManagementList;

  @NonNull
  public final FloatingActionButton newFolderButton;

  /**
   * Holds the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  /**
   * A nested binding rather than a view, produced by ToolbarWrapperBinding.bind from the included
   * layout's root.
   */
  @NonNull
  public final ToolbarWrapperBinding toolbarInclude;

  private FolderManagementLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView folderManagementList,
      @NonNull FloatingActionButton newFolderButton,
      @NonNull CoordinatorLayout snackbarAnchor, @NonNull ToolbarWrapperBinding toolbarInclude) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.folderManagementList = folderManagementList;
    this.newFolderButton = newFolderButton;
    this.snackbarAnchor = snackbarAnchor;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderManagementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderManagementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the inflated root, which bind needs. The parent is still
    // passed so it can supply the root's layout parameters.
    View root = inflater.inflate(R.layout.folder_management_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderManagementLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.folder_management_list;
      RecyclerView folderManagementList = ViewBindings.findChildViewById(rootView, id);
      if (folderManagementList == null) {
        break missingId;
      }

      id = R.id.new_folder_button;
      FloatingActionButton newFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (newFolderButton == null) {
        break missingId;
      }

      // The root itself serves as the anchor, so no lookup is made and this step never reaches the
      // missing-id error. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout snackbarAnchor = (CoordinatorLayout) rootView;

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs only after the include's root was found. An exception thrown inside this call
      // propagates directly and does not pass through the missingId block.
      ToolbarWrapperBinding binding_toolbarInclude = ToolbarWrapperBinding.bind(toolbarInclude);

      return new FolderManagementLayoutBinding((CoordinatorLayout) rootView, emptyView,
          folderManagementList, newFolderButton, snackbarAnchor, binding_toolbarInclude);
    }
    // Example: if new_folder_button is absent, id still holds R.id.new_folder_button at the break.
    // getResourceName turns it into a package:id/new_folder_button string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
