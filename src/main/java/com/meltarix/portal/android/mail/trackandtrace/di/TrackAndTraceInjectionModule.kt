/*
 * Supplies the Dagger bindings for the track-and-trace graph. The context, module adapter,
 * trusted-dialog repository and mail database come in through the constructor and are handed back
 * unchanged. The module itself builds the Room database and takes every DAO from it. Bindings
 * marked TrackAndTraceScope are made once per component, so all DAOs share one database. The
 * bindings with no scope run their provider again on each request.
 */
package com.meltarix.portal.android.mail.trackandtrace.di

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal class TrackAndTraceInjectionModule(
    private val context: Context,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val mailDatabase: MailDatabase
) {

    @Provides
    @Reusable
    fun provideContext(): Context = context

    @Provides
    @Reusable
    fun provideTrackAndTraceModulesAdapter(): TrackAndTraceModuleAdapter = moduleAdapter

    /**
     * Scoped so that only one Room database is opened per component; every DAO provider below
     * takes this instance.
     */
    @TrackAndTraceScope
    @Provides
    fun provideTrackAndTraceDatabase(context: Context): TrackAndTraceDatabase {
        // Opens the file track_and_trace_v3.db. When the schema version changes and no migration
        // path exists, Room drops and recreates the tables instead of failing, and the stored data
        // is lost.
        return Room.databaseBuilder(
            context,
            TrackAndTraceDatabase::class.java,
            "track_and_trace_v3.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @TrackAndTraceScope
    @Provides
    fun provideGenericOrderDao(db: TrackAndTraceDatabase): GenericOrderDao =
        db.genericOrderDao()

    @TrackAndTraceScope
    @Provides
    fun provideGenericOrderMetaDao(db: TrackAndTraceDatabase): GenericOrderMetaDao =
        db.genericOrderMetaDao()

    @TrackAndTraceScope
    @Provides
    fun provideShipmentDao(db: TrackAndTraceDatabase): ShipmentDao =
        db.shipmentDao()

    @TrackAndTraceScope
    @Provides
    fun provideGenericOrderShipmentCrossRefDao(db: TrackAndTraceDatabase): GenericOrderShipmentCrossRefDao =
        db.genericOrderShipmentCrossRefDao()

    @TrackAndTraceScope
    @Provides
    fun provideFolderMetaDao(db: TrackAndTraceDatabase): FolderMetaDao =
        db.folderMetaDao()

    @TrackAndTraceScope
    @Provides
    fun provideTrackingDao(db: TrackAndTraceDatabase): TrackingDao =
        db.trackingDao()

    /**
     * Scoping only caches the reference here; Dispatchers.IO is a shared library object.
     */
    @TrackAndTraceScope
    @Provides
    fun provideBackgroundDispatcher(): CoroutineDispatcher =
        Dispatchers.IO

    /**
     * Has no scope, so each injection point gets a new single-thread executor, and the receiver
     * must shut it down.
     */
    @Provides
    fun provideSingleThreadedExecutorService(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }

    @Provides
    fun provideMailDatabase(): MailDatabase {
        return mailDatabase
    }

    @Provides
    fun provideTrustedDialogRepo(): TrustedDialogRepo {
        return trustedDialogRepo
    }
}
