/*
 * Supplies MailLoginAdapter objects for Dagger. Nine providers, among them the Android Context and
 * a CoroutineDispatcher, are kept unresolved until get(), which calls each once and passes the
 * results to newInstance(), the single place that calls the MailLoginAdapter constructor. create()
 * is a static alternative to the public constructor with the same parameter order. Because every
 * get() resolves all nine again, whether two adapters share, say, Preferences depends only on that
 * provider's scope.
 */
package com.meltarix.portal.ui.login;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailLoginAdapter_Factory implements Factory<MailLoginAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<CocosCommandProvider> cocosCommandProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  /**
   * Which dispatcher arrives here is decided by the binding behind this provider; this class only
   * forwards it to the adapter.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public MailLoginAdapter_Factory(Provider<Context> contextProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<Preferences> preferencesProvider, Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ConfigHandler> configHandlerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<CrashManager> crashManagerProvider) {
    // Assignment only; no provider is called, so building this factory does no dependency work.
    this.contextProvider = contextProvider;
    this.cocosCommandProvider = cocosCommandProvider;
    this.preferencesProvider = preferencesProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailLoginAdapter get() {
    // Java evaluates these arguments left to right, so the Context is resolved first and the
    // CrashManager last; any provider with side effects runs in that order on every call.
    return newInstance(contextProvider.get(), cocosCommandProvider.get(), preferencesProvider.get(), configUpdaterProvider.get(), configHandlerProvider.get(), featureManagerProvider.get(), loginWizardConfigBlockProvider.get(), backgroundDispatcherProvider.get(), crashManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor; offered as a static entry point so callers need no new
   * expression.
   */
  public static MailLoginAdapter_Factory create(Provider<Context> contextProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<Preferences> preferencesProvider, Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ConfigHandler> configHandlerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new MailLoginAdapter_Factory(contextProvider, cocosCommandProvider, preferencesProvider, configUpdaterProvider, configHandlerProvider, featureManagerProvider, loginWizardConfigBlockProvider, backgroundDispatcherProvider, crashManagerProvider);
  }

  /**
   * Builds the adapter from objects already in hand, skipping every provider; get() goes through
   * here too, so changing the constructor call here changes both paths.
   */
  public static MailLoginAdapter newInstance(Context context,
      CocosCommandProvider cocosCommandProvider, Preferences preferences,
      ConfigUpdater configUpdater, ConfigHandler configHandler, FeatureManager featureManager,
      LoginWizardConfigBlock loginWizardConfigBlock, CoroutineDispatcher backgroundDispatcher,
      CrashManager crashManager) {
    return new MailLoginAdapter(context, cocosCommandProvider, preferences, configUpdater, configHandler, featureManager, loginWizardConfigBlock, backgroundDispatcher, crashManager);
  }
}
