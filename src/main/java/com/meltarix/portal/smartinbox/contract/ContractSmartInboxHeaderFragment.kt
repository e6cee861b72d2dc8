/*
 * Shows the contract smart inbox header, passing 17, "contract" and the shared action-header
 * layout to the base fragment, then sets the contracts label once the view exists.
 */
package com.meltarix.portal.smartinbox.contract

import android.os.Bundle
import android.view.View
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

class ContractSmartInboxHeaderFragment : SmartInboxHeaderFragment(
        17,
        "contract",
        R.layout.fragment_smart_action_header
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the label when the base class has no header view.
        smartInboxHeaderView?.setLabelText(getString(R.string.contracts_category_text))
    }
}
