/*
 * Supplies InboxAdMailListInserter objects, which need no dependencies, so one shared INSTANCE
 * serves every create call while get still builds a new inserter each time.
 */
package com.meltarix.portal.ads.inboxad;

import dagger.internal.Factory;

public final class InboxAdMailListInserter_Factory implements Factory<InboxAdMailListInserter> {
  private static final InboxAdMailListInserter_Factory INSTANCE = new InboxAdMailListInserter_Factory();

  @Override
  public InboxAdMailListInserter get() {
    return newInstance();
  }

  public static InboxAdMailListInserter_Factory create() {
    return INSTANCE;
  }

  public static InboxAdMailListInserter newInstance() {
    return new InboxAdMailListInserter();
  }
}
