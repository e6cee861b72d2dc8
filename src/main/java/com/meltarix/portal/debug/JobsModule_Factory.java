/*
 * Dagger factory that builds JobsModule from three providers. get reads each provider once per
 * call and passes the values to the constructor, so every call returns a new module. create wraps
 * the given providers in a factory, and newInstance skips providers and builds the module from
 * values already at hand.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobsModule_Factory implements Factory<JobsModule> {
  private final Provider<Context> contextProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<CocosCommandProvider> cocosCommandProvider;

  public JobsModule_Factory(Provider<Context> contextProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CocosCommandProvider> cocosCommandProvider) {
    this.contextProvider = contextProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.cocosCommandProvider = cocosCommandProvider;
  }

  @Override
  public JobsModule get() {
    // The provider values must follow the constructor's parameter order: context, then executor,
    // then command provider.
    return new JobsModule(contextProvider.get(), rxCommandExecutorProvider.get(), cocosCommandProvider.get());
  }

  public static JobsModule_Factory create(Provider<Context> contextProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CocosCommandProvider> cocosCommandProvider) {
    return new JobsModule_Factory(contextProvider, rxCommandExecutorProvider, cocosCommandProvider);
  }

  public static JobsModule newInstance(Context context, RxCommandExecutor rxCommandExecutor,
      CocosCommandProvider cocosCommandProvider) {
    return new JobsModule(context, rxCommandExecutor, cocosCommandProvider);
  }
}
