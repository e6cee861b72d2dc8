/*
 * Shows a bottom sheet for sharing one storage resource through a grid of apps, either as a link
 * or, when the resource is not a container, as the file itself. The fragment reads the account and
 * resource from its arguments and binds its views. It then observes a SharingPickerViewModel
 * scoped to the host activity, whose LiveData streams decide the visible tab, the adapter behind
 * the grid and the activity to launch. User actions such as tab switches, settings, create-link
 * and app clicks go back to the view model, and the fragment reacts to what it emits. The host
 * activity is finished after a link share, a direct file export, a finished download event, a
 * dismissal outside a configuration change, or result code 2 from the share detail screen.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Besides being a bottom sheet, it receives onEnterAnimationCompleted, which it uses to start the
 * settings icon animation once the enter animation has ended.
 */
class SharingPickerDialogFragment : BottomSheetDialogFragment(), OnEnterAnimationCompleteListener {

    @Inject
    internal lateinit var viewModelFactory: SharingPickerViewModelFactory

    /**
     * Feeds the grid with apps that can receive a link; it is swapped in by onLinkTabSelected.
     */
    @Inject
    internal lateinit var appsListAdapter: SharingPickerAdapter

    /**
     * Feeds the grid with apps that can receive the file itself; it is swapped in by
     * onFileTabSelected, so only one of the two adapters is attached at a time.
     */
    @Inject
    internal lateinit var appsListForBinaryAdapter: SharingPickerAdapter

    @Inject
    internal lateinit var labelsProvider: ShareLabelsProvider

    @Inject
    internal lateinit var tracker: Tracker

    /**
     * These bound views are first used in initViews, which runs from onViewCreated, so nothing
     * touches them before the layout is inflated.
     */
    private val expiredIndicator: ImageView by lazyBindView(R.id.ic_expired_indicator)
    private val thumbnail: ImageView by lazyBindView(R.id.ic_thumb)
    private val btnSettings: ImageView by lazyBindView(R.id.btn_settings)
    private val btnLink: View by lazyBindView(R.id.btn_link)
    private val btnCreateLink: View by lazyBindView(R.id.btn_create_link)
    private val copy: ImageView by lazyBindView(R.id.ic_copy)
    private val name: TextView by lazyBindView(R.id.tv_name)
    private val link: TextView by lazyBindView(R.id.tv_link)
    private val linkTitle: TextView by lazyBindView(R.id.tv_link_title)
    private val tvTitle: TextView by lazyBindView(R.id.tv_title)
    private val tabLayout: TabLayout by lazyBindView(R.id.cloud_sharing_picker_tab_layout)
    private val rvAppsList: RecyclerView by lazyBindView(R.id.rv_apps_list)

    @Inject
    internal lateinit var fileHandler: FileHandler
    /**
     * Created in initViews, which must run before initViewModel because the observers use it.
     */
    private lateinit var connectionChecker: InternetConnectionChecker
    private lateinit var delayedProgressDialogStarter: DelayedProgressDialogStarter
    /**
     * Read from the arguments in onCreate, before any view code runs.
     */
    private lateinit var resource: Resource
    private lateinit var accountId: AccountId

    private lateinit var viewModel: SharingPickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().inject(this)
        // Both values come from newInstance; the !! makes a fragment created without them fail
        // here instead of later.
        accountId = requireArguments().getParcelable(ACCOUNT_ID_KEY)!!
        resource = requireArguments().getParcelable(RESOURCE_KEY)!!

        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // onCreate from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_fragment_sharing_picker, parent, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The order matters: initViews creates delayedProgressDialogStarter and connectionChecker,
        // and the activity-scoped view model may already hold values that its observers use as
        // soon as they are attached.
        initViews()
        initViewModel()
        setupAppsList()
        loadThumbnail()
    }

    override fun onStart() {
        super.onStart()
        // In landscape the sheet is forced fully open, so the content is not cut off at the
        // collapsed height.
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            val parent = requireView().parent as View
            val behaviour = BottomSheetBehavior.from(parent)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onEnterAnimationCompleted() {
        animateSettingsIcon()
    }

    override fun onResume() {
        super.onResume()
        // maybeCreateAShare is skipped while the activity is closing, so that no share work starts
        // for a screen that is going away.
        if (!requireActivity().isFinishing) {
            viewModel.maybeCreateAShare()
        }
    }

    private fun initViewModel() {
        // Scoped to the activity rather than to the fragment, so the same instance and its state
        // survive recreation of the fragment.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SharingPickerViewModel::class.java)

        // Each new share detail reapplies the current tab: only SEND_FILE shows the file tab, and
        // any other state, including no state yet, shows the link tab. Then it fills in the name
        // and link and ends any pending progress dialog.
        viewModel.shareDetailsLiveData.observe(viewLifecycleOwner, Observer { shareDetailModel ->
            if (viewModel.sharingStateLiveData.value == SharingPickerViewModel.SharingState.SEND_FILE) {
                onFileTabSelected()
            } else {
                onLinkTabSelected()
            }
            name.text = shareDetailModel!!.name
            link.text = shareDetailModel.shareUrl
            // A null isExpired counts as not expired.
            setExpiredState(shareDetailModel.isExpired == true)
            delayedProgressDialogStarter.cancel()
        })

        viewModel.compatibleAppsForLinkLiveData.observe(viewLifecycleOwner, Observer { appsList ->
            appsListAdapter.setItems(appsList!!)
        })

        viewModel.compatibleAppsForBinaryLiveData.observe(viewLifecycleOwner, Observer { appsList ->
            appsListForBinaryAdapter.setItems(appsList!!)
        })

        // The detail screen opens only when the connection check passes; its result comes back in
        // onActivityResult under REQUEST_CODE_SHARE_DETAILS.
        viewModel.openShareDetailsLiveData.observe(viewLifecycleOwner, Observer { resource ->
            if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                ShareDetailActivity.startShareDetailActivityForResult(this, resource!!, REQUEST_CODE_SHARE_DETAILS)
            }
        })

        viewModel.canShowBlockingDialogLiveData.observe(viewLifecycleOwner, Observer { showBlockingDialog ->
            if (showBlockingDialog) {
                delayedProgressDialogStarter.showDelayed(resources)
            } else {
                delayedProgressDialogStarter.cancel()
            }
        })

        // Each state change is tracked and then drives the tab UI. Both link states share one
        // branch, and states that are not listed are ignored.
        viewModel.sharingStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                SharingPickerViewModel.SharingState.SEND_LINK, SharingPickerViewModel.SharingState.SEND_FOLDER_LINK -> {
                    tracker.callTracker(TrackerSection.PI_SHARE_LINK)
                    onLinkTabSelected()
                }
                SharingPickerViewModel.SharingState.SEND_FILE -> {
                    tracker.callTracker(TrackerSection.PI_SHARE_FILE)
                    onFileTabSelected()
                }
            }
        })

        // Only LINK_CREATION_FAILED gets the share-failed text; every other error type is reported
        // as a missing internet connection.
        viewModel.shareCreationErrorLiveData.observe(viewLifecycleOwner, Observer { type ->
            if (type == SharingPickerViewModel.ErrorType.LINK_CREATION_FAILED) {
                StyledToast.make(requireActivity(), getString(R.string.cloud_quick_share_failed), Toast.LENGTH_LONG).show()
            } else {
                StyledToast.make(requireActivity(), getString(R.string.cloud_no_internet_connection), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.launchActivityForSharingLinkLiveData.observe(viewLifecycleOwner, Observer { pair ->
            val shareDetailModel = pair!!.first
            val appItem = pair.second
            tracker.callTracker(TrackerSection.ITEM_SHARE_LINK)
            // Targets whose class name contains "clipboard" in any case get only the bare URL. For
            // example, a class name ending in CopyToClipboardActivity lowercases to a match, while
            // other targets get the full text from getShareIntentMessage.
            val shareTextMessage: String = if (appItem.className.lowercase(Locale.US).contains("clipboard"))
                shareDetailModel.shareUrl!! else getShareIntentMessage(shareDetailModel)
            PickerItemActivityLauncher.launchActivityForSharingLink(requireContext(), appItem, shareTextMessage)
            // A link share ends the whole flow right after the target app is launched.
            requireActivity().finish()
        })

        viewModel.animateSettingButtonLiveData.observe(viewLifecycleOwner, Observer { animateSettingsIcon() })

        viewModel.downloadForSharingBinaryLiveData.observe(viewLifecycleOwner, Observer { pair ->
            val resource = pair!!.first
            val appItem = pair.second
            tracker.callTracker(TrackerSection.ITEM_SHARE_FILE)
            // A file that is already downloaded is exported at once and the activity is finished.
            // Otherwise the download starts in share mode with the target component, and the
            // activity is closed later by onEvent when the download finishes.
            if (fileHandler.isAlreadyDownloaded(resource)) {
                PickerItemActivityLauncher.launchActivityForFileExport(requireContext(),
                        ComponentName(appItem.packageName, appItem.className),
                        viewModel.resource, accountId)
                requireActivity().finish()
            } else {
                if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                    fileHandler.downloadResourceWithFragment(requireActivity(), resource,
                            filemode = FileMode.MODE_SHARE,
                            componentName = ComponentName(appItem.packageName, appItem.className))
                }
            }
        })

        // Initialization runs only after every observer is attached, so no emission it triggers is
        // missed.
        viewModel.initialize(resource)
    }

    private fun setExpiredState(expired: Boolean) {
        // An expired link is dimmed to half opacity along with its title and copy icon.
        val alpha = if (expired) .5f else 1f
        link.alpha = alpha
        linkTitle.alpha = alpha
        copy.alpha = alpha
    }

    /**
     * Exactly one of the two buttons is visible: the link row when a share exists, the create-link
     * button when it does not.
     */
    private fun showCorrectShareButton(isShared: Boolean) {
        if (isShared) {
            btnLink.visibility = View.VISIBLE
            btnCreateLink.visibility = View.GONE
        } else {
            btnLink.visibility = View.GONE
            btnCreateLink.visibility = View.VISIBLE
        }
    }

    private fun hintAppListBeingSelectable(selectable: Boolean) {
        // Drops the list to 0.4 opacity when it is not usable. This only dims it; clicks still
        // reach the adapters' listeners.
        val alpha = if (selectable) 1f else .4f
        rvAppsList.alpha = alpha
    }

    private fun loadThumbnail() {
        val thumbSize = resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
        // When no thumbnail URL can be built, glideUrl is null and the placeholder icon stays in
        // the view.
        val thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbSize)
        val glideUrl = if (thumbnailUrl != null) CachingGlideUrl(HeaderProvider(requireContext()), thumbnailUrl, thumbSize) else null
        Glide.with(this)
                .load(glideUrl)
                .placeholder(getResourceIconDrawable())
                .transform(CenterCrop(), RoundedCorners(DeviceUtils.dpToPx(requireContext(), 4f)))
                .into(thumbnail)
    }

    /**
     * Containers get the folder icon, and files get an icon chosen from their name and MIME type.
     */
    private fun getResourceIconDrawable(): Drawable? {
        val iconRes = if (resource.isContainer) {
            R.drawable.cloud_ic_thumb_folder_selectable
        } else {
            IconHelper.getFileIconRes(resource.name, resource.mimeType)
        }
        return AppCompatResources.getDrawable(requireContext(), iconRes)
    }

    private fun initViews() {
        delayedProgressDialogStarter = DelayedProgressDialogStarter(childFragmentManager)
        // view is non-null here because initViews is only called from onViewCreated.
        connectionChecker = InternetConnectionChecker(view!!)
        btnSettings.setOnClickListener { viewModel.onSettingsClicked() }
        btnCreateLink.setOnClickListener { viewModel.onMakeShareableClicked() }
        initializeTabLayout()
        link.setOnClickListener { copyToClipboard() }
        copy.setOnClickListener { copyToClipboard() }
        // Installs the animated drawable at start, so animateSettingsIcon has something to run
        // before any tab change.
        setSettingsAnimatedVectorDrawableRes(R.drawable.cloud_ic_settings_animated)
    }

    private fun initializeTabLayout() {
        // Containers can only be shared as a link, so the tab bar is hidden and no listener is
        // added.
        if (resource.isContainer) {
            tabLayout.visibility = View.GONE
        } else {
            // Tab 0 is the file tab and tab 1 is the link tab. The listener only informs the view
            // model, and the visible UI changes when sharingStateLiveData emits.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 0) {
                        viewModel.onSendFileModeSelected()
                    } else {
                        viewModel.onSendLinkModeSelected()
                        animateSettingsIcon()
                    }
                }

                // Reselecting the current tab, including a programmatic select of the tab already
                // chosen, does nothing.
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
    }

    private fun copyToClipboard() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the URL from the latest share details; if none have arrived yet, the clip text is
        // null.
        val clip = ClipData.newPlainText(null, viewModel.shareDetailsLiveData.value?.shareUrl)
        clipboard.setPrimaryClip(clip)
        StyledToast.make(requireActivity(), R.string.cloud_sharing_url_copied, Toast.LENGTH_SHORT).show()
        tracker.callTracker(TrackerSection.SHARE_LINK_CLICKED)
    }

    private fun setupAppsList() {
        appsListAdapter.setOnPickerItemClickListener(object : OnPickerItemClickListener {
            override fun onPickerItemClicked(appItem: PickerItem.AppItem) {
                viewModel.onAppSupportingLinksSharingClicked(appItem)
            }
        })
        appsListForBinaryAdapter.setOnPickerItemClickListener(object : OnPickerItemClickListener {
            override fun onPickerItemClicked(appItem: PickerItem.AppItem) {
                viewModel.onAppSupportingLinksSharingBinaryClicked(appItem)
            }
        })
        // Four columns; rows whose view type is TITLE_VIEW_TYPE span all columns, and every other
        // item takes one cell.
        val gridLayoutManager = GridLayoutManager(requireContext(), RV_NUMBER_COLUMNS)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads whichever adapter is currently attached, because the two adapters are
                // swapped when the tab changes.
                val itemViewType = rvAppsList.adapter!!.getItemViewType(position)
                return if (itemViewType == TITLE_VIEW_TYPE) gridLayoutManager.spanCount else 1
            }
        }

        rvAppsList.setHasFixedSize(true)
        rvAppsList.layoutManager = gridLayoutManager
        rvAppsList.adapter = appsListAdapter
    }

    private fun setSettingsAnimatedVectorDrawableRes(animatedVectorDrawableRes: Int) {
        with(btnSettings) {
            // The !! fails here if the drawable resource cannot be created. Setting a new drawable
            // also replaces any animation that was running.
            val drawable = AnimatedVectorDrawableCompat.create(btnSettings.context, animatedVectorDrawableRes)!!
            setImageDrawable(drawable)
        }
    }

    private fun animateSettingsIcon() {
        // Only an AnimatedVectorDrawableCompat can be started, so any other drawable is left as
        // is.
        if (btnSettings.drawable is AnimatedVectorDrawableCompat) {
            (btnSettings.drawable as AnimatedVectorDrawableCompat).start()
        }
    }

    private fun onLinkTabSelected() {
        // Both flags come from the latest share details, and a missing value counts as false.
        val shared = viewModel.shareDetailsLiveData.value?.isShared == true
        val expired = viewModel.shareDetailsLiveData.value?.isExpired == true
        tvTitle.text = if (resource.isContainer) getString(R.string.cloud_share_folder_link_description)
        else getString(R.string.cloud_share_link_description)
        // INVISIBLE rather than GONE keeps the space of the settings button, so the layout does
        // not shift when a share appears.
        btnSettings.visibility = if (shared) View.VISIBLE else View.INVISIBLE
        expiredIndicator.visibility = if (expired && shared) View.VISIBLE else View.INVISIBLE
        // An expired share gets the error variant of the settings animation; any other case gets
        // the normal one.
        setSettingsAnimatedVectorDrawableRes(if (expired && shared) R.drawable.cloud_ic_settings_error_animated else R.drawable.cloud_ic_settings_animated)
        showCorrectShareButton(shared)
        // Passing true makes the RecyclerView recycle the current item views instead of reusing
        // them for the new adapter.
        rvAppsList.swapAdapter(appsListAdapter, true)
        // Apps look selectable only for a share that exists and has not expired.
        hintAppListBeingSelectable(!expired && shared)
        // Keeps the tab bar in step when the link mode was chosen by the view model and not by a
        // tap.
        tabLayout.getTabAt(1)?.select()
    }

    private fun onFileTabSelected() {
        tvTitle.text = getString(R.string.cloud_share_file_description)
        btnSettings.visibility = View.INVISIBLE
        expiredIndicator.visibility = View.INVISIBLE
        // The file tab shares the file itself, so neither the link row nor the create-link button
        // applies.
        hideShareButton()
        rvAppsList.swapAdapter(appsListForBinaryAdapter, true)
        hintAppListBeingSelectable(true)
        tabLayout.getTabAt(0)?.select()
    }

    private fun hideShareButton() {
        btnLink.visibility = View.GONE
        btnCreateLink.visibility = View.GONE
    }

    private fun getShareIntentMessage(shareDetailModel: SharingPickerViewModel.ShareDetailModel): String {
        val appName = resources.getString(R.string.cloud_app_name_branded)
        // An expiration of -1 adds no expiry text; any other value must be non-null and is
        // formatted by labelsProvider.
        val expirationDateName = if (shareDetailModel.expiration == -1L) {
            ""
        } else {
            getString(R.string.cloud_sharing_share_expiration_text,
                    labelsProvider.getShareExpirationDateText(shareDetailModel.expiration!!))
        }
        val writableText = if (shareDetailModel.writable == true) getString(R.string.cloud_sharing_share_writable_text) else ""
        // The format arguments are, in order, the share name, the branded app name, the URL, the
        // writable text and the expiry text, and the last two may be empty.
        return resources.getString(R.string.cloud_sharing_share_url_text, shareDetailModel.name, appName, shareDetailModel.shareUrl, writableText, expirationDateName)
    }

    /**
     * Dismissing the sheet finishes the host activity, except during a configuration change, when
     * the fragment is recreated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity != null && !activity.isChangingConfigurations) {
            activity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SHARE_DETAILS -> {
                // the share details screen asks the picker to close as well
                if (resultCode == 2) {
                    activity?.finish()
                } else {
                    viewModel.refreshSharingState()
                }
            }
            else -> {
                // Any other request code is only logged.
                Timber.w("bad activity result")
            }
        }
    }

    /**
     * Runs on the main thread; any finished download closes the activity, which ends a file share
     * started from downloadForSharingBinaryLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadFinishedEvent: DownloadProgressDialogFragment.DownloadFinishedEvent) {
        activity?.finish()
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val RESOURCE_KEY = "RESOURCE_ID"
        private const val ACCOUNT_ID_KEY = "ACCOUNT_ID_KEY"
        /**
         * Matched in onActivityResult to recognise the return from the share detail screen.
         */
        private const val REQUEST_CODE_SHARE_DETAILS = 17
        private const val RV_NUMBER_COLUMNS = 4
        /**
         * Compared against the view type of the attached adapter; positions of this type span the
         * full row.
         */
        private const val TITLE_VIEW_TYPE = 1

        /**
         * Packs the resource and account under the keys that onCreate reads back with !!.
         */
        fun newInstance(accountId: AccountId, resource: Resource): SharingPickerDialogFragment {
            val instance = SharingPickerDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(RESOURCE_KEY, resource)
            bundle.putParcelable(ACCOUNT_ID_KEY, accountId)
            instance.arguments = bundle
            return instance
        }
    }
}
