package com.meltarix.portal.android.onlinestorage.upselling

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.inapppurchase.IapResultDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import okhttp3.OkHttpClient
import timber.log.Timber
import java.net.URI
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount

class UpsellingPerformer(
    private val customTabsLauncher: CustomTabsLauncher,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val okHttpClient: OkHttpClient,
    private val context: Context,
    private val ottJumpHandler: OTTJumpHandler,
    private val upsellingConfig: UpsellingConfig,
    private val tracker: Tracker
) {
    /**
     * Stays null until `setupIapLauncher` runs, and `startIapFlow` throws while it is still null.
     */
    private var iapLauncher: ActivityResultLauncher<EntryPointIntentData>? = null

    fun setupIapLauncher(
        activityResultCaller: ActivityResultCaller,
        fragmentManager: FragmentManager
    ) {
        // AndroidX requires this registration before the caller reaches the STARTED state, so it
        // belongs in early lifecycle setup.
        iapLauncher = activityResultCaller.registerForActivityResult(
            InAppPurchaseActivityResultContract()
        ) { result ->
            when (result) {
                InAppPurchaseActivityResult.PURCHASE_SUCCESS -> {
                    // If `show` throws, the catch also skips the worker enqueue, because the
                    // enqueue comes after it inside the same try.
                    try {
                        IapResultDialog.newInstance().show(fragmentManager, "IapResultDialog")
                        DownloadPclConfigWorker.Enqueuer(context).enqueueOneTime()
                    } catch (e: IllegalStateException) {
                        CrashInfo.submitHandledCrash(
                            e,
                            "The activity which hosts the IAP dialog was likely in a wrong state, could not show the success dialog"
                        )
                    }
                }
                // All failure results share one tracking call and differ only in the errtype value
                // taken from `result.value`.
                InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN,
                InAppPurchaseActivityResult.ERROR_NO_PRODUCTS,
                InAppPurchaseActivityResult.ERROR_OBFUSCATED_USER_ID_EMPTY,
                InAppPurchaseActivityResult.UNKNOWN_RESULT -> {
                    tracker.callTracker(TrackerSection.INFO_IAP_UPSELLING_FAILURE, "errtype=${result.value}")
                }
            }
        }
    }

    suspend fun isUpsellingEntryPointAvailable(entryPoint: UpsellingEntryPoint): Boolean {
        // OTT mode answers true without looking at `entryPoint`.
        return if (upsellingConfig.isUsingOttUpselling()) {
            true
        } else {
            isIapUpsellingAvailable(entryPoint)
        }
    }

    suspend fun isIapUpsellingAvailable(entryPoint: UpsellingEntryPoint): Boolean {
        // The `&&` short-circuits, so `InAppPurchaseApi` is only asked when the account check
        // passes.
        return isIapAvailableForCurrentAccount(entryPoint) && InAppPurchaseApi.isEntryPointAvailable(
            entryPoint.iapIdentifier
        )
    }

    fun isIapAvailableForCurrentAccount(entryPoint: UpsellingEntryPoint): Boolean {
        return !upsellingConfig.isUsingOttUpselling() &&
            onlineStorageAccountManager.getSelectedAccount()?.obfuscatedIapUserId != null
    }

    fun startUpsellFlow(
        entryPoint: UpsellingEntryPoint,
        activity: FragmentActivity
    ) {
        if (upsellingConfig.isUsingOttUpselling()) {
            startOttFlow(entryPoint, activity)
        } else {
            startIapFlow(entryPoint)
        }
    }

    /**
     * This skips the OTT config check, so it starts the purchase flow even in OTT mode, but it
     * still needs `setupIapLauncher` to have run.
     */
    fun startIapFlowFromPcl(entryPoint: UpsellingEntryPoint) {
        startIapFlow(entryPoint)
    }

    private fun startIapFlow(entryPoint: UpsellingEntryPoint) {
        iapLauncher?.let { launcher ->
            onlineStorageAccountManager.getSelectedAccount()?.let { account ->
                val obfuscatedIapUserId = account.obfuscatedIapUserId!!
                launcher.launch(
                    EntryPointIntentData(
                        account.loginName,
                        entryPoint.iapIdentifier,
                        obfuscatedIapUserId,
                        context.getString(R.string.cloud_brand_name),
                        "",
                        entryPoint.campaign
                    )
                )
            }
            // Returning `Unit` keeps the outer `let` non-null even when the account lookup yields
            // null, so the elvis throw fires only for a missing launcher.
            Unit
        } ?: throw IllegalStateException("The IAP launcher was not set up before calling the upselling flow. Make sure to call setupIapLauncher()")
    }

    private fun startOttFlow(
        entryPoint: UpsellingEntryPoint,
        activity: FragmentActivity
    ) {
        // Only these three entry points have OTT resources; any other type is logged, and the
        // method returns without launching anything.
        val (uri, campaignId) = when (entryPoint) {
            is UpsellingEntryPoint.AccountInfo -> activity.getString(R.string.cloud_account_info_upselling_uri) to
                activity.getString(R.string.cloud_ott_upsell_campaign_account_info)
            is UpsellingEntryPoint.Notification -> activity.getString(R.string.cloud_notification_upselling_uri) to
                activity.getString(R.string.cloud_ott_upsell_campaign_notifications)
            is UpsellingEntryPoint.UploadQueue -> activity.getString(R.string.cloud_upload_queue_upselling_uri) to
                activity.getString(R.string.cloud_ott_upsell_campaign_upload_queue)
            else -> {
                Timber.e("Cant launch OTT for the entrypoint: ${entryPoint.javaClass.simpleName}")
                return
            }
        }

        // `URI.create` throws `IllegalArgumentException` for a malformed resource string. Only the
        // "ottjump" scheme goes to the jump handler, and every other scheme opens in a custom tab.
        if (URI.create(uri).scheme == "ottjump") {
            // The `!!` throws if no account is selected at this point.
            ottJumpHandler.doOTTJump(
                url = uri,
                campaign = campaignId,
                account = onlineStorageAccountManager.getSelectedAccount()!!.toHostAccount(),
                fragmentManager = activity.supportFragmentManager,
                chromeTabColor = activity.resolveColorAttribute(R.attr.colorToolbar),
                okHttpClient = okHttpClient
            )
        } else {
            customTabsLauncher.launch(uri, activity)
        }
    }
}
