/*
 * Debug drawer module with one checkbox that toggles the debug news badge mode in the attention
 * message preferences. onCreateView inflates the layout and wires the checkbox so that each change
 * is written. onOpened then reads the stored mode back into the checkbox, so onCreateView must run
 * first or the lateinit field throws. The other lifecycle callbacks do nothing.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModule

class BadgesModule(
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
) : DebugModule {

    private lateinit var showBadgeInNewsCheckBox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        ComponentProvider.getApplicationComponent().inject(this)
        val view: View = inflater.inflate(R.layout.debug_module_badges, parent, false)

        showBadgeInNewsCheckBox = view.findViewById(R.id.showBadgeInNewsCheckBox)

        showBadgeInNewsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            attentionMessageSharedPreferences.activateDebugNewsBadgeMode(isChecked)
        }

        return view
    }

    override fun onOpened() {
        // Setting isChecked fires the change listener only when the state actually differs, and
        // then writes the value just read back to the preferences.
        showBadgeInNewsCheckBox.isChecked = attentionMessageSharedPreferences.getDebugNewsBadgeMode()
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
