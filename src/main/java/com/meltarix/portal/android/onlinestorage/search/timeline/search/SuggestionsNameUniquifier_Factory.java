/*
 * Dagger factory for SuggestionsNameUniquifier, which takes no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.Factory;

public final class SuggestionsNameUniquifier_Factory implements Factory<SuggestionsNameUniquifier> {
  @Override
  public SuggestionsNameUniquifier get() {
    return new SuggestionsNameUniquifier();
  }

  public static SuggestionsNameUniquifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionsNameUniquifier newInstance() {
    return new SuggestionsNameUniquifier();
  }

  /**
   * The holder defers creating the shared factory until create() first touches it, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final SuggestionsNameUniquifier_Factory INSTANCE = new SuggestionsNameUniquifier_Factory();
  }
}
