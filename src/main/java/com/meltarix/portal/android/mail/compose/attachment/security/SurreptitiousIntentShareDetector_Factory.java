/*
 * Creates a new SurreptitiousIntentShareDetector through its no-argument constructor on each
 * get(). The factory keeps no fields, so create() returns one shared INSTANCE instead of
 * allocating a factory per request.
 */
package com.meltarix.portal.android.mail.compose.attachment.security;

import dagger.internal.Factory;

public final class SurreptitiousIntentShareDetector_Factory implements Factory<SurreptitiousIntentShareDetector> {
  private static final SurreptitiousIntentShareDetector_Factory INSTANCE = new SurreptitiousIntentShareDetector_Factory();

  @Override
  public SurreptitiousIntentShareDetector get() {
    return newInstance();
  }

  public static SurreptitiousIntentShareDetector_Factory create() {
    return INSTANCE;
  }

  public static SurreptitiousIntentShareDetector newInstance() {
    return new SurreptitiousIntentShareDetector();
  }
}
