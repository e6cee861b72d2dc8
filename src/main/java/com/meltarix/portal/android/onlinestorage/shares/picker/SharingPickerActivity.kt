/*
 * Hosts the sharing picker dialog for one storage resource passed in the launching intent, and
 * finishes with RESULT_FAILED when that resource is absent. The companion start methods put the
 * resource under KEY_RESOURCE, launch for a result and apply a slide-from-bottom transition, and
 * onPause applies the same pair when finishing. The dialog fragment is found again by its tag to
 * forward the end of the enter animation. Tapping the background view closes the activity.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class SharingPickerActivity : AccountStateAwareActivity() {

    /**
     * Found through findViewById on first access, so it must not be read before setContentView in
     * onCreate.
     */
    private val background: View by lazyBindView(R.id.background)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cloud_activity_sharingpicker)

        ComponentProvider.getApplicationComponent().inject(this)

        val resource = intent.extras?.getParcelable<Resource>(KEY_RESOURCE)
        if (resource != null) {
            setupViewListeners()
            // On recreation the fragment manager restores the shown dialog, so adding it again
            // would stack a second copy.
            if (savedInstanceState == null) {
                addSharingPickerFragment(resource)
            }
        } else {
            setResult(RESULT_FAILED)
            finish()
        }
    }

    /**
     * Forwarding happens only if the tagged fragment exists and implements the listener, because
     * otherwise the cast yields null and nothing is called.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        (supportFragmentManager.findFragmentByTag(SHARING_PICKER_FRAGMENT_TAG)
            as? OnEnterAnimationCompleteListener)
            ?.onEnterAnimationCompleted()
    }

    private fun addSharingPickerFragment(resource: Resource) {
        // Throws IllegalStateException with "No account selected" when no account is selected at
        // this point.
        SharingPickerDialogFragment.newInstance(checkNotNull(accountManager.selectedAccountId) { "No account selected" }, resource)
            .show(supportFragmentManager, SHARING_PICKER_FRAGMENT_TAG)
    }

    private fun setupViewListeners() {
        background.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        // Only when finishing, so a pause caused by opening another screen keeps its own
        // transition.
        if (isFinishing) {
            setTransitions(this)
        }
    }

    companion object {
        const val REQUEST_CODE_EDIT_SHARE = 17
        const val RESULT_FAILED = 5

        const val KEY_RESOURCE = "key_resource"
        const val SHARING_PICKER_FRAGMENT_TAG = "SharingPickerFragmentTag"

        @JvmStatic
        fun start(fragment: Fragment, resource: Resource, requestCode: Int) {
            val activity = fragment.context
            val intent = Intent(activity, SharingPickerActivity::class.java).apply {
                putExtra(KEY_RESOURCE, resource)
            }
            fragment.startActivityForResult(intent, requestCode)
            // Called right after startActivityForResult because overridePendingTransition applies
            // to the transition just started.
            setTransitions(fragment.requireActivity())
        }

        @JvmStatic
        fun start(activity: Activity, resource: Resource, requestCode: Int) {
            val intent = Intent(activity, SharingPickerActivity::class.java).apply {
                putExtra(KEY_RESOURCE, resource)
            }
            activity.startActivityForResult(intent, requestCode)
            setTransitions(activity)
        }

        private fun setTransitions(activity: Activity) {
            activity.overridePendingTransition(
                R.anim.cloud_slide_in_bottom,
                R.anim.cloud_slide_out_bottom
            )
        }
    }
}
