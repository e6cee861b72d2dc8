package com.meltarix.portal.util

/**
 * Where a mail was opened from; [value] is what goes into intents and saved state.
 */
enum class OpenedFrom(val value: Int) {
    MAIL(0),
    SEARCH(1),
    WIDGET(2),
    SHOPPING(3);

    companion object {
        /**
         * The origin for a stored value; [MAIL] for an unknown one.
         */
        @JvmStatic
        fun getOpenedFromByValue(value: Int): OpenedFrom = values().firstOrNull { it.value == value } ?: MAIL
    }
}
