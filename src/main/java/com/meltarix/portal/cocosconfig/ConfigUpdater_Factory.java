/*
 * Dagger factory for ConfigUpdater, with one provider per constructor argument: the command
 * provider, the time source, the config handler and the coroutine dispatcher. create() and the
 * constructor only store the providers, so nothing is resolved at that point. Each get() pulls a
 * value from every provider in constructor order and passes the values to newInstance, which calls
 * the ConfigUpdater constructor directly.
 */
package com.meltarix.portal.cocosconfig;

import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfigUpdater_Factory implements Factory<ConfigUpdater> {
  private final Provider<CocosCommandProvider> commandProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ConfigUpdater_Factory(
      Provider<CocosCommandProvider> commandProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.commandProvider = commandProvider;
    this.timeProvider = timeProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ConfigUpdater get() {
    // Every call resolves all four providers again. Whether the returned updaters share their
    // dependencies therefore depends on how those dependencies are bound, not on this factory.
    return newInstance(
        commandProvider.get(), timeProvider.get(), configHandlerProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ConfigUpdater_Factory create(
      Provider<CocosCommandProvider> commandProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ConfigUpdater_Factory(commandProvider, timeProvider, configHandlerProvider, coroutineDispatcherProvider);
  }

  public static ConfigUpdater newInstance(
      CocosCommandProvider commandProvider,
      TimeProvider timeProvider,
      ConfigHandler configHandler,
      CoroutineDispatcher coroutineDispatcher) {
    return new ConfigUpdater(commandProvider, timeProvider, configHandler, coroutineDispatcher);
  }
}
