/*
 * Header fragment for the newsletter teaser. It passes type 10, the "newsletter_teaser" category,
 * its layout and its link text to the actionable base, which draws the link. A click is passed on
 * to the shared header callback with the pixel category name. newInstance stores the folder, mail
 * id, account id and calling folder in the argument bundle before the fragment is attached.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser

import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.ActionableSmartInboxHeaderFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject

class NewsletterTeaserSmartViewFragment :
    ActionableSmartInboxHeaderFragment(
        10,
        "newsletter_teaser",
        R.layout.newsletter_smart_view_fragment,
        R.string.smartview_newsletter_teaser_action_text
    ) {

    @Inject
    internal lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // preferences is lateinit, so reading it before this injection throws
        // UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onActionLinkClicked() {
        smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
    }

    companion object {
        fun newInstance(callingFolder: Folder, folder: Folder, mailId: Long, accountId: Long):
            NewsletterTeaserSmartViewFragment {
            val args = Bundle().apply {
                putParcelable("folder", folder)
                putLong("mailId", mailId)
                putLong("accountId", accountId)
                putParcelable("calling_folder", callingFolder)
            }

            return NewsletterTeaserSmartViewFragment().apply {
                arguments = args
            }
        }
    }
}
