/*
 * Supplies UpsellingConfigMigrator objects. get takes one UpsellingConfig from the captured
 * provider and passes it to newInstance, which calls the single-argument constructor. No migrator
 * is kept, so each get call builds a new one.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingConfigMigrator_Factory implements Factory<UpsellingConfigMigrator> {
  private final Provider<UpsellingConfig> confProvider;

  public UpsellingConfigMigrator_Factory(Provider<UpsellingConfig> confProvider) {
    this.confProvider = confProvider;
  }

  @Override
  public UpsellingConfigMigrator get() {
    return newInstance(confProvider.get());
  }

  public static UpsellingConfigMigrator_Factory create(Provider<UpsellingConfig> confProvider) {
    return new UpsellingConfigMigrator_Factory(confProvider);
  }

  public static UpsellingConfigMigrator newInstance(UpsellingConfig conf) {
    return new UpsellingConfigMigrator(conf);
  }
}
