/*
 * Shows one mail attachment as a preview and handles the actions offered for it. Depending on the
 * file type and a feature toggle, it shows a paged PDF, a thumbnail image, or a fallback icon with
 * an open button. AttachmentPreviewViewModel does the downloads and decisions. The fragment starts
 * them from lifecycle and menu callbacks, then reacts to the LiveData events the view model sends
 * back: it swaps visible views, shows snackbars, starts chooser intents and the cloud screen, and
 * rebuilds the options menu. Dependencies are injected in onAttach and the view model is built in
 * onCreate, so both must run before any other callback uses them. The current PDF page, a pending
 * print and the last attachment snackbar survive recreation through the saved-instance bundle.
 */
package com.meltarix.portal.ui.attachment.preview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintJob
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.login.view.MailViewAttachmentSnackbar
import com.meltarix.portal.android.mail.login.view.MailViewAttachmentSnackbar.Type
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.featuretoggle.FeatureEnum.PDF_PREVIEW
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_CLOUD
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_OPEN
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_PRINT
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_SAVE
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_MENU_SHARE
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_OPEN
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_SAVED_CLOUD
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_PDF_PASSWORD
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_SAVED_LOCAL_FOLDER_OPEN
import com.meltarix.portal.tracking.MailTrackerSections.ATTACHMENT_PREVIEW_SHOW
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import com.meltarix.portal.ui.attachment.preview.print.PdfDocumentAdapter
import com.meltarix.portal.ui.maildetails.FolderManagerOpener
import com.meltarix.portal.util.viewmodel.observeEvent
import de.web.mobile.android.mail.R
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Also listens for the outcome of the PDF password prompt, and passes requests to enable or
 * disable scrolling on to its host activity.
 */
class AttachmentPreviewFragment : Fragment(), PdfPasswordEntered, ViewPagerUserInteractionEnabler {

    @Inject
    lateinit var viewModelFactory: AttachmentViewModelFactory

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var commandFactory: CommandFactory

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener

    /**
     * Set in onCreate only when arguments exist; every later callback dereferences it, so the
     * fragment must be created through newInstance.
     */
    private lateinit var viewModel: AttachmentPreviewViewModel

    /**
     * Guards fragmentMadeVisible so the preview download and the show tracking fire once per
     * fragment instance, not on every menu rebuild.
     */
    private var hasBeenVisible = false
    private var isMailEncrypted = false

    /**
     * Each lookup runs once, on first access, and keeps its result, null included, so these are
     * first read only after the view exists. NONE skips synchronisation, which assumes access only
     * from the main thread.
     */
    private val attachmentImageView: ImageView? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<ImageView>(R.id.attachment_preview_image_view)
    }

    private val fileNameTextView: TextView? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<TextView>(R.id.attachment_unsupported_textview)
    }

    private val openFileButton: TextView? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<TextView>(R.id.attachment_unsupported_button)
    }

    private val unsupportedThumbnailViewGroup: ViewGroup? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<ViewGroup>(R.id.attachment_preview_image_no_thumb)
    }

    private val imageTypeImageView: ImageView? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<ImageView>(R.id.attachment_preview_image_view_fallback)
    }

    private val pdfView: ViewPager2? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<ViewPager2>(R.id.pdfView)
    }

    private val pdfDownloadProgressView: View? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<View>(R.id.pdf_download_progress)
    }

    /**
     * Remembers the type, message and folder path of the last snackbar it showed;
     * onSaveInstanceState reads these back so the snackbar can be shown again after recreation.
     */
    private val mailViewAttachmentSnackbar: MailViewAttachmentSnackbar = MailViewAttachmentSnackbar()

    /**
     * Menu title for the cloud action; null keeps the action hidden.
     */
    private var saveToCloudText: String? = null
    /**
     * Page to restore in the PDF pager once the document is loaded; 0 on a fresh start.
     */
    private var currentPdfPage: Int = 0
    private var isPdfFilePasswordProtected: Boolean = false

    /**
     * Last job handed to PrintManager; onSaveInstanceState checks its state to decide whether
     * printing must be restarted.
     */
    private var printJob: PrintJob? = null

    companion object {

        private const val ARG_ATTACHMENT = "attachment"
        private const val ARG_SAVE_TO_CLOUD_WORDING = "save_to_cloud_text"
        private const val ARG_IS_MAIL_ENCRYPTED = "is_mail_encrypted"
        private const val STATE_PDF_CURRENT_PAGE = "currentPdfPage"
        private const val STATE_SHOULD_PRINT_PDF = "printPdf"
        private const val ATTACHMENT_PREVIEW_TRACKING_SOURCE_LABEL = "source="
        private const val ATTACHMENT_PREVIEW_TRACKING_SOURCE_FILE = "file"
        private const val ATTACHMENT_PREVIEW_TRACKING_SOURCE_OOV = "oov"
        private const val ATTACHMENT_PREVIEW_TRACKING_SOURCE_THUMBNAIL = "thumbnail"
        private const val ATTACHMENT_PREVIEW_TRACKING_SOURCE_NONE = "none"
        private const val ATTACHMENT_PREVIEW_TRACKING_TYPE_LABEL = "uivariant="

        /**
         * Packs the attachment, the cloud wording and the encryption flag into the arguments
         * bundle, which onCreate later reads back; the flag defaults to false.
         */
        @JvmStatic
        fun newInstance(
            attachment: Attachment,
            saveToCloudWording: String?,
            isMailEncrypted: Boolean = false
        ): AttachmentPreviewFragment {
            val fragment = AttachmentPreviewFragment()
            val args = Bundle()
            args.putParcelable(ARG_ATTACHMENT, attachment)
            args.putString(ARG_SAVE_TO_CLOUD_WORDING, saveToCloudWording)
            args.putBoolean(ARG_IS_MAIL_ENCRYPTED, isMailEncrypted)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreate, because onCreate already needs
        // viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The attachment is read with !!, so a bundle without it throws here instead of failing
        // later in a less obvious place.
        arguments?.let {
            viewModel = ViewModelProvider(this, viewModelFactory).get(AttachmentPreviewViewModel::class.java)
            viewModel.attachment = it.getParcelable(
                ARG_ATTACHMENT
            )!!
            saveToCloudText =
                it.getString(ARG_SAVE_TO_CLOUD_WORDING)
            isMailEncrypted =
                it.getBoolean(ARG_IS_MAIL_ENCRYPTED
                )
        }
        // Falls back to 0 both when there is no saved state and when the key is absent.
        currentPdfPage = savedInstanceState?.getInt(STATE_PDF_CURRENT_PAGE, 0) ?: 0

        // Restarts a print that was interrupted by recreation. No view exists yet, so if printing
        // fails here, the error snackbar is skipped through view?.let.
        if (savedInstanceState?.getBoolean(STATE_SHOULD_PRINT_PDF) == true) {
            printPdf()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager adapter has to exist before the observers are registered, because the PDF
        // observer casts pdfView's adapter to AttachmentPdfAdapter.
        configurePdfView()

        createObservers()

        (savedInstanceState?.getSerializable("attachment_snackbar_type") as? Type)?.also { type ->
            val snackbarActionFilePath = savedInstanceState.getString("attachment_snackbar_action_filepath")
            // The snackbar is rebuilt only when both a saved type and a saved message exist.
            // Download snackbars get the same fixed duration of 6000 used for new downloads, while
            // the others use LENGTH_LONG; the folder action is tracked before the folder is
            // opened.
            savedInstanceState.getString("attachment_snackbar_message")?.also { message ->
                mailViewAttachmentSnackbar.showSnackbar(
                    ColoredSnackbar.make(
                        attachmentImageView!!,
                        message,
                        if (type == Type.ATTACHMENT_DOWNLOAD) 6000 else Snackbar.LENGTH_LONG
                    ),
                    message = message,
                    downloadFolderPath = snackbarActionFilePath,
                    type = type,
                    actionTextId = R.string.snackbar_action_attachment_downloaded,
                    folderOpened = {
                        trackerHelper.callTracker(
                            viewModel.attachment.accountId,
                            ATTACHMENT_PREVIEW_SAVED_LOCAL_FOLDER_OPEN
                        )
                        launchExternalFolder(it)
                    }
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.attachment_preview_options, menu)
        // The first menu inflation stands in for the moment the preview becomes visible, so the
        // downloads begin then and not during onCreate.
        if (!hasBeenVisible) {
            fragmentMadeVisible()
            hasBeenVisible = true
        }

        // The cloud action is only ever made visible here, and only for unencrypted mails that
        // have a wording to use as its title.
        if (!isMailEncrypted && saveToCloudText != null) {
            menu.findItem(R.id.save_to_cloud_attachment_action)?.title =
                saveToCloudText
            menu.findItem(R.id.save_to_cloud_attachment_action)?.isVisible =
                true
        }

        // Printing needs a PDF already cached; the PDF observer invalidates the options menu, so
        // this check runs again once the document arrives.
        if (viewModel.isPdfPreviewSupported() && viewModel.pdfAttachmentDownloadedToCache.value?.peekContent() != null) {
            menu.findItem(R.id.print_attachment_action)?.isVisible = true
        }
    }

    /**
     * Chooses the preview source and records it for tracking, in this order: the PDF itself, a
     * server-side PDF preview, a thumbnail, or nothing. When the PDF_PREVIEW toggle is off,
     * nothing is started or tracked.
     */
    private fun fragmentMadeVisible() {
        if (featureManager.isFeatureEnabled(PDF_PREVIEW)) {
            if (viewModel.isPdf()) {
                pdfDownloadProgressView?.visibility = View.VISIBLE
                viewModel.startPdfDownload()
                // The detail string joins source and content type, so a PDF with content type
                // application/pdf is tracked as source=file&uivariant=application/pdf.
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_SHOW,
                    ATTACHMENT_PREVIEW_TRACKING_SOURCE_LABEL + ATTACHMENT_PREVIEW_TRACKING_SOURCE_FILE +
                        "&" + ATTACHMENT_PREVIEW_TRACKING_TYPE_LABEL + viewModel.getContentType()
                )
            } else if (viewModel.isPdfPreviewSupported()) {
                // A non-PDF file that can still be previewed has a PDF rendering downloaded
                // instead; the same PDF observer then displays it.
                pdfDownloadProgressView?.visibility = View.VISIBLE
                viewModel.startPdfPreviewDownload()
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_SHOW,
                    ATTACHMENT_PREVIEW_TRACKING_SOURCE_LABEL + ATTACHMENT_PREVIEW_TRACKING_SOURCE_OOV +
                        "&" + ATTACHMENT_PREVIEW_TRACKING_TYPE_LABEL + viewModel.getContentType()
                )
            } else if (viewModel.hasThumbnailImage()) {
                // Thumbnail and none branches only track; the thumbnail is loaded in onStart and
                // the fallback view is also set up there.
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_SHOW,
                    ATTACHMENT_PREVIEW_TRACKING_SOURCE_LABEL + ATTACHMENT_PREVIEW_TRACKING_SOURCE_THUMBNAIL +
                        "&" + ATTACHMENT_PREVIEW_TRACKING_TYPE_LABEL + viewModel.getContentType()
                )
            } else {
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_SHOW,
                    ATTACHMENT_PREVIEW_TRACKING_SOURCE_LABEL + ATTACHMENT_PREVIEW_TRACKING_SOURCE_NONE +
                        "&" + ATTACHMENT_PREVIEW_TRACKING_TYPE_LABEL + viewModel.getContentType()
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_attachment_preview, container, false)

    override fun onStart() {
        super.onStart()

        // The thumbnail takes priority. Without one, the fallback view appears when no PDF-style
        // preview is possible or the toggle is off; otherwise the view stays empty until the PDF
        // observer or the fallback event fires.
        if (viewModel.hasThumbnailImage()) {
            viewModel.getAttachmentThumbnailUri(isMailEncrypted)
        } else if (!viewModel.isPdfPreviewSupported() || !featureManager.isFeatureEnabled(PDF_PREVIEW)) {
            initUnsupportedView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // result of the save to cloud screen
            777 -> {
                // Any other result code, for example a cancel, shows nothing.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        trackerHelper.callTracker(
                            viewModel.attachment.accountId,
                            ATTACHMENT_PREVIEW_EVENT_SAVED_CLOUD
                        )
                        mailViewAttachmentSnackbar.showSnackbar(
                            ColoredSnackbar.make(
                                attachmentImageView!!,
                                getString(R.string.tus_upload_ok),
                                Snackbar.LENGTH_LONG
                            ),
                            message = getString(R.string.tus_upload_ok),
                            downloadFolderPath = null,
                            type = Type.ATTACHMENT_UPLOAD
                        )
                    }
                    // upload failed, the error type comes with the result data
                    1 -> {
                        // data is dereferenced with !!, so this branch relies on the cloud screen
                        // always sending an intent; a missing extra becomes 0 before it is mapped
                        // to an error type.
                        val error =
                            SlimErrorType.fromInt(data!!.getIntExtra("key_result_error", 0))
                        ColoredSnackbar.make(attachmentImageView!!, getCloudErrorMessage(error), Snackbar.LENGTH_LONG).show()
                        Timber.e("Error while uploading attachment to cloud")
                    }
                }
            }
        }
        // Called after handling, so the request is still passed on to the base Fragment.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The pager starts hidden and is shown only when a PDF renderer arrives. Its adapter gets the
     * fragment, so the adapter can call the password and interaction callbacks, and lifecycleScope
     * for rendering work.
     */
    private fun configurePdfView() {
        pdfView?.apply {
            adapter = AttachmentPdfAdapter(this@AttachmentPreviewFragment, lifecycleScope)
            visibility = View.GONE
        }
        // ViewPager2 exposes no RecyclerView getter, so its first child is taken and checked for
        // type before the fast scroller is attached to it.
        val recyclerView = pdfView?.getChildAt(0)
        if (recyclerView is RecyclerView) {
            view?.findViewById<FastScroller?>(R.id.drag_scroll_bar)?.apply {
                setViewProvider(
                    CustomScrollerViewProvider(
                        R.layout.attachment_scroll_bubble_view_big
                    )
                )
                setRecyclerView(recyclerView)
                // The cast assumes that the pager's internal RecyclerView uses a
                // LinearLayoutManager.
                setLinearLayoutManager(recyclerView.layoutManager as LinearLayoutManager)
                // Any drag on the scroller turns pager input and host interaction back on with
                // vertical scrolling enabled.
                addScrollerListener {
                    enableInteraction(true)
                }
            }
        } else {
            // Can happen only if ViewPager2 is changed in a new version of AndroidX library
            crashManager.submitHandledCrash(
                RuntimeException("Cannot find RecyclerView of ViewPager2"),
                "Probably API of ViewPager2 has changed. Disabled fast scroll."
            )
            view?.findViewById<View?>(R.id.drag_scroll_bar)?.visibility = View.GONE
        }
    }

    private fun createObservers() {
        // Glide is bound to the fragment, so the load stops with the fragment's lifecycle; the
        // placeholder shows until the image arrives.
        viewModel.attachmentThumbnailUri.observe(
            viewLifecycleOwner,
            Observer<Uri> {
                attachmentImageView?.apply {
                    visibility = View.VISIBLE
                    Glide.with(this@AttachmentPreviewFragment)
                        .load(it)
                        .placeholder(R.drawable.ic_attachment_gallery_progress)
                        .fitCenter()
                        .into(this)
                }
            }
        )

        // Each open or share result first removes the progress dialog and rebuilds the menu. Any
        // other event type throws, so the view model must emit only these two types here.
        viewModel.attachmentUserEvent.observeEvent(viewLifecycleOwner) { attachmentEvent ->
            hideProgress()
            requireActivity().invalidateOptionsMenu()
            val intentFactory = when (attachmentEvent) {
                is AttachmentOpenEvent -> Intent().apply {
                    action = Intent.ACTION_VIEW
                    setDataAndType(attachmentEvent.uri, attachmentEvent.contentType)
                    // NEW_TASK lets the target start in its own task. The read grant lets the
                    // receiving app open the content URI it is handed.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                is AttachmentShareEvent -> Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, attachmentEvent.uri)
                    putExtra(Intent.EXTRA_SUBJECT, attachmentEvent.filename)
                    type = attachmentEvent.contentType
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                else -> throw IllegalArgumentException("Not allowed")
            }

            // A chooser with a null title makes the user pick a target each time.
            val chooser = Intent.createChooser(intentFactory, null)

            // Failing to start, for example when no app handles the type, is only logged, and the
            // user sees no message.
            try {
                startActivity(chooser)
            } catch (e: Exception) {
                Timber.e(e, "Did not find activity for %s", attachmentEvent)
            }
        }

        viewModel.errorMessageLiveData.observeEvent(viewLifecycleOwner) { messageRes: Int ->
            hideProgress()
            ColoredSnackbar.make(attachmentImageView!!, messageRes, Snackbar.LENGTH_LONG).show()
        }

        viewModel.attachmentDownloadSuccess.observeEvent(viewLifecycleOwner) { attachmentStatusWrapper ->
            hideProgress()
            // -1 means no message. A null filename also skips the snackbar, though the progress
            // dialog is still hidden.
            if (attachmentStatusWrapper.stringResourceId != -1) {
                attachmentStatusWrapper.filename?.let {
                    val message =
                        getString(attachmentStatusWrapper.stringResourceId, it)
                    mailViewAttachmentSnackbar.showSnackbar(
                        ColoredSnackbar.make(attachmentImageView!!, message, 6000),
                        message = message,
                        downloadFolderPath = attachmentStatusWrapper.filepath,
                        type = MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD,
                        actionTextId = R.string.snackbar_action_attachment_downloaded,
                        folderOpened = ::launchExternalFolder
                    )
                }
            }
        }

        // Opens the cloud screen; its result comes back through onActivityResult.
        viewModel.attachmentSaveToCloudEvent.observeEvent(viewLifecycleOwner) { event ->
            SmartDriveActivityHelper.startSmartDriveActivityInInsertMode(
                this@AttachmentPreviewFragment,
                event.smartDriveCredentials,
                event.attachmentName,
                event.attachmentId,
                event.attachmentUri
            )
        }

        // Fired when a preview cannot be shown. A password-protected PDF is tracked first, and
        // every such event ends on the fallback view.
        viewModel.showFallbackIconLiveData.observeEvent(viewLifecycleOwner) { attachmentEvent ->
            Timber.d("unsupportedTypeErrorLiveData")
            if (attachmentEvent is AttachmentPdfPasswordEvent) {
                trackerHelper.callTracker(
                    attachmentEvent.accountId,
                    ATTACHMENT_PREVIEW_PDF_PASSWORD
                )
            }
            initUnsupportedView()
        }

        // Shows the pager, hands it the renderer, then jumps without animation to the saved page,
        // so a rotated screen keeps its place, for example page 4.
        viewModel.pdfAttachmentDownloadedToCache.observeEvent(viewLifecycleOwner) { renderer ->
            requireActivity().invalidateOptionsMenu()
            pdfView?.visibility = View.VISIBLE
            (pdfView?.adapter as AttachmentPdfAdapter?)?.loadPdf(renderer)
            pdfView?.setCurrentItem(
                currentPdfPage,
                false
            )
            pdfDownloadProgressView?.visibility = View.GONE
        }
    }

    /**
     * Every handled action is tracked first. Open and share show the progress dialog, which their
     * result observers remove again.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.download_attachment_action -> {
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_EVENT_MENU_SAVE
                )
                // True means storage permission is still needed; the download is not started and
                // false is returned, so the user must choose Save again after granting it.
                if (checkPermissionWriteStorage()) {
                    requestWriteStoragePermission()
                    false
                } else {
                    showDownloadProgress()
                    viewModel.startAttachmentDownloadCommand()
                    true
                }
            }
            R.id.open_attachment_action -> {
                showDownloadProgress()
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_EVENT_MENU_OPEN
                )
                viewModel.openAttachment()
                true
            }
            R.id.print_attachment_action -> {
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_EVENT_MENU_PRINT
                )
                printPdf()
                true
            }
            R.id.save_to_cloud_attachment_action -> {
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_EVENT_MENU_CLOUD
                )
                viewModel.saveOnSmartDrive()
                true
            }
            R.id.share_attachment_action -> {
                showDownloadProgress()
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    ATTACHMENT_PREVIEW_EVENT_MENU_SHARE
                )
                viewModel.shareAttachment()
                true
            }
            else -> {
                false
            }
        }

    /**
     * Hides the progress and image views and shows the fallback group. It can run more than once,
     * from onStart, the fallback event or a cancelled password, because it only sets views and
     * replaces the click listener.
     */
    private fun initUnsupportedView() {
        pdfDownloadProgressView?.visibility = View.GONE
        unsupportedThumbnailViewGroup?.visibility = View.VISIBLE
        attachmentImageView?.visibility = View.GONE

        // The open button follows the same path as the menu's open action, so AttachmentOpenEvent
        // closes its progress dialog.
        openFileButton?.setOnClickListener {
            showDownloadProgress()
            viewModel.openAttachment()
            trackerHelper.callTracker(
                viewModel.attachment.accountId,
                ATTACHMENT_PREVIEW_EVENT_OPEN
            )
        }
        val fileTypeInfo =
            FileTypeInfoRes(
                requireContext(),
                viewModel.attachment.contentType,
                viewModel.attachment.name
            )

        fileNameTextView?.text = viewModel.attachment.name
        // mutate gives this icon its own drawable state, so the grey tint does not reach other
        // users of the same resource.
        val fallbackIcon = ContextCompat.getDrawable(requireContext(), fileTypeInfo.iconRes)?.mutate()
        if (fallbackIcon != null) {
            DrawableCompat.setTint(fallbackIcon, ContextCompat.getColor(requireContext(), R.color.grey))
            imageTypeImageView?.setImageDrawable(
                fallbackIcon
            )
        }
    }

    /**
     * Stores the password and then restarts the PDF download with the progress view, so the new
     * attempt reaches the same PDF observer.
     */
    override fun onPasswordEntered(password: String) {
        viewModel.setPdfPassword(password)
        pdfDownloadProgressView?.visibility = View.VISIBLE
        viewModel.startPdfDownload()
    }

    /**
     * The pager is hidden as well, since the fallback setup touches only the image and progress
     * views.
     */
    override fun onPasswordCanceled() {
        pdfView?.visibility = View.GONE
        initUnsupportedView()
    }

    /**
     * Returns true only below Android Q while WRITE_EXTERNAL_STORAGE is not granted; from Q on it
     * is always false, so no permission is asked for there.
     */
    private fun checkPermissionWriteStorage(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Prints the cached PDF through the system PrintManager, using the attachment name as the job
     * name; each failure inside the try ends in the generic error snackbar.
     */
    private fun printPdf() {
        // Only a PDF that is not password protected can be printed.
        if (!isPdfFilePasswordProtected) {
            try {
                val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager

                // If nothing is cached yet, !! throws here, and the catch below turns that into
                // the error snackbar.
                val pdfFile = viewModel.pdfAttachmentDownloadedToCache.value!!.peekContent().pdfFile

                if (pdfFile != null) {
                    val jobName = viewModel.attachment.name
                    // Keeping the job lets onSaveInstanceState see whether the print dialog was
                    // still open.
                    printJob = printManager.print(jobName, PdfDocumentAdapter(pdfFile, requireContext(), jobName), null)
                } else {
                    throw IllegalStateException("The PDF File must not be null when attempting to print")
                }
            } catch (exception: Exception) {
                // This should never happen
                Timber.e(exception, "failed to print, this should not happen")
                view?.let { ColoredSnackbar.make(it, R.string.message_pdf_print_generic_error, Snackbar.LENGTH_LONG).show() }
            }
        } else {
            // The password hasn't been entered and / or the pdf is protected by a password. We cannot print it.
            view?.let {
                ColoredSnackbar.make(
                    it, R.string.message_pdf_print_password_protected,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * When the system asks for a rationale, the request is delayed until the user taps OK on the
     * explanation snackbar; otherwise it is requested at once.
     */
    private fun requestWriteStoragePermission() {
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (shouldShowRequestPermissionRationale) {
            showStoragePermissionRequestSnackbar()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    private fun showStoragePermissionRequestSnackbar() {
        view?.let {
            ColoredSnackbar.make(it, R.string.mailview_store_attachment_permission_rational, Snackbar.LENGTH_LONG)
                .setAction(
                    android.R.string.ok
                ) { requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) }
                .show()
        }
    }

    /**
     * The tag check stops repeated taps from stacking several progress dialogs.
     */
    private fun showDownloadProgress() {
        if (childFragmentManager.findFragmentByTag("progressdialog") == null) {
            val progressFragment = ProgressDialogFragment.newInstance(
                R.string.attachment_preview_progress_dialog_title
            )
            progressFragment.show(childFragmentManager, "progressdialog")
        }
    }

    /**
     * Removing by tag makes this a no-op when no dialog is shown, so every observer may call it
     * unconditionally.
     */
    private fun hideProgress() {
        val fragment = childFragmentManager.findFragmentByTag("progressdialog")
        fragment?.also {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Appends a trailing separator when missing, so /storage/Download becomes /storage/Download/,
     * and hands that File to the folder opener.
     */
    internal fun launchExternalFolder(downloadFolderPath: String) {
        val downloadFolderPathWithValidEnding =
            if (!downloadFolderPath.endsWith(File.separator)) {
                downloadFolderPath + File.separator
            } else {
                downloadFolderPath
            }
        val folderManagerOpenIntent = File(downloadFolderPathWithValidEnding)
        folderManagerOpener.openFolderManager(folderManagerOpenIntent)
    }

    /**
     * Known upload errors get specific messages; every other type, including unknown codes, falls
     * back to the general transfer error.
     */
    @StringRes
    private fun getCloudErrorMessage(error: SlimErrorType): Int {
        return when (error) {
            SlimErrorType.FILE_NAME_CONFLICT -> R.string.tus_upload_error_file_exists
            SlimErrorType.QUOTA_EXCEEDED -> R.string.tus_upload_error_insufficient_storage
            SlimErrorType.NAME_NOT_VALID -> R.string.tus_upload_error_filename_not_valid
            SlimErrorType.NAME_TOO_LONG -> R.string.tus_upload_error_filename_too_long
            SlimErrorType.NETWORK -> R.string.alert_text_connection_unsuccessful
            else -> R.string.tus_upload_error_transfer_general
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            // Falls back to page 0 when the pager is missing.
            putInt(STATE_PDF_CURRENT_PAGE, pdfView?.currentItem ?: 0)
            // The flag is stored only when a print job exists, and only while that job has not
            // started, queued, been cancelled, completed or failed. On recreation, onCreate reads
            // the flag and calls printPdf again, so a print dialog interrupted by a configuration
            // change is reopened.
            printJob?.let {
                putBoolean(STATE_SHOULD_PRINT_PDF, !it.isStarted && !it.isQueued && !it.isCancelled && !it.isCompleted && !it.isFailed)
            }
            // All three values are written even when no snackbar was shown; onViewCreated rebuilds
            // it only when type and message are both present.
            putSerializable("attachment_snackbar_type", mailViewAttachmentSnackbar.type)
            putString("attachment_snackbar_action_filepath", mailViewAttachmentSnackbar.filePath)
            putString("attachment_snackbar_message", mailViewAttachmentSnackbar.message)
        }
    }

    /**
     * Sets the pager's own touch input first, then forwards the flag to the host activity when it
     * implements the interface. Otherwise it only logs, and the host is left unchanged.
     */
    override fun enableInteraction(enableVerticalScroll: Boolean) {
        pdfView?.isUserInputEnabled = enableVerticalScroll
        if (activity is ViewPagerUserInteractionEnabler) {
            (activity as ViewPagerUserInteractionEnabler).enableInteraction(enableVerticalScroll)
        } else {
            Timber.e("Ensure that the host of the AttachmentPreviewFragment implements the ViewPagerUserInteractionEnabler")
        }
    }

    /**
     * Mirrors enableInteraction: the pager always loses touch input, while the host is told only
     * if it implements the interface.
     */
    override fun disableInteraction() {
        pdfView?.isUserInputEnabled = false
        if (activity is ViewPagerUserInteractionEnabler) {
            (activity as ViewPagerUserInteractionEnabler).disableInteraction()
        } else {
            Timber.e("Ensure that the host of the AttachmentPreviewFragment implements the ViewPagerUserInteractionEnabler")
        }
    }
}
