package com.meltarix.portal.android.onlinestorage.preferences.help

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import timber.log.Timber

/**
 * Downloads the FAQ of the help screen from CoCoS and stores it in [FaqConfig]. A failed download
 * keeps the FAQ stored before.
 */
class FaqCommand(
    private val faqRequestExecutor: CocosRequestExecutor<FaqCocosConfig>,
    private val faqConfig: FaqConfig
) : CompletableCommand {

    override fun doCommand() {
        faqRequestExecutor.executeCocosRequest(object : CocosCallback<FaqCocosConfig> {
            override fun onSuccess(result: FaqCocosConfig) {
                Timber.d("FAQ config downloaded: %s", result)
                faqConfig.setFaqConfig(result)
            }

            override fun onError(exception: CocosException) {
                Timber.e(exception, "FAQ config request failed")
            }
        })
    }
}
