/*
 * Supplies ExportedActivitiesRetriever objects built from the Context that its provider returns.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportedActivitiesRetriever_Factory implements Factory<ExportedActivitiesRetriever> {
  private final Provider<Context> contextProvider;

  public ExportedActivitiesRetriever_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the Context on each call, so each call constructs a new retriever with whatever Context
   * the provider currently yields.
   */
  @Override
  public ExportedActivitiesRetriever get() {
    return newInstance(contextProvider.get());
  }

  public static ExportedActivitiesRetriever_Factory create(Provider<Context> contextProvider) {
    return new ExportedActivitiesRetriever_Factory(contextProvider);
  }

  /**
   * Constructor path shared by get() and direct callers.
   */
  public static ExportedActivitiesRetriever newInstance(Context context) {
    return new ExportedActivitiesRetriever(context);
  }
}
