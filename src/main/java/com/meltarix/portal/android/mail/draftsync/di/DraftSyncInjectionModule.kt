/*
 * Dagger bindings for draft sync. The module is built with the app Context and the
 * DraftSyncModuleAdapter, and provides both back to the graph. The scoped bindings (database,
 * DAOs, operation queue handle, queue and time provider) exist once per component. The DAOs come
 * from the single Room database, and the operation queue is taken from its handle and restricted
 * to run only when the device is connected. Directory and preference providers build File and
 * SharedPreferences objects under the app's private storage.
 */
package com.meltarix.portal.android.mail.draftsync.di

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.meltarix.portal.android.mail.draftsync.DraftDatabase
import com.meltarix.portal.android.mail.draftsync.MIGRATION_1_2
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.helper.CurrentTimeProvider
import com.meltarix.portal.android.mail.draftsync.helper.TimeProvider
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.io.File

@[Module]
class DraftSyncInjectionModule(
    private val context: Context,
    private val moduleAdapter: DraftSyncModuleAdapter
) {

    @Provides
    @Reusable
    fun provideDraftSyncModulesAdapter(): DraftSyncModuleAdapter = moduleAdapter

    @Provides
    @Reusable
    fun provideContext(): Context = context

    // Database file "drafts", with MIGRATION_1_2 registered so that version 1 data is upgraded
    // instead of failing to open.
    @DraftSyncScope
    @Provides
    fun provideDraftsDatabase(context: Context): DraftDatabase {
        return Room.databaseBuilder(context, DraftDatabase::class.java, "drafts")
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    @DraftSyncScope
    @Provides
    fun provideDraftsDao(db: DraftDatabase): DraftDao = db.draftDao()

    @DraftSyncScope
    @Provides
    fun provideDraftAttachmentDao(db: DraftDatabase): DraftAttachmentDao = db.draftAttachmentDao()

    @Provides
    fun provideDraftDirectory(context: Context): File {
        // getDir returns a private app directory and creates it if it does not exist yet.
        return context.getDir("drafts", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideBodyDirectory(draftDirectory: File): File {
        // Building a File object does not create the directory on disk; the same applies to the
        // attachments directory below.
        return File(draftDirectory, "bodies")
    }

    @Provides
    fun provideAttachmentDirectory(draftDirectory: File): File {
        return File(draftDirectory, "attachments")
    }

    @Provides
    fun provideDraftSyncPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("draft_sync", Context.MODE_PRIVATE)
    }

    // The queue keeps its operations under the "draft_operation_store" name, and
    // retryCommandsScheduler receives the retry callbacks. Scoping keeps one handle, and so one
    // queue, per component.
    @DraftSyncScope
    @Provides
    fun provideDraftOperationQueueHandle(
        context: Context,
        draftOperationFactory: DraftOperationFactory,
        dependencyHandler: DraftOperationQueueDependencyHandler,
        retryCommandsScheduler: RetryCommandsScheduler,
        draftOperationQueueModuleAdapter: DraftOperationQueueModuleAdapter
    ): OperationQueueHandle {
        return OperationQueueModule.createInstance(
            context = context,
            moduleAdapter = draftOperationQueueModuleAdapter,
            operationFactory = draftOperationFactory,
            dependencyHandler = dependencyHandler,
            retryOperationsCallback = retryCommandsScheduler,
            operationQueueConfiguration = OperationQueueConfiguration("draft_operation_store")
        )
    }

    @DraftSyncScope
    @Provides
    fun provideDraftOperationQueue(
        operationQueueHandle: OperationQueueHandle,
        connectivityManagerWrapper: ConnectivityManagerWrapper
    ): OperationQueue {
        val operationQueue = operationQueueHandle.operationQueue
        // Installs a condition that reports whether the device has an internet connection, so
        // draft operations are held back while the device is offline.
        operationQueue.setExecutingConstraint {
            connectivityManagerWrapper.isConnectedToInternet()
        }
        return operationQueue
    }

    @DraftSyncScope
    @Provides
    fun provideTimeProvider(): TimeProvider = CurrentTimeProvider()
}
