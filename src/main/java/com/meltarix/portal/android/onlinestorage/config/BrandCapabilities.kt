/*
 * Derives brand feature flags from one mutable flavor string that defaults to webde; each check
 * compares it to fixed flavor names.
 */
package com.meltarix.portal.android.onlinestorage.config

import kotlin.jvm.JvmStatic

object BrandCapabilities {
    /**
     * Checks read flavor on every call, so set it before querying capabilities; an unknown flavor
     * gets every != "eue" capability and none of the equality-based ones.
     */
    @JvmStatic
    var flavor: String = "webde"

    @JvmStatic
    fun supportsOnlyEueAccounts(): Boolean = flavor == "eue"

    @JvmStatic
    fun supportsOnlyMailcomAccounts(): Boolean = flavor == "mailcom"

    @JvmStatic
    fun hasTracking(): Boolean = flavor != "eue"

    @JvmStatic
    fun hasMobsi(): Boolean = flavor != "eue"

    @JvmStatic
    fun hasTraco(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsMagicLogin(): Boolean = flavor == "eue"

    @JvmStatic
    fun supportsWebViewSignUp(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsLocalizedPasswordForgottenUrl(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsQuotaIncrease(): Boolean = flavor == "gmx" || flavor == "webde"

    @JvmStatic
    fun supportsAutobackupFeedback(): Boolean = flavor == "gmx" || flavor == "webde"

    @JvmStatic
    fun isCloudMadeInGermany(): Boolean = flavor == "gmx" || flavor == "webde"
            || flavor == "eue"
}
