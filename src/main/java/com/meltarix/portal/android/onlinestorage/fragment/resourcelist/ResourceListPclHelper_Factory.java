/*
 * Dagger factory for ResourceListPclHelper. get() pulls a CloudPclProvider from the injected
 * Provider on each call and passes it to newInstance, so each call builds a separate helper.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("JavaDoc")
public final class ResourceListPclHelper_Factory implements Factory<ResourceListPclHelper> {
  private final Provider<CloudPclProvider> pclProvider;

  public ResourceListPclHelper_Factory(Provider<CloudPclProvider> pclProvider) {
    this.pclProvider = pclProvider;
  }

  @Override
  public ResourceListPclHelper get() {
    return newInstance(pclProvider.get());
  }

  public static ResourceListPclHelper_Factory create(Provider<CloudPclProvider> pclProvider) {
    return new ResourceListPclHelper_Factory(pclProvider);
  }

  /**
   * Static constructor path that lets callers holding a CloudPclProvider build the helper without
   * going through a Provider.
   */
  public static ResourceListPclHelper newInstance(CloudPclProvider pclProvider) {
    return new ResourceListPclHelper(pclProvider);
  }
}
