/*
 * Turns PCL action URIs into calls on a caller-supplied callback, and reports when a PCL is shown,
 * clicked or closed to a tracker. executeAction reads the URI's scheme and upper-cased host. An
 * HTTPS-matching scheme opens custom tabs. Otherwise, one of three intent schemes with a host
 * registered in pclActions runs that action with the stored PCL id and callback. Either way,
 * setPCLActionExecutorCallback must have been given a non-null callback first, and
 * setAssociatedPclId supplies the id handed to actions. The three event methods pick a tracker
 * section and send it with campaign, variant and media-code parameters for the last entered
 * account.
 */
package com.meltarix.portal.pcl

import android.content.Intent
import android.net.Uri

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.pcl.actions.IapLandingPagePclAction
import com.meltarix.portal.pcl.actions.PCLActions
import com.meltarix.portal.tracking.MailTrackerSections

import dagger.Reusable

import de.web.mobile.android.mail.R

import java.util.Locale

@Reusable
class MailPCLActionExecutor(
    private val pclActions: PCLActions,
    private val tracker: Tracker,
    private val preferences: Preferences
) : PCLActionExecutor {

    /**
     * Stays null until setPCLActionExecutorCallback is called; while null, executeAction returns
     * false for every URI.
     */
    private var pclActionExecutorCallback: PCLActionExecutorCallback? = null
    /**
     * Set from outside through setAssociatedPclId and passed to every later action until it is
     * replaced.
     */
    private var pclId: String? = null

    override fun executeAction(actionUri: Uri): Boolean {
        val scheme = actionUri.scheme
        val actionName = actionUri.host?.uppercase(Locale.US)
        val action = pclActions.actionsMap[actionName]

        return when {
            // Checked before the intent branch and needs no registered action: any non-null host
            // with a matching scheme opens custom tabs on the whole URI.
            actionName != null && scheme != null && PCLActionDelegate.PATTERN_SCHEME_INTERNET_INTENT_HTTPS.matcher(scheme).matches() && pclActionExecutorCallback != null -> {
                pclActionExecutorCallback!!.startCustomTabs(actionUri)
                true
            }
            // Requires one of the three accepted schemes and a non-empty host present in
            // actionsMap; otherwise the URI is reported as unhandled by returning false.
            isValidIntentScheme(scheme) && actionName != null && isActionAllowed(actionName) && action != null && pclActionExecutorCallback != null -> {
                action.execute(
                    actionUri,
                    pclId,
                    actionRequiresPclId(actionName),
                    pclActionExecutorCallback!!
                )
                true
            }
            else -> false
        }
    }

    private fun isValidIntentScheme(scheme: String?) =
        SCHEME_PCL_ACTION_INTENT == scheme || SCHEME_MODULE_INTENT == scheme || SCHEME_ANDROID_INTENT == scheme

    /**
     * Compared against the upper-cased host, so only AUTO_UPLOAD_PREFERENCE makes the action
     * receive the flag requiring the PCL id.
     */
    private fun actionRequiresPclId(actionName: String?) =
        PCL_AUTO_UPLOAD_PREFERENCE_ACTION == actionName

    /**
     * An empty host is rejected even if the map holds an empty key.
     */
    private fun isActionAllowed(actionName: String) =
        actionName.isNotEmpty() && pclActions.actionsMap.containsKey(actionName)

    override fun pclClosed(pclMessage: PCLMessage) {
        when {
            // A non-empty prefix wins over the type check; a prefix "promo" gives the section
            // "promo.dismiss". Messages with no prefix and a type other than 1 or 3 are not
            // tracked.
            !pclMessage.trackerSectionPrefix.isNullOrEmpty() -> createTrackerSection(
                pclMessage,
                TRACKER_SECTION_POSTFIX_CLOSE
            )
            pclMessage.type == BIG_MESSAGE_TYPE -> MailTrackerSections.PCL_BIG_CLOSE
            pclMessage.type == LIST_ITEM_TYPE -> MailTrackerSections.PCL_LISTITEM_CLOSE
            else -> null
        }?.let { callTrackerWithLabel(pclMessage, it) }
    }

    override fun actionClicked(pclMessage: PCLMessage) {
        when {
            !pclMessage.trackerSectionPrefix.isNullOrEmpty() -> createTrackerSection(
                pclMessage,
                TRACKER_SECTION_POSTFIX_ACTION_CLICK
            )
            pclMessage.type == BIG_MESSAGE_TYPE -> MailTrackerSections.PCL_BIG_CONFIG_CLICK
            pclMessage.type == LIST_ITEM_TYPE -> MailTrackerSections.PCL_LISTITEM_ACTION_CLICK
            else -> null
        }?.let { callTrackerWithLabel(pclMessage, it) }
    }

    override fun pclShown(pclMessage: PCLMessage) {
        when {
            !pclMessage.trackerSectionPrefix.isNullOrEmpty() -> createTrackerSection(
                pclMessage,
                TRACKER_SECTION_POSTFIX_DISPLAYED
            )
            pclMessage.type == BIG_MESSAGE_TYPE -> MailTrackerSections.PCL_BIG_DISPLAYED
            pclMessage.type == LIST_ITEM_TYPE -> MailTrackerSections.PCL_LISTITEM_DISPLAYED
            else -> null
        }?.let { callTrackerWithLabel(pclMessage, it) }
    }

    /**
     * toString only runs after the callers have checked the prefix is non-empty, so the section is
     * prefix plus postfix.
     */
    private fun createTrackerSection(pclMessage: PCLMessage, sectionPostFix: String) =
        TrackerSection(pclMessage.trackerSectionPrefix.toString() + sectionPostFix)

    private fun callTrackerWithLabel(
        productCommunicationMessage: PCLMessage,
        section: TrackerSection
    ) {
        // Tracking uses the last entered account, not an account taken from the message.
        val account = preferences.lastEnteredAccountId
        // Parameters are added only when present, so the label may be empty if none apply.
        val trackerIdentifiers = mutableListOf<String>()

        if (!productCommunicationMessage.campaign.isNullOrEmpty()) {
            trackerIdentifiers.add("$INTENT_CAMPAIGN_KEY=${productCommunicationMessage.campaign}")
        }

        if (!productCommunicationMessage.variant.isNullOrEmpty()) {
            trackerIdentifiers.add("$KEY_VARIANT=${productCommunicationMessage.variant}")
        }

        if (shouldAddMCCode(productCommunicationMessage)) {
            trackerIdentifiers.add(
                "$IAP_MEDIA_CODE_KEY=${pclActions.context.getString(
                    R.string.iap_media_code
                )}"
            )
        }
        // A message with campaign "spring", variant "b" and an IAP action gives the label
        // "campaign=spring&variant=b&mc=" followed by the media-code string resource.
        tracker.callTracker(account, section, trackerIdentifiers.joinToString(PARAMS_SEPARATOR))
    }

    private fun shouldAddMCCode(pclMessage: PCLMessage): Boolean {
        val firstAction = pclMessage.firstAction
        val secondAction = pclMessage.secondAction
        var showMCCode = false

        // The first action sets the flag, and the second can only turn it on, so the result is
        // true if either action is an IAP landing page.
        firstAction?.run { Uri.parse(this).let { showMCCode = isInAppPurchaseAction(it) } }
        secondAction?.run { Uri.parse(this).let { showMCCode = showMCCode || isInAppPurchaseAction(it) } }
        return showMCCode
    }

    private fun isInAppPurchaseAction(uri: Uri): Boolean {
        // A URI without a host becomes an empty name for the lookup.
        val actionName = uri.host?.uppercase(Locale.US) ?: ""
        // Only an action instance of IapLandingPagePclAction counts; unknown names give false.
        return if (pclActions.actionsMap.containsKey(actionName)) {
            pclActions.actionsMap[actionName] is IapLandingPagePclAction
        } else false
    }

    fun setAssociatedPclId(pclId: String) {
        this.pclId = pclId
    }

    /**
     * Accepts null, which disables executeAction until a callback is set again.
     */
    fun setPCLActionExecutorCallback(pclActionExecutorCallback: PCLActionExecutorCallback?) {
        this.pclActionExecutorCallback = pclActionExecutorCallback
    }

    /**
     * Specifies a communication interface, which allows the executor of [PCLActions]
     * to interact with caller environment.
     */
    interface PCLActionExecutorCallback {

        /**
         * To start a post avise activity.
         *
         * @param campaign The campaign name, if provided.
         */
        fun startPostAviseActivity(campaign: String?)

        /**
         * To start an In-App Purchase activity. Different attributes are provided as parameters to execute
         * the activity in respect of provided parameters to enrich the tracking of the performed product purchase.
         *
         * @param accountId The account id. This param helps to identify the tracking user account.
         * @param entrypoint The entrypoint name.
         * @param campaign The campaign name. This param helps to identify the campaign that was running when the
         * product was purchased.
         * @param variant The campaign variant.
         * @param activeProductId The active product identifier.
         */
        fun startInAppPurchaseActivity(
            accountId: Long?,
            entrypoint: String?,
            campaign: String?,
            variant: String?,
            activeProductId: String?
        )

        /**
         * To start a custom tabs action.
         *
         * @param uri from where the page should be open.
         */
        fun startCustomTabs(uri: Uri)

        /**
         * To request starting an activity.
         *
         * @param intent containing the necessary information to start the intent.
         */
        fun startActivityIntent(intent: Intent)
    }

    /**
     * Constants shared by tracking and action dispatch; the public ones are also usable from other
     * classes.
     */
    companion object {
        // Postfixes appended to a PCL's own tracker section prefix
        private const val TRACKER_SECTION_POSTFIX_CLOSE = ".dismiss"
        private const val TRACKER_SECTION_POSTFIX_ACTION_CLICK = ".start"
        private const val TRACKER_SECTION_POSTFIX_DISPLAYED = ".view"

        const val QUERY_PARAM_UUID = "uuid"
        const val QUERY_PARAM_CHANNEL_ID = "notification_channel_id"

        /**
         * Together with the next two, these are the only schemes isValidIntentScheme accepts,
         * compared exactly and case-sensitively.
         */
        const val SCHEME_PCL_ACTION_INTENT = "action"
        private const val SCHEME_MODULE_INTENT = "module-intent"
        const val SCHEME_ANDROID_INTENT = "android-intent"

        const val INTENT_DO_NOT_OPEN_TAB = "do.not.open.tab"
        const val INTENT_INFO_LAYER_PCL_ID = "info.layer.pcl.id"
        const val INTENT_INFO_LAYER_PCL_CAMPAIGN = "info.layer.pcl.campaign"
        /**
         * Also used as the parameter name for the campaign in the tracker label.
         */
        const val INTENT_CAMPAIGN_KEY = "campaign"

        private const val PCL_AUTO_UPLOAD_PREFERENCE_ACTION = "AUTO_UPLOAD_PREFERENCE"
        /**
         * Message types mapped to the fixed big-message sections when no tracker prefix is set.
         */
        private const val BIG_MESSAGE_TYPE = 1
        /**
         * Message type mapped to the fixed list-item sections when no tracker prefix is set.
         */
        private const val LIST_ITEM_TYPE = 3
        private const val KEY_VARIANT = "variant"
        /**
         * Parameter name whose value comes from the iap_media_code string resource.
         */
        private const val IAP_MEDIA_CODE_KEY = "mc"
        /**
         * Joins the tracker label parameters.
         */
        private const val PARAMS_SEPARATOR = "&"
    }
}
