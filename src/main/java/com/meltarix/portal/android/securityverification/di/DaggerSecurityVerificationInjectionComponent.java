/*
 * Builds the object graph for the security verification feature from a single
 * SecurityVerificationInjectionModule. The Builder insists on that module, the constructor passes
 * it to initialize, and initialize wraps the module's factories in caching providers. The public
 * methods then either hand out instances or fill in an activity. The adapter, account manager,
 * tracker, push subscriber, app context, time provider and dispatcher are cached after their first
 * request, and the database is cached behind a lock. Repositories, fetchers, notification
 * managers, use cases and view model factories are built new on every request.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider_Factory;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.android.securityverification.ui.ConfirmationProcessMetadataResponseProcessor;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity_MembersInjector;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationViewModelFactory;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligationFetcher;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Every provider field is assigned in initialize during construction, and the constructor is
 * private, so no public method can run against unset providers.
 */
public final class DaggerSecurityVerificationInjectionComponent implements SecurityVerificationInjectionComponent {
    private Provider<AccountManager> provideAccountManagerProvider;
    private Provider<Context> provideAppContextProvider;
    private Provider<SecurityNotificationDatabase> provideSecurityNotificationDatabaseProvider;
    private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;
    private Provider<SecurityVerificationModuleAdapter> provideSecurityVerificationModuleAdapterProvider;
    private Provider<Tracker> provideTrackerProvider;
    private Provider<TimeProvider> timeProvider;
    private Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    /**
     * Kept because the unscoped bindings, the use case and the notification manager, call the
     * module's static provide helpers directly with this instance on every request instead of
     * going through a provider field.
     */
    private final SecurityVerificationInjectionModule securityVerificationInjectionModule;

    private DaggerSecurityVerificationInjectionComponent(Builder builder) {
        this.securityVerificationInjectionModule = builder.securityVerificationInjectionModule;
        // Uses the builder's module rather than the field above, so the order of these two
        // statements does not matter; all provider fields are ready once the constructor returns.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new factory on each call. The adapter, account manager and tracker come from cached
     * providers, while the notification manager and the use case are built fresh, so each one gets
     * its own SecurityNotificationRepository over the one shared database.
     */
    private SecurityVerificationViewModelFactory getSecurityVerificationViewModelFactory() {
        return new SecurityVerificationViewModelFactory(
                provideSecurityVerificationModuleAdapterProvider.get(),
                provideAccountManagerProvider.get(),
                provideTrackerProvider.get(),
                provideSecurityNotificationManager(),
                new ConfirmationProcessMetadataResponseProcessor(),
                provideUnverifiedLoginUseCase()
        );
    }

    /**
     * Not cached: each call wraps the single database and the cached time provider in a new
     * repository.
     */
    private SecurityNotificationRepository getSecurityNotificationRepository() {
        return new SecurityNotificationRepository(
                provideSecurityNotificationDatabaseProvider.get(),
                timeProvider.get()
        );
    }

    /**
     * A new fetcher on each call, sharing the cached adapter and background dispatcher.
     */
    private UnverifiedLoginObligationFetcher getUnverifiedLoginObligationFetcher() {
        return new UnverifiedLoginObligationFetcher(
                provideSecurityVerificationModuleAdapterProvider.get(),
                backgroundDispatcherProvider.get()
        );
    }

    private void initialize(final Builder builder) {
        // SingleCheck calls the wrapped factory on the first get and returns that value
        // afterwards. It takes no lock, so concurrent first calls may reach the module method more
        // than once.
        this.provideSecurityVerificationModuleAdapterProvider = SingleCheck
                .provider(SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory.create(builder.securityVerificationInjectionModule));
        this.provideAccountManagerProvider = SingleCheck
                .provider(SecurityVerificationInjectionModule_ProvideAccountManagerFactory.create(builder.securityVerificationInjectionModule));
        this.provideTrackerProvider = SingleCheck
                .provider(SecurityVerificationInjectionModule_ProvideTrackerFactory.create(builder.securityVerificationInjectionModule));
        this.provideSecurityPushSubscriberProvider = SingleCheck
                .provider(SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory.create(builder.securityVerificationInjectionModule));
        // This must be assigned before the database provider on the next statement, because that
        // factory captures this field's current value. With the two swapped, it would capture
        // null.
        this.provideAppContextProvider = SingleCheck
                .provider(SecurityVerificationInjectionModule_ProvideAppContextFactory.create(builder.securityVerificationInjectionModule));
        // DoubleCheck locks on the first get, so concurrent callers share exactly one database.
        // The context is pulled from the cached provider only at that moment.
        this.provideSecurityNotificationDatabaseProvider = DoubleCheck
                .provider(SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory.create(builder.securityVerificationInjectionModule, provideAppContextProvider));
        // TimeProvider has no module method; its own factory constructs it, and SingleCheck keeps
        // the first instance.
        this.timeProvider = SingleCheck.provider(TimeProvider_Factory.create());
        this.backgroundDispatcherProvider = SingleCheck
                .provider(SecurityVerificationInjectionModule_BackgroundDispatcherFactory.create(builder.securityVerificationInjectionModule));
    }

    @Override
    public void inject(SecurityVerificationActivity securityVerificationActivity) {
        // Sets only the view model factory, and every call builds a new factory with its own
        // manager and use case.
        injectSecurityVerificationActivity(securityVerificationActivity);
    }

    @Override
    public SecurityVerificationModuleAdapter provideSecurityModuleAdapter() {
        return provideSecurityVerificationModuleAdapterProvider.get();
    }

    @Override
    public SecurityPushSubscriber provideSecurityPushSubscriber() {
        return provideSecurityPushSubscriberProvider.get();
    }

    @Override
    public UnverifiedLoginUseCase provideUnverifiedLoginUseCase() {
        // Unscoped: each call creates a new repository and fetcher and passes them, with the
        // cached dispatcher, to the module. A null result raises a NullPointerException rather
        // than being returned.
        return SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory
                .provideUnverifiedLoginUseCase(
                        securityVerificationInjectionModule,
                        getSecurityNotificationRepository(),
                        getUnverifiedLoginObligationFetcher(),
                        backgroundDispatcherProvider.get()
                );
    }

    @Override
    public SecurityNotificationManager provideSecurityNotificationManager() {
        // Also unscoped; the context, account manager and tracker are the cached instances, but
        // the repository is new on each call.
        return SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory
                .provideSecurityNotificationManager(
                        securityVerificationInjectionModule,
                        provideAppContextProvider.get(),
                        provideAccountManagerProvider.get(),
                        provideTrackerProvider.get(),
                        getSecurityNotificationRepository()
                );
    }

    /**
     * Returns the same activity it received once its view model factory has been set.
     */
    private SecurityVerificationActivity injectSecurityVerificationActivity(SecurityVerificationActivity securityVerificationActivity) {
        SecurityVerificationActivity_MembersInjector
                .injectViewModelFactory(securityVerificationActivity, getSecurityVerificationViewModelFactory());
        return securityVerificationActivity;
    }

    /**
     * Collects the single required module before a component can exist.
     */
    public static final class Builder {
        private SecurityVerificationInjectionModule securityVerificationInjectionModule;

        private Builder() {}

        public Builder securityVerificationInjectionModule(SecurityVerificationInjectionModule securityVerificationInjectionModule) {
            // A null argument throws NullPointerException here, before build is reached.
            this.securityVerificationInjectionModule = Preconditions.checkNotNull(securityVerificationInjectionModule);
            return this;
        }

        public SecurityVerificationInjectionComponent build() {
            // Throws IllegalStateException if the module setter was never called, so a component
            // is never built without its module.
            Preconditions.checkBuilderRequirement(
                    securityVerificationInjectionModule, SecurityVerificationInjectionModule.class
            );
            return new DaggerSecurityVerificationInjectionComponent(this);
        }
    }
}
