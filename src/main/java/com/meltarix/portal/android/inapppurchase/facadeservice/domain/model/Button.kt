/*
 * Builds a button holding one text element from its transfer object; unlike Badge, both factories
 * pass the source text to Text.init with no fallback.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.ButtonDTO

/**
 * Button element
 */
data class Button(val text: Text) {
    internal companion object {
        @Throws(IllegalArgumentException::class)
        fun init(source: ButtonDTO): Button = Button(
            text = Text.init(source.text)
        )

        /**
         * A null source yields null instead of a button; a non-null source is converted exactly as
         * in init.
         */
        @Throws(IllegalArgumentException::class)
        fun initOptional(source: ButtonDTO?): Button? = when (source) {
            null -> null
            else -> Button(
                text = Text.init(source.text)
            )
        }
    }
}
