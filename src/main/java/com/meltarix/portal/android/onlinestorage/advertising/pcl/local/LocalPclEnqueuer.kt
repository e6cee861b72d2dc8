/*
 * Builds one local PCL message that sends users to the auto-upload preferences after onboarding,
 * stores it, and can remove it again by the same id. Enqueue and delete both go through a single
 * LocalPCLManager backed by a named database file. Both use the fixed id constant, so the delete
 * targets the message that the enqueue saved. A failure in either call is reported as a handled
 * crash and does not propagate to the caller.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import android.content.Context
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R

class LocalPclEnqueuer(
        val context: Context
) {

    /**
     * Created with the enclosing context when the enqueuer is constructed; every save and delete
     * in this class goes through this one manager and its database file.
     */
    private val localPclManager = LocalPCLManager(context, PCL_DB_FILE_NAME)

    fun enqueueAutoBackupAfterOnboardingPcl() {
        // The message is built outside the try, so an exception while building it is not caught
        // here; only the save is guarded.
        val localPclToEnqueue = createAutoBackupAfterOnboardingPcl()
        try {
            localPclManager.saveLocalPclMessage(localPclToEnqueue)
        } catch (exception: Exception) {
            CrashInfo.submitHandledCrash(exception, "Failed to enqueue a local autobackup_after_onboarding PCL")
        }
    }

    fun deleteAutoBackupAfterOnboardingPcl() {
        try {
            // Deletes by id only: a new id provider holding the same constant matches the message
            // that enqueue saved.
            localPclManager.deleteLocalPCLMessage(createLocalPclIdProvider(AUTOBACKUP_AFTER_ONBOARDING_ID))
        } catch (exception: Exception) {
            CrashInfo.submitHandledCrash(exception, "Failed to delete a local autobackup_after_onboarding PCL")
        }
    }

    private fun createAutoBackupAfterOnboardingPcl(): PCLMessage {
        // Limits display to the timeline location; GenericDisplayFilterProvider turns this filter
        // into JSON for the message.
        val displayFilter = PCLDisplayFilter(location = PclLocation.TIMELINE.locationName)
        val displayFilterProvider = GenericDisplayFilterProvider(displayFilter)
        return LocalPCLMessageBuilder(context, createLocalPclIdProvider(AUTOBACKUP_AFTER_ONBOARDING_ID))
                .setTitle(R.string.cloud_pcl_autoupload_title)
                .setMessage(R.string.cloud_pcl_autoupload_text)
                .setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity")
                .setFirstActionString(R.string.cloud_pcl_autoupload_button_positive)
                .setFirstActionHighlight(true)
                .setSecondAction("close://")
                .setSecondActionString(R.string.close)
                .setIconDrawable(R.drawable.cloud_ic_pcl_autobackup)
                .setImageDrawable(R.drawable.cloud_ic_pcl_autobackup)
                .setDisplayFilterProvider(displayFilterProvider)
                .setImportant(false)
                .setCampaign(context.getString(R.string.cloud_onboarding_campaign_flow))
                .setPclType(3)
                .build()
    }

    /**
     * Wraps a plain id string in an anonymous LocalPclIdProvider whose getter returns the captured
     * id.
     */
    private fun createLocalPclIdProvider(id: String): LocalPclIdProvider = object : LocalPclIdProvider {
        override val localPclId: String
            get() = id
    }

    companion object {
        private const val PCL_DB_FILE_NAME = "OnlineStoragePcl.db"
        /**
         * Public, so other code can refer to the same id this class uses when saving and deleting.
         */
        const val AUTOBACKUP_AFTER_ONBOARDING_ID = "9441b80e-7f6c-4880-8942-c3e573e9c431"
    }
}
