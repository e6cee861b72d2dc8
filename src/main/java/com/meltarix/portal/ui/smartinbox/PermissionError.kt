package com.meltarix.portal.ui.smartinbox

import androidx.annotation.StringRes

/**
 * A failed smart inbox permission request for the settings screens: the message to show, whether
 * the network was there (the server answered, or the network came back: the screen drops its
 * error and reloads) and whether the message is a short toast rather than a lasting snackbar.
 */
data class PermissionError(
    @StringRes val stringRes: Int,
    val wasNetworkEnabled: Boolean = false,
    val shouldBeInToast: Boolean = false
)
