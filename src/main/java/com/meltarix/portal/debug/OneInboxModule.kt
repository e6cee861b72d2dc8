/*
 * Debug drawer module with one checkbox that switches the OneInbox feature flag in
 * OneInboxPreferences. onCreateView inflates the layout and makes every check change write the
 * flag. onOpened reads the flag back each time the drawer opens, so the box reflects changes made
 * elsewhere. The remaining lifecycle callbacks are empty.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.oneinbox.OneInboxPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModule

class OneInboxModule(
    private val oneInboxPreferences: OneInboxPreferences
) : DebugModule {

    private lateinit var oneInboxCheckBox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        ComponentProvider.getApplicationComponent().inject(this)
        val view: View = inflater.inflate(R.layout.debug_module_one_inbox, parent, false)

        oneInboxCheckBox = view.findViewById(R.id.enableOneInboxCheckBox)

        oneInboxCheckBox.setOnCheckedChangeListener { _, isChecked ->
            oneInboxPreferences.setOneInboxFeatureActivated(isChecked)
        }

        return view
    }

    override fun onOpened() {
        // Requires onCreateView to have run; if the stored value differs from the box's state, the
        // listener also fires and writes that same value back.
        oneInboxCheckBox.isChecked = oneInboxPreferences.isOneInboxFeatureActivated()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onClosed() {
    }
}
