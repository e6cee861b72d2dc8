/*
 * Shows an onboarding attention message whose only button, once clicked, sends a tracking event,
 * tells the injected Onboarding that it was displayed, and then notifies the parent fragment
 * through Callback. The parent fragment must implement Callback, and onAttach checks this. While
 * the cloud tab is selected, the action bar is hidden in onCreate and again in onResume, because
 * onPause and onDestroyView always show it again. The back button finishes the whole activity and
 * does not pop this fragment. Tracker and Onboarding are injected in onCreate, so they must only
 * be used from later lifecycle steps.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.HostHelper

import javax.inject.Inject

class AttentionMessageOnboardingFragment : Fragment() {

    /**
     * The parent fragment implements this, and it is called last in the OK click handler.
     */
    interface Callback {
        fun onAttentionMessageCallToActionClicked()
    }

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var onboarding: Onboarding

    private lateinit var callback: Callback

    /**
     * The back callback is registered before the Callback check, with this fragment as lifecycle
     * owner, so it is only active while the fragment is started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        setupBackPressCallback()

        // This also throws when the fragment is added directly to an activity, because
        // parentFragment is then null.
        if (parentFragment !is Callback) {
            throw RuntimeException("The fragment doesn't have access to Callback.")
        }
        callback = parentFragment as Callback
    }

    private fun setupBackPressCallback() {
        // It is enabled from creation, so every back press while this fragment is started closes
        // the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (HostHelper.isCloudTabSelected(activity)) {
            (activity as? AppCompatActivity)?.supportActionBar?.hide()
        }

        // The click listener and onResume read the lateinit fields, and both run only after this
        // injection.
        ComponentProvider.getApplicationComponent()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cloud_fragment_attention_message_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btn_ok)
            .setOnClickListener {
                // The order is: track the click, record that onboarding was displayed, then hand
                // control to the parent.
                tracker.callTracker(TrackerSection.SPOTLIGHT_DIALOG_C2A)
                onboarding.onOnboardingDisplayed()
                callback.onAttentionMessageCallToActionClicked()
            }
    }

    override fun onResume() {
        super.onResume()

        // showHamburger is called only when the host activity implements HostActivityApi. Other
        // activities just get the action bar hidden.
        if (HostHelper.isCloudTabSelected(activity)) {
            (activity as? AppCompatActivity)?.supportActionBar?.hide()

            (activity as? HostActivityApi)
                ?.showHamburger(true)
        }

        // This is sent on every resume, so coming back from the background is tracked again.
        tracker.callTracker(TrackerSection.PI_SPOTLIGHT_DIALOG)
    }

    /**
     * The action bar is shown without any condition, even if it was never hidden.
     */
    override fun onPause() {
        super.onPause()

        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    companion object {
        const val TAG = "attention_message_onboarding_tag"
    }
}
