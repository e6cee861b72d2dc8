/*
 * Supplies the host activity's default ViewModel factory so a fragment can create activity-scoped
 * view models.
 */
package com.meltarix.portal.ui.permissionPlayOut

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PermissionPlayOutDialogFragmentActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
