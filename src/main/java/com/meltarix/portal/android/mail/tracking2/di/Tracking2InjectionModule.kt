/*
 * Supplies the Dagger bindings for the tracking graph, built around an app context and a module
 * adapter passed into the constructor. Collected events go through EventCollector, which receives
 * every contributed enricher and the Storage. Storage is an EventStorage over a Room DAO, and
 * EventStorage and Scheduler each hold a reference to the other. Most bindings carry
 * Tracking2Scope, so a component keeps a single instance of each.
 */
package com.meltarix.portal.android.mail.tracking2.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.Tracking2Scope
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.collector.EventCollector
import com.meltarix.portal.android.mail.tracking2.internal.enricher.ClientEventDataEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.MobileDeviceInfoEnricher
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal class Tracking2InjectionModule(
    private val appContext: Context,
    private val moduleAdapter: Tracking2ModuleAdapter
) {

    @Provides
    @Reusable
    fun provideAppContext() = appContext

    @Tracking2Scope
    @Provides
    fun getModuleAdapter(): Tracking2ModuleAdapter = moduleAdapter

    /**
     * Coroutine dispatcher for background work, backed by the IO thread pool.
     */
    @Tracking2Scope
    @Provides
    fun getBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Tracking2Scope
    @Provides
    fun provideTimeProvider() = TimeProvider()

    /**
     * Both enrichers are contributed to the Set<PayloadEnricher> through IntoSet, so adding
     * another enricher only needs another IntoSet provider.
     */
    @Tracking2Scope
    @Provides
    @IntoSet
    fun provideMobileDeviceInfoEnricher(): PayloadEnricher = MobileDeviceInfoEnricher()

    @Tracking2Scope
    @Provides
    @IntoSet
    fun provideClientEventDataEnricher(timeProvider: TimeProvider): PayloadEnricher =
        ClientEventDataEnricher(moduleAdapter, timeProvider)

    /**
     * One Room database file, tracking.db, per component; ALL_MIGRATIONS is spread into the vararg
     * so Room can upgrade from older schema versions.
     */
    @Tracking2Scope
    @Provides
    fun provideTrackingDatabase(context: Context): TrackingDatabase =
        Room.databaseBuilder(
            context, TrackingDatabase::class.java, "tracking.db"
        ).addMigrations(*TrackingDatabase.ALL_MIGRATIONS).build()

    @Tracking2Scope
    @Provides
    fun provideTrackingDao(db: TrackingDatabase): TrackingDao = db.trackingDao()

    /**
     * Scheduler is injected as Lazy because Scheduler itself needs EventStorage; the Lazy breaks
     * that cycle, and the Scheduler is only built on the first get().
     */
    @Tracking2Scope
    @Provides
    fun provideStorage(dao: TrackingDao, timeProvider: TimeProvider, scheduler: Lazy<Scheduler>): Storage =
        EventStorage(dao, moduleAdapter = moduleAdapter, timeProvider = timeProvider, scheduler = scheduler)

    /**
     * This binding is unscoped but returns the scoped Storage instance, so both types resolve to
     * one object; the cast holds because provideStorage only builds EventStorage.
     */
    @Provides
    fun provideEventStorage(storage: Storage): EventStorage = storage as EventStorage

    @Tracking2Scope
    @Provides
    fun provideScheduler(
        sender: Sender,
        eventStorage: Lazy<EventStorage>,
        timeProvider: TimeProvider
    ): Scheduler = Scheduler(sender, eventStorage, moduleAdapter = moduleAdapter, timeProvider = timeProvider)

    /**
     * JvmSuppressWildcards keeps the Kotlin Set type from turning into Set<? extends
     * PayloadEnricher>, which would not match Dagger's multibound Set.
     */
    @Tracking2Scope
    @Provides
    fun provideCollector(
        storage: Storage,
        enricherSet: Set<@JvmSuppressWildcards PayloadEnricher>,
        tracking2ModuleAdapter: Tracking2ModuleAdapter
    ): Collector =
        EventCollector(
            screenViewTracker = ScreenViewTracker(),
            enricherSet = enricherSet,
            storage = storage,
            tracking2ModuleAdapter = tracking2ModuleAdapter
        )
}
