/*
 * Plain social-media header with no action link. It passes type 14, the "socialmedia" category and
 * the shared action-header layout to the base, then sets the label text once the view exists.
 */
package com.meltarix.portal.smartinbox.socialmedia

import android.os.Bundle
import android.view.View
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

class SocialMediaSmartInboxHeaderFragment :
    SmartInboxHeaderFragment(
        14,
        "socialmedia",
        R.layout.fragment_smart_action_header
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smartInboxHeaderView?.setLabelText(
            getString(R.string.smartview_social_media_category_text)
        )
    }
}
