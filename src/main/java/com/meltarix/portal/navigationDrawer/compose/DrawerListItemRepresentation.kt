/*
 * Carries one drawer row's label, icon resource and nesting depth, which defaults to zero.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.annotation.DrawableRes

data class DrawerListItemRepresentation(
    val name:String,
    @DrawableRes val iconResId: Int,
    val depth: Int = 0
)
