/*
 * Launches a coroutine in the module's scope that reads the image folders field and passes its raw
 * text to the trusted dialog data store setter.
 */
package com.meltarix.portal.debug

import kotlinx.coroutines.launch

class AppSettingsModuleTrustedDialogImageFoldersSaver(
    private val module: AppSettingsModule,
) : () -> Unit {
    override fun invoke() {
        module.scope.launch {
            module.trustedDialogDataStoreManager
                .get()
                .setDebugDrawerFoldersWithImages(
                    module.binding.debugFoldersWithTrustedDialogImages.text.toString(),
                )
        }
    }
}
