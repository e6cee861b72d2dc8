package com.meltarix.portal.smartinbox.ui

import com.meltarix.portal.model.Folder

/**
 * The screen around a smart inbox header: it opens the smart folder of a label and the newsletter
 * onboarding from a teaser.
 */
interface SmartInboxHeaderCallback {

    fun onLabelClicked(folder: Folder)

    fun onNewsletterTeaserClicked(pixelSmartCategoryName: String)
}
