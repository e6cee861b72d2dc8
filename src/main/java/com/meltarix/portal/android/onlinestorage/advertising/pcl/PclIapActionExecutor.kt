/*
 * Turns PCL action URIs whose host is IAP_LANDING_PAGE into upselling entry points and starts an
 * in-app purchase flow through UpsellingPerformer. setupIap hands the activity result caller and
 * fragment manager to the performer's launcher setup. execute reads the entrypoint and campaign
 * query parameters, then checks availability on a coroutine before starting the flow.
 * isIapAllowedForUri runs the same parsing and check for callers that can suspend.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class PclIapActionExecutor internal constructor(private val upsellingPerformer: UpsellingPerformer, private val coroutineScope: CoroutineScope) {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later execute calls;
     * with no dispatcher given, launches run on Dispatchers.Default.
     */
    constructor(upsellingPerformer: UpsellingPerformer) : this(upsellingPerformer, CoroutineScope(SupervisorJob()))

    fun setupIap(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        upsellingPerformer.setupIapLauncher(activityResultCaller, fragmentManager)
    }

    fun isIapAction(action: Uri): Boolean {
        // Matching ignores case, so "iap_landing_page" matches too; a URI with no host yields
        // null, which never equals HOST.
        return HOST == action.host?.uppercase()
    }

    fun execute(uri: Uri) {
        val entryPoint = convertToEntryPoint(uri)
        if (entryPoint != null) {
            // The check runs inside the coroutine because isIapAvailable suspends, so execute
            // returns before the flow starts or is skipped.
            coroutineScope.launch {
                if (isIapAvailable(entryPoint)) {
                    upsellingPerformer.startIapFlowFromPcl(entryPoint)
                } else {
                    Timber.w("Trying to launch IAP from PCL but entrypoint is no more available")
                }
            }
        } else {
            Timber.d("PCL IAP Entrypoint was null, cant upsell")
        }
    }

    private fun convertToEntryPoint(uri: Uri): UpsellingEntryPoint.PclEntryPoint? {
        val entryPoint = uri.getQueryParameter(QUERY_PARAM_ENTRYPOINT)
        val entryPointCampaign = uri.getQueryParameter(QUERY_PARAM_CAMPAIGN)

        // A missing entrypoint parameter gives null, while a missing campaign is kept as null
        // inside the entry point; for example, "?entrypoint=x" gives PclEntryPoint("x", null).
        return entryPoint?.let {
            UpsellingEntryPoint.PclEntryPoint(entryPoint, entryPointCampaign)
        }
    }

    suspend fun isIapAllowedForUri(uri: Uri): Boolean {
        val entryPoint = convertToEntryPoint(uri)
        // Returns false when the URI has no entrypoint parameter, and otherwise whatever the
        // performer reports for that entry point.
        return entryPoint?.let {
            isIapAvailable(it)
        } ?: run {
            false
        }
    }

    private suspend fun isIapAvailable(entryPoint: UpsellingEntryPoint.PclEntryPoint): Boolean {
        return upsellingPerformer.isIapUpsellingAvailable(entryPoint)
    }

    companion object {
        const val HOST = "IAP_LANDING_PAGE"
        const val QUERY_PARAM_ENTRYPOINT = "entrypoint"
        const val QUERY_PARAM_CAMPAIGN = "campaign"
    }
}
