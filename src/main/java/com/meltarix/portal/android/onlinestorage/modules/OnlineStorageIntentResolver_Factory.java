/*
 * Dagger factory for the resolver: create() always returns the same stateless factory, while get()
 * and newInstance() build a new resolver on each call.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import dagger.internal.Factory;

public final class OnlineStorageIntentResolver_Factory implements Factory<OnlineStorageIntentResolver> {
  private static final OnlineStorageIntentResolver_Factory INSTANCE = new OnlineStorageIntentResolver_Factory();

  @Override
  public OnlineStorageIntentResolver get() {
    return newInstance();
  }

  public static OnlineStorageIntentResolver_Factory create() {
    return INSTANCE;
  }

  public static OnlineStorageIntentResolver newInstance() {
    return new OnlineStorageIntentResolver();
  }
}
