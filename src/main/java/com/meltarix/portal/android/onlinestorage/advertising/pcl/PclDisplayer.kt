/*
 * Shows a PCL message either as a fullscreen teaser dialog or inside a list item view, after
 * wiring the action executor with the message and host state it needs. displayPcl first hands the
 * message, current account, fragment manager and tab color to the executor. It then builds a
 * PCLActionDelegate around the provider and that executor, optionally records the display, and
 * finally picks the view by message type. Any other type shows nothing.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import androidx.fragment.app.FragmentManager

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.module.R

class PclDisplayer(
    private val pclProvider: PCLProvider,
    private val hostApi: HostApi
) {

    fun displayPcl(
        pclMessage: PCLMessage,
        onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor,
        childFragmentManager: FragmentManager,
        pclItemView: PCLItemView,
        updateDisplayCount: Boolean,
        chromeTabColor: Int
    ) {
        // This must happen before the message is shown, so that actions triggered from it find the
        // message and OTT jump state already set.
        onlineStoragePclActionExecutor.setAssociatedPclMessage(pclMessage)
        onlineStoragePclActionExecutor.setupOttJump(
            hostApi.currentSelectedAccount,
            childFragmentManager,
            chromeTabColor
        )
        val actionDelegate = PCLActionDelegate(
            pclProvider,
            onlineStoragePclActionExecutor,
            UriBuilderWrapper()
        )
        // Runs before the type check, so the display is recorded even for a type that is then not
        // shown.
        updateDisplayCount(updateDisplayCount, actionDelegate, pclMessage)

        // Type 1 is the fullscreen PCL, type 3 the small list item
        when {
            pclMessage.type == 1 -> setBigPclMessage(pclMessage, childFragmentManager)
            pclMessage.type == 3 -> setSmallPclMessage(pclMessage, actionDelegate, pclItemView)
        }
    }

    private fun updateDisplayCount(
        updateDisplayCount: Boolean,
        actionDelegate: PCLActionDelegate,
        pclMessage: PCLMessage
    ) {
        if (updateDisplayCount) {
            actionDelegate.setShown(pclMessage)
        }
    }

    private fun setBigPclMessage(pclMessage: PCLMessage, childFragmentManager: FragmentManager) {
        // The tag check keeps repeated calls from stacking a second teaser while one is still
        // attached under the same tag.
        val currentPCLFragment = childFragmentManager.findFragmentByTag("PCLBigTeaserFragment")
        if (currentPCLFragment == null) {
            // The teaser gets its own database name, background drawable and three color
            // resources, and is shown under the tag the check above looks for.
            PCLBigTeaserFragment.newInstance(
                pclMessage,
                "OnlineStoragePcl.db",
                R.drawable.cloud_default_bg_teaser_big,
                android.R.color.black,
                android.R.color.white,
                android.R.color.black
            ).show(childFragmentManager, "PCLBigTeaserFragment")
        }
    }

    private fun setSmallPclMessage(
        pclMessage: PCLMessage,
        actionDelegate: PCLActionDelegate,
        pclItemView: PCLItemView
    ) {
        // The item view receives the delegate, which routes its actions to the executor set up
        // above.
        pclItemView.setPCLMessage(actionDelegate, pclMessage)
    }
}
