package com.meltarix.portal.android.onlinestorage.modules

/**
 * Function to register the FCM push token with the push service configured by [fileModule].
 */
internal class FileModulePushTokenRegistrar(private val fileModule: FileModule) : (String) -> Unit {
    /**
     * The same token is registered for all accounts.
     */
    override fun invoke(token: String) {
        fileModule.cloudPush.registerAccountsForPush(token)
    }
}
