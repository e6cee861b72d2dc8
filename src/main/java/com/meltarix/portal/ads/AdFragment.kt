package com.meltarix.portal.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import timber.log.Timber
import kotlin.random.Random

/**
 * Hosts the banner of a screen. The screen (its parent fragment or activity) implements
 * [AdFragmentCallback] and hands over an [AdConfiguration] (its network) and the [AdTargeting]; the
 * ad is asked for with the configuration's probability and the screen is told when it shows, hides
 * or closes.
 */
class AdFragment : Fragment(), NetworkCallback {

    interface AdFragmentCallback {
        fun onAdDisplayed(network: Network?)
        fun onAdClosed()
        fun onAdHidden()
    }

    private var container: FrameLayout? = null
    private var adConfiguration: AdConfiguration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.visibility = View.GONE
            this.container = it
        }
    }

    /**
     * Replaces a shown ad by the one of [adConfiguration]; a null configuration (no account) shows
     * nothing.
     */
    fun displayAd(adConfiguration: AdConfiguration?, adTargeting: AdTargeting?) {
        val adContainer = container ?: return
        this.adConfiguration?.network?.destroyAd()
        this.adConfiguration = adConfiguration
        val network = adConfiguration?.network
        if (adConfiguration == null || network == null || adTargeting == null) {
            hideContainer()
            return
        }
        if (Random.nextFloat() >= adConfiguration.probability) {
            Timber.d("Ad not shown this time (probability %s)", adConfiguration.probability)
            hideContainer()
            return
        }
        adConfiguration.callback = this
        adConfiguration.animationIn = AnimationUtils.loadAnimation(adContainer.context, android.R.anim.fade_in)
        adConfiguration.animationOut = AnimationUtils.loadAnimation(adContainer.context, android.R.anim.fade_out)
        network.displayAd(adContainer, adConfiguration, adTargeting)
    }

    fun hideAd() {
        adConfiguration?.let { configuration ->
            configuration.network?.hideAd(configuration)
        }
        hideContainer()
    }

    override fun onSetupFinished(network: Network, success: Boolean) {
        if (adConfiguration?.network !== network) {
            return
        }
        if (success) {
            container?.visibility = View.VISIBLE
            hostCallback()?.onAdDisplayed(network)
        } else {
            hideContainer()
        }
    }

    override fun onAdClosed(network: Network) {
        if (adConfiguration?.network !== network) {
            return
        }
        container?.visibility = View.GONE
        hostCallback()?.onAdClosed()
    }

    override fun onDestroyView() {
        adConfiguration?.network?.destroyAd()
        adConfiguration?.callback = null
        adConfiguration = null
        container = null
        super.onDestroyView()
    }

    private fun hideContainer() {
        container?.visibility = View.GONE
        hostCallback()?.onAdHidden()
    }

    private fun hostCallback(): AdFragmentCallback? =
        parentFragment as? AdFragmentCallback ?: activity as? AdFragmentCallback

    companion object {
        @JvmStatic
        fun newInstance(): AdFragment = AdFragment()
    }
}
