/*
 * Dagger factory for SuggestionsMerger, which takes no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.Factory;

public final class SuggestionsMerger_Factory implements Factory<SuggestionsMerger> {
  @Override
  public SuggestionsMerger get() {
    return new SuggestionsMerger();
  }

  public static SuggestionsMerger_Factory create() {
    // One factory object is shared by all callers, but get() still builds a new merger each time.
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionsMerger newInstance() {
    return new SuggestionsMerger();
  }

  private static final class InstanceHolder {
    static final SuggestionsMerger_Factory INSTANCE = new SuggestionsMerger_Factory();
  }
}
