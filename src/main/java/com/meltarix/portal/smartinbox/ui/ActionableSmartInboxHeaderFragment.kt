/*
 * Base for smart-inbox headers that offer an action link. Once the view is created, it puts the
 * header into a Link state, or into Empty if the subclass hides the link. When clicks are allowed,
 * a click logs a tracking event off the main thread and then calls the subclass's
 * onActionLinkClicked.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.tracking.MailTrackerSections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ActionableSmartInboxHeaderFragment(
    type: Int,
    categoryName: String,
    @LayoutRes contentLayoutId: Int,
    @StringRes private val linkText: Int
) : SmartInboxHeaderFragment(type, categoryName, contentLayoutId) {
    override var pixelSmartDisplayTypeName = "category_link"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isActionLinkVisible) {
            smartInboxHeaderView!!.setState(
                HeaderState.Link(
                    {
                        if (isActionLinkClickable) {
                            // Tracking runs on the IO dispatcher in lifecycleScope and is
                            // cancelled with the lifecycle. onActionLinkClicked below runs at once
                            // and does not wait for it.
                            lifecycleScope.launch(Dispatchers.IO) {
                                tracker.trackSingleMailAction(
                                    MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                                    FolderHelper.getFolderType(callingFolder),
                                    mailId,
                                    accountId,
                                    linkClickedTrackingLabel + smartCategoryLabel
                                )
                            }
                            onActionLinkClicked()
                        }
                    },
                    linkText
                )
            )
        } else {
            smartInboxHeaderView!!.setState(HeaderState.Empty)
        }
    }

    open val isActionLinkClickable: Boolean
        get() = true

    open val isActionLinkVisible: Boolean
        get() = true

    /**
     * Put in front of smartCategoryLabel in the tracked label. The default empty string leaves
     * only the category label.
     */
    open val linkClickedTrackingLabel: String
        get() = ""

    abstract fun onActionLinkClicked()
}
