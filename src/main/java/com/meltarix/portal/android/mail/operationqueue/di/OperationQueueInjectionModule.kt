/*
 * Supplies the queue's dependencies to Dagger. The context, module adapter, factory, dependency
 * handler and retry callback come in through the constructor and are returned unchanged. The
 * scheduler, the Room database and its DAO are created here instead. Every provider carries the
 * queue scope, so one component keeps a single thread pool and a single database, and the DAO
 * always comes from that same database.
 */
package com.meltarix.portal.android.mail.operationqueue.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDao
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Built by the caller with every outside collaborator. operationQueueConfiguration is read only to
 * name the database file; for example, a queueName of outbox yields outbox.db. Because the
 * scheduler and database providers are scoped per component, building a second component creates a
 * second pool of 6 threads and a second Room database for the same file name.
 */
@Module
class OperationQueueInjectionModule(
    private val context: Context,
    private val moduleAdapter: OperationQueueModuleAdapter,
    private val operationFactory: OperationFactory,
    private val dependencyHandler: GraphDependencyHandler,
    private val retryOperationsCallback: OperationQueue.RetryOperationsCallback,
    private val operationQueueConfiguration: OperationQueueConfiguration
) {

    /**
     * Creates the context in the injections scope.
     */
    @OperationQueueScope
    @Provides
    fun provideContext(): Context = context

    /**
     * Provides the module adapter in the injections scope.
     */
    @OperationQueueScope
    @Provides
    fun provideOperationQueueModulesAdapter(): OperationQueueModuleAdapter = moduleAdapter

    /**
     * Creates the scheduler we're going to use for executing the operations.
     */
    @OperationQueueScope
    @Provides
    @JvmName("provideOperationQueueScheduler\$operationqueue_release")
    internal fun provideOperationQueueScheduler(): Scheduler =
        // fixed pool of 6 worker threads
        Schedulers.from(Executors.newFixedThreadPool(6))

    /**
     * Creates the database with Room, named after the configured queue.
     */
    @OperationQueueScope
    @Provides
    @JvmName("provideDatabase\$operationqueue_release")
    internal fun provideDatabase(context: Context): OperationStoreDatabase =
        Room.databaseBuilder(context, OperationStoreDatabase::class.java,
            "${operationQueueConfiguration.queueName}.db")
            .build()

    /**
     * Creates the [OperationStoreDao] from the database.
     */
    @OperationQueueScope
    @Provides
    @JvmName("provideOperationStoreDao\$operationqueue_release")
    internal fun provideOperationStoreDao(database: OperationStoreDatabase): OperationStoreDao =
        database.commandStoreDao()

    /**
     * Creates the operationFactory.
     */
    @OperationQueueScope
    @Provides
    @JvmName("provideOperationFactory\$operationqueue_release")
    internal fun provideOperationFactory(): OperationFactory = operationFactory

    /**
     * Creates the dependencyHandler.
     */
    @OperationQueueScope
    @Provides
    @JvmName("provideDependencyHandler\$operationqueue_release")
    internal fun provideDependencyHandler(): GraphDependencyHandler = dependencyHandler

    /**
     * Provides the retryOperationsCallback.
     */
    @OperationQueueScope
    @Provides
    @JvmName("provideRetryOperationsCallback\$operationqueue_release")
    internal fun provideRetryOperationsCallback(): OperationQueue.RetryOperationsCallback = retryOperationsCallback

    companion object {

        const val OPERATION_QUEUE_NAMED_SCHEDULER = "operation-queue-scheduler"
    }
}
