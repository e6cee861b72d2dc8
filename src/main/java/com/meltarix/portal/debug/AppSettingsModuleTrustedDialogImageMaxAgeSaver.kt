package com.meltarix.portal.debug

import kotlinx.coroutines.launch

class AppSettingsModuleTrustedDialogImageMaxAgeSaver(
    private val module: AppSettingsModule,
) : () -> Unit {
    @Suppress("MagicNumber")
    override fun invoke() {
        // An empty field falls back to the default of 14 days
        val maxAgeInDays =
            module.binding.debugMaxAgeInDaysTrustedDialogWithImage.text.toString().let {
                if (it.isEmpty()) {
                    14
                } else {
                    // A non-empty value that is not a whole number is ignored and nothing is
                    // stored.
                    it.toIntOrNull() ?: return
                }
            }
        // The value is parsed on the caller's thread, and only the store call runs in the module
        // scope.
        module.scope.launch {
            module.trustedDialogDataStoreManager
                .get()
                .setDebugDrawerMaxAgeInDaysImageTrustedMails(maxAgeInDays)
        }
    }
}
