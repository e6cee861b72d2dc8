package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.web.mobile.android.mail.R;

/**
 * A view binding class for the view R.layout.row_folder_list_move_to, one folder of a folder
 * choice list.
 */
public final class RowFolderListMoveToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final LinearLayout layFolder;

  @NonNull
  public final TextView txtFolderName;

  @NonNull
  public final TextView txtFolderUnreadCount;

  private RowFolderListMoveToBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull LinearLayout layFolder, @NonNull TextView txtFolderName,
      @NonNull TextView txtFolderUnreadCount) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.layFolder = layFolder;
    this.txtFolderName = txtFolderName;
    this.txtFolderUnreadCount = txtFolderUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFolderListMoveToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFolderListMoveToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_folder_list_move_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFolderListMoveToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.lay_folder;
      LinearLayout layFolder = ViewBindings.findChildViewById(rootView, id);
      if (layFolder == null) {
        break missingId;
      }

      id = R.id.txt_folder_name;
      TextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.txt_folder_unread_count;
      TextView txtFolderUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderUnreadCount == null) {
        break missingId;
      }

      return new RowFolderListMoveToBinding((LinearLayout) rootView, imgFolder, layFolder,
          txtFolderName, txtFolderUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
