package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.mail.databinding.DebugModuleSwipe2upsellBinding
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import io.palaima.debugdrawer.base.DebugModule

/**
 * Debug drawer module of swipe-to-upsell: its switch forces the upsell on or off.
 */
class Swipe2UpsellModule(
    private val context: Context,
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences
) : DebugModule {

    private var binding: DebugModuleSwipe2upsellBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val viewBinding = DebugModuleSwipe2upsellBinding.inflate(inflater, parent, false)
        binding = viewBinding
        viewBinding.debugSwipe2UpsellSwitch.setOnCheckedChangeListener { _, isChecked ->
            swipe2UpsellDebugPreferences.isUpsellForced = isChecked
        }
        return viewBinding.root
    }

    override fun onOpened() {
        binding?.debugSwipe2UpsellSwitch?.isChecked = swipe2UpsellDebugPreferences.isUpsellForced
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
