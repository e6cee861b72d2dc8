package com.meltarix.android.pcl.controller

import android.content.Context
import com.meltarix.android.pcl.backend.cocos.CocosPCLBackend
import com.meltarix.android.pcl.model.PCLResponseHelper
import com.meltarix.android.pcl.model.Response
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.validation.CocosPCLValidator
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import okhttp3.OkHttpClient

/**
 * Builds a PCLDownloader that fetches the layers from COCOS and stores them in the configured
 * database.
 */
class PCLDownloaderFactory {

    /**
     * The validation target is read once here: language and time of this run, and whether the
     * draft documents are asked for.
     */
    fun createCocosInstance(
        configuration: CocosPCLConfiguration,
        context: Context,
        okHttpClient: OkHttpClient
    ): PCLDownloader {
        val validationTarget = configuration.getPCLValidationTarget()
        val responseHelper = PCLResponseHelper()
        val executor = DefaultCocosRequestExecutor<Map<String, Response>>(
            configuration,
            TypeConstructor.constructMapType(HashMap::class.java, String::class.java, Response::class.java),
            validationTarget.isDebug,
            AppConfigurationType(),
            okHttpClient
        )
        return PCLDownloader(
            PclDatabaseProvider.getInstance().getPclDatabase(context.applicationContext, configuration.getPclDatabaseName()),
            CocosPCLValidator(validationTarget, responseHelper),
            PCLMessageBuilder(validationTarget.language, responseHelper),
            CocosPCLBackend(executor)
        )
    }
}
