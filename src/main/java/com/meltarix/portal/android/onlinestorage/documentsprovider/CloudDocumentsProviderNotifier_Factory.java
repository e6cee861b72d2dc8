/*
 * Produces CloudDocumentsProviderNotifier objects, which need no dependencies. One shared factory
 * in INSTANCE therefore serves every create call, while get still builds a new notifier each time.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import dagger.internal.Factory;

public final class CloudDocumentsProviderNotifier_Factory
    implements Factory<CloudDocumentsProviderNotifier> {
  private static final CloudDocumentsProviderNotifier_Factory INSTANCE = new CloudDocumentsProviderNotifier_Factory();

  @Override
  public CloudDocumentsProviderNotifier get() {
    return newInstance();
  }

  public static CloudDocumentsProviderNotifier_Factory create() {
    return INSTANCE;
  }

  public static CloudDocumentsProviderNotifier newInstance() {
    return new CloudDocumentsProviderNotifier();
  }
}
