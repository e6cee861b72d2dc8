/*
 * Dagger factory for PackageInformation. It stores a context provider, and create() wraps a given
 * provider in a new factory.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInformation_Factory implements Factory<PackageInformation> {
  private final Provider<Context> contextProvider;

  public PackageInformation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInformation get() {
    // Each get() asks the provider for a context and builds a new PackageInformation, which reads
    // the package manager and package name at once.
    return newInstance(contextProvider.get());
  }

  public static PackageInformation_Factory create(Provider<Context> contextProvider) {
    return new PackageInformation_Factory(contextProvider);
  }

  public static PackageInformation newInstance(Context context) {
    return new PackageInformation(context);
  }
}
