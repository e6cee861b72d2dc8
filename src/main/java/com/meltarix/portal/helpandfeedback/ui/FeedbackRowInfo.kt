/*
 * Holds one row of the help-and-feedback list: its text, title flag, optional click action and
 * icon.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.annotation.DrawableRes
import com.meltarix.portal.helpandfeedback.db.FeedBackAction

class FeedbackRowInfo(
    val text: String,
    val isTitle: Boolean = false,
    val action: FeedBackAction? = null,
    @DrawableRes val icon: Int = 0
)
