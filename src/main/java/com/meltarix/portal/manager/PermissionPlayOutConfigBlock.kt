package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.debug.AdvertisementModule

import dagger.Lazy

import timber.log.Timber

/**
 * Stores the permission play-out settings of the configuration document. A document without the
 * block leaves the stored values as they are.
 */
@SuppressLint("ApplySharedPref")
class PermissionPlayOutConfigBlock(
    private val preferences: Lazy<SharedPreferences>,
    private val context: Context
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        configDocument.permissionPlayOut?.let {
            Timber.d("Got permission play-out configuration: %s", it)
            preferences.get().edit()
                .putBoolean(ENABLED_KEY, it.isEnabled)
                .putLong(CHECK_INTERVAL_KEY, it.checkInterval)
                .putLong(CLOSE_ACTION_TIMER_KEY, it.closeActionTimer)
                .putLong(SHOW_INTERVAL_KEY, it.showInterval)
                .putLong(ACCESS_TOKEN_MAX_TIME_KEY, it.getAccessTokenMaxTime)
                .putLong(INIT_TO_SHOW_MAX_TIME_KEY, it.initToShowMaxTime)
                .putString(MODE_KEY, it.mode.name)
                .putLong(TOKEN_EXPIRY_THRESHOLD_KEY, it.tokenExpiryThreshold)
                .putBoolean(BACK_BUTTON_ALLOWED_KEY, it.backButtonAllowed)
                .commit()
        }
    }

    override fun postConfigHook() {
        // nothing to do after storing
    }

    val isPermissionPlayOutEnabled: Boolean
        get() = preferences.get().getBoolean(ENABLED_KEY, false)

    /**
     * The stored settings; before any configuration arrived they are the configuration's defaults.
     */
    val checkInterval: Long
        get() = preferences.get().getLong(CHECK_INTERVAL_KEY, 3600000L)

    val closeActionTimer: Long
        get() = preferences.get().getLong(CLOSE_ACTION_TIMER_KEY, 0L)

    val showInterval: Long
        get() = preferences.get().getLong(SHOW_INTERVAL_KEY, 24 * 3600000L)

    val accessTokenMaxTime: Long
        get() = preferences.get().getLong(ACCESS_TOKEN_MAX_TIME_KEY, 3000L)

    val initToShowMaxTime: Long
        get() = preferences.get().getLong(INIT_TO_SHOW_MAX_TIME_KEY, 5000L)

    val mode: PermissionPlayOutMode
        get() = preferences.get().getString(MODE_KEY, null)?.let { PermissionPlayOutMode.parseValue(it) }
            ?: PermissionPlayOutMode.CAMPAIGN

    val tokenExpiryThreshold: Long
        get() = preferences.get().getLong(TOKEN_EXPIRY_THRESHOLD_KEY, DEFAULT_TOKEN_EXPIRY_THRESHOLD)

    val isBackButtonAllowed: Boolean
        get() = preferences.get().getBoolean(BACK_BUTTON_ALLOWED_KEY, true)

    /**
     * Set in the debug settings: the play-out's timeouts are not applied.
     */
    val isDebugTimeoutBypassActive: Boolean
        get() = context.getSharedPreferences(AdvertisementModule.ADVERTISEMENT_DEBUG_PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(AdvertisementModule.PPP_DEBUG_TIMEOUT_BYPASS, false)

    companion object {
        const val DEFAULT_TOKEN_EXPIRY_THRESHOLD = 60_000L

        const val ENABLED_KEY = "ppp.enabled"
        const val CHECK_INTERVAL_KEY = "ppp.checkInterval"
        const val CLOSE_ACTION_TIMER_KEY = "ppp.closeActionTimer"
        const val SHOW_INTERVAL_KEY = "ppp.showInterval"
        const val ACCESS_TOKEN_MAX_TIME_KEY = "ppp.getAccessTokenMaxTime"
        const val INIT_TO_SHOW_MAX_TIME_KEY = "ppp.initToShowMaxTime"
        const val MODE_KEY = "ppp.mode"
        const val TOKEN_EXPIRY_THRESHOLD_KEY = "ppp.tokenExpiryThreshold"
        const val BACK_BUTTON_ALLOWED_KEY = "ppp.backButtonAllowed"
    }
}
