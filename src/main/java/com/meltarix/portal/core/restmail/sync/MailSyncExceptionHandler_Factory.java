/*
 * Dagger factory for MailSyncExceptionHandler. get builds a new handler on each call from whatever
 * the crash manager provider returns, while newInstance builds one from a crash manager the caller
 * already holds.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailSyncExceptionHandler_Factory implements Factory<MailSyncExceptionHandler> {
   private final Provider<CrashManager> crashManagerProvider;

   public MailSyncExceptionHandler_Factory(Provider<CrashManager> crashManagerProvider) {
      this.crashManagerProvider = crashManagerProvider;
   }

   @Override
   public MailSyncExceptionHandler get() {
      return new MailSyncExceptionHandler(crashManagerProvider.get());
   }

   /**
    * Only wraps the provider; nothing is resolved until get is called.
    */
   public static MailSyncExceptionHandler_Factory create(Provider<CrashManager> crashManagerProvider) {
      return new MailSyncExceptionHandler_Factory(crashManagerProvider);
   }

   /** Proxies {@link MailSyncExceptionHandler#MailSyncExceptionHandler} */
   public static MailSyncExceptionHandler newInstance(CrashManager crashManager) {
      return new MailSyncExceptionHandler(crashManager);
   }
}
