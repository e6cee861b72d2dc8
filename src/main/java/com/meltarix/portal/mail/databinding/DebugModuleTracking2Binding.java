/*
 * Binds the debug_module_tracking2 layout, a LinearLayout root, to eight typed child views: four
 * EditTexts, a SwitchCompat, two Buttons and a TextView. inflate builds the tree and passes it to
 * bind. bind resolves each id in turn and either returns a binding holding every view or throws
 * naming the first missing one. The constructor is private, so bind is the only way to obtain an
 * instance.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleTracking2Binding implements ViewBinding {
  /**
   * Kept as the concrete root class so getRoot can return LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText debugTracking2BatchSize;

  @NonNull
  public final SwitchCompat debugTracking2EnabledSwitch;

  @NonNull
  public final EditText debugTracking2ExpireThreshold;

  @NonNull
  public final EditText debugTracking2MaxEventsToStore;

  @NonNull
  public final EditText debugTracking2SendInterval;

  @NonNull
  public final Button tracking2FlushEventStorage;

  @NonNull
  public final Button tracking2StoreDummyEvent;

  @NonNull
  public final TextView tracking2StoredEventsValue;

  /**
   * Receives views that bind has already null-checked, so each public field of an instance is
   * non-null for its whole life.
   */
  private DebugModuleTracking2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText debugTracking2BatchSize,
      @NonNull SwitchCompat debugTracking2EnabledSwitch,
      @NonNull EditText debugTracking2ExpireThreshold,
      @NonNull EditText debugTracking2MaxEventsToStore,
      @NonNull EditText debugTracking2SendInterval, @NonNull Button tracking2FlushEventStorage,
      @NonNull Button tracking2StoreDummyEvent, @NonNull TextView tracking2StoredEventsValue) {
    this.rootView = rootView;
    this.debugTracking2BatchSize = debugTracking2BatchSize;
    this.debugTracking2EnabledSwitch = debugTracking2EnabledSwitch;
    this.debugTracking2ExpireThreshold = debugTracking2ExpireThreshold;
    this.debugTracking2MaxEventsToStore = debugTracking2MaxEventsToStore;
    this.debugTracking2SendInterval = debugTracking2SendInterval;
    this.tracking2FlushEventStorage = tracking2FlushEventStorage;
    this.tracking2StoreDummyEvent = tracking2StoreDummyEvent;
    this.tracking2StoredEventsValue = tracking2StoredEventsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleTracking2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleTracking2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the value handed to bind is the
    // layout root and never the parent; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.debug_module_tracking2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleTracking2Binding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so whichever check breaks out leaves the failing id
      // in place; with the batch-size and send-interval fields both absent, only the batch-size id
      // is reported because it is checked first.
      id = R.id.debug_tracking_2_batch_size;
      EditText debugTracking2BatchSize = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2BatchSize == null) {
        break missingId;
      }

      id = R.id.debug_tracking_2_enabled_switch;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException on assignment rather than yielding null.
      SwitchCompat debugTracking2EnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2EnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking_2_expire_threshold;
      EditText debugTracking2ExpireThreshold = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2ExpireThreshold == null) {
        break missingId;
      }

      id = R.id.debug_tracking_2_max_events_to_store;
      EditText debugTracking2MaxEventsToStore = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2MaxEventsToStore == null) {
        break missingId;
      }

      id = R.id.debug_tracking_2_send_interval;
      EditText debugTracking2SendInterval = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2SendInterval == null) {
        break missingId;
      }

      id = R.id.tracking2_flush_event_storage;
      Button tracking2FlushEventStorage = ViewBindings.findChildViewById(rootView, id);
      if (tracking2FlushEventStorage == null) {
        break missingId;
      }

      id = R.id.tracking2_store_dummy_event;
      Button tracking2StoreDummyEvent = ViewBindings.findChildViewById(rootView, id);
      if (tracking2StoreDummyEvent == null) {
        break missingId;
      }

      id = R.id.tracking2_stored_events_value;
      TextView tracking2StoredEventsValue = ViewBindings.findChildViewById(rootView, id);
      if (tracking2StoredEventsValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast then requires the layout
      // root to be a LinearLayout.
      return new DebugModuleTracking2Binding((LinearLayout) rootView, debugTracking2BatchSize,
          debugTracking2EnabledSwitch, debugTracking2ExpireThreshold, debugTracking2MaxEventsToStore,
          debugTracking2SendInterval, tracking2FlushEventStorage, tracking2StoreDummyEvent,
          tracking2StoredEventsValue);
    }
    // getResourceName turns the int id into a readable package:type/name string, such as one
    // ending in id/debug_tracking_2_send_interval, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
