/*
 * Translates in-app purchase actions into tracker calls. The listener maps each TrackAction to a
 * tracker section and builds an &-joined label from the media code and the present fields of
 * ExtendedTrackingInfo. track sends to the account-bound tracker when a last used account can be
 * resolved, and to the account-independent tracker otherwise. A successful purchase also sets the
 * pay-mail status for that account.
 */
package com.meltarix.portal.tracking

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.manager.PayMailManager
import de.web.mobile.android.mail.R
import timber.log.Timber

class InAppPurchaseTrackingHelper(
    private val context: Context,
    private val tracker: Tracker,
    private val preferences: Preferences,
    private val payMailManager: PayMailManager,
) {
    /**
     * Each call returns a new listener. Actions without a mapping are only logged as errors and
     * are never tracked.
     */
    fun getInAppPurchaseTrackerListener(): TrackIapActionListener {
        return object : TrackIapActionListener {
            override fun trackAction(
                action: TrackAction,
                trackingInfo: ExtendedTrackingInfo,
            ) {
                val label = buildLabel(trackingInfo)
                when (action) {
                    TrackAction.VIEW_LANDING_PAGE -> track(MailTrackerSections.IAP_LANDINGPAGE_VIEW, label)
                    TrackAction.ACTION_EXIT -> track(MailTrackerSections.IAP_LANDINGPAGE_BACK, label)
                    TrackAction.ACTION_PURCHASE -> track(MailTrackerSections.IAP_API_PURCHASE, label)
                    TrackAction.EVENT_PURCHASE_SUCCESS -> {
                        track(MailTrackerSections.IAP_API_SUCCESS, label)
                        // The status is set to 1 on the resolved account. When no account
                        // resolves, the id -1 is passed to preferences.getAccount.
                        payMailManager.setPayMailStatus(1, preferences.getAccount(getLastUsedAccountId() ?: -1L))
                    }
                    TrackAction.EVENT_PURCHASE_CANCELED_BY_USER -> track(MailTrackerSections.IAP_USER_CANCELLED, label)
                    TrackAction.EVENT_PURCHASE_FAILED -> track(MailTrackerSections.IAP_API_ERROR, label)
                    else -> Timber.e("Missing IAP Tracking section handling: %s", action)
                }
            }
        }
    }

    private fun track(
        section: TrackerSection,
        label: String,
    ) {
        val accountId = getLastUsedAccountId()

        if (accountId != null) {
            tracker.callTracker(accountId.toLong(), section, label)
        } else {
            tracker.callAccountIndependentTracker(section, label)
        }
    }

    /**
     * lastEnteredAccountId == -1 means no entered account, so the default account id is used. If
     * there is no default account either, the return inside the elvis exits with null.
     */
    private fun getLastUsedAccountId(): Long? {
        return if (preferences.lastEnteredAccountId == -1L) {
            preferences.defaultAccount?.id ?: return null
        } else {
            preferences.lastEnteredAccountId
        }
    }

    /**
     * For example, campaign "spring", variant null, totalPages 3, selectedPage 2 and productId ""
     * give "mc=<media code>&campaign=spring&count=2|3&uivariant=FreeMail". The count entry appears
     * only when both page values are non-null.
     */
    private fun buildLabel(trackingInfo: ExtendedTrackingInfo): String {
        return listOfNotNull(
            getMediaCode(),
            trackingInfo.campaign?.let { campaign -> "campaign=$campaign" },
            trackingInfo.variant?.let { variant -> "variant=$variant" },
            trackingInfo.totalPages?.let { totalPages ->
                trackingInfo.selectedPage?.let { selectedPage -> "count=$selectedPage|$totalPages" }
            },
            trackingInfo.productId?.let { productId ->
                "uivariant=${productId.ifEmpty { UI_VARIANT_FREEMAIL }}"
            },
            trackingInfo.errorType?.let { errorType -> "errtype=$errorType" },
        ).joinToString("&")
    }

    /**
     * The media code comes from a string resource and always leads the label.
     */
    private fun getMediaCode() = "mc=${context.getString(R.string.iap_media_code)}"

    companion object {
        private const val UI_VARIANT_FREEMAIL = "FreeMail"
    }
}
