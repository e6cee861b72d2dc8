/*
 * Sets the event bus field on ResourceNameDialogFragment, taking the value from a provider given
 * at construction. The static method can also set the field on its own, and it writes the
 * package-visible field directly.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResourceNameDialogFragment_MembersInjector implements MembersInjector<ResourceNameDialogFragment> {
  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  public ResourceNameDialogFragment_MembersInjector(
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
  }

  public static MembersInjector<ResourceNameDialogFragment> create(
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    return new ResourceNameDialogFragment_MembersInjector(resourceNameDialogEventBusProvider);
  }

  /**
   * One provider call per injection. Whether fragments share a bus depends on the provider, for
   * example one built on ResourceNameDialogEventBus_Factory.
   */
  @Override
  public void injectMembers(ResourceNameDialogFragment instance) {
    injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment.resourceNameDialogEventBus")
  public static void injectResourceNameDialogEventBus(ResourceNameDialogFragment instance,
      ResourceNameDialogEventBus resourceNameDialogEventBus) {
    instance.resourceNameDialogEventBus = resourceNameDialogEventBus;
  }
}
