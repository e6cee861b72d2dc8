package com.meltarix.portal.trackandtrace.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.mail.databinding.DialogTntOnboardingSuccessBinding

/**
 * Full screen confirmation shown after a permission was activated; the onboarding activity
 * dismisses it when its success timer ends.
 */
class FullscreenSuccessDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogTntOnboardingSuccessBinding.inflate(inflater, container, false).root
}
