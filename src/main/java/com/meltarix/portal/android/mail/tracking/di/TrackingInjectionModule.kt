/*
 * Builds the tracking graph from values the caller passes in: the host context, module adapter,
 * endpoint URLs, agof id and HTTP client. The tracker is put together from four endpoints. The
 * brain endpoint gets a DAO from a Room database and a pixel operation enqueuer. TrackingScope
 * objects such as the database, queue handle and tracker are shared for the life of one component.
 */
package com.meltarix.portal.android.mail.tracking.di

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule
import com.meltarix.portal.android.mail.tracking.CollectorTracker
import com.meltarix.portal.android.mail.tracking.CommonTracker
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingScope
import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler

import dagger.Module
import dagger.Provides
import dagger.Reusable

import okhttp3.OkHttpClient

/**
 * This module holds constructor arguments, so Dagger cannot create it itself; an instance must be
 * handed to the component's builder or factory before the graph can be built.
 */
@Module
class TrackingInjectionModule(
    private val context: Context,
    private val moduleAdapter: TrackingModuleAdapter,
    private val thiloBatchBaseUrl: String,
    private val eueTropUrl: String,
    private val agofId: String,
    private val okHttpClient: OkHttpClient
) {

    @[Provides Reusable]
    fun provideContext(): Context {
        return context
    }

    @[Provides Reusable]
    fun provideModuleAdapter(): TrackingModuleAdapter {
        return moduleAdapter
    }

    @[Provides TrackingScope]
    fun provideOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    /**
     * The base URL and agof id come straight from this module's fields rather than from the graph.
     * Dagger resolves the other collaborators, and scoping means one brain endpoint serves the
     * whole component.
     */
    @[Provides TrackingScope]
    fun provideBrainEndpoint(
        moduleAdapter: TrackingModuleAdapter,
        userAgentIdProvider: UserAgentIdProvider,
        brainTrackingEventDao: BrainTrackingEventDao,
        timeProvider: TimeProvider,
        pixelOperationEnqueuer: PixelOperationEnqueuer
    ): BrainEndpoint {
        return BrainEndpoint(
            moduleAdapter,
            userAgentIdProvider,
            brainTrackingEventDao,
            timeProvider,
            thiloBatchBaseUrl,
            agofId,
            pixelOperationEnqueuer
        )
    }

    /**
     * Reusable, not scoped: unlike BrainEndpoint, separate TropEndpoint or toast endpoint
     * instances may be created for different consumers.
     */
    @[Provides Reusable]
    fun provideTropEndpoint(moduleAdapter: TrackingModuleAdapter): TropEndpoint {
        return TropEndpoint(moduleAdapter, eueTropUrl)
    }

    @[Provides Reusable]
    fun provideToastEndpoint(): ToastDisplayingEndpoint {
        return ToastDisplayingEndpoint()
    }

    @[Provides Reusable]
    /**
     * Binds the plain TrackerEndpoint type to the endpoint held by the scoped reach tracker, so
     * provideTracker receives that tracker's endpoint rather than a new one.
     */
    fun provideReachTrackerEndpoint(infOnlineReachTracker: InfOnlineReachTracker): TrackerEndpoint {
        return infOnlineReachTracker.trackerEndpoint
    }

    @[Provides TrackingScope]
    /**
     * Dagger does not inject members into objects returned from a provides method; the component's
     * inject(InfOnlineReachTracker) is how those members get filled.
     */
    fun provideReachTracker(moduleAdapter: TrackingModuleAdapter): InfOnlineReachTracker {
        return InfOnlineReachTracker(moduleAdapter)
    }

    @[Provides TrackingScope]
    fun provideTracker(
        context: Context,
        trackingModuleAdapter: TrackingModuleAdapter,
        brainEndpoint: BrainEndpoint,
        tropEndpoint: TropEndpoint,
        toastDisplayingEndpoint: ToastDisplayingEndpoint,
        reachTrackerEndpoint: TrackerEndpoint
    ): Tracker {

        // Dagger resolves every parameter before this body runs. So all four endpoints, and the
        // brain database behind the DAO, are still built when the collecting tracker is returned
        // for instrumentation tests.
        if (trackingModuleAdapter.isInstrumentationTest) {
            return CollectorTracker()
        }

        return CommonTracker(
            context,
            trackingModuleAdapter,
            toastDisplayingEndpoint,
            brainEndpoint,
            tropEndpoint,
            reachTrackerEndpoint
        )
    }

    @[Provides Reusable]
    fun provideThiloUrl(): String {
        return thiloBatchBaseUrl
    }

    @[Provides Reusable]
    fun provideEueTropUrl(): String {
        return eueTropUrl
    }

    @[Provides Reusable]
    fun proivdeAgofId(): String {
        return agofId
    }

    @[Provides TrackingScope]
    fun provideBrainDatabase(context: Context): BrainDatabase {
        // Opens the Room database file brain_events. If the schema version changes without a
        // migration, Room drops and recreates the tables, and stored brain events are lost.
        return Room
            .databaseBuilder(context, BrainDatabase::class.java, "brain_events")
            .fallbackToDestructiveMigration()
            .build()
    }

    @[Provides TrackingScope]
    /**
     * Taken from the scoped database, so every DAO user shares one database instance.
     */
    fun provideDatabaseDao(db: BrainDatabase): BrainTrackingEventDao {
        return db.brainTrackingEventDao()
    }

    @[Provides TrackingScope]
    fun provideTrackingOperationQueueHandle(
        context: Context,
        pixelOperationFactory: PixelOperationFactory,
        pixelOperationQueueDependencyHandler: PixelOperationQueueDependencyHandler,
        retryPixelSendingScheduler: RetryPixelSendingScheduler,
        pixelOperationQueueModuleAdapter: PixelOperationQueueModuleAdapter
    ): OperationQueueHandle {
        // Builds the pixel operation queue from the factory, dependency handler and retry
        // scheduler, backed by a store named pixel_queue_store. It is scoped, so one queue exists
        // per component.
        return OperationQueueModule.createInstance(
            context,
            pixelOperationQueueModuleAdapter,
            pixelOperationFactory,
            pixelOperationQueueDependencyHandler,
            retryPixelSendingScheduler,
            OperationQueueConfiguration("pixel_queue_store")
        )
    }

    @[Provides TrackingScope]
    fun provideTrackingOperationQueue(operationQueueHandle: OperationQueueHandle): OperationQueue {
        // Returns the queue of the scoped handle, so code that injects OperationQueue and code
        // that injects OperationQueueHandle work on the same queue.
        return operationQueueHandle.operationQueue
    }
}
