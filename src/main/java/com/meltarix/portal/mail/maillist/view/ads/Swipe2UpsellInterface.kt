package com.meltarix.portal.mail.maillist.view.ads

/**
 * The swipe-to-upsell settings of the remote configuration: whether it is on, which variant runs
 * and after how many swiped inbox ads the upsell shows.
 */
interface Swipe2UpsellInterface {
    fun isSwipe2UpsellEnabled(): Boolean

    fun getVariant(): String

    fun getNumberOfSwipes(): Int
}
