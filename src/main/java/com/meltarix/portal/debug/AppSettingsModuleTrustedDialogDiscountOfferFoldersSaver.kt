/*
 * Launches a coroutine in the module's scope that hands the raw, unparsed discount-offer folders
 * text to the trusted dialog data store manager's setter.
 */
package com.meltarix.portal.debug

import kotlinx.coroutines.launch

class AppSettingsModuleTrustedDialogDiscountOfferFoldersSaver(
    private val module: AppSettingsModule,
) : () -> Unit {
    override fun invoke() {
        module.scope.launch {
            module.trustedDialogDataStoreManager
                .get()
                .setDebugDrawerFoldersWithDiscountOffers(
                    module.binding.debugFoldersWithTrustedDialogDiscountOffers.text.toString(),
                )
        }
    }
}
