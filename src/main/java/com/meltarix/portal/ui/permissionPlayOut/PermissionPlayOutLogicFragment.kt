/*
 * Decides when the permission play-out dialog appears over a host screen. It has no UI of its own:
 * it observes a view model and adds or removes sibling fragments in the parent fragment manager.
 * onResume, accountChanged and onPppTriggerClicked ask the view model to check. showPPPDialogEvent
 * leads to initPermissionPlayOutWebView, which adds the dialog fragment to the host container, and
 * progressVisibility adds or removes a blocking progress fragment. Build it with newInstance so
 * the host argument exists.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.util.viewmodel.PermissionPlayOutEventObserver
import javax.inject.Inject
import timber.log.Timber

/**
 * This fragment is responsible to logically drive PermissionPlayout actions triggered by the host e.g. onResume,
 * accountChanged, etc..
 */
class PermissionPlayOutLogicFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: PermissionPlayOutLogicViewModelFactory
    @Inject
    lateinit var tracker: Tracker

    /**
     * Lazy because requireContext only works once the fragment is attached; the first read comes
     * from a check in onResume or a trigger.
     */
    private val userAgentIdProvider by lazy {
        UserAgentIdProvider(requireContext())
    }

    /**
     * Assigned in onCreate, so onResume, accountChanged and onPppTriggerClicked must not run
     * before it.
     */
    private lateinit var viewModel: PermissionPlayOutLogicViewModel

    companion object {
        const val TAG = "PermissionPlayOutLogicFragment"

        /**
         * Stores the host under the key "host", which getPPPHost reads back; retainInstance keeps
         * this instance across the activity's configuration changes.
         */
        @JvmStatic
        fun newInstance(host: PPPContainer): PermissionPlayOutLogicFragment {
            val fragment = PermissionPlayOutLogicFragment()
            val argument = Bundle().also { bundle ->
                bundle.putParcelable("host", host)
            }
            fragment.arguments = argument
            fragment.retainInstance = true
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, which reads viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PermissionPlayOutLogicViewModel::class.java)

        // The dialog is only shown when getContentIfNotHandled returns content; a null event or a
        // null result does nothing.
        viewModel.showPPPDialogEvent.observe(this, PermissionPlayOutEventObserver { event: Event<PPPDialogInfoWrapper>? ->
            event?.getContentIfNotHandled()?.let { wrapper ->
                initPermissionPlayOutWebView(wrapper)
            }
        })

        // distinctUntilChanged drops repeated equal values, so true then true adds the progress
        // fragment once, and false then false does not try to remove it twice.
        viewModel.progressVisibility.distinctUntilChanged().observe(this) { isVisible ->
            if (isVisible) {
                Timber.d("showing progress layer")
                showPPPForceModeBlockingProgress()
            } else {
                Timber.d("hiding progress layer")
                hidePPPForceModeBlockingProgress()
            }
        }
    }

    private fun getPPPHost(): PPPContainer {
        // Throws when the arguments hold no host, for example when the fragment was created
        // without newInstance.
        return arguments?.getParcelable("host") ?: throw Exception("unknown host")
    }

    override fun onResume() {
        super.onResume()
        checkIfShouldShowPPPDialogFragment(Usecase.Appstart)
    }

    /**
     * This should be called, when activity wants to drive accountchanged-PermissionPlayOut requests.
     */
    fun accountChanged() {
        checkIfShouldShowPPPDialogFragment(Usecase.Appstart)
    }

    /**
     * This can be called to trigger dialog-PermissionPlayOut requests for the given usecase.
     */
    fun onPppTriggerClicked(usecase: Usecase) {
        // Removes any dialog already shown before the forced check, so the new usecase's dialog
        // takes its place.
        val dialog = parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment")
            as? PermissionPlayOutDialogFragment
        dialog?.removeFromFragmentManager(true)
        viewModel.checkPermissionPlayOut(
            usecase = usecase,
            userAgentId = userAgentIdProvider.getUserAgentId(),
            isForced = true)
    }

    /**
     * Runs only for a PPPContainer.Host host. It skips the check while a dialog tagged
     * PermissionPlayOutDialogFragment exists, so resuming over an open dialog does not request
     * another one. Unlike onPppTriggerClicked, it does not pass isForced.
     */
    private fun checkIfShouldShowPPPDialogFragment(usecase: Usecase.Appstart) {

        if (getPPPHost() !is PPPContainer.Host) {
            Timber.d("avoided initialization of appstarted-ppp-layer for ppp host: ${getPPPHost()}")
        } else {
            val pppDialog =
                parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment")

            if (pppDialog == null) {
                viewModel.checkPermissionPlayOut(
                        usecase = usecase,
                        userAgentId = userAgentIdProvider.getUserAgentId()
                )
            }
        }
    }

    /**
     * Adds the progress fragment only when this fragment is attached, the activity is not
     * finishing, and no fragment with the progress tag exists yet.
     */
    private fun showPPPForceModeBlockingProgress() {
        if (isAdded) {
            val activity: Activity? = getActivity()

            if (activity != null && !activity.isFinishing) {

                val progressFragment =
                    parentFragmentManager.findFragmentByTag(PermissionPlayOutProgressFragment.TAG)

                if (progressFragment == null) {
                    Timber.d("Show PermissionPlayOutProgressFragment")

                    parentFragmentManager.beginTransaction()
                            .add(
                                    getPPPHost().containerId,
                                    PermissionPlayOutProgressFragment.newInstance().apply {
                                        // If the progress fragment detaches by any route,
                                        // visibility goes back to false, so the next true passes
                                        // distinctUntilChanged and shows it again.
                                        setOnDetachListener {
                                            viewModel.progressVisibility.value = false
                                        }
                                    },
                                    PermissionPlayOutProgressFragment.TAG
                            )
                            .commit()
                }
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity state has been
     * saved.
     */
    private fun hidePPPForceModeBlockingProgress() {
        if (isAdded) {
            val progressFragment =
                parentFragmentManager.findFragmentByTag(PermissionPlayOutProgressFragment.TAG)

            val activity: Activity? = getActivity()
            if (activity != null && !activity.isFinishing && progressFragment != null) {
                Timber.d("Hide PermissionPlayOutProgressFragment")

                parentFragmentManager.beginTransaction()
                        .remove(progressFragment)
                        .commitAllowingStateLoss()
            }
        }
    }

    private fun initPermissionPlayOutWebView(pppDialogInfoWrapper: PPPDialogInfoWrapper) {

        Timber.d("showPPPDialogEvent triggered: %s", pppDialogInfoWrapper)

        val forcedLeadgenUsecase = pppDialogInfoWrapper.usecase is Usecase.LeadgenAd

        if (isAdded) {

            val activity: Activity? = getActivity()
            if (activity != null && !activity.isFinishing) {
                val alreadyAdded = parentFragmentManager
                    .findFragmentByTag("PermissionPlayOutDialogFragment") != null
                // for leadgen usecases the pppDialog is created again even if one is already added
                if (forcedLeadgenUsecase || !alreadyAdded) {
                    Timber.d("init WebView with settings: %s", pppDialogInfoWrapper.pppSettings)
                    // Uses the tag as the back stack name, so back navigation pops the dialog.
                    parentFragmentManager.beginTransaction()
                            .addToBackStack("PermissionPlayOutDialogFragment")
                            .add(
                                    getPPPHost().containerId,
                                    PermissionPlayOutDialogFragment.newInstance(
                                            pppDialogInfoWrapper.pppSettings,
                                            pppDialogInfoWrapper.accountId,
                                            pppDialogInfoWrapper.accountUuid,
                                            pppDialogInfoWrapper.usecase
                                    ),
                                    "PermissionPlayOutDialogFragment"
                            )
                            .commit()
                } else {
                    // Every branch that does not add the dialog records the container state
                    // instead.
                    trackContainerState(pppDialogInfoWrapper)
                }
            } else {
                trackContainerState(pppDialogInfoWrapper)
            }
        } else {
            trackContainerState(pppDialogInfoWrapper)
        }
    }

    /**
     * errtype joins three values: isAdded, activity?.isFinishing (null when there is no activity)
     * and whether no dialog is present. For example, attached, not finishing and with a dialog
     * already shown gives errtype=truefalsefalse.
     */
    private fun trackContainerState(pppDialogInfoWrapper: PPPDialogInfoWrapper) {
        tracker.callTracker(
                pppDialogInfoWrapper.accountId, MailTrackerSections.PPP_LAYER_CONTAINER_STATE,
                "errtype=${isAdded}${activity?.isFinishing}${parentFragmentManager
                        .findFragmentByTag("PermissionPlayOutDialogFragment") == null}&permtype=${pppDialogInfoWrapper.pppSettings.forcePermissionLayer}&permmode=forced")
    }
}
