/*
 * Creates AppSettingsPreferences from three dependencies resolved late: an Android Context, a
 * PreferencesToRxJavaConverter and a BucketProvider. The instance method get() pulls one value
 * from each provider and hands them to the static newInstance. That is the only constructor call
 * in this factory, so a change to the constructor signature must be mirrored there, in create()
 * and in the fields.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsPreferences_Factory implements Factory<AppSettingsPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider;

  private final Provider<BucketProvider> bucketProvider;

  public AppSettingsPreferences_Factory(Provider<Context> contextProvider,
      Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider,
      Provider<BucketProvider> bucketProvider) {
    this.contextProvider = contextProvider;
    this.preferencesToRxJavaConverterProvider = preferencesToRxJavaConverterProvider;
    this.bucketProvider = bucketProvider;
  }

  @Override
  public AppSettingsPreferences get() {
    // Provider order matches the constructor parameters. A provider that yields null passes null
    // straight through, since nothing here checks it.
    return newInstance(contextProvider.get(), preferencesToRxJavaConverterProvider.get(), bucketProvider.get());
  }

  public static AppSettingsPreferences_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider,
      Provider<BucketProvider> bucketProvider) {
    return new AppSettingsPreferences_Factory(contextProvider, preferencesToRxJavaConverterProvider, bucketProvider);
  }

  public static AppSettingsPreferences newInstance(Context context,
      PreferencesToRxJavaConverter preferencesToRxJavaConverter, BucketProvider bucketProvider) {
    return new AppSettingsPreferences(context, preferencesToRxJavaConverter, bucketProvider);
  }
}
