package com.meltarix.portal.debug

import kotlinx.coroutines.launch

class AppSettingsModuleTrustedDialogImageMinDistanceSaver(
    private val module: AppSettingsModule,
) : () -> Unit {
    @Suppress("MagicNumber")
    override fun invoke() {
        // An empty field falls back to the default distance of 5
        val minDistanceBetweenEmails =
            module.binding.debugMinDistanceTrustedDialogWithImage.text.toString().let {
                if (it.isEmpty()) {
                    5
                } else {
                    // A non-empty value that is not a whole number is ignored and nothing is
                    // stored.
                    it.toIntOrNull() ?: return
                }
            }
        // The store call runs in the module scope, so writes from rapid edits may finish in any
        // order.
        module.scope.launch {
            module.trustedDialogDataStoreManager
                .get()
                .setDebugDrawerMinDistanceBetweenImageTrustedMails(minDistanceBetweenEmails)
        }
    }
}
