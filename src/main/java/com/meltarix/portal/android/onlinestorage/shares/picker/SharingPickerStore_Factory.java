/*
 * Supplies SharingPickerStore objects built from the Context that its provider returns.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingPickerStore_Factory implements Factory<SharingPickerStore> {
  private final Provider<Context> contextProvider;

  public SharingPickerStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the Context again and constructs a new store. Two callers of get() therefore
   * do not share a store unless the binding is scoped elsewhere.
   */
  @Override
  public SharingPickerStore get() {
    return newInstance(contextProvider.get());
  }

  public static SharingPickerStore_Factory create(Provider<Context> contextProvider) {
    return new SharingPickerStore_Factory(contextProvider);
  }

  public static SharingPickerStore newInstance(Context context) {
    return new SharingPickerStore(context);
  }
}
