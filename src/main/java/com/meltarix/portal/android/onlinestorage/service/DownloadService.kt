/*
 * Downloads the file behind a Resource in a background IntentService that runs in the foreground
 * with a notification. Callers start it through startAsyncDownload, directly or through
 * DownloadServiceLauncher. That method works out the cache target file, creates its directory,
 * packs the account, resource, target and parent key into an Intent, and returns the target at
 * once. onHandleIntent unpacks the Intent and passes the values to
 * FileDownloaderForExternalOpening. A single TransferCanceller in the companion is shared by every
 * download, so stopAsyncDownload and onDestroy both cancel through it.
 */
package com.meltarix.portal.android.onlinestorage.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * This class is responsible for downloading an file from a Resource in the background.
 * Use [DownloadService.startAsyncDownload] to trigger download.
 */
class DownloadService : IntentService(TAG) {
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var externalShareNetworkRequest: ExternalShareNetworkRequest

    @Inject
    lateinit var externalShareContextLookup: ExternalShareContextProvider

    @Inject
    lateinit var fileDownloader: FileDownloaderForExternalOpening

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications

    /**
     * Injection has to run before fileDownloader is used; eventBusNotifications is then added to
     * the downloader's notifications collection.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
        fileDownloader.notifications.add(eventBusNotifications)
    }

    /**
     * The service is promoted to the foreground before any work starts. IntentService handles
     * intents one at a time on a worker thread. Only SmartDriveException is caught and logged at
     * debug level, so the intent ends quietly in that case.
     */
    override fun onHandleIntent(intent: Intent?) {
        startForeground()
        try {
            val id: AccountId = intent!!.getParcelableExtra(EXTRA_ACCOUNT_ID)!!
            val parentResourceKey = intent.getStringExtra(EXTRA_PARENT_RESOURCE_KEY)!!
            val selectableItem = intent.getParcelableExtra<Resource>(EXTRA_SELECTABLE_ITEM)!!
            val targetFile = intent.getSerializableExtra(EXTRA_TARGET_FILE) as File
            // startAsyncDownload never puts this extra, so intents built there read false here.
            val usePreviewThumbnail = intent.getBooleanExtra(EXTRA_USE_THUMBNAIL, false)

            // The shared transferCanceller is passed in, so a later stopAsyncDownload or onDestroy
            // can cancel this download.
            fileDownloader.downloadData(
                id, parentResourceKey, selectableItem, targetFile, usePreviewThumbnail, transferCanceller
            )
        } catch (e: SmartDriveException) {
            Timber.d("Couldn't perform download because " + e.message)
        }

    }

    @Suppress("DEPRECATION")
    private fun startForeground() {
        val notification = fileNotificationManager.buildBackgroundInfoNotification(
            getString(R.string.cloud_background_download_service_notification_title),
            getString(R.string.cloud_background_download_service_notification_text)
        )
        // From Android Q (API 29) on, the three-argument overload declares the data-sync
        // foreground service type; older versions use the two-argument form with the same
        // notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                1339,
                notification,
                FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(1339, notification)
        }
    }

    /**
     * Forwards to the companion's startAsyncDownload unchanged, giving callers an object to call
     * instead of a static method.
     */
    class DownloadServiceLauncher {
        fun startAsyncDownload(
            context: Context,
            accountId: AccountId?,
            item: Resource,
            parentResource: String
        ): File? {
            return DownloadService.startAsyncDownload(
                context, accountId, item,
                parentResource
            )
        }
    }

    /**
     * Cancelling the shared canceller ends any transfer still in progress before the notification
     * is removed and the service is torn down.
     */
    override fun onDestroy() {
        transferCanceller.cancel()
        stopForeground(true)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "DownloadService"

        private const val EXTRA_SELECTABLE_ITEM = "extra_selectable_item"
        private const val EXTRA_TARGET_FILE = "extra_target_file"
        private const val EXTRA_ACCOUNT_ID = "extra_account_id"
        private const val EXTRA_PARENT_RESOURCE_KEY = "extra_parent_resource_key"
        private const val EXTRA_USE_THUMBNAIL = "extra_use_thumbnail"
        private val transferCanceller = TransferCanceller()

        @JvmStatic
        fun stopAsyncDownload() {
            transferCanceller.cancel()
        }

        /**
         * Returns the target file before the download has finished. Returns null and starts
         * nothing when accountId is null.
         */
        fun startAsyncDownload(
            context: Context,
            accountId: AccountId?,
            item: Resource,
            parentResource: String
        ): File? {
            return if (accountId != null) {
                val target = getTargetFile(accountId, item)
                // The parent directory is created on the caller's thread, so it exists before the
                // service writes the file.
                SmartDriveFileUtils.createDirectoryIfNeeded(target.parentFile)

                val intent = Intent(context, DownloadService::class.java)
                intent.putExtra(EXTRA_ACCOUNT_ID, accountId)
                intent.putExtra(EXTRA_SELECTABLE_ITEM, item)
                intent.putExtra(EXTRA_TARGET_FILE, target)
                intent.putExtra(EXTRA_PARENT_RESOURCE_KEY, parentResource)
                // ServiceStarter.startServiceAsForeground delivers the intent, and the service
                // then promotes itself in startForeground.
                ServiceStarter.startServiceAsForeground(context, intent)
                target
            } else {
                null
            }
        }

        /**
         * The target lies at the cache location that FileUtils works out from the account and the
         * resource.
         */
        private fun getTargetFile(accountId: AccountId, resource: Resource): File {
            return FileUtils.getCacheFile(accountId, resource)
        }
    }
}
