/*
 * Wraps a single text element built from a transfer object.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.TextDTO

/**
 * Badge element
 */
data class Badge(val text: Text) {
    internal companion object {
        /**
         * A null source text becomes an empty string before conversion.
         */
        fun init(source: TextDTO): Badge = Badge(
            text = Text.init(source.text ?: "")
        )

        /**
         * Returns null when the source is absent; otherwise it builds the same result as init.
         */
        fun initOptional(source: TextDTO?): Badge? = when (source) {
            null -> null
            else -> Badge(
                text = Text.init(source.text ?: "")
            )
        }
    }
}
