package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.news_debug_module.
 */
public final class NewsDebugModuleBinding {
  /**
   * Root is a GridLayout; a different root type in the layout makes the cast in bind throw.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * A view referenced by the "debug_news_base_url" id within this layout.
   */
  @NonNull
  public final EditText debugNewsBaseUrl;

  /**
   * A view referenced by the "debug_news_base_url_switch" id within this layout.
   */
  @NonNull
  public final CheckBox debugNewsBaseUrlSwitch;

  /**
   * A view referenced by the "debug_news_create_test_notification" id within this layout.
   */
  @NonNull
  public final Button debugNewsCreateTestNotification;

  /**
   * A view referenced by the "debug_news_no_external_jump_switch" id within this layout.
   */
  @NonNull
  public final CheckBox debugNewsNoExternalJumpSwitch;

  /**
   * A view referenced by the "debug_news_no_jump_host" id within this layout.
   */
  @NonNull
  public final EditText debugNewsNoJumpHost;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private NewsDebugModuleBinding(@NonNull GridLayout rootView,
      @NonNull EditText debugNewsBaseUrl, @NonNull CheckBox debugNewsBaseUrlSwitch,
      @NonNull Button debugNewsCreateTestNotification,
      @NonNull CheckBox debugNewsNoExternalJumpSwitch, @NonNull EditText debugNewsNoJumpHost) {
    this.rootView = rootView;
    this.debugNewsBaseUrl = debugNewsBaseUrl;
    this.debugNewsBaseUrlSwitch = debugNewsBaseUrlSwitch;
    this.debugNewsCreateTestNotification = debugNewsCreateTestNotification;
    this.debugNewsNoExternalJumpSwitch = debugNewsNoExternalJumpSwitch;
    this.debugNewsNoJumpHost = debugNewsNoJumpHost;
  }

  @NonNull
  public GridLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NewsDebugModuleBinding inflate(LayoutInflater inflater) {
    return NewsDebugModuleBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NewsDebugModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the return value is
    // always the module root.
    View root = inflater.inflate(R.layout.news_debug_module, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static NewsDebugModuleBinding bind(@NonNull View rootView) {
    int id;
    // Five required children are checked in order; any one missing skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = R.id.debug_news_base_url;
      EditText debugNewsBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (debugNewsBaseUrl == null) {
        break missingId;
      }

      id = R.id.debug_news_base_url_switch;
      CheckBox debugNewsBaseUrlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugNewsBaseUrlSwitch == null) {
        break missingId;
      }

      id = R.id.debug_news_create_test_notification;
      Button debugNewsCreateTestNotification = ViewBindings.findChildViewById(rootView, id);
      if (debugNewsCreateTestNotification == null) {
        break missingId;
      }

      id = R.id.debug_news_no_external_jump_switch;
      CheckBox debugNewsNoExternalJumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugNewsNoExternalJumpSwitch == null) {
        break missingId;
      }

      id = R.id.debug_news_no_jump_host;
      EditText debugNewsNoJumpHost = ViewBindings.findChildViewById(rootView, id);
      if (debugNewsNoJumpHost == null) {
        break missingId;
      }

      // Construction happens only when every lookup succeeded, so no field is ever null.
      return new NewsDebugModuleBinding((GridLayout) rootView, debugNewsBaseUrl,
          debugNewsBaseUrlSwitch, debugNewsCreateTestNotification, debugNewsNoExternalJumpSwitch,
          debugNewsNoJumpHost);
    }
    // Uses the id of the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
