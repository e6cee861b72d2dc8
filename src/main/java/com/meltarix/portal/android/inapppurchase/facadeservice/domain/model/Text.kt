/*
 * Pairs display text with how it is rendered, SIMPLE unless a type is given.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

data class Text(
    val text: String,
    val type: TextType = TextType.SIMPLE
) {

    companion object {
        fun init(source: String, type: TextType = TextType.SIMPLE): Text {
            return Text(source, type)
        }

        fun initOptional(source: String?, type: TextType = TextType.SIMPLE): Text? {
            // Null, empty or whitespace-only input gives null, so callers can drop blank text.
            return if (source.isNullOrBlank()) null else Text(source, type)
        }
    }
}
