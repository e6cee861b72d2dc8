/*
 * Fetches the onboarding wizard config document through the injected request executor and hands a
 * successful result to the config handler to persist. A failed request is only logged.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.CocosOnboardingWizardConfigHandler
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import timber.log.Timber

class DownloadOnboardingWizardConfigCommand(
        private val cocosConfigHandlerCocos: CocosOnboardingWizardConfigHandler,
        private val requestExecutor: CocosRequestExecutor<OnboardingWizardConfigDocument>
) : CompletableCommand {

    @Throws(CommandException::class)
    override fun doCommand() {
        // The outcome arrives through this callback. The error path only logs, so a failed request
        // leaves the stored config as it was and throws nothing from here.
        requestExecutor.executeCocosRequest(object : CocosCallback<OnboardingWizardConfigDocument> {
            override fun onSuccess(result: OnboardingWizardConfigDocument) {
                Timber.d("DownloadOnboardingWizardConfigCommand Got result: %s", result)
                cocosConfigHandlerCocos.persistCocosConfig(result)
            }

            override fun onError(exception: CocosException) {
                Timber.e(exception, "CoCoS config request failed.")
            }
        })
    }
}
