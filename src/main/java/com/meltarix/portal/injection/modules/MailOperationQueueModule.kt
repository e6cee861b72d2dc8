/*
 * Builds the mail operation queue for injection. The handle comes from
 * OperationQueueModule.createInstance, which receives the mail-specific factory, dependency
 * handler, retry scheduler and adapter plus a configuration named "operation_store". The queue
 * provider takes its queue from that handle, so asking for an OperationQueue first runs the handle
 * provider. Neither provider has a scope annotation, so Dagger runs it again for each injection.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.worker.RetryOperationsScheduler

import dagger.Module
import dagger.Provides

@Module
class MailOperationQueueModule {

    @Provides
    fun provideMainOperationQueueHandle(
        context: Context,
        mailOperationFactory: MailOperationFactory,
        dependencyHandler: MailOperationQueueDependencyHandler,
        retryOperationsScheduler: RetryOperationsScheduler,
        mailOperationQueueModuleAdapter: MailOperationQueueModuleAdapter,
    ): OperationQueueHandle {

        // The retry scheduler is passed as the retry callback, so the queue reports retries to it.
        return OperationQueueModule.createInstance(
            context = context,
            moduleAdapter = mailOperationQueueModuleAdapter,
            operationFactory = mailOperationFactory,
            dependencyHandler = dependencyHandler,
            retryOperationsCallback = retryOperationsScheduler,
            operationQueueConfiguration = OperationQueueConfiguration(
                "operation_store"
            ),
        )
    }

    @Provides
    fun provideMainOperationQueue(
        operationQueueHandle: OperationQueueHandle,
        connectivityManagerWrapper: ConnectivityManagerWrapper,
    ): OperationQueue {
        // This is the queue held by the handle that was just injected, so the constraint is set on
        // that same object.
        val operationQueue = operationQueueHandle.operationQueue
        // Operations only execute while an internet connection is available
        operationQueue.setExecutingConstraint {
            // The check is passed as a lambda, so connectivity is read whenever the queue calls
            // it, not once at this point.
            connectivityManagerWrapper.isConnectedToInternet()
        }

        return operationQueue
    }

    fun providesSpinnerStateManager(): SpinnerStateManager {
        return SpinnerStateManager()
    }
}
