/*
 * Base thread pool for transfers with exactly one thread, because core and maximum size are both
 * THREAD_COUNT. The SynchronousQueue holds no tasks and the policy is DiscardPolicy, so a task
 * submitted while the thread is busy is silently dropped rather than queued or thrown back.
 * Threads are named TransferServiceExecutor-0, -1, and so on.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.google.common.util.concurrent.ThreadFactoryBuilder
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class TransferServiceExecutor :
    ThreadPoolExecutor(
        THREAD_COUNT, THREAD_COUNT, 60, TimeUnit.SECONDS, SynchronousQueue(),
        createThreadFactory(), ThreadPoolExecutor.DiscardPolicy()
    ) {

    companion object {
        // Transfers are processed by a single worker thread.
        const val THREAD_COUNT = 1
        private fun createThreadFactory(): ThreadFactory {
            return ThreadFactoryBuilder()
                .setNameFormat("TransferServiceExecutor-%d").setUncaughtExceptionHandler { _: Thread?, ex: Throwable ->
                    CrashInfo.addBreadcrumb(
                        GenericBreadcrumb(
                            "uncaughtException() in ThreadFactory",
                            "transfer"
                        )
                    )
                    // After the breadcrumb, the exception is recorded as a handled crash.
                    CrashInfo.submitHandledCrash(
                        ex,
                        "uncaughtException() in ThreadFactory"
                    )
                }
                .build()
        }
    }
}
