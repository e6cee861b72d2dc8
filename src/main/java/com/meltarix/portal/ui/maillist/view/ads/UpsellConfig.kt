/*
 * Holds whether to show the upselling view, plus its title and body string resources.
 */
package com.meltarix.portal.ui.maillist.view.ads

import androidx.annotation.StringRes

data class UpsellConfig(
    val shouldShowUpsellingView: Boolean,
    @StringRes val titleTextRes: Int,
    @StringRes val bodyTextRes: Int
)
