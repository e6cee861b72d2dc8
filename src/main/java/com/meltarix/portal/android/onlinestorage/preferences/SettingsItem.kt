/*
 * Models the entries of the settings list as either a Setting row or a Divider. The abstract
 * overrides make every subtype define its own equality. All dividers are equal to each other,
 * while settings compare field by field, including their listeners.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import android.view.View
import androidx.annotation.DrawableRes

sealed class SettingsItem {
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Setting @JvmOverloads constructor(
        @DrawableRes val icon: Int,
        val title: String,
        val action: View.OnClickListener,
        @DrawableRes val actionIcon: Int? = null,
        val actionIconAction: View.OnClickListener? = null
    ) : SettingsItem()

    class Divider : SettingsItem() {
        override fun equals(other: Any?) = true
        override fun hashCode() = 0
    }
}
