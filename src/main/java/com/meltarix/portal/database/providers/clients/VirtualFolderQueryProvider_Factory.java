/*
 * Builds a VirtualFolderQueryProvider from a map of VirtualFolder objects keyed by Integer,
 * fetching that map from its provider on each get() or taking it directly in newInstance().
 */
package com.meltarix.portal.database.providers.clients;

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class VirtualFolderQueryProvider_Factory implements Factory<VirtualFolderQueryProvider> {
  private final Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider;

  public VirtualFolderQueryProvider_Factory(
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    this.virtualFoldersProvider = virtualFoldersProvider;
  }

  @Override
  public VirtualFolderQueryProvider get() {
    // The map is fetched anew per call and handed straight to the constructor. Nothing here checks
    // its contents, so an empty map still yields a query provider.
    return new VirtualFolderQueryProvider(virtualFoldersProvider.get());
  }

  public static VirtualFolderQueryProvider_Factory create(
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    return new VirtualFolderQueryProvider_Factory(virtualFoldersProvider);
  }

  public static VirtualFolderQueryProvider newInstance(
      Map<Integer, VirtualFolder> virtualFolders) {
    return new VirtualFolderQueryProvider(virtualFolders);
  }
}
