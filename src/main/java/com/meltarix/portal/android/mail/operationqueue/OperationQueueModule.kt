/*
 * Entry point that builds a Dagger injection component from an OperationQueueInjectionModule
 * holding the caller's context, adapter, operation factory, dependency handler, retry callback and
 * configuration. It then wraps that component in an OperationQueueHandle.
 */
package com.meltarix.portal.android.mail.operationqueue

import android.content.Context

import com.meltarix.portal.android.mail.operationqueue.di.DaggerOperationQueueInjectionComponent
import com.meltarix.portal.android.mail.operationqueue.di.OperationQueueInjectionModule
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler

class OperationQueueModule {

    companion object {

        @JvmStatic
        fun createInstance(context: Context,
            moduleAdapter: OperationQueueModuleAdapter,
            operationFactory: OperationFactory,
            dependencyHandler: GraphDependencyHandler,
            retryOperationsCallback: OperationQueue.RetryOperationsCallback,
            operationQueueConfiguration: OperationQueueConfiguration) : OperationQueueHandle {

            // Each call builds a new component, so callers that need one shared queue must keep
            // the handle they get and reuse it.
            return DaggerOperationQueueInjectionComponent.builder()
                    .operationQueueInjectionModule(OperationQueueInjectionModule(context,
                        moduleAdapter, operationFactory, dependencyHandler, retryOperationsCallback, operationQueueConfiguration)).let {

                        OperationQueueHandle(it.build())
                    }

        }
    }
}
