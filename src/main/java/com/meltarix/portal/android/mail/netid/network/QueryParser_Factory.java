/*
 * Dagger factory for QueryParser, which needs no dependencies.
 */
package com.meltarix.portal.android.mail.netid.network;

import dagger.internal.Factory;

public final class QueryParser_Factory implements Factory<QueryParser> {
  @Override
  public QueryParser get() {
    return new QueryParser();
  }

  public static QueryParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QueryParser newInstance() {
    return new QueryParser();
  }

  /**
   * The shared factory is created the first time create() touches this holder and is reused
   * afterwards, since the factory itself has no state.
   */
  private static final class InstanceHolder {
    private static final QueryParser_Factory INSTANCE = new QueryParser_Factory();
  }
}
