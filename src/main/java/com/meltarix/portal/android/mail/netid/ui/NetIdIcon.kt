/*
 * Describes an icon as either a vector image or a drawable resource id.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.ui.graphics.vector.ImageVector

sealed class NetIdIcon {
    data class ImageVectorIcon(val imageVector: ImageVector) : NetIdIcon()
    data class DrawableResourceIcon(val id: Int) : NetIdIcon()
}
