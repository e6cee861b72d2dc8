package com.meltarix.portal.ads.inboxad

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.manager.AdvertisementConfigBlock
import timber.log.Timber
import java.util.Date

/**
 * Holds the timestamps which will be used to decide how long a specific InboxAd type is in our
 * database. Moreover, this class is responsible to decide if fetching data from ad server and
 * writing them to the {@link InboxAdRoomDatabase} shall be executed.
 */
class InboxAdPreferences(private val context: Context,
                         private val advertisementConfigBlock: AdvertisementConfigBlock,
                         private val accountPreferences: Preferences) {

    /**
     * Specifies a specific time until fetching of inbox Ads from our ad server will be blocked.
     * The timeout is only set if insertion is currently allowed or no timeout was stored yet.
     *
     * @param accountUuid the accounts uuid for which list insertion shall be deactivated for a
     * specific time
     */
    private fun enableListInsertionTimeout(accountUuid: String) {
        val adSharedPreferencesName = "NativeMessageAdspRref$accountUuid"
        val sharedPrefs = context.getSharedPreferences(adSharedPreferencesName, Context.MODE_PRIVATE)
        // An already running timeout is not extended; only an expired or never stored timeout is
        // replaced.
        if (isInsertInboxAdToMailDbAllowed(accountUuid) || sharedPrefs.getLong("no_inbox_ad_insertion_until", 0) == 0L) {
            val editor = sharedPrefs.edit()
            // For example a timeout of 3600000 ms blocks insertion for one hour from now.
            val time = System.currentTimeMillis() + advertisementConfigBlock.inboxAdListInsertTimeout
            Timber.v("Prevent insertion of InboxAds to mail db until %s", Date(time).toString())
            editor.putLong("no_inbox_ad_insertion_until", time)
            // apply() writes asynchronously, so an immediate read in another process may still see
            // the old value.
            editor.apply()
        }
    }

    /**
     * Specifies a specific time until fetching of inbox Ads from our ad server will be blocked.
     *
     * @param accountId the accounts id for which list insertion shall be deactivated for a
     * specific time
     *
     * @see InboxAdPreferences#enableListInsertionTimeout
     */
    fun enableListInsertionTimeout(accountId: Long) {
        val account = accountPreferences.getAccount(accountId)
        if(account != null) {
            val uuid = account.uuid
            // Accounts not found by id are ignored and no timeout is stored.
            enableListInsertionTimeout(uuid as String)
        }
    }

    /**
     * Checks if Inbox Ads may be inserted into the mail database, i.e. the stored insertion
     * timeout has passed.
     *
     * @param accountUuid the accounts uuid for which the insertion timeout is checked
     */
    fun isInsertInboxAdToMailDbAllowed(accountUuid: String): Boolean {
        val adSharedPreferencesName = "NativeMessageAdspRref$accountUuid"
        val sharedPrefs = context.getSharedPreferences(adSharedPreferencesName, Context.MODE_PRIVATE)
        val listInsertTimeout = sharedPrefs.getLong("no_inbox_ad_insertion_until", 0)
        Timber.v("isInsertInboxAdToMailDbAllowed for account %s: Not allowed until %s", accountUuid, Date(listInsertTimeout).toString())
        // With no stored value the default 0 lies in the past, so insertion is allowed; equality
        // with the current time still blocks.
        return System.currentTimeMillis() > listInsertTimeout
    }

    /**
     * Stores the time when an Inbox Ad from ad server will be valid to be shown in the Inbox
     * Ad based on the configured inbox ad timeout.
     *
     * @param accountUid the accounts uuid for which fetching of inbox Ad timeout shall be
     * stored
     * @param currentTimeMillis the time the configured timeout is added to
     */
    fun saveInboxAdTimeout(accountUid: String, currentTimeMillis: Long, targetingSection: String? = null) {
        val adSharedPreferencesName = "NativeMessageAdspRref$accountUid"
        val sharedPrefs = context.getSharedPreferences(adSharedPreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()

        val time = currentTimeMillis + advertisementConfigBlock.inboxAdTimeout
        Timber.v("saveInboxAdTimeout for account %s: %s", accountUid, Date(time).toString())
        // Each targeting section has its own key, so timeouts of different sections do not
        // overwrite each other or the section-less one.
        val sharedPrefsKey = if (targetingSection == null) "NativeMessageAdsUpdateTime" else "NativeMessageAdsUpdateTime_$targetingSection"
        editor.putLong(sharedPrefsKey, time)
        editor.apply()
    }

    /**
     * @param accountUid the accounts uuid for which fetching of inbox Ad timeout shall be loaded
     *
     * @return the time to when an Inbox Ad from ad server will be valid to be shown
     */
    fun getInboxAdTimeOut(accountUid: String, targetingSection: String? = null): Long {
        val adSharedPreferencesName = "NativeMessageAdspRref$accountUid"
        val sharedPrefs = context.getSharedPreferences(adSharedPreferencesName, Context.MODE_PRIVATE)
        val sharedPrefsKey = if (targetingSection == null) "NativeMessageAdsUpdateTime" else "NativeMessageAdsUpdateTime_$targetingSection"
        // Returns 0 when nothing was stored for this account and section.
        val inboxAdTimeOut = sharedPrefs.getLong(sharedPrefsKey, 0)
        Timber.v("getInboxAdTimeOut for account %s: %s", accountUid, Date(inboxAdTimeOut).toString())
        return inboxAdTimeOut
    }

    val oldInboxAdDeletionTimeOut: Long
        get() = advertisementConfigBlock.oldInboxAdDeleteTimeout

    fun canDeleteOldInboxAdIfResponseIsEmpty(): Boolean {
        return advertisementConfigBlock.canDeleteInboxAdIfResponseIsEmptyList()
    }
}
