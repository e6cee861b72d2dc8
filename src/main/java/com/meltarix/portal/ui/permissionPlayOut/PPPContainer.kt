/*
 * Two parcelable singleton cases, each carrying the view id of a container, with a fixed label
 * from toString.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Parcelable
import de.web.mobile.android.mail.R
import kotlinx.parcelize.Parcelize

sealed class PPPContainer(val containerId: Int) : Parcelable {
    @Parcelize
    object Host : PPPContainer(R.id.host_container)

    @Parcelize
    object About : PPPContainer(R.id.host_container_settings)

    /**
     * The when needs no else branch because the sealed class has exactly these two objects.
     */
    override fun toString(): String {
        return when (this) {
            is Host -> "HostActivity"
            is About -> "AboutActivity"
        }
    }
}
