/*
 * Parcelable variants naming the use case a permission play-out layer serves, with the layer and
 * account UUID where they apply.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Use case a permission play out layer is shown for.
 */
sealed class Usecase (
    open val accountUuid: String? = null,
    open val layer: String? = null
) : Parcelable {
    @Parcelize
    data class LeadgenAd(
        val closeButtonDelay: Long,
        override val layer: String,
        val funnelId: String,
        override val accountUuid: String
    ) : Usecase(accountUuid, layer)

    @Parcelize
    data class Privacy(
        override val layer: String,
        override val accountUuid: String
    ) : Usecase(accountUuid, layer)

    /**
     * Appstart has no layer or account UUID, so both keep the base class's null defaults.
     */
    @Parcelize
    object Appstart : Usecase()

    /**
     * The when covers every sealed variant and maps each to a fixed tag.
     */
    override fun toString(): String =
        when (this) {
            is LeadgenAd -> "leadgen"
            is Privacy -> "privacy"
            is Appstart -> "appstart"
        }
}
