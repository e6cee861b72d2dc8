/*
 * Supplies FolderNameExtractor instances to the Dagger graph from a Context provider and a
 * Preferences provider. get resolves both on every call, create only stores the providers, and
 * newInstance constructs from instances the caller already has.
 */
package com.meltarix.portal.ui.search;

import android.content.Context;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderNameExtractor_Factory implements Factory<FolderNameExtractor> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public FolderNameExtractor_Factory(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FolderNameExtractor get() {
    // Context first, then preferences, matching the FolderNameExtractor constructor.
    return new FolderNameExtractor(contextProvider.get(), preferencesProvider.get());
  }

  public static FolderNameExtractor_Factory create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new FolderNameExtractor_Factory(contextProvider, preferencesProvider);
  }

  public static FolderNameExtractor newInstance(Context context, Preferences preferences) {
    return new FolderNameExtractor(context, preferences);
  }
}
