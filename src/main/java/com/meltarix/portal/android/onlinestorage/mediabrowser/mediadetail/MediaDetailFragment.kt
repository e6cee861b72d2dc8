/*
 * Shows the details of one storage resource: a large preview image, an editable description and a
 * column of aspect panels for date, file info, device, parent folder, sharing and location.
 * Dependencies are injected in the constructor, and onCreate reads the resource from the
 * arguments. onViewCreated binds the views, builds the aspect holders, installs inset handling and
 * then creates the view model, whose LiveData streams drive the panel updates and the rename and
 * move screens. User actions go to the view model, and results of launched activities come back
 * through onActivityResult. Any updated resource is set as the activity result and copied into the
 * fragment arguments so it can be restored after recreation.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DateAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DeviceInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FileInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FolderAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.LocationAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.ShareInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar

import javax.inject.Inject

import timber.log.Timber

/**
 * Fragment showing the details of a picture.
 */
class MediaDetailFragment : Fragment() {

    /**
     * Filled by the init block, so these fields are ready before any lifecycle callback runs;
     * internal visibility lets tests assign them directly.
     */
    @Inject
    @VisibleForTesting
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    @VisibleForTesting
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    @VisibleForTesting
    internal lateinit var tracker: Tracker

    @Inject
    @VisibleForTesting
    internal lateinit var networkUtils: NetworkUtils

    @Inject
    @VisibleForTesting
    internal lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    @VisibleForTesting
    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    @Inject
    @VisibleForTesting
    internal lateinit var mediaDetailViewModelFactory: MediaDetailViewModelFactory

    /**
     * Injected context used for the package manager lookup in updateLocationView and for building
     * the rename dialog.
     */
    @Inject
    @VisibleForTesting
    internal lateinit var context: Context;


    /**
     * Starts as the argument resource and is replaced by every resourceLiveData emission;
     * initViewModel hands the starting value to the view model.
     */
    private lateinit var resource: Resource

    private lateinit var resourceDescription: EditText

    private lateinit var ivPreview: ImageView

    /**
     * Holds the parent id of the most recent resulting resource, written by setResultingResource.
     */
    private var parentResourceId: String? = null

    /**
     * Each aspect holder below inflates its panel into this container, so bindView must run before
     * initViewHolders.
     */
    private lateinit var ctrAspects: LinearLayout
    private lateinit var dateAspect: DateAspectViewHolder
    private lateinit var fileInfoAspect: FileInfoAspectViewHolder
    private lateinit var deviceAspect: DeviceInfoAspectViewHolder
    private lateinit var shareDetailAspect: ShareInfoAspectViewHolder
    private lateinit var locationAspect: LocationAspectViewHolder
    private lateinit var folderAspectViewHolder: FolderAspectViewHolder
    private lateinit var fragmentContainer: View
    private lateinit var btnHome:ImageView

    /**
     * Created at the end of onViewCreated; onActivityResult and onSaveInstanceState call into it,
     * so they depend on the view having been created first.
     */
    private lateinit var mediaDetailViewModel: MediaDetailViewModel

    /**
     * Injection in the constructor covers fragments the system recreates as well as those built by
     * newInstance.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always stores this argument; the !! throws if the fragment was created
        // without it.
        resource = requireArguments().getParcelable(RESOURCE)!!
        // After recreation the saved resulting resource is set again, so the new activity instance
        // still returns it when it finishes.
        if (savedInstanceState != null && savedInstanceState.containsKey(RESULTING_RESOURCE)) {
            setResultingResource(savedInstanceState.getParcelable(RESULTING_RESOURCE)!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.cloud_media_detail_fragment, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, so the view model is told the share screen closed even when it
        // was cancelled.
        if(requestCode == SHARE_SETTINGS_REQUEST_CODE){
            mediaDetailViewModel.onShareSettingsCompleted()
        }
        // Only a successful result with request code 104 counts as a finished move; both the
        // intent and its EXTRA_MOVE_TARGET string must be present, or the !! throws.
        if (Activity.RESULT_OK == resultCode && 104 == requestCode) {
            val targetParentResourceId: String = data!!.getStringExtra("EXTRA_MOVE_TARGET")!!
            mediaDetailViewModel.onMoveCompleted(targetParentResourceId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a resource already stored by setResultingResource is saved; it is also posted to
        // resourceLiveData so the observers show it again.
        if (arguments?.containsKey(RESULTING_RESOURCE) == true) {
            val resultingResource: Resource? = arguments?.getParcelable(RESULTING_RESOURCE)
            outState.putParcelable(RESULTING_RESOURCE, resultingResource)
            mediaDetailViewModel.resourceLiveData.postValue(resultingResource)
        }
    }

    /**
     * Rename clicks on the file info panel and move clicks on the folder panel go to the view
     * model, while share panel clicks open the share settings screen directly.
     */
    private fun initViewHolders() {
        dateAspect = DateAspectViewHolder(layoutInflater,ctrAspects)
        fileInfoAspect = FileInfoAspectViewHolder(layoutInflater,ctrAspects, View.OnClickListener {
            mediaDetailViewModel.openRenameDialog()
        })
        deviceAspect = DeviceInfoAspectViewHolder(layoutInflater,ctrAspects)
        folderAspectViewHolder = FolderAspectViewHolder(layoutInflater, ctrAspects, View.OnClickListener {
            mediaDetailViewModel.onMoveClicked()
        })
        shareDetailAspect = ShareInfoAspectViewHolder(layoutInflater,ctrAspects, View.OnClickListener {
            launchShareSettingsScreen()
        }, shareExpirityDecider, shareLabelsProvider)
        locationAspect = LocationAspectViewHolder(layoutInflater,ctrAspects)
    }

    private fun bindView(view: View) {

        ctrAspects = view.findViewById(R.id.ctrAspects)
        resourceDescription = view.findViewById(R.id.resource_description)
        ivPreview = view.findViewById(R.id.ivPreview)
        fragmentContainer = view.findViewById(R.id.root_of_imagedetail_fragment)
        btnHome = view.findViewById(R.id.btnHome)
        // The home button behaves exactly like the system back action, including any callbacks
        // registered on the dispatcher.
        btnHome.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    private fun handleInsets(){
        ivPreview.setOnApplyWindowInsetsListener(object: View.OnApplyWindowInsetsListener{
            // Original sizes are captured once, when the listener is created, so each inset pass
            // adds the inset to the original value instead of stacking. Example: a 600 px image
            // with a 72 px top inset becomes 672 px, and a second pass with 72 px still gives 672
            // px.
            val originalImageHeight = ivPreview.layoutParams.height
            val originalButtonTopMargin = (btnHome.layoutParams as MarginLayoutParams).topMargin

            override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                val topInset = insets.systemWindowInsetTop;
                ivPreview.layoutParams.height = originalImageHeight + topInset;
                val buttonLayoutParams = btnHome.layoutParams as MarginLayoutParams
                buttonLayoutParams.setMargins(buttonLayoutParams.leftMargin, originalButtonTopMargin + topInset, buttonLayoutParams.rightMargin, buttonLayoutParams.bottomMargin)
                // Left and right insets become container padding; top and bottom stay 0 because
                // the preview height and button margin already absorb the top inset.
                fragmentContainer.setPadding(
                    insets.systemWindowInsetLeft,
                    0,
                    insets.systemWindowInsetRight,
                    0
                )
                // Consuming the system window insets stops them from being applied again further
                // down the hierarchy.
                return insets.consumeSystemWindowInsets()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        initViewHolders()
        handleInsets()

        // Every edit sends the full text to the view model, with a null Editable sent as an empty
        // string. setText in populateResourceData also fires this watcher.
        resourceDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                mediaDetailViewModel.onEditedDescription(p0?.toString() ?: "")
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Runs last because the observers it registers update the views and aspect holders created
        // above.
        initViewModel()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so it outlives configuration changes and the
        // same instance is returned after them; the factory supplies its dependencies.
        mediaDetailViewModel = ViewModelProviders.of(this, mediaDetailViewModelFactory)
            .get(MediaDetailViewModel::class.java)
        mediaDetailViewModel.locationDataLiveData.observe(viewLifecycleOwner) {
            updateLocationView(it)
        }
        // Date, file info and parent folder updates go through dedicated observer classes bound to
        // their holders.
        mediaDetailViewModel.dateLiveDate.observe(      viewLifecycleOwner,
            MediaDetailFragmentDateObserver(dateAspect))
        mediaDetailViewModel.deviceDetailLiveData.observe(viewLifecycleOwner) {
            updateDeviceInfo(it)
        }
        mediaDetailViewModel.fileInfoLiveData.observe(  viewLifecycleOwner,
            MediaDetailFragmentFileInfoObserver(fileInfoAspect))
        mediaDetailViewModel.parentInfoLiveData.observe(  viewLifecycleOwner,
            MediaDetailFragmentParentFolderObserver(folderAspectViewHolder))
        // Each new resource refreshes the description, the preview and the share panel.
        mediaDetailViewModel.resourceLiveData.observe(viewLifecycleOwner) { resource ->
            populateResourceData(resource)
        }
        mediaDetailViewModel.setResultingResourceLiveData.observe(viewLifecycleOwner) { resource ->
            setResultingResource(resource)
        }
        mediaDetailViewModel.showMoveDialogLiveData.observe(viewLifecycleOwner) {
            moveResource(it)
        }
        mediaDetailViewModel.showRenameDialogLiveData.observe(viewLifecycleOwner) {
            // The rename dialog is a child fragment, shown under a fixed tag.
            ResourceNameDialogFragment.newRenameInstance(context,it,"media_detail")
                .show(childFragmentManager, "ResourceNameDialogFragment")
        }
        mediaDetailViewModel.renameErrorLiveData.observe(viewLifecycleOwner) {
            showRenameError(it)
        }
        mediaDetailViewModel.error.observe(viewLifecycleOwner) {
            // Errors are handed to exceptionHelper together with the host activity, this view and
            // the child fragment manager.
            exceptionHelper.handleException(activity as Activity,requireView(),it,childFragmentManager)
        }

        // Called only after every observer is attached, passing the resource currently held by the
        // fragment.
        mediaDetailViewModel.initialize(resource)
    }

    private fun  launchShareSettingsScreen() {
        // Without an active connection no activity is started and a snackbar is shown instead; the
        // result comes back under SHARE_SETTINGS_REQUEST_CODE.
        if (networkUtils.hasActiveNetworkConnection()) {
            ShareDetailActivity.startShareDetailActivityForResult(
                this,
                mediaDetailViewModel.resourceLiveData.value,
                SHARE_SETTINGS_REQUEST_CODE
            )
        } else {
            cloudSnackbar.show(requireView(), R.string.cloud_no_internet_connection)
        }
    }

    private fun moveResource(resourceBasic :ResourceBasic){
        // The single resource is wrapped in a list for the move screen, together with its current
        // parent id.
        TargetOperationActivity.startActivityForMove(
            this, arrayListOf(
                resourceBasic.toResource()
            ), resourceBasic.parentResourceId
        )
    }


    private fun updateDeviceInfo(deviceInfo: DeviceInfo) {
        deviceAspect.update(deviceInfo)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so coming back from the share or move screens is counted
        // again.
        tracker.callTracker(TrackerSection.PI_MEDIA_DETAIL)
    }

    /**
     * Put the resource we got back as a result so it is returned when finishing the activity.
     */
    private fun setResultingResource(resource: Resource) {
        // The intent carries the resource under RESULTING_RESOURCE with RESULT_OK. The same key in
        // the arguments is what onSaveInstanceState and onCreate use to restore it.
        val response = Intent()
        response.putExtra(RESULTING_RESOURCE, resource)
        requireActivity().setResult(Activity.RESULT_OK, response)
        // Also save it as a fragment parameter to recreate the response if the activity is destroyed
        requireArguments().putParcelable(RESULTING_RESOURCE,resource)
        parentResourceId = resource.parentResourceId
    }


    private fun populateResourceData(resource: Resource) {
        this.resource = resource
        resourceDescription.setText(resource.description)
        // Places the cursor after the text; a null description gives length 0, so the cursor sits
        // at the start of the empty field.
        val length: Int = resource.description?.length ?: 0
        resourceDescription.setSelection(length)
        loadNetworkThumbnail(resource)
        shareDetailAspect.update(resource)
    }

    private fun updateLocationView(locationData: LocationData) {
        locationAspect.update(locationData)
        // Setup clicking actions for the locationData list item
        val clickIntent: Intent = getLocationIntent(locationData)
        // The click handler is added only when some installed activity can handle the geo view
        // intent, so a tap never starts an intent that nothing can handle.
        if (context.packageManager.queryIntentActivities(clickIntent, 0).isNotEmpty()) {
            locationAspect.setOnClickListener(View.OnClickListener { startActivity(clickIntent) }, true)
        }
    }

    private fun getLocationIntent(locationData: LocationData) : Intent {
        val geoUri: Uri = GeoIntentUriProvider.getGeoUri(locationData)
        return Intent(Intent.ACTION_VIEW, geoUri)
    }

    private fun showRenameError(nameError: ResourceNameError?) {
        // The keyboard is hidden before any message is shown. A null value or an unlisted error
        // only logs.
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        when (nameError) {
            ResourceNameError.NAME_IS_EMPTY -> {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_error_empty_name_not_allowed
                )
            }
            ResourceNameError.NAME_TOO_LONG -> {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_name_too_long
                )
            }
            ResourceNameError.NAME_NOT_VALID -> {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_name_not_valid
                )
            }
            else -> {
                Timber.e("Unknown error type: %s", nameError)
            }
        }
    }

    private fun loadNetworkThumbnail(resource: Resource) {
        // A 1920 sized thumbnail is requested, and null goes to Glide when no URL can be built.
        // The disk cache is skipped but the memory cache is used, and the image is loaded at
        // original size without transformation.
        val thumbnailUrl: String? = ThumbnailUtils.buildThumbnailUrl(resource, 1920)
        Glide.with(this)
            .load(thumbnailUrl?.let { CachingGlideUrl(HeaderProvider(requireContext()), it, 1920) })
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .override(Target.SIZE_ORIGINAL)
            .dontTransform()
            .into(ivPreview)
    }

    companion object {

        /**
         * Matched in onActivityResult to tell the view model that share settings closed.
         */
        private const val SHARE_SETTINGS_REQUEST_CODE = 963

        @VisibleForTesting
        const val TAG = "MediaDetailFragment"

        /**
         * RESULTING_RESOURCE serves as the key in the arguments, the saved state and the result
         * intent.
         */
        private const val RESOURCE = "resource"
        private const val RESULTING_RESOURCE = "resultingResource"

        /**
         * Create an instance of this fragment.
         *
         * @param resource the resource to show.
         * @return new instance.
         */
        @JvmStatic
        fun newInstance(resource: Resource): Fragment {
            // Stores the resource under RESOURCE, which onCreate reads back as a required
            // argument.
            val fragment: Fragment = MediaDetailFragment()
            val args = Bundle()
            args.putParcelable(RESOURCE, resource)
            fragment.arguments = args
            return fragment
        }
    }

}
