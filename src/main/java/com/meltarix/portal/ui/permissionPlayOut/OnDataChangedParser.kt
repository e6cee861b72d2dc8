package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

import dagger.Reusable

import javax.inject.Inject

import timber.log.Timber

/**
 * Holds no state, so Dagger may reuse one instance.
 */
@Reusable
class OnDataChangedParser @Inject constructor() {


    /**
     * Parse String to an [List] of [UPPProperty]
     * Returns null when parsingError occurs
     */
    internal fun parse(jsonString: String): List<UPPProperty>? {
        // Any exception, not only malformed JSON, is logged and turned into null, so callers
        // cannot tell an error from other causes.
        return try {
            // A new mapper is built on every call.
            jacksonObjectMapper().readValue<List<UPPProperty>>(jsonString)
        } catch (exception: Exception) {
            Timber.e(exception, "UPP onDataChanged parse error") // JSON seems to have a wrong format
            null
        }
    }

    /**
     * Type and detail keys that UPP properties are compared against.
     */
    companion object {
        const val UPP_MAILBOX_TYPE = "MAILBOX"
        const val UPP_MAILBOX_USER_SETTING_TYPE = "MAILBOX_USER_SETTING"
        const val UPP_DETAIL_ONE_INBOX_ACTIVE = "oneinbox-active"
        const val UPP_DETAIL_THREE_WAY_SPAM = "@spam"
    }
}
