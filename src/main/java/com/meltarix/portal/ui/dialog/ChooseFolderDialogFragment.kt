/*
 * Shows a cancelable dialog that lists the folders of one account and reports the tapped folder's
 * id to its host. The list leaves out one given folder and a set of folder types. newInstance
 * stores the account and excluded folder ids as arguments, and onCreate reads them back.
 * onCreateDialog builds the list and starts a CursorLoader whose finished cursor is swapped into
 * the adapter. A tap passes the row id to the parent fragment if it implements
 * OnFolderChosenInterface, otherwise to the activity, and then closes the dialog.
 */
package com.meltarix.portal.ui.dialog

import android.app.Dialog
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.DialogChooseFolderBinding

class ChooseFolderDialogFragment : DialogFragment(), AdapterView.OnItemClickListener,
    LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The loader callbacks feed their cursor into whichever adapter instance is stored here when
     * they fire.
     */
    private var adapter: FolderListAdapterMoveTo? = null
    private var accountId: Long = 0

    /**
     * Folder id not to be included in the list.
     */
    private var currentFolderId: Long = 0

    private lateinit var binding: DialogChooseFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Failing here, before any dialog is built, backs the unchecked cast to the activity in
        // onItemClick.
        if (parentFragment !is OnFolderChosenInterface && activity !is OnFolderChosenInterface) {
            throw IllegalStateException("Calling fragment or activity must implement OnFolderChosenInterface")
        }

        // requireArguments throws without arguments, so instances must come from newInstance; a
        // missing key reads as 0.
        val bundle = requireArguments()
        accountId = bundle.getLong(ACCOUNT_ID)
        currentFolderId = bundle.getLong(FOLDER_ID)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        adapter = FolderListAdapterMoveTo(activity)
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_folder_title)
            .setView(createListView())
            .setCancelable(true)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    private fun createListView(): View {
        binding = DialogChooseFolderBinding.inflate(layoutInflater)
        val list = binding.listView
        list.onItemClickListener = this
        list.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.isLongClickable = true
        list.isFastScrollEnabled = true
        list.isScrollingCacheEnabled = true
        list.isSaveEnabled = true
        val activity = requireActivity()

        adapter = FolderListAdapterMoveTo(activity)
        // initLoader with an id that is already active reuses that loader and its data instead of
        // starting a second query.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)

        list.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying the loader here releases its cursor through onLoaderReset while the fragment
        // is still added.
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID)
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        // The id is whatever the adapter reports as the row id for the tapped position.
        val targetFolderId = id
        if (parentFragment is OnFolderChosenInterface) {
            (parentFragment as OnFolderChosenInterface).onFolderChosen(targetFolderId)
        } else {
            val activity = requireActivity()
            (activity as OnFolderChosenInterface).onFolderChosen(targetFolderId)
        }
        // Dismissed only after the host has been told, so the callback runs while the fragment is
        // still attached.
        dismiss()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val uri = RoomMailProvider.getFolderUri(activity)
        // account, excluded folder, then the folder types that are not offered as targets
        val selectionArgs = arrayOf(
            accountId.toString(), currentFolderId.toString(), "2",
            "4",
            "1", "9",
            "10",
            "11",
            "12", "14"
        )
        val projection = arrayOf(
            "_id",
            "account_id",
            "type",
            "name",
            "depth",
            "sorting_path"
        )
        // The selection has two fixed placeholders and then eight for the type list, which
        // together take the ten selectionArgs in order; the result is ordered by sorting_path
        // ascending.
        return CursorLoader(
            requireContext(),
            uri,
            projection,
            "account_id=? AND _id!=? AND type NOT IN (?,?,?,?,?,?,?,?)",
            selectionArgs,
            "sorting_path"
        )
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Loader callbacks can arrive after the fragment has left its host, so the adapter is only
        // touched while isAdded holds.
        if (isAdded) {
            adapter!!.changeCursor(null)
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        if (isAdded) {
            adapter!!.changeCursor(data)
        }
    }

    interface OnFolderChosenInterface {
        fun onFolderChosen(targetFolderId: Long)
    }

    companion object {
        const val TAG = "ChooseFolderDialogFragment"
        /**
         * Evaluated once, when the companion object is first used, so every instance of this
         * dialog shares the same loader id.
         */
        private val LOADER_ID = RoomMailProvider.getUniqueLoaderId()

        private const val ACCOUNT_ID = "accountId"
        private const val FOLDER_ID = "folderId"

        /**
         * Account and excluded folder travel in the arguments Bundle, so the values survive the
         * fragment being recreated.
         */
        @JvmStatic
        fun newInstance(accountId: Long, folderIdToExclude: Long): ChooseFolderDialogFragment {
            val chooseFolderDialogFragment = ChooseFolderDialogFragment()
            val bundle = Bundle()
            bundle.putLong(ACCOUNT_ID, accountId)
            bundle.putLong(FOLDER_ID, folderIdToExclude)
            chooseFolderDialogFragment.arguments = bundle
            return chooseFolderDialogFragment
        }
    }
}
