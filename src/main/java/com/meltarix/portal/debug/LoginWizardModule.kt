package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.manager.LoginWizardConfigBlock
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModule

/**
 * Debug drawer module that shows the login wizard configuration in force.
 */
class LoginWizardModule(private val loginWizardConfigBlock: LoginWizardConfigBlock) : DebugModule {

    private var configText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_login_wizard, parent, false)
        configText = view.findViewById(R.id.debug_login_wizard_config)
        return view
    }

    override fun onOpened() {
        configText?.text = with(loginWizardConfigBlock) {
            "debug override: $isDebugOverrideEnabled\n" +
                "reminder: $isReminderEnabled\n" +
                "wizard shown timeout: $wizardShownTimeout ms\n" +
                "reminder shown timeout: $reminderShownTimeout ms\n" +
                "wizard max show count: $wizardMaxShowCount"
        }
    }

    override fun onClosed() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}
