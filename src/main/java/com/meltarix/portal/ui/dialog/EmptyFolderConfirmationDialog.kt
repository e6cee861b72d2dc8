/*
 * A confirmation dialog that empties one folder of an account when the positive button is pressed,
 * then tells an activity-scoped shared view model that the folder was cleared. newInstance builds
 * the generic dialog arguments and adds the account id and folder type to the same bundle.
 * onCreate injects dependencies, reads both values back and looks up the view model, and all of
 * this must happen before the button handler runs.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import javax.inject.Inject

class EmptyFolderConfirmationDialog : GenericDialogFragment() {

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel
    /**
     * The default of 0 is replaced in onCreate, and a missing argument also reads back as 0.
     */
    private var accountId: Long = 0
    private var folderType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MailListModule.mailListInjectionComponent.inject(this)

        accountId = requireArguments().getLong(EXTRA_ACCOUNT_ID)
        folderType = requireArguments().getInt(EXTRA_FOLDER_TYPE)

        // The view model is scoped to the activity, so other fragments of that activity observe
        // this same instance.
        fragmentsSharedViewModel =
            ViewModelProvider(requireActivity()).get(FragmentsSharedViewModel::class.java)
    }

    override fun onPositiveButtonClicked() {
        super.onPositiveButtonClicked()
        // The folder is emptied before the shared model is notified.
        mailListModuleAdapter.emptyFolder(accountId, folderType)
        fragmentsSharedViewModel.onFolderCleared()
    }

    companion object {

        const val TAG = "dialog_empty_trash"
        const val EXTRA_ACCOUNT_ID = "accountId"
        const val EXTRA_FOLDER_TYPE = "folderType"

        fun newInstance(accountId: Long, folderType: Int, context: Context): EmptyFolderConfirmationDialog {
            val args: Bundle = GenericDialogFragment.getGenericArgsBundle(
                R.string.dialog_confirmation,
                R.string.dialog_confirm_empty_trash,
                R.string.dialog_confirm_empty_trash_confirm_button,
                R.string.dialog_confirm_empty_trash_cancel_button,
                false,
                context
            )
            val dialog = EmptyFolderConfirmationDialog()
            args.putLong(EXTRA_ACCOUNT_ID, accountId)
            args.putInt(EXTRA_FOLDER_TYPE, folderType)
            dialog.arguments = args
            return dialog
        }
    }
}
