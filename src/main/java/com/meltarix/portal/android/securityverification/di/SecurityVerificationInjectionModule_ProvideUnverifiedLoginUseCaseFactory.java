package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligationFetcher;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory implements Factory<UnverifiedLoginUseCase> {
  private final SecurityVerificationInjectionModule module;

  private final Provider<SecurityNotificationRepository> repositoryProvider;

  private final Provider<UnverifiedLoginObligationFetcher> promptFetcherProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory(
      SecurityVerificationInjectionModule module,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<UnverifiedLoginObligationFetcher> promptFetcherProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.promptFetcherProvider = promptFetcherProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public UnverifiedLoginUseCase get() {
    return provideUnverifiedLoginUseCase(module, repositoryProvider.get(), promptFetcherProvider.get(), backgroundDispatcherProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory create(
      SecurityVerificationInjectionModule module,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<UnverifiedLoginObligationFetcher> promptFetcherProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory(module, repositoryProvider, promptFetcherProvider, backgroundDispatcherProvider);
  }

  public static UnverifiedLoginUseCase provideUnverifiedLoginUseCase(
      SecurityVerificationInjectionModule instance, SecurityNotificationRepository repository,
      UnverifiedLoginObligationFetcher promptFetcher, CoroutineDispatcher backgroundDispatcher) {
    return Preconditions.checkNotNull(instance.provideUnverifiedLoginUseCase(repository, promptFetcher, backgroundDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
