package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * The clicks of the mail list spotlight overlay, handled by the fragment that shows it.
 */
interface SpotLightClickListeners {
    fun onSpotLightIconClick(spotLightText: String?)

    fun onSpotLightTextClick()

    fun onSpotLightHolderClick()
}
