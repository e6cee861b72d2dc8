/*
 * Maps each save-to-file button state to its drawable; the holder starts that drawable only when
 * it inflates as an animated vector.
 */
package com.meltarix.portal.ui.attachment.bottomview

import androidx.annotation.DrawableRes

import de.web.mobile.android.mail.R

enum class SaveToFileIconState(@DrawableRes val iconDrawableRes: Int) {
    NORMAL(R.drawable.ic_save_to_file),
    DOWNLOADING(R.drawable.anim_save_to_file_spinner),
    SUCCESS(R.drawable.anim_save_to_file_success),
    ERROR(R.drawable.anim_save_to_file_error)
}
