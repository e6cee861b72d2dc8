/*
 * Abstract fragment for the header shown above a mail, which describes its smart category and may
 * offer one action link. The arguments built by newInstance supply the folder, the calling folder,
 * the mail, the account and a serialized loading state. onCreate turns these into fields.
 * onViewCreated then puts the matching header state into the view. Label clicks and newsletter
 * teaser clicks go to the parent fragment through SmartInboxHeaderCallback. A "shown" pixel and a
 * view counter are recorded when the page becomes visible, and again after each
 * invisible-to-visible change.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.mailsync.response.Content
import com.meltarix.portal.android.mail.mailsync.response.ContractInfo
import com.meltarix.portal.android.mail.mailsync.response.Loading
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maildetails.SmartInboxViewTrackingCallback
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses pass the folder type code used for the pixel's smartcategory label, the category name
 * sent on newsletter teaser clicks, and a layout that must contain R.id.smartInboxHeaderView.
 */
@Suppress("TooManyFunctions")
abstract class SmartInboxHeaderFragment(
        protected val type: Int,
        protected val pixelSmartCategoryName : String,
        @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId), SmartInboxViewTrackingCallback {

    @Inject
    internal lateinit var tracker: MailModuleTracker

    @Inject
    internal lateinit var counter: SmartInboxViewCounter

    @Inject
    internal lateinit var viewModelFactory: SmartInboxHeaderViewModelFactory

    /**
     * Null when the arguments carry no smart actions string. setupSmartActionLoadingState
     * overwrites it, and the shown-tracking reads it to decide whether to fire.
     */
    internal var smartActions: SmartActionsLoadingState? = null

    /**
     * Cleared in onDestroyView so the fragment does not keep a view whose lifecycle has ended. All
     * uses are null-safe for that reason.
     */
    protected var smartInboxHeaderView : SmartInboxHeaderView? = null
    internal lateinit var smartInboxHeaderViewModel: SmartInboxHeaderViewModel
    protected open lateinit var smartInboxHeaderCallback: SmartInboxHeaderCallback

    internal lateinit var folder: Folder
    internal lateinit var callingFolder: Folder
    internal var mailSender: String? = null
    /**
     * Stays -1 only if arguments are null. Otherwise it is whatever Bundle.getLong returns for the
     * key.
     */
    internal var mailId : Long = -1
    internal var accountId: Long = INVALID_ACCOUNT_ID

    /**
     * Set by onPageVisible and cleared by onPageInvisible. It stops repeated visible calls from
     * tracking the header more than once per visibility.
     */
    private var isDisplayed: Boolean = false
    /**
     * Sent as smartdisplaytype when no next_best link is shown. It is open so subclasses can
     * replace "category".
     */
    protected open var pixelSmartDisplayTypeName: String = SMART_DISPLAY_TYPE_VALUE_CATEGORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment must be hosted as a child of a fragment implementing the callback. A plain
        // activity host fails here at creation.
        if (parentFragment !is SmartInboxHeaderCallback) {
            throw IllegalArgumentException("Parent has to implement ${SmartInboxHeaderCallback::class.qualifiedName}")
        } else {
            smartInboxHeaderCallback = parentFragment as SmartInboxHeaderCallback
        }

        // Injection must come before the ViewModelProvider call, because that call reads
        // viewModelFactory. In the other order the lateinit read would throw.
        ComponentProvider.getApplicationComponent().inject(this)

        smartInboxHeaderViewModel = ViewModelProvider(this, viewModelFactory).get(SmartInboxHeaderViewModel::class.java)
        // If arguments are missing, folder and callingFolder stay uninitialized, and any later
        // read of them throws.
        arguments?.run {
            folder = getParcelable(FOLDER_KEY) ?: throw IllegalArgumentException("Required value was null.")
            callingFolder = getParcelable(CALLING_FOLDER_KEY) ?: throw IllegalArgumentException("Required value was null.")
            mailId = getLong(MAIL_ID_KEY)
            mailSender = getString(MAIL_SENDER_KEY)
            accountId = getLong(ACCOUNT_ID_KEY)
            // Reverses the serialize() call done in newInstance.
            smartActions = getString(SMART_ACTIONS_KEY)?.let {
                SmartActionsLoadingState.deserialize(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smartInboxHeaderView = view.findViewById(R.id.smartInboxHeaderView)
        smartInboxHeaderView?.setOnLabelClickListener({
            lifecycleScope.launch(block = SmartInboxHeaderCategoryClickAction(this@SmartInboxHeaderFragment))
        })
        // The observer is bound to viewLifecycleOwner, so it is removed together with the view it
        // updates.
        smartInboxHeaderView?.let { headerView ->
            smartInboxHeaderViewModel.isSIPermissionsGivenLiveData.observe(viewLifecycleOwner,
                    SmartInboxHeaderFragmentLiveDataObserver(SmartInboxHeaderPermissionLabelUpdater(headerView)))
        }
        // Renders the state taken from the arguments into the view that was just found.
        setupSmartActionLoadingState(smartActions)
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks the view model to recheck permissions for this account. The observer
        // registered in onViewCreated receives the result.
        smartInboxHeaderViewModel.checkSIPermission(accountId)
    }

    internal fun onLabelClicked() {
        // The newsletter teaser subclass reports its category name to the parent. Every other
        // subclass reports the folder.
        if (this !is NewsletterTeaserSmartViewFragment) {
            smartInboxHeaderCallback.onLabelClicked(folder)
        } else {
            smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        smartInboxHeaderView = null
    }

    /**
     * The first visible call tracks and returns true, unless the state is Loading, in which case
     * it returns false without tracking. Any later call while still displayed returns true and
     * tracks nothing. So a page first seen during Loading is not tracked until it turns invisible
     * and visible again.
     */
    override fun onPageVisible(): Boolean {
        return if (!isDisplayed) {
            isDisplayed = true
            trackSmartHeaderShownIfDisplayedAndNotLoading()
        } else {
            true
        }
    }

    /**
     * The when covers every state. Loading exits with false, and every other state, null included,
     * fires the tracking.
     */
    private fun trackSmartHeaderShownIfDisplayedAndNotLoading(): Boolean {
        return if (isDisplayed) {
            when (smartActions) {
                is SmartActionsResponse, null, NotLoaded -> trackSmartHeaderShown()
                Loading -> return false
            }
            true
        } else {
            true
        }
    }

    override fun onPageInvisible() {
        isDisplayed = false
    }

    /**
     * The label joins three parts: the header part, the next_best view part and the category part.
     * Example: with no next_best action it is "smartdisplaytype=category&smartlogo=0" followed
     * directly by "&smartcategory=…". The counter is then incremented for the folder's header
     * type.
     */
    private fun trackSmartHeaderShown() {
        lifecycleScope.launch {
            var trackingText = ""
            var clickableLinkShown = false
            (smartActions as? SmartActionsResponse)?.let {
                val smartAction = getNextBestSmartAction(it)
                clickableLinkShown = smartAction != null
                trackingText = smartAction?.let { action ->
                    getLinkClickedTrackingLabel(action, it.contractInfo, TRACKING_TYPE_VIEW)
                } ?: ""
            }
            smartInboxHeaderViewModel.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_SHOWN, callingFolder, mailId, accountId,
                    getHeaderShownTrackingLabel(clickableLinkShown) + trackingText + smartCategoryLabel)
            counter.increment(getSmartInboxMailType(folder))
        }
    }

    internal val smartCategoryLabel: String
        get() = "&smartcategory=${MailListTrackerHelper.folderTypeToPixelLabel(type, false)}"

    // folder type codes of the newsletter, track and trace and social media folders
    private fun getSmartInboxMailType(folder: Folder): SmartHeaderType =
        when (runBlocking { smartInboxHeaderViewModel.getFolderType(folder) }) {
            FolderTypes.FOLDER_TYPE_NEWSLETTER -> SmartHeaderType.NEWSLETTER
            FolderTypes.FOLDER_TYPE_ORDERS -> SmartHeaderType.TNT
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> SmartHeaderType.SOCIAL_MEDIA
            else -> SmartHeaderType.NONE
        }

    /**
     * Stores the state so that later shown-tracking sees the same value that was rendered. Null
     * and NotLoaded both render as Empty.
     */
    private fun setupSmartActionLoadingState(smartActionsLoadingState: SmartActionsLoadingState?) {
        smartActions = smartActionsLoadingState
        val state = when (smartActionsLoadingState) {
            is SmartActionsResponse -> setupSmartAction(smartActionsLoadingState)
            Loading -> HeaderState.Loading
            null, NotLoaded -> HeaderState.Empty
        }
        smartInboxHeaderView?.setState(state)
    }

    /**
     * Clicking the link opens the action URL with ACTION_VIEW and then runs the click tracker on
     * the IO dispatcher. A response without a next_best entry shows an empty header.
     */
    private fun setupSmartAction(smartActions: SmartActionsResponse): HeaderState {
        val nextBestSmartAction: Content? = getNextBestSmartAction(smartActions)
        return if (nextBestSmartAction != null) {
            HeaderState.LinkText(
                { _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(nextBestSmartAction.url)))
                    lifecycleScope.launch(Dispatchers.IO,
                            block = SmartInboxHeaderSmartActionLinkClickTracker(this, nextBestSmartAction, smartActions))
                },
                nextBestSmartAction.actionText,
                nextBestSmartAction.icon?.iconUrl,
                nextBestSmartAction.icon?.suppressTinting ?: false
            )
        } else {
            HeaderState.Empty
        }
    }

    /**
     * Returns the first content entry whose displayType is "next_best". It returns null when there
     * is no such entry or the content is empty.
     */
    private fun getNextBestSmartAction(smartActions: SmartActionsResponse): Content? {
        var nextBestSmartAction: Content? = null
        for (smartAction in smartActions.content) {
            if (smartAction.displayType == DISPLAY_TYPE_NEXT_BEST) {
                nextBestSmartAction = smartAction
                break
            }
        }
        return nextBestSmartAction
    }

    /**
     * Example: true gives "smartdisplaytype=category_link&smartlogo=0". False uses
     * pixelSmartDisplayTypeName instead.
     */
    open fun getHeaderShownTrackingLabel(hasSmartAction: Boolean) =
        "smartdisplaytype=${if (hasSmartAction) SMART_DISPLAY_TYPE_VALUE_CATEGORY_LINK else pixelSmartDisplayTypeName}&smartlogo=0"

    /**
     * Example: no contract info, mediaCode "m1", no featureDetail and trackingFeature "f" give
     * "&feature=f&contentposition=smartservicenba&trackingtype=click&mc=m1". Absent optional parts
     * add nothing, and contract info, when present, comes first.
     */
    internal open fun getLinkClickedTrackingLabel(smartAction: Content, contractInfo: ContractInfo?, trackingType: String = TRACKING_TYPE_CLICK): String {
        val contractTrackingInfo = contractInfo?.let { "&contractcategory=${it.category}&contractsubcategory=${it.subCategory}" } ?: ""
        val mediaCode = smartAction.mediaCode?.let { "&mc=$it" } ?: ""
        val featureDetail = smartAction.featureDetail?.let { "&featuredetail=$it" } ?: ""
        return "$contractTrackingInfo&feature=${smartAction.trackingFeature}$featureDetail&contentposition=smartservicenba&trackingtype=$trackingType$mediaCode"
    }

    companion object {
        const val MAIL_ID_KEY = "mailId"
        const val MAIL_SENDER_KEY = "mailSender"
        const val FOLDER_KEY = "folder"
        const val CALLING_FOLDER_KEY = "calling_folder"
        const val ACCOUNT_ID_KEY = "accountId"
        /**
         * Default for accountId while no arguments have been read.
         */
        const val INVALID_ACCOUNT_ID = -42L

        const val SMART_INBOX_CATEGORY_CLICK_RESULT_CODE = 6903

        const val SMART_ACTIONS_KEY = "smartActions"

        private const val DISPLAY_TYPE_NEXT_BEST = "next_best"
        private const val TRACKING_TYPE_CLICK = "click"
        private const val TRACKING_TYPE_VIEW = "view"
        private const val SMART_DISPLAY_TYPE_VALUE_CATEGORY = "category"
        private const val SMART_DISPLAY_TYPE_VALUE_CATEGORY_LINK = "category_link"

        /**
         * Creates the subclass by reflection, so each subclass needs a public no-arg constructor.
         * The loading state is stored as a string and is decoded in onCreate.
         */
        @Suppress("LongParameterList")
        fun newInstance(
                subClass: Class<out SmartInboxHeaderFragment>,
                callingFolder: Folder,
                folder: Folder,
                mailId : Long,
                accountId: Long,
                smartActionsLoadingState: SmartActionsLoadingState,
                sender: String? = null
        ): SmartInboxHeaderFragment {
            val fragment = subClass.newInstance()
            val bundle = Bundle()
            bundle.putParcelable(FOLDER_KEY, folder)
            bundle.putLong(MAIL_ID_KEY, mailId)
            bundle.putLong(ACCOUNT_ID_KEY, accountId)
            bundle.putParcelable(CALLING_FOLDER_KEY, callingFolder)
            bundle.putString(MAIL_SENDER_KEY, sender)
            bundle.putString(SMART_ACTIONS_KEY, smartActionsLoadingState.serialize())
            fragment.arguments = bundle
            return fragment
        }
    }
}
