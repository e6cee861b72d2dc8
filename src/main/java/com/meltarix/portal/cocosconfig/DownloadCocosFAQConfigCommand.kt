/*
 * Downloads the FAQ config document from Cocos and, on success, hands it to the FAQ config handler
 * to persist.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler
import timber.log.Timber

class DownloadCocosFAQConfigCommand(
        private val faqConfigHandler: FAQConfigHandler,
        private val requestExecutor: CocosRequestExecutor<FAQConfigDocument>
) : CompletableCommand {

    @Throws(CommandException::class)
    override fun doCommand() {
        // The result arrives only through this callback. On error it is just logged, so the FAQ
        // config handler is not called and no failure reaches the caller of doCommand this way.
        requestExecutor.executeCocosRequest(object : CocosCallback<FAQConfigDocument> {
            override fun onSuccess(configDocumentResult: FAQConfigDocument) {
                Timber.d("DownloadCocosFAQConfigCommand Got result: %s", configDocumentResult)
                faqConfigHandler.persistCocosConfig(configDocumentResult)
            }

            override fun onError(e: CocosException) {
                Timber.e(e, "CoCoS faq config request failed.")
            }
        })
    }
}
