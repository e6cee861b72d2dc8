/*
 * Supplies the host activity's ViewModelStore so the view models a fragment requests are shared
 * across that activity.
 */
package com.meltarix.portal.ui.permissionPlayOut

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PermissionPlayOutDialogFragmentActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
