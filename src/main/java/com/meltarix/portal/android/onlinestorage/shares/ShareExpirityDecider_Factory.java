/*
 * Creates ShareExpirityDecider, which needs no dependencies. Because the factory holds no state,
 * create always returns the same shared factory, while get and newInstance each return a new
 * decider.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import dagger.internal.Factory;

public final class ShareExpirityDecider_Factory implements Factory<ShareExpirityDecider> {
  private static final ShareExpirityDecider_Factory INSTANCE = new ShareExpirityDecider_Factory();

  @Override
  public ShareExpirityDecider get() {
    return new ShareExpirityDecider();
  }

  public static ShareExpirityDecider_Factory create() {
    return INSTANCE;
  }

  public static ShareExpirityDecider newInstance() {
    return new ShareExpirityDecider();
  }
}
