/*
 * Supplies the security verification graph's bindings. The constructor carries objects built
 * outside Dagger (context, adapter, account manager, tracker and dispatcher), which plain provider
 * methods hand back. Other providers build the push preferences and subscriber, the Room
 * notification database, the use case and the notification manager from these. Dagger resolves the
 * parameters of the later providers from this graph.
 */
package com.meltarix.portal.android.securityverification.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.SecurityVerificationScope
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligationFetcher
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher

@Module
class SecurityVerificationInjectionModule(
    private val appContext: Context,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    @Provides
    @Reusable
    fun provideAppContext(): Context {
        return appContext
    }

    @Provides
    @Reusable
    fun provideSecurityVerificationModuleAdapter(): SecurityVerificationModuleAdapter {
        return securityVerificationModuleAdapter
    }

    @Provides
    @Reusable
    fun provideTracker(): Tracker {
        return tracker
    }

    @Provides
    @Reusable
    fun backgroundDispatcher() = backgroundDispatcher

    /**
     * These providers call sibling provider methods directly instead of going through Dagger, so
     * each such call constructs a new SecurityPushPreferences rather than reusing a cached one.
     */
    @Provides
    @Reusable
    fun provideSecurityPushPreferences(): SecurityPushPreferences {
        return SecurityPushPreferences(provideAppContext(), provideSecurityVerificationModuleAdapter())
    }

    @Provides
    @Reusable
    fun provideSecurityPushSubscriber(): SecurityPushSubscriber {
        return SecurityPushSubscriber(
            backgroundDispatcher(),
            provideSecurityVerificationModuleAdapter(),
            provideSecurityPushPreferences(),
            provideTracker()
        )
    }

    @Provides
    @Reusable
    fun provideAccountManager(): AccountManager {
        return accountManager
    }

    /**
     * Scoped to the component, so the Room database named security_notification_database is built
     * once per component and shared by everything that depends on it there.
     */
    @Provides
    @SecurityVerificationScope
    fun provideSecurityNotificationDatabase(context: Context): SecurityNotificationDatabase {
        return Room.databaseBuilder(
            context,
            SecurityNotificationDatabase::class.java,
            "security_notification_database"
        ).build()
    }

    /**
     * Unscoped, so each request builds a new use case with a fresh TimeProvider, and the account
     * manager comes from the constructor field rather than from the graph.
     */
    @Provides
    fun provideUnverifiedLoginUseCase(
        repository: SecurityNotificationRepository,
        promptFetcher: UnverifiedLoginObligationFetcher,
        backgroundDispatcher: CoroutineDispatcher
    ): UnverifiedLoginUseCase {
        return UnverifiedLoginUseCase(
            accountManager = accountManager,
            repository = repository,
            obligationFetcher = promptFetcher,
            timeProvider = TimeProvider()
        )
    }

    /**
     * Unscoped, so every request yields a new manager, and all four of its arguments are resolved
     * through the graph.
     */
    @Provides
    fun provideSecurityNotificationManager(
        context: Context,
        accountManager: AccountManager,
        tracker: Tracker,
        repository: SecurityNotificationRepository
    ): SecurityNotificationManager {
        return SecurityNotificationManager(
            context = context,
            accountManager = accountManager,
            tracker = tracker,
            repository = repository
        )
    }
}
