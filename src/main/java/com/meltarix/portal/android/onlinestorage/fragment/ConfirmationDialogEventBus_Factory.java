package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.internal.Factory;

/**
 * Dagger factory for ConfirmationDialogEventBus.
 */
public final class ConfirmationDialogEventBus_Factory implements Factory<ConfirmationDialogEventBus> {
  public ConfirmationDialogEventBus_Factory() {
  }

  @Override
  public ConfirmationDialogEventBus get() {
    return newInstance();
  }

  public static ConfirmationDialogEventBus_Factory create() {
    return new ConfirmationDialogEventBus_Factory();
  }

  public static ConfirmationDialogEventBus newInstance() {
    return new ConfirmationDialogEventBus();
  }
}
