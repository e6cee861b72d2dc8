/*
 * Stores per-account consent flags as booleans in a private SharedPreferences file and answers
 * opt-in and opt-out queries about them. Each flag is kept under a key joining the account UUID,
 * the delimiter and the flag name. persistTracoUserConsent replaces an account's whole set, and
 * cleanAccountData drops it. The query methods read the set back through getAllFlagsForAccount and
 * match the text after the last delimiter against each requested TracoFlag's value.
 */
package com.meltarix.portal.consents

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

class TracoUserConsentStorage(context: Context) : AccountDataHolder {
    private val prefs by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun persistTracoUserConsent(accountUuid: String, consent: Map<String, Boolean>) {
        // The existing keys are captured before writing so that keys missing from the new map can
        // be removed afterwards, leaving the stored set equal to consent; for example, stored {A,
        // B} plus new {A} leaves only A.
        val allFlags =
            getAllFlagsForAccount(accountUuid).keys.toSet()
        val updatedKeys = mutableSetOf<String>()
        with(prefs.edit()) {
            consent.forEach { entry ->
                val internalKey = "$accountUuid$LITERAL_DELIMITER${entry.key}"
                putBoolean(internalKey, entry.value)
                updatedKeys.add(internalKey)
            }
            apply()
        }
        // This second edit runs after the first one is applied and removes the stale keys, so an
        // empty consent map deletes every flag stored for the account.
        with(prefs.edit()) {
            allFlags.minus(updatedKeys).forEach { key ->
                remove(key)
            }
            apply()
        }
    }

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        with(prefs.edit()) {
            getAllFlagsForAccount(cleaningData.accountUuid).forEach { entry ->
                remove(entry.key)
            }
            apply()
        }
    }

    fun isAnyFlagOptedOut(accountUuid: String, vararg flags: TracoFlag): Boolean {
        val accountFlags = getAllFlagsForAccount(accountUuid)
        // With nothing stored for the account, this reports an opt-out, matching areFlagsOptedIn,
        // which reports no opt-in in the same case.
        if (accountFlags.isEmpty()) return true
        val filteredFlags = accountFlags.filterKeys {
            it.split(LITERAL_DELIMITER).last() in flags.map { flag -> flag.value }
        }
        // If flags are stored but none of the requested ones are present, this reports no opt-out;
        // for example, with TGP=false stored, asking for BRAIN_TRACKING gives false and asking for
        // TGP gives true.
        if (filteredFlags.isEmpty()) return false
        return filteredFlags.any { !it.value }
    }

    fun areFlagsOptedIn(accountUuid: String, vararg flags: TracoFlag): Boolean {
        val accountFlags = getAllFlagsForAccount(accountUuid)
        // With nothing stored for the account, no consent was given yet.
        if (accountFlags.isEmpty()) return false
        val filteredFlags = accountFlags.filterKeys {
            it.split(LITERAL_DELIMITER).last() in flags.map { flag -> flag.value }
        }
        // If flags are stored but none of the requested ones are present, this reports an opt-in.
        if (filteredFlags.isEmpty()) return true
        return filteredFlags.all { it.value }
    }

    fun getFlagsOptedOutInt(accountUuid: String, vararg flags: TracoFlag): Int {
        return if (isAnyFlagOptedOut(accountUuid, *flags)) 1 else 0
    }

    // Keys are stored as "<accountUuid>##<flag>"; only boolean entries count as flags.
    private fun getAllFlagsForAccount(accountUuid: String): Map<String, Boolean> {
        return prefs.all.filter {
            it.key.startsWith(accountUuid) && (it.value is Boolean)
        } as Map<String, Boolean>
    }

    companion object {
        private const val LITERAL_DELIMITER = "##"
        private const val PREFS_NAME = "Traco.Consent.User.Preferences"

        /**
         * These arrays group flags for passing as the vararg argument of the query methods.
         */
        val fullConsent = arrayOf(TracoFlag.FULL_CONSENT)
        val tgpFlags = arrayOf(TracoFlag.TGP)

        val brainFlags = arrayOf(TracoFlag.BRAIN_TRACKING)
        val tropFlags = arrayOf(TracoFlag.UIMSERV_TRACKING)

        val reachTrackingFlagsDEU = arrayOf(TracoFlag.AGOF_TRACKING)
        val reachTrackingFlagsAUT = arrayOf(TracoFlag.OEWA_TRACKING)

        val advertisementFlags = arrayOf(TracoFlag.ADITION_ADS)

        val surveyLibFlagsAUT = arrayOf(TracoFlag.OEWA_TRACKING)
        val surveyLibFlagsDEU = arrayOf(TracoFlag.AGOF_TRACKING)

        val activityScreenTimeTrackingFlags =
            arrayOf(TracoFlag.BRAIN_TRACKING, TracoFlag.APPMON_PERFORMANCE_TRACING)
    }
}
