package com.meltarix.portal.ui.maildetails.mailheader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.core.controller.rest.CommandsProvider

/**
 * Creates the view model of the mail header dialog.
 */
class RfcHeaderFragmentViewModelFactory(
    private val commandExecutor: RxCommandExecutor,
    private val commandsProvider: CommandsProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RfcHeaderViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RfcHeaderViewModel(commandExecutor) as T
        }
        throw IllegalArgumentException("Only RfcHeaderViewModel can be created by this factory")
    }
}
