/*
 * Builds RestMessageHeaderResponseConverter instances around a lazily resolved
 * MailSyncModuleAdapter. The adapter provider is not called while the converter is being built,
 * only on the converter's first use.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestMessageHeaderResponseConverter_Factory implements Factory<RestMessageHeaderResponseConverter> {
  private final Provider<MailSyncModuleAdapter> moduleAdapterProvider;

  public RestMessageHeaderResponseConverter_Factory(
      Provider<MailSyncModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public RestMessageHeaderResponseConverter get() {
    // DoubleCheck.lazy fetches the adapter at most once per converter and reuses it afterwards;
    // each new converter gets its own Lazy and fetches it again.
    return new RestMessageHeaderResponseConverter(DoubleCheck.lazy(moduleAdapterProvider));
  }

  public static RestMessageHeaderResponseConverter_Factory create(
      Provider<MailSyncModuleAdapter> moduleAdapterProvider) {
    return new RestMessageHeaderResponseConverter_Factory(moduleAdapterProvider);
  }

  public static RestMessageHeaderResponseConverter newInstance(
      Lazy<MailSyncModuleAdapter> moduleAdapter) {
    return new RestMessageHeaderResponseConverter(moduleAdapter);
  }
}
