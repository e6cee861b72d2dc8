/*
 * Sets three fields on an existing FullRestFSClientImpl: a Context, the host Directories and a
 * ResourceHelper, each taken from its own provider. injectMembers fetches all three and assigns
 * them through the static inject methods, which write the fields directly and so need them to be
 * non-private. This does not build the client: the caller creates it and passes it in, and its
 * fields hold nothing until injection has run.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullRestFSClientImpl_MembersInjector implements MembersInjector<FullRestFSClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Directories> directoriesProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public FullRestFSClientImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.directoriesProvider = directoriesProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<FullRestFSClientImpl> create(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new FullRestFSClientImpl_MembersInjector(contextProvider, directoriesProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(FullRestFSClientImpl instance) {
    // Each provider is asked once per injectMembers call, in the order context, directories,
    // resource helper. A provider that throws leaves the later fields unset.
    injectContext(instance, contextProvider.get());
    injectDirectories(instance, directoriesProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectContext(FullRestFSClientImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectDirectories(FullRestFSClientImpl instance, Directories directories) {
    instance.directories = directories;
  }

  public static void injectResourceHelper(FullRestFSClientImpl instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
