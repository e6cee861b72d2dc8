/*
 * Lazily builds one shared OkHttp provider and the SmartDrive provider that wraps it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

object Injection {

    internal val okHttpCreatorProvider by lazy { OkHttpClientProvider() }

    val smartDriveProvider by lazy { SmartDriveProvider(okHttpCreatorProvider) }

}
