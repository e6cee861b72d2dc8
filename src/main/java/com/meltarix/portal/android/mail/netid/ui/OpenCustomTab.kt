package com.meltarix.portal.android.mail.netid.ui

/**
 * Side effect that opens the url in a custom tab.
 */
data class OpenCustomTab(val url: String) : NetIdSideEffect()
