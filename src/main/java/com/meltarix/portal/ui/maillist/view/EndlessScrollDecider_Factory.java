/*
 * Same pattern for EndlessScrollDecider: create() always returns the single stateless INSTANCE,
 * and each get() call constructs a new decider with no dependencies.
 */
package com.meltarix.portal.ui.maillist.view;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndlessScrollDecider_Factory implements Factory<EndlessScrollDecider> {
  private static final EndlessScrollDecider_Factory INSTANCE = new EndlessScrollDecider_Factory();

  @Override
  public EndlessScrollDecider get() {
    return newInstance();
  }

  public static EndlessScrollDecider_Factory create() {
    return INSTANCE;
  }

  public static EndlessScrollDecider newInstance() {
    return new EndlessScrollDecider();
  }
}
