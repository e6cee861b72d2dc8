/*
 * Supplies the dependencies of the trusted-domain code. The Context and OkHttpClient passed into
 * the constructor are handed out as they are, and the Room database and its DAO are built inside
 * this module. The account manager and network communicator provider are obtained from the account
 * and authentication modules' own components.
 */
package com.meltarix.portal.android.mail.emig.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.emig.room.DomainDao
import com.meltarix.portal.android.mail.emig.room.DomainDatabase
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import okhttp3.OkHttpClient

/**
 * DI module, which serves basic needs of classes of this module
 */
@Module
class EmigDomainsInjectionModule(
    private val context: Context,
    private val okHttpClient: OkHttpClient
) {

    @Provides
    @Reusable
    fun provideContext(): Context {
        return context
    }

    @Provides
    @Reusable
    fun provideOkhttpClient(): OkHttpClient {
        return okHttpClient
    }

    /**
     * Scoped to the component, so each component instance builds the database once and shares it.
     * Because main-thread queries are allowed, DAO calls do not have to be moved off the UI
     * thread.
     */
    @EmigDomainsScope
    @Provides
    fun provideDomainDatabase(): DomainDatabase {
        return Room.databaseBuilder(context, DomainDatabase::class.java, "domain-database")
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Also scoped, so every consumer in one component receives the DAO of that single database
     * instance.
     */
    @EmigDomainsScope
    @Provides
    fun provideDomainDao(domainDatabase: DomainDatabase): DomainDao {
        return domainDatabase.domainDao()
    }

    @Provides
    @Reusable
    fun provideEmigDomainSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences("DomainNamesDatabasePrefs", Context.MODE_PRIVATE)
    }

    /**
     * Not scoped, so each injection fetches the manager again from the account component rather
     * than caching it here.
     */
    @Provides
    fun provideAccountManager(): AccountManager {
        return AccountModule.getAccountInjectionComponent().provideAccountManager()
    }

    @Provides
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider {
        return AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
    }
}
