/*
 * A destination picker that lists storage folders so the user can choose where a copy or move
 * started by the host activity goes, or pick a file when the operation is "select_file". onCreate
 * installs a TargetOperationViewModel as the shared explorer view model before the base setup
 * runs. From then on, the view model drives the screen through LiveData: the path text, the
 * progress dialog, the conflict dialog and success. Bus events for finished copies and moves are
 * passed back to the view model, and the conflict dialog's choice returns through
 * onOperationConflictResolved. On success the host activity gets RESULT_OK and finishes.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity
import com.meltarix.portal.android.onlinestorage.activity.SystemSharingActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.EmptySelectionTracker
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.utils.FileMode

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class TargetOperationFragment : ExplorerFragment(),
    TargetOperationConflictResolutionDialogFragment.TargetOperationConflictResolutionCallback {

    companion object {
        /**
         * Result extra key. It is set only after a successful move and carries that move
         * operation's targetResourceId.
         */
        const val EXTRA_MOVE_TARGET = "EXTRA_MOVE_TARGET"
    }

    /**
     * Copied from the hosting TargetOperationActivity in onCreateView. It stays null under any
     * other host, so every "select_file" check fails: the create-folder button shows and clicks
     * use the default clickOnResource.
     */
    private var operation: String? = null
    override var enableOptionsMenu = false

    private lateinit var btnCreateFolder: ImageView
    private lateinit var btnFolderUp: ImageView
    private lateinit var currentPath: TextView
    /**
     * The same instance as super.viewModel, kept with the narrower type so the target-specific
     * members can be called without a cast each time.
     */
    private lateinit var targetViewModel: TargetOperationViewModel

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the injected fields are set before the view model is built and
        // before the base class runs.
        ComponentProvider.getApplicationComponent().inject(this)
        // Assigned before super.onCreate, so the base setup already sees this
        // TargetOperationViewModel. The provider is scoped to this fragment, so the same instance
        // comes back after a configuration change.
        super.viewModel =
            ViewModelProvider(this, explorerViewModelFactory).get(TargetOperationViewModel::class.java)
        targetViewModel = super.viewModel as TargetOperationViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity
        if (activity is TargetOperationActivity) {
            operation = activity.operation
        } else {
            Timber.e("TargetResourceFragment is expected to be in TargetOperationActivity only")
        }
        return inflater.inflate(R.layout.cloud_fragment_target_operation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        initializeViewListeners()
        // The account picker appears only with more than one account and a SystemSharingActivity
        // host. With one account, nothing is added. Because replace is used, a recreated view
        // swaps in a fresh AccountsFragment instead of stacking a second one.
        if (onlineStorageAccountManager.listOfAccounts.size > 1 && activity is SystemSharingActivity) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.accountPicker, AccountsFragment.newInstance(), AccountsFragment::class.java.name).commit()
        }
    }

    override fun createSelectionTracker(): CloudSelectionTracker<Resource> {
        // Rows are tapped to navigate or pick, never multi-selected, so selection tracking is a
        // no-op.
        return EmptySelectionTracker()
    }

    private fun bindView(view: View) {
        btnCreateFolder = view.findViewById(R.id.btnCreateFolder)
        currentPath = view.findViewById(R.id.currentPathTextView)
        btnFolderUp = view.findViewById(R.id.btnFolderUp)
        // No folder creation while picking a file
        btnCreateFolder.visibility =
            if ("select_file" == operation) View.INVISIBLE else View.VISIBLE
    }

    private fun initializeViewListeners() {
        btnCreateFolder.setOnClickListener { targetViewModel.startCreateFolder() }
        // The up button reuses the view model's back handling rather than separate navigation
        // logic.
        btnFolderUp.setOnClickListener { targetViewModel.backPressed() }
    }

    override fun observeViewModelState() {
        super.observeViewModelState()
        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and is not duplicated when the view is recreated.
        targetViewModel.resourcePathLiveData.observe(viewLifecycleOwner) { s: String? ->
            currentPath.text = s
        }
        targetViewModel.showProgressDialogLiveData.observe(viewLifecycleOwner) { detail: ExplorerViewModel.ProgressDetail ->
            detail.operationPerformer.showProgressDialog(childFragmentManager, detail.progressTitle, detail.progressText)
        }
        targetViewModel.hideProgressDialogLiveData.observe(viewLifecycleOwner) {
            // Looks up the progress dialog by tag in the child fragment manager. If none is found,
            // nothing happens. dismissAllowingStateLoss avoids the exception a plain dismiss
            // throws after state has been saved.
            val fragment: DialogFragment? =
                childFragmentManager.findFragmentByTag("IndeterminateProgressDialogFragment") as? DialogFragment
            fragment?.dismissAllowingStateLoss()
        }
        targetViewModel.conflictResolutionDialogLiveData.observe(viewLifecycleOwner
        ) { detail: ExplorerViewModel.ConflictDetail? ->
            if (detail != null) {
                val dialogFragment: TargetOperationConflictResolutionDialogFragment =
                    TargetOperationConflictResolutionDialogFragment.newInstance(
                        detail.progressDetail.operationPerformer,
                        detail.progressDetail.progressTitle,
                        detail.progressDetail.progressText,
                        detail.numberOfConflictingItems
                    )
                // The dialog reports the user's choice back through onOperationConflictResolved,
                // which this fragment implements.
                dialogFragment.show(childFragmentManager, "dialog")
            }
        }
        targetViewModel.opSuccessfulCallbackLiveData.observe(viewLifecycleOwner
        ) { operation: AbstractChildrenOperation<ResponsePartialInfoCompact>? ->
            if (isAdded) {
                // A move returns the target id, for example RESULT_OK plus EXTRA_MOVE_TARGET. A
                // copy or any other operation returns a bare RESULT_OK.
                if (operation is MoveResourcesOperation) {
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(EXTRA_MOVE_TARGET, operation.targetResourceId)
                    )
                } else {
                    requireActivity().setResult(Activity.RESULT_OK)
                }
                requireActivity().finish()
            }
        }
    }

    override fun getViewHolderCreator(fileViewMode: FileViewMode): ViewHolderCreator<*> {
        return object : ViewHolderCreator<AbstractResourceViewHolder>() {
            override fun createHolder(view: View, requestBuilderProvider: ListGlideRequestBuilderProvider): AbstractResourceViewHolder {
                // Both casts require the host to be a TargetOperationActivity that is also a
                // BaseFileListActivity; any other host throws ClassCastException when a row is
                // created.
                val targetOperationActivity: TargetOperationActivity =
                    requireActivity() as TargetOperationActivity
                val intentSources: List<Resource> = targetOperationActivity.intentSources
                val isGetContentMode = (activity as BaseFileListActivity).isGetContentMode
                val listener = AbstractResourceViewHolder.OnItemClickListener { _, explorerItem, _ ->
                    if ("select_file" == operation) {
                        targetViewModel.clickOnResource(explorerItem, FileMode.MODE_TARGET_FILE)
                    } else {
                        targetViewModel.clickOnResource(explorerItem)
                    }
                }
                return TargetViewHolder(
                    view,
                    isGetContentMode,
                    intentSources,
                    requestBuilderProvider,
                    listener
                )
            }

            override fun getLayoutId(): Int {
                return R.layout.cloud_row_base_file_list
            }
        }
    }

    override fun getFileViewMode(): FileViewMode {
        return FileViewMode.DEFAULT_VIEW_MODE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(opFinished: OperationFinishedEvent) {
        val operation = opFinished.operation
        if (operation is CopyResourcesOperation) {
            targetViewModel.onCopyFinished(operation)
        } else if (operation is MoveResourcesOperation) {
            targetViewModel.onMoveFinished(operation)
        }
    }

    fun triggerOperation(activity: TargetOperationActivity) {
        // An exact class comparison: a subclass of TargetOperationActivity gives true, and
        // TargetOperationActivity itself gives false.
        val selectTarget = activity.javaClass != TargetOperationActivity::class.java
        val operation = activity.operation
        val resource = activity.sourceContainer
        val intentSources = activity.intentSources
        val intent = activity.intent
        // All inputs come from the host activity at call time, so the activity must already hold
        // its operation, source container, sources and intent.
        targetViewModel.triggerOperation(operation, resource, intentSources, selectTarget, intent)
    }

    override fun onOperationConflictResolved(
        performer: GenericTargetOperationPerformer,
        title: String,
        text: String,
        resolution: TargetOperationConflictResolution,
    ) {
        // Repackages the performer, title and text that were handed to the conflict dialog into a
        // ProgressDetail. The operation then resumes with the chosen resolution.
        val detail = ExplorerViewModel.ProgressDetail(performer, title, text)
        targetViewModel.performTargetOperation(detail, resolution)
    }
}
