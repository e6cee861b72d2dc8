/*
 * Hands out DraftEntityConverter objects that need no dependencies; one shared factory instance
 * serves every caller, while each get() still constructs a new converter.
 */
package com.meltarix.portal.android.mail.compose.draft;

import dagger.internal.Factory;

public final class DraftEntityConverter_Factory implements Factory<DraftEntityConverter> {
  private static final DraftEntityConverter_Factory INSTANCE = new DraftEntityConverter_Factory();

  @Override
  public DraftEntityConverter get() {
    return newInstance();
  }

  public static DraftEntityConverter_Factory create() {
    return INSTANCE;
  }

  public static DraftEntityConverter newInstance() {
    return new DraftEntityConverter();
  }
}
