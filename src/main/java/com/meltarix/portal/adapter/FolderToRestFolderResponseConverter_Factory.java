/*
 * Dagger factory for FolderToRestFolderResponseConverter, which takes no dependencies. create()
 * hands back one shared, stateless factory instance, while get() and newInstance() each build a
 * fresh converter on every call.
 */
package com.meltarix.portal.adapter;

import dagger.internal.Factory;

public final class FolderToRestFolderResponseConverter_Factory
    implements Factory<FolderToRestFolderResponseConverter> {
  private static final FolderToRestFolderResponseConverter_Factory INSTANCE =
      new FolderToRestFolderResponseConverter_Factory();

  @Override
  public FolderToRestFolderResponseConverter get() {
    return new FolderToRestFolderResponseConverter();
  }

  public static FolderToRestFolderResponseConverter_Factory create() {
    return INSTANCE;
  }

  public static FolderToRestFolderResponseConverter newInstance() {
    return new FolderToRestFolderResponseConverter();
  }
}
