/*
 * Handles what happens when a user acts on a product communication message (PCL), and records
 * tracking for it. executeAction dispatches by URI scheme. Allowlisted intent URIs start an in-app
 * activity, https opens a custom tab, ottjump goes to OTTJumpHandler and action URIs go to the IAP
 * executor. It returns false only for unsupported schemes or non-IAP action URIs. Callers must
 * first pass the current message through setAssociatedPclMessage, and the account, fragment
 * manager and tab color through setupOttJump, because intent and ottjump handling read that shared
 * state. The pclShown, actionClicked and pclClosed callbacks map the message type to a tracking
 * section and send an id-based label.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder

import okhttp3.OkHttpClient

import timber.log.Timber

class OnlineStoragePclActionExecutor(
    private val context: Context,
    private val tracker: Tracker,
    private val customTabsLauncher: CustomTabsLauncher,
    private val ottJumpHandler: OTTJumpHandler,
    private val iapActionExecutor: PclIapActionExecutor,
    private val okHttpClient: OkHttpClient,
    private val upsellingLabelBuilder: UpsellingLabelBuilder
) : PCLActionExecutor {
    /**
     * Set by setupOttJump together with chromeTabColor. The ottjump branch of executeAction
     * force-unwraps both, so that setup must run before an ottjump action arrives.
     */
    private var fragmentManager: FragmentManager? = null
    private var chromeTabColor: Int? = null
    /**
     * Set by setAssociatedPclMessage and read when an intent action needs the PCL id and campaign
     * extras.
     */
    private var pclMessage: PCLMessage? = null
    private var selectedAccount: HostAccount? = null
    /**
     * Only these activity class names may be started from an intent URI. Any other host is skipped
     * without starting anything, yet executeAction still reports it as handled.
     */
    private val whiteList =
        listOf(
            AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME,
            "com.meltarix.portal.android.onlinestorage.search.SearchActivity"
        )

    /**
     * Forwards IAP setup so that action-scheme URIs can later be run by the IAP executor.
     */
    fun setupIap(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        iapActionExecutor.setupIap(activityResultCaller, fragmentManager)
    }

    fun setupOttJump(
        currentlySelectedAccount: HostAccount?,
        fragmentManager: FragmentManager,
        chromeTabColor: Int
    ) {
        this.selectedAccount = currentlySelectedAccount
        this.fragmentManager = fragmentManager
        this.chromeTabColor = chromeTabColor
    }

    /**
     * Only the auto-upload preferences screen receives the PCL id and campaign extras.
     */
    private fun actionRequiresPclIdAndCampaign(action: String): Boolean {
        return action == AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME
    }

    /**
     * putExtra returns the same intent, so once a message is set both extras are added and the
     * method returns. Only a missing message reaches the throw, which propagates out of
     * executeAction.
     */
    private fun addPclToIntent(intent: Intent) {
        val pclMessage = this.pclMessage
        if (pclMessage != null) {
            intent.putExtra(INTENT_INFO_LAYER_PCL_ID, pclMessage.id)
            if (intent.putExtra(INTENT_INFO_LAYER_PCL_CAMPAIGN, pclMessage.campaign) != null) return
        }
        throw IllegalArgumentException("PCL Message was required but not set")
    }

    private fun isActionAllowed(action: String): Boolean {
        return action.isNotEmpty() && whiteList.contains(action)
    }

    override fun executeAction(actionUri: Uri?): Boolean {
        // Starts true, and only unsupported schemes and non-IAP action URIs clear it. A blocked or
        // unresolvable intent therefore still counts as handled.
        var wasActionHandled = true
        val scheme = actionUri!!.scheme

        if (SCHEME_INTENT == scheme) {
            Timber.v("Intent defined for action: %s", actionUri)
            val action = actionUri.host!!

            if (isActionAllowed(action)) {
                val intent = Intent().apply {
                    setClassName(context, action)
                    // Starting an activity from a non-Activity context requires NEW_TASK, and
                    // context here is a plain Context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    setAction("info.layer.link")

                    if (actionRequiresPclIdAndCampaign(action)) {
                        addPclToIntent(this)
                    }

                    // Query parameters are copied after the PCL extras, so a parameter with the
                    // same key overwrites them.
                    actionUri.queryParameterNames.forEach {
                        putExtra(it, actionUri.getQueryParameter(it))
                    }
                }

                // A missing activity is logged rather than thrown, and the result stays true.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "No activity found")
                }
            }
        } else if ("https" == scheme) {
            Timber.v("Intent defined for internet action: %s", actionUri)
            customTabsLauncher.launchFromGenericContext(actionUri, context)
        } else if (TextUtils.equals("ottjump", scheme)) {
            // campaign is null when the URI has no such parameter.
            val campaign = actionUri.getQueryParameter("campaign")
            ottJumpHandler.doOTTJump(
                actionUri.toString(),
                campaign,
                this.selectedAccount,
                fragmentManager!!,
                chromeTabColor!!,
                okHttpClient
            )
        } else if (TextUtils.equals("action", scheme)) {
            if (iapActionExecutor.isIapAction(actionUri)) {
                iapActionExecutor.execute(actionUri)
            } else {
                Timber.w("Not supported Action: %s", actionUri)
                wasActionHandled = false
            }
        } else {
            Timber.w("Scheme is not supported - %s", actionUri)
            wasActionHandled = false
        }
        return wasActionHandled
    }

    override fun pclClosed(productCommunicationMessage: PCLMessage) {
        callPclTracker(
            productCommunicationMessage,
            TrackerSection.PCL_BIG_CLOSE,
            TrackerSection.PCL_SMALL_CLOSE
        )
    }

    override fun actionClicked(productCommunicationMessage: PCLMessage) {
        callPclTracker(
            productCommunicationMessage,
            TrackerSection.PCL_BIG_CONFIG_CLICK,
            TrackerSection.PCL_SMALL_CONFIG_CLICK
        )
    }

    override fun pclShown(productCommunicationMessage: PCLMessage) {
        callPclTracker(
            productCommunicationMessage,
            TrackerSection.PI_PCL_BIG,
            TrackerSection.PCL_SMALL_DISPLAYED
        )
    }

    // Type 3 is the small list item PCL, type 1 the fullscreen one
    private fun callPclTracker(
        productCommunicationMessage: PCLMessage,
        fullscreenPixel: TrackerSection,
        listItemPixel: TrackerSection
    ) {
        // Only types 3 and 1 are tracked; any other type sends nothing.
        if (productCommunicationMessage.type == 3) {
            tracker.callTracker(listItemPixel, createPclTrackingLabel(productCommunicationMessage))
        } else if (productCommunicationMessage.type == 1) {
            tracker.callTracker(fullscreenPixel, createPclTrackingLabel(productCommunicationMessage))
        }
    }

    /**
     * Builds, for example, id=42&<upselling label>, or just id=42 when the builder returns an
     * empty label, so no trailing ampersand appears.
     */
    private fun createPclTrackingLabel(productCommunicationMessage: PCLMessage): String {
        val hasIapAction = hasIapPclAction(productCommunicationMessage)
        val upsellingLabel = upsellingLabelBuilder.build(
            productCommunicationMessage.campaign,
            hasIapAction
        )

        val optionalAmpersand = if (upsellingLabel.isNotEmpty()) "&" else ""

        return "id=${productCommunicationMessage.id}$optionalAmpersand$upsellingLabel"
    }

    fun setAssociatedPclMessage(productCommunicationMessage: PCLMessage) {
        pclMessage = productCommunicationMessage
    }

    /**
     * True if either of the message's two action strings parses to an IAP action; an absent action
     * counts as false.
     */
    private fun hasIapPclAction(pclMessage: PCLMessage): Boolean {
        val action1 = pclMessage.firstAction
        val action2 = pclMessage.secondAction
        val isAction1PclAction = action1?.let { iapActionExecutor.isIapAction(Uri.parse(it)) } ?: false
        val isAction2PclAction = action2?.let { iapActionExecutor.isIapAction(Uri.parse(it)) } ?: false

        return isAction1PclAction || isAction2PclAction
    }

    companion object {
        const val SCHEME_INTENT = "intent"
        const val AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME =
            "com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity"
        const val INTENT_INFO_LAYER_PCL_ID = "info.layer.pcl.id"
        const val INTENT_INFO_LAYER_PCL_CAMPAIGN = "info.layer.pcl.campaign"
    }
}
