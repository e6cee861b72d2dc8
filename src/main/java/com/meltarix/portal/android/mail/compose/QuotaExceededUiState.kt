/*
 * Three ways to show a quota notice: hidden, shown, or shown with upsell.
 */
package com.meltarix.portal.android.mail.compose

enum class QuotaExceededUiState {
    HIDE,
    SHOW,
    SHOW_WITH_UPSELL
}
