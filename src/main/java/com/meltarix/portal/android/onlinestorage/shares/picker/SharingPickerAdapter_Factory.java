/*
 * Hands out new SharingPickerAdapter objects, which need no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import dagger.internal.Factory;

public final class SharingPickerAdapter_Factory implements Factory<SharingPickerAdapter> {
  /**
   * The factory holds no state, so one shared factory serves every create() call. get() still
   * builds a new adapter each time.
   */
  private static final SharingPickerAdapter_Factory INSTANCE = new SharingPickerAdapter_Factory();

  @Override
  public SharingPickerAdapter get() {
    return newInstance();
  }

  public static SharingPickerAdapter_Factory create() {
    return INSTANCE;
  }

  public static SharingPickerAdapter newInstance() {
    return new SharingPickerAdapter();
  }
}
