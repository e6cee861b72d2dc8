/*
 * Dagger factory for FavoritesFolder, which has no dependencies, so one shared factory instance
 * serves every create() call, while get() and newInstance() each build a new folder.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders;

import dagger.internal.Factory;

public final class FavoritesFolder_Factory implements Factory<FavoritesFolder> {
  private static final FavoritesFolder_Factory INSTANCE = new FavoritesFolder_Factory();

  @Override
  public FavoritesFolder get() {
    return new FavoritesFolder();
  }

  public static FavoritesFolder_Factory create() {
    return INSTANCE;
  }

  public static FavoritesFolder newInstance() {
    return new FavoritesFolder();
  }
}
