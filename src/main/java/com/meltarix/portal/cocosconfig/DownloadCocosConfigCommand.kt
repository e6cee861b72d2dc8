/*
 * Downloads the Cocos config document and acts on the result through a callback. On success it
 * sends a monitoring event, persists the document, enqueues the news push subscription update
 * worker and then tells the optional callback. On error it logs the failure, reports failures not
 * caused by IOException to monitoring, and passes the failure to the callback.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker
import java.io.IOException
import timber.log.Timber

class DownloadCocosConfigCommand(
        private val cocosConfigHandler: CocosConfigHandler,
        private val requestExecutor: CocosRequestExecutor<ConfigDocument>,
        private val mailAppMonProxy: MailAppMonProxy,
        private val newsPushSubscriptionUpdateWorkerEnqueuer: NewsPushSubscriptionUpdateWorker.Enqueuer
) {

    @JvmOverloads
    fun doCommand(downloadCallback: DownloadCallback? = null) {
        requestExecutor.executeCocosRequest(object : CocosCallback<ConfigDocument> {
            override fun onSuccess(configDocumentResult: ConfigDocument) {
                Timber.d("CoCoS Got result: $configDocumentResult")

                mailAppMonProxy.sendEvent(AppMonEvents.CONFIG_DOWNLOADED)
                // The document is persisted before the worker is enqueued and before onComplete
                // runs, so both happen after the new config has been stored.
                cocosConfigHandler.persistCocosConfig(configDocumentResult)
                newsPushSubscriptionUpdateWorkerEnqueuer.enqueue()
                downloadCallback?.onComplete()
            }

            override fun onError(e: CocosException) {
                Timber.e(e, "CoCoS config request failed.")
                // Failures whose cause is an IOException are not reported to monitoring. When the
                // exception has no message, the event carries the exception class name instead.
                if (e.cause !is IOException) {
                    mailAppMonProxy.sendEvent(AppMonEvents.CONFIG_DOWNLOAD_FAILED, e.message
                            ?: CocosException::class.java.name)
                }
                // The callback gets the underlying cause, or the CocosException itself when it has
                // none (an HTTP error or a bad document).
                downloadCallback?.onFailure(e.cause ?: e)
            }
        })
    }
}
