/*
 * Dagger factory for UnifiedInboxFolder, which has no dependencies, so every create() call returns
 * one shared factory instance, while get() and newInstance() each build a new folder.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders;

import dagger.internal.Factory;

public final class UnifiedInboxFolder_Factory implements Factory<UnifiedInboxFolder> {
  private static final UnifiedInboxFolder_Factory INSTANCE = new UnifiedInboxFolder_Factory();

  @Override
  public UnifiedInboxFolder get() {
    return new UnifiedInboxFolder();
  }

  public static UnifiedInboxFolder_Factory create() {
    return INSTANCE;
  }

  public static UnifiedInboxFolder newInstance() {
    return new UnifiedInboxFolder();
  }
}
