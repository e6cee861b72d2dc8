/*
 * Shows a blocking progress layer inflated from a layout, which PermissionPlayOutLogicFragment
 * adds and removes under TAG. It reports its own detachment through a callback that the logic
 * fragment uses to reset its progress visibility.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

class PermissionPlayOutProgressFragment : Fragment() {

    @Inject
    internal lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    /**
     * Defaults to a no-op, so onDetach does nothing extra when no listener was set; a later set
     * replaces the earlier listener.
     */
    private var onDetachListener : () -> Unit = {}

    companion object {
        const val TAG = "PermissionPlayOutProgressFragment"

        @JvmStatic
        fun newInstance(): PermissionPlayOutProgressFragment {
            return PermissionPlayOutProgressFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.fragment_permission_play_out_progress_dialog, container, false)
    }

    /**
     * Calls the listener after the base detach, whether the logic fragment removed this fragment
     * or something else did.
     */
    override fun onDetach() {
        super.onDetach()
        onDetachListener()
    }

    fun setOnDetachListener(listener: () -> Unit) {
        onDetachListener = listener
    }
}
