/*
 * Supplies OnDataChangedParser objects to Dagger: get() forwards to newInstance(), which runs the
 * no-argument constructor, so each call returns a new parser.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.internal.Factory;

public final class OnDataChangedParser_Factory implements Factory<OnDataChangedParser> {
  /**
   * One instance serves all create() callers because nothing here is mutable.
   */
  private static final OnDataChangedParser_Factory INSTANCE = new OnDataChangedParser_Factory();

  @Override
  public OnDataChangedParser get() {
    return newInstance();
  }

  public static OnDataChangedParser_Factory create() {
    return INSTANCE;
  }

  public static OnDataChangedParser newInstance() {
    return new OnDataChangedParser();
  }
}
