/*
 * Shows one mail, or one inbox ad, in a fragment: header fields, an HTML body in a WebView,
 * attachments, PGP widgets and a smart-inbox teaser. It reads the mail and account ids from saved
 * state or from the arguments written by newInstance, builds a fragment-scoped view model, and
 * fills the views from that model's LiveData streams. Menu, context-menu, dialog and adapter
 * callbacks pass their work to the view model, and many of them then finish the host activity. The
 * calls run in this order: onCreate injects dependencies, onAttach checks the host, onCreateView
 * binds and configures views, and onViewCreated builds the model and starts loadMail. The first
 * mail emission after the options menu is created runs fragmentMadeVisible, which sets the
 * visibility flag that gates callbacks, dialogs and snackbars.
 */
package com.meltarix.portal.ui.maildetails

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.QuickContactBadge
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ShareCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.login.view.MailViewAttachmentSnackbar
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.ContentName
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.IntentHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.MailViewFragmentBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderCallback
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemClickListener
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemDecorator
import com.meltarix.portal.ui.attachment.bottomview.AttachmentListItemRepresentation
import com.meltarix.portal.ui.attachment.bottomview.AttachmentRecyclerViewAdapter
import com.meltarix.portal.ui.attachment.bottomview.SaveToFileIconState
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.attachment.preview.AttachmentSaveStatus
import com.meltarix.portal.ui.attachment.preview.AttachmentSaveToCloudEvent
import com.meltarix.portal.ui.dialog.AskToSendDispositionConfirmationDialogFragment
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment
import com.meltarix.portal.ui.maildetails.viewitem.AskForPasswordViewItem
import com.meltarix.portal.ui.maildetails.viewitem.DecryptionErrorViewItem
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem
import com.meltarix.portal.ui.maildetails.viewitem.MailBodyItem
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem
import com.meltarix.portal.ui.maildetails.viewitem.PgpSignatureViewItem
import com.meltarix.portal.ui.maildetails.viewitem.PublicKeyImportWidgetItem
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.util.OpenedFrom
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.util.viewmodel.observeEvent

import dagger.Lazy

import de.web.mobile.android.mail.R

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The fragment is its own listener for the attachment adapter, WebView context menu, folder,
 * delete, disposition, unsubscribe, key-import and smart-header callbacks, so each of those
 * components reports back into one of its methods.
 */
@Suppress("LargeClass", "TooManyFunctions")
class MailViewFragment :
    Fragment(),
    ScrollNotifier.ScrollListener,
    AskToSendDispositionConfirmationDialogFragment.ConfirmationCallback,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    UnsubscribeNewsletterConsentCallback,
    MenuItem.OnMenuItemClickListener,
    AttachmentItemClickListener,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    PublicKeyImportDialogFragment.Listener,
    SmartInboxHeaderCallback {
    /**
     * Assigned only in initializeViewModel, which onViewCreated calls. Any earlier access,
     * including from onMenuVisibilityListener, throws UninitializedPropertyAccessException.
     */
    lateinit var mailViewModel: MailViewFragmentViewModel
    /**
     * Restored from saved state or arguments. It is given to the view model factory, and
     * onSmartHeaderLiveData requires it to be non-null.
     */
    private var folder: Folder? = null
    private var attachmentsAdapter: AttachmentRecyclerViewAdapter? = null
    /**
     * Set only by enableWebViewLightMode. Once true, allowForceLightModeMenuOption keeps the
     * force-light menu item hidden for the rest of this fragment's life.
     */
    private var forceAppliedLightMode = false
    /**
     * When true, displayBody and initInboxAdViews load the body right away. It is saved across
     * recreation, and scheduleWebViewLoadingUrlIfMailBodyNotShown switches it on the first time
     * the fragment becomes visible.
     */
    private var mailBodyShown = false
    /**
     * Only set to true, by fragmentMadeVisible. While false, onMailLoaded callbacks, the password
     * dialog and showLongSnackBar are all skipped.
     */
    private var fragmentVisible = false
    /**
     * Makes initMail fill the header, reply button and activity callback only for the first
     * MailViewItem this fragment instance receives.
     */
    private var isInitialized = false
    /**
     * Set when the password prompt was needed while the fragment was hidden, so that
     * fragmentMadeVisible calls loadMail again.
     */
    private var loadWhenFragmentBecomesVisible = false
    /**
     * True between an options-item selection and the next one-shot mail observer in
     * onCreateOptionsMenu. It stops a menu rebuild caused by that action from re-running
     * fragmentMadeVisible.
     */
    private var menuAction = false
    /**
     * Keeps the type, file path and message of the attachment snackbar on screen so
     * onSaveInstanceState can store them and onViewCreated can show it again.
     */
    private val mailViewAttachmentSnackbar = MailViewAttachmentSnackbar()
    /**
     * One stored instance, so removeMenuVisibilityListener in onPause can remove the same object
     * that onResume added. It forwards the overflow menu's open state to the view model.
     */
    private val onMenuVisibilityListener =
        ActionBar.OnMenuVisibilityListener { mailViewModel.onMenuChange(isVisible = it) }
    /**
     * Stays -1 unless saved state or the arguments hold a value. mailDisplayedToUser passes it to
     * trackPGAMail.
     */
    private var pgaMailIdForTrack: Long = -1

    /**
     * Dependencies are filled in by the inject call in onCreate. They are nullable fields that the
     * code dereferences with !!, so any use before onCreate throws.
     */
    @JvmField
    @Inject
    var commandFactory: CommandFactory? = null

    @JvmField
    @Inject
    var contactBadgeHelper: ContactBadgeHelper? = null

    @JvmField
    @Inject
    var contacts: Contacts? = null

    @JvmField
    @Inject
    var mailComposeStarter: MailComposeStarter? = null

    @JvmField
    @Inject
    var inboxAdTrackerHelper: InboxAdTrackerHelper? = null

    /**
     * Inside this class, bare uses of context resolve to this injected field, not to the
     * fragment's host. Toasts, the attachment decorator and the gallery intents use it, while
     * requireContext() still returns the host.
     */
    @JvmField
    @Inject
    var context: Context? = null
    /**
     * View references are bound by initViews during onCreateView. Most call sites assert them with
     * !!, so those methods must only run while a view exists.
     */
    private var toView: TextView? = null
    private var toViewGroup: ViewGroup? = null
    private var ccView: TextView? = null
    private var ccViewGroup: ViewGroup? = null
    private var bccView: TextView? = null
    private var bccViewGroup: ViewGroup? = null
    private var replyToView: TextView? = null
    private var replyToViewGroup: ViewGroup? = null
    private var contactPicture: QuickContactBadge? = null
    private var pgpInvitationText: TextView? = null
    private var keyImportRequest: ViewGroup? = null
    private var keyImportLockImage: View? = null
    private var keyImportProgress: View? = null
    /**
     * Set to null in onDestroyView after the WebView is destroyed.
     */
    private var webView: MessageWebView? = null
    private var acceptKeyButton: Button? = null
    private var labelSubject: TextView? = null
    private var detailsView: ViewGroup? = null
    private var labelTimestamp: TextView? = null
    private var trustedLogoView: ImageView? = null
    private var trustedSealView: ImageView? = null
    private var senderTextView: TextView? = null
    private var showExternalContentView: Button? = null
    private var attachmentsButton: Button? = null
    private var txtMailEmptyText: TextView? = null
    var signatureDivider: View? = null
    private var pgpIconView: ImageView? = null
    private var priorityIcon: ImageView? = null
    var loadingView: LinearLayout? = null
    var loadingTextView: TextView? = null
    private var fromView: TextView? = null
    private var txtSignature: TextView? = null
    private var scrollView: MessageScrollView? = null
    private var layMVFRoot: RelativeLayout? = null
    private var showMailRfcHeadersView: View? = null
    /**
     * Anchor for every colored snackbar this fragment shows. Only initViews assigns it.
     */
    var coordinatorLayout: CoordinatorLayout? = null
        private set
    private var showDetailsText: TextView? = null
    private var attachmentRecyclerView: RecyclerView? = null
    private var attachmentsSeparator: View? = null
    @Inject
    @JvmField
    var confirmDeletePreferences: ConfirmDeletePreferences? = null
    @Inject
    @JvmField
    var crashManager: CrashManager? = null
    @Inject
    @JvmField
    var webviewDayNightHandler: WebviewDayNightHandler? = null
    @Inject
    @JvmField
    var customTabsLauncher: CustomTabsLauncher? = null
    @Inject
    @JvmField
    var collector: Collector? = null
    /**
     * Wrapped in dagger Lazy, so the sanitizer is built the first time sanitizeHitResultUri calls
     * get().
     */
    @Inject
    @JvmField
    var webViewHitResultUrlSanitizer: Lazy<WebViewHitResultUrlSanitizer>? = null
    /**
     * The snackbar last shown by showLongSnackBar. It is dismissed before a new one appears, so at
     * most one of these is on screen.
     */
    private var snackbar: Snackbar? = null
    @Inject
    @JvmField
    var preferences: Preferences? = null
    @Inject
    @JvmField
    var smartInboxViewFragmentFactory: SmartInboxViewFragmentFactory? = null
    @Inject
    @JvmField
    var searchRepo: SearchRepo? = null
    @Inject
    @JvmField
    var folderManagerOpener: FolderManagerOpener? = null
    @Inject
    @JvmField
    var featureManager: FeatureManager? = null

    private var replyButton: FloatingActionButton? = null
    /**
     * Set in onCreateView. onCurrentMailLiveData posts its delayed check to it.
     */
    private lateinit var fragmentRootView: View
    /**
     * Set in onAttach once the host is confirmed to implement MailViewFragmentCallback.
     */
    private var activityCallback: MailViewFragmentCallback? = null
    private var menuItemStar: MenuItem? = null
    private var binding: MailViewFragmentBinding? = null
    /**
     * Starts true so onSmartHeaderLiveData does not report page visibility before
     * mailDisplayedToUser has run. mailDisplayedToUser sets it to false when no tracking smart
     * fragment existed yet, so a fragment added later gets onPageVisible once.
     */
    private var onSmartHeaderVisibleHandled = true

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setHasOptionsMenu(true)

        if (savedInstanceState != null) {
            pgaMailIdForTrack = savedInstanceState.getLong(PGA_MAIL_ID_FOR_TRACK_KEY, -1)
        } else {
            arguments?.let {
                pgaMailIdForTrack = it.getLong(PGA_MAIL_ID_FOR_TRACK_KEY, -1)
            }
        }

        check(activity is BaseActivity) {
            "add this callback to an Activity which extends from BaseActivity!"
        }
    }

    /**
     * Fails fast with IllegalStateException when the host does not implement
     * MailViewFragmentCallback, because initMail, initInboxAdViews and updateMailViewActivity
     * report loaded mails through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        check(activity is MailViewFragmentCallback) {
            "add this callback to an Activity which implements MailViewFragmentCallback!"
        }
        activityCallback = activity
    }

    /**
     * ViewModelProvider is scoped to this fragment, so a recreated view gets the existing model,
     * and the factory's mailId and folder matter only when no model exists yet. Every observer is
     * bound to viewLifecycleOwner, so they are removed with the view, and this method must run
     * after onCreateView.
     */
    private fun initializeViewModel(accountId: Long, mailId: Long, openedFrom: OpenedFrom) {
        mailViewModel =
            ViewModelProvider(this, MailViewFragmentViewModelFactory(mailId, folder)).get(
                MailViewFragmentViewModel::class.java
            )
        mailViewModel.mailLiveData.observe(viewLifecycleOwner, Observer { displayMail(it) })
        mailViewModel.inboxAdLiveData.observe(viewLifecycleOwner, Observer { initInboxAdViews(it) })
        mailViewModel.keyImportWidgetLiveData.observe(viewLifecycleOwner, Observer { handleKeyImportWidget(it) })
        mailViewModel.messageLiveData.observe(viewLifecycleOwner, Observer { showLongSnackBar(it) })
        mailViewModel.mailBodyItem.observe(viewLifecycleOwner, Observer { displayBody(it) })
        mailViewModel.pgpSignatureLiveData.observe(viewLifecycleOwner, Observer { displayPgpSignature(it) })
        mailViewModel.loadExternalContent.observe(viewLifecycleOwner, Observer { setLoadExternalContent(it) })
        mailViewModel.loadExternalContentView.observe(
            viewLifecycleOwner,
            Observer { showExternalContentView?.visibility = it }
        )
        mailViewModel.dispositionNotification.observe(viewLifecycleOwner, Observer { showDispositionNotification(it) })
        mailViewModel.dispositionNotificationHandledLiveData.observe(
            viewLifecycleOwner,
            Observer { showDispositionNotificationHandled(it) }
        )
        // One-shot streams go through the private observeEvent helper, which unwraps Event values
        // for the view lifecycle. The remaining streams are plain LiveData observers.
        observeEvent(mailViewModel.unsubscribeUriEvent) { openUnsubscribeChromeTab(it) }
        observeEvent(mailViewModel.saveAttachmentToFileStatusLiveData) { handleSaveAttachmentToFileStatus(it) }
        observeEvent(mailViewModel.saveToCloudLiveData) { openSaveToCloudDialog(it) }
        observeEvent(mailViewModel.attachmentErrorLiveData) { displayAttachmentErrorMessage(it) }
        mailViewModel.attachmentsLiveData.observe(viewLifecycleOwner, Observer { setupAttachmentRecyclerView(it) })
        observeEvent(mailViewModel.pgpKeyImportLiveData) { handlePgpKeyImportEvent(it) }
        observeEvent(mailViewModel.smartHeaderInfoLiveData) { onSmartHeaderLiveData(it) }
        mailViewModel.currentMailLiveData.observe(viewLifecycleOwner, Observer { onCurrentMailLiveData(it) })
        mailViewModel.loadingViewLiveData.observe(
            viewLifecycleOwner,
            Observer<Int> { visibility ->
                Timber.v("Loading view visibility %d for mail %d", visibility, mailId)
                loadingView?.visibility = visibility
            }
        )
        mailViewModel.decryptionErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { (message, body) ->
                ColoredSnackbar.make(coordinatorLayout!!, message, Snackbar.LENGTH_INDEFINITE).show()
                webView!!.visibility = View.VISIBLE
                webView!!.loadDataWithBaseURL("http://", body, CONTENT_TYPE, ENCODING, null)
            }
        )
        mailViewModel.askForPasswordViewItemLiveData.observe(
            viewLifecycleOwner,
            Observer { onAskForPrivateKeyPassword(it) }
        )
        // The tag lookup stops a second password dialog from stacking when the value is delivered
        // again, for example after the view is recreated.
        mailViewModel.askForPgpActivationView.observe(
            viewLifecycleOwner,
            Observer<Boolean> { shouldAsk ->
                if (shouldAsk && childFragmentManager.findFragmentByTag("EnterPasswordDialogFragment") == null) {
                    EnterPasswordDialogFragment
                        .newInstance(accountId, false, false, false, false)
                        .show(childFragmentManager, "EnterPasswordDialogFragment")
                }
            }
        )
        // Pushes the fragment's current flag, which survives view recreation on the same instance,
        // so the model knows about visibility before the first load.
        mailViewModel.setFragmentVisible(fragmentVisible)
        mailViewModel.folderOfOrigin = openedFrom
    }

    /**
     * The key-import row switches between VISIBLE and INVISIBLE, so it keeps its layout space
     * after the first item. It starts as GONE in onCreateView. The lock icon and the progress view
     * are shown one at a time.
     */
    internal fun handleKeyImportWidget(publicKeyImportWidgetItem: PublicKeyImportWidgetItem) {
        if (publicKeyImportWidgetItem.showKeyWidget) {
            keyImportRequest!!.visibility = View.VISIBLE
        } else {
            keyImportRequest!!.visibility = View.INVISIBLE
        }

        if (publicKeyImportWidgetItem.isKeyLoading) {
            keyImportLockImage!!.visibility = View.INVISIBLE
            keyImportProgress!!.visibility = View.VISIBLE
        } else {
            keyImportLockImage!!.visibility = View.VISIBLE
            keyImportProgress!!.visibility = View.INVISIBLE
        }
        pgpInvitationText!!.text = getString(R.string.pgp_invitation_text, publicKeyImportWidgetItem.keySender)
    }

    /**
     * Paired with onPause: the WebView timer and the menu visibility listener are active only
     * while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        webView?.scheduleTimer()
        setupMenuVisibilityListener()
    }

    /**
     * Prefers a picture URI the badge helper already cached for the sender address and falls back
     * to the item's own contactPictureUri. When both are missing, displayContactImage gets null
     * and shows the generated letter drawable. The AtomicReference is a mutable holder the lambdas
     * can write to.
     */
    private fun updateContactBadge(mailViewItem: MailViewItem) {
        val cachedContactUri: Uri? = contactBadgeHelper!!.findCachedContactPictureUri(mailViewItem.from)
        val contactUriRef: AtomicReference<Uri?> = AtomicReference(cachedContactUri)
        if (contactUriRef.get() == null) {
            mailViewItem.contactPictureUri.ifPresentOrElse(
                { contactUriRef.set(it) },
                {
                    mailViewItem.contactPictureUri.ifPresent { contactUri ->
                        contactUriRef.set(contactUri)
                    }
                }
            )
        }
        displayContactImage(mailViewItem.sender, mailViewItem.contactColor, contactUriRef.get())
    }

    /**
     * Stops any running decryption and the WebView timer, and detaches the menu listener that
     * onResume added.
     */
    override fun onPause() {
        super.onPause()
        mailViewModel.cancelDecryption()
        webView?.cancelTimer()
        removeMenuVisibilityListener()
    }

    /**
     * The WebView is emptied, destroyed and dropped before super.onDestroyView, and the scroll
     * listener added in onCreateView is removed afterwards.
     */
    override fun onDestroyView() {
        webView!!.removeAllViews()
        webView!!.destroyDrawingCache()
        webView!!.clearHistory()
        webView!!.destroy()
        webView = null
        super.onDestroyView()
        scrollView!!.removeScrollListener(this)
    }

    override fun onNotifierScroll(y: Int) {
        val r = Rect()
        scrollView!!.offsetDescendantRectToMyCoords(layMVFRoot, r)
    }

    /**
     * Stores the ids of the mail actually loaded. If none is loaded, it copies the argument ids.
     * If there are no arguments either, both keys are left out and onViewCreated reads 0 from
     * getLong. The snackbar fields are stored so the attachment snackbar can be rebuilt after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mailViewModel.currentMail != null) {
            outState.putLong(MAIL_ID, mailViewModel.currentMail!!.id)
            outState.putLong(ACCOUNT_ID, mailViewModel.currentMail!!.accountId)
        } else if (arguments != null) {
            outState.putLong(MAIL_ID, arguments!!.getLong(MAIL_ID))
            outState.putLong(ACCOUNT_ID, arguments!!.getLong(ACCOUNT_ID))
        }
        outState.putBoolean(MAIL_BODY_SHOWN_KEY, mailBodyShown)
        outState.putParcelable(FOLDER_OPENED_KEY, folder)
        outState.putSerializable("attachment_snackbar_type", mailViewAttachmentSnackbar.type)
        outState.putString("attachment_snackbar_action_filepath", mailViewAttachmentSnackbar.filePath)
        outState.putString("attachment_snackbar_message", mailViewAttachmentSnackbar.message)
        outState.putInt(FOLDER_ORIGIN, mailViewModel.folderOfOrigin.value)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val openedFrom: OpenedFrom
        val mailId: Long
        val accountId: Long

        if (savedInstanceState != null) {
            mailBodyShown = savedInstanceState.getBoolean(MAIL_BODY_SHOWN_KEY, false)
            folder = savedInstanceState.getParcelable(FOLDER_OPENED_KEY)
            openedFrom = OpenedFrom.getOpenedFromByValue(savedInstanceState.getInt(FOLDER_ORIGIN))
            mailId = savedInstanceState.getLong(MAIL_ID)
            accountId = savedInstanceState.getLong(ACCOUNT_ID)
            initializeViewModel(accountId, mailId, openedFrom)

            val type: MailViewAttachmentSnackbar.Type? =
                savedInstanceState.getSerializable("attachment_snackbar_type") as MailViewAttachmentSnackbar.Type?

            if (type != null) {
                val filePath: String? = savedInstanceState.getString("attachment_snackbar_action_filepath")
                val message: String? = savedInstanceState.getString("attachment_snackbar_message")
                // A download snackbar gets an explicit 6000 duration. Every other type gets
                // Snackbar.LENGTH_LONG.
                val length =
                    if (type == MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD) {
                        6000
                    } else {
                        Snackbar.LENGTH_LONG
                    }
                mailViewAttachmentSnackbar.showSnackbar(
                    ColoredSnackbar.make(
                        coordinatorLayout!!,
                        message,
                        length
                    ),
                    message,
                    filePath,
                    type,
                    R.string.snackbar_action_attachment_downloaded
                ) {
                    // The action receives the stored file path and opens that folder in the
                    // external file manager.
                    mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN)
                    launchExternalFolder(it)
                }
            }
        } else if (arguments != null) {
            mailBodyShown = arguments!!.getBoolean(MAIL_BODY_SHOWN_KEY, false)
            folder = arguments!!.getParcelable(FOLDER_OPENED_KEY)
            openedFrom = OpenedFrom.getOpenedFromByValue(arguments!!.getInt(FOLDER_ORIGIN))
            mailId = arguments!!.getLong(MAIL_ID)
            accountId = arguments!!.getLong(ACCOUNT_ID)
            initializeViewModel(accountId, mailId, openedFrom)
        }

        mailViewModel.loadMail()
    }

    /**
     * Does nothing until the model has an accountId above -1. The adapter is created once, and its
     * cloud-save and encryption flags are fixed at that moment: cloud saving is offered only for
     * unencrypted mail when the cloud feature is available. Later emissions only submit a new list
     * and update the list's visibility.
     */
    internal fun setupAttachmentRecyclerView(attachmentListItemRepresentation: List<AttachmentListItemRepresentation>) {
        if (mailViewModel.accountId > -1L) {
            if (attachmentsAdapter == null) {
                attachmentsAdapter =
                    AttachmentRecyclerViewAdapter(
                        commandFactory!!,
                        this,
                        isSaveToCloudFeatureAvailable = !mailViewModel.isMailEncrypted && mailViewModel.isCloudFeatureAvailable,
                        isEncryptedMail = mailViewModel.isMailEncrypted
                    )
                attachmentRecyclerView!!.adapter = attachmentsAdapter
            }
            attachmentsAdapter!!.submitList(attachmentListItemRepresentation)
            updateAttachmentRecyclerviewVisibility(attachmentListItemRepresentation.isNotEmpty())
        }
    }

    /**
     * Opens the attachment read-only through the application's content resolver and parses it as a
     * PGP key ring collection. An empty result reports import failure. Exactly one ring whose
     * master key type is "public" opens the import dialog. Any other result asks for a single key.
     * An IOException shows the read-failed message, and the finally block closes the stream on
     * every path, including the early return.
     */
    internal fun handlePgpKeyImportEvent(publicKeyAttachmentEvent: PublicKeyAttachmentEvent) {
        var importInputStream: FileInputStream? = null
        try {
            val parcelFileDescriptor =
                ComponentProvider.getApplicationComponent().applicationContext
                    .contentResolver.openFileDescriptor(publicKeyAttachmentEvent.uri, "r")
            importInputStream = FileInputStream(Objects.requireNonNull(parcelFileDescriptor)!!.fileDescriptor)
            val keyRings = PGPKeyRingCollectionWrapper.read(importInputStream).keyRings
            if (keyRings.isEmpty()) {
                showLongSnackBar(R.string.pgp_public_key_import_failed)
                return
            }
            if (keyRings.size == 1 && "public" == keyRings.first().masterKey.type) {
                PublicKeyImportDialogFragment.newInstance(
                    publicKeyAttachmentEvent.attachment.accountId,
                    keyRings.first()
                )
                    .show(childFragmentManager, "PublicKeyImportDialogFragment")
            } else {
                showLongSnackBar(R.string.pgp_key_import_only_one_key)
            }
        } catch (exception: IOException) {
            showLongSnackBar(R.string.pgp_public_key_read_failed)
            Timber.i(exception, "Error while trying to read public key")
        } finally {
            Io.closeQuietly(importInputStream)
        }
    }

    /**
     * initViews must run first, because every later step uses the fields it binds. The WebView
     * gets its client and settings before the scroll view is told which view scrolls inside it and
     * which container it must not intercept. The key-import row starts GONE until the view model
     * emits a widget item.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MailViewFragmentBinding.inflate(inflater)
        fragmentRootView = binding!!.root
        initViews(fragmentRootView)
        scrollView!!.addScrollListener(this)
        keyImportRequest!!.visibility = View.GONE
        acceptKeyButton!!.setOnClickListener { mailViewModel.downloadAndImportPublicKey() }
        webView!!.overScrollMode = View.OVER_SCROLL_NEVER
        webView!!.webViewClient = MessageWebViewWebClient()
        setUpWebViewTitleBar()
        configureWebView()
        scrollView!!.setInnerScrollableView(webView)
        scrollView!!.setNonInterseptableView(layMVFRoot)
        setExternalContentDescriptionIcon(fragmentRootView)
        return fragmentRootView
    }

    @Suppress("LongMethod")
    private fun initViews(view: View) {
        webView = view.findViewById(R.id.messageView)
        acceptKeyButton = view.findViewById(R.id.key_found_accept)
        pgpInvitationText = view.findViewById(R.id.pgp_invitation_text)
        keyImportProgress = view.findViewById(R.id.progress)
        keyImportLockImage = view.findViewById(R.id.lock_image)
        labelSubject = view.findViewById(R.id.label_subject)
        labelTimestamp = view.findViewById(R.id.label_timestamp)
        detailsView = view.findViewById(R.id.details)
        fromView = view.findViewById(R.id.txtFrom)
        replyToView = view.findViewById(R.id.txt_reply_to)
        replyToViewGroup = view.findViewById(R.id.reply_to_row)
        toViewGroup = view.findViewById(R.id.to_row)
        toView = view.findViewById(R.id.to)
        ccViewGroup = view.findViewById(R.id.cc_row)
        ccView = view.findViewById(R.id.cc)
        bccViewGroup = view.findViewById(R.id.bcc_row)
        bccView = view.findViewById(R.id.bcc)
        loadingView = view.findViewById(R.id.layLoading)
        loadingTextView = view.findViewById(R.id.txtLoadingProgress)
        trustedLogoView = view.findViewById(R.id.trusted_logo)
        trustedSealView = view.findViewById(R.id.trusted_seal)
        senderTextView = view.findViewById(R.id.sender_text)
        keyImportRequest = view.findViewById(R.id.key_import_request)
        showExternalContentView = view.findViewById(R.id.show_external_content)
        attachmentsButton = view.findViewById(R.id.attachmentsButton)
        txtMailEmptyText = view.findViewById(R.id.txtMailEmptyText)
        pgpIconView = view.findViewById(R.id.pgp_icon)
        priorityIcon = view.findViewById(R.id.priority_icon)
        txtSignature = view.findViewById(R.id.txtSignature)
        layMVFRoot = view.findViewById(R.id.layMVFcontainer)
        scrollView = view.findViewById(R.id.scroll_view)
        contactPicture = view.findViewById(R.id.contact_avatar)
        showDetailsText = view.findViewById(R.id.show_details)
        signatureDivider = view.findViewById(R.id.signatureDivider)
        showMailRfcHeadersView = view.findViewById(R.id.layMailRfcHeadersButton)
        attachmentRecyclerView = view.findViewById(R.id.attachmentsRecyclerView)
        attachmentsSeparator = view.findViewById(R.id.attachmentsSeparator)
        replyButton = view.findViewById(R.id.fab_reply)
        coordinatorLayout = view.findViewById(R.id.mail_view_coordinator)
        initAttachmentRecyclerView()

        attachmentsButton?.setOnClickListener {
            onAttachmentsClipIconClicked()
        }
        setUpMailDetailsTouchListeners(view)

        showMailRfcHeadersView?.setOnClickListener {
            mailViewModel.currentMail?.also {
                RfcHeaderDialogFragment.newInstance(mailViewModel.mailId, mailViewModel.accountId)
                    .show(childFragmentManager, "RfcHeaderFragment")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpMailDetailsTouchListeners(view: View) {
        val mailDetails = view.findViewById<View>(R.id.mail_details)
        showDetailsText!!.setOnClickListener { handleDetailsClick() }
        mailDetails.setOnClickListener { handleDetailsClick() }
        mailDetails.setOnTouchListener(MailDetailsOnTouchListener(requireContext(), scrollView!!))
    }

    /**
     * Flips the details between VISIBLE and GONE. The RFC header button follows that state except
     * for inbox ads, where it is left as it is. The label shows the action available next, and
     * every toggle is tracked.
     */
    private fun handleDetailsClick() {
        val visibility =
            if (detailsView!!.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        detailsView!!.visibility = visibility
        if (!mailViewModel.isInboxAd) {
            showMailRfcHeadersView!!.visibility = visibility
        }
        showDetailsText!!.text =
            if (detailsView!!.visibility == View.VISIBLE) {
                getString(R.string.hide_details)
            } else {
                getString(R.string.show_details)
            }
        mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_EXPAND_HEADER)
    }

    /**
     * Scrolls to the top coordinate of the attachment list, then tracks the tap.
     */
    private fun onAttachmentsClipIconClicked() {
        scrollView!!.smoothScrollTo(0, attachmentRecyclerView!!.top)
        mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENTLIST)
    }

    /**
     * Uses the injected context field and draws grey dividers with the configured left padding and
     * height between attachment rows.
     */
    private fun initAttachmentRecyclerView() {
        attachmentRecyclerView!!.addItemDecoration(
            AttachmentItemDecorator(
                context!!,
                R.color.grey,
                R.dimen.attachment_divider_padding_left,
                R.dimen.attachment_divider_height
            )
        )
    }

    /**
     * Places the "show images" icon at the start of the external-content button at its intrinsic
     * size.
     */
    private fun setExternalContentDescriptionIcon(view: View) {
        val icon = AppCompatResources.getDrawable(view.context, R.drawable.ic_show_images)
        showExternalContentView!!.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * The text zoom is scaled as textZoom × 14 / 13 × fontScale. The first two steps are integer
     * math and truncate: from the default 100, 1400 / 13 gives 107, and a fontScale of 1.3 then
     * gives 139.1, stored as 139. JavaScript stays off for mail bodies, and loadInboxAdBody turns
     * it on only for ads. Registering for a context menu makes long-presses reach
     * onCreateContextMenu.
     */
    private fun configureWebView() {
        val settings = webView!!.settings
        val fontScale = resources.configuration.fontScale
        val desiredFontSize = (settings.textZoom * DESIRED_FONT_SIZE / UNSTYLED_FONT_SIZE * fontScale).toInt()
        settings.javaScriptEnabled = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.textZoom = desiredFontSize
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.allowFileAccess = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowContentAccess = true
        registerForContextMenu(webView!!)
        webviewDayNightHandler!!.applyDayAndNightSettingFromConfiguration(resources, webView!!.settings)
    }

    /**
     * Shows the signature title under a divider. Tapping it repeats the same title in a long
     * toast.
     */
    internal fun displayPgpSignature(pgpSignatureViewItem: PgpSignatureViewItem) {
        val txtSignature = txtSignature!!
        txtSignature.text = pgpSignatureViewItem.signatureTitle
        txtSignature.visibility = View.VISIBLE
        txtSignature.setOnClickListener {
            Toast.makeText(txtSignature.context, pgpSignatureViewItem.signatureTitle, Toast.LENGTH_LONG)
                .show()
        }
        signatureDivider!!.visibility = View.VISIBLE
    }

    /**
     * Blocks network loads and automatic image loading together unless external content is
     * allowed. The view model's setting calls this, and inbox ads force it on.
     */
    internal fun setLoadExternalContent(shouldLoad: Boolean) {
        webView!!.settings.apply {
            blockNetworkLoads = !shouldLoad
            loadsImagesAutomatically = shouldLoad
        }
    }

    /**
     * The choice is first stored in the model, then the page is reloaded so remote content can
     * come in. After that the button hides itself, and the inline attachment download starts.
     */
    private fun setUpWebViewTitleBar() {
        showExternalContentView!!.setOnClickListener {
            mailViewModel.setLoadExternalContentForMail()
            webView!!.reload()
            showExternalContentView!!.visibility = View.GONE
            mailViewModel.triggerInlineAttachmentDownload()
            mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_SHOW_EXTERNAL_CONTENT)
        }
    }

    /**
     * With no mail loaded yet, the menu is set up from an all-false helper, so mailObjectIsNotNull
     * is false there. Every folder type the model then emits rebuilds the item states from the
     * model's current ad, spam-folder, encryption and newsletter flags.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        mailViewModel.run {
            if (currentMail == null) {
                val helper =
                    MailViewMenuItemHelper(
                        currentMailFolderType = FolderTypes.FOLDER_TYPE_UNDEFINED,
                        mailIsInboxAd = false,
                        spamFolderAvailable = false,
                        mailIsEncrypted = false,
                        unsubscribeableNewsletter = false,
                        mailObjectIsNotNull = mailViewModel.currentMail != null
                    )
                setupMenuItems(helper, menu)
            }

            folderTypeLiveData.observe(
                viewLifecycleOwner,
                Observer<Int> { folderType ->
                    val helper =
                        MailViewMenuItemHelper(
                            currentMailFolderType = folderType,
                            mailIsInboxAd = isInboxAd,
                            spamFolderAvailable = isSpamFolderAvailable,
                            mailIsEncrypted = isMailEncrypted,
                            unsubscribeableNewsletter = isUnsubscribeableNewsletter,
                            mailObjectIsNotNull = currentMail != null
                        )
                    setupMenuItems(helper, menu)
                }
            )
        }
    }

    /**
     * The helper decides which items are visible. The star icon shows the model's current starred
     * state, and the force-light item appears only while allowForceLightModeMenuOption returns
     * true.
     */
    internal fun setupMenuItems(menuItemHelper: MailViewMenuItemHelper, menu: Menu) {
        menuItemHelper.setupMenuItems(menu)
        menuItemStar = menu.findItem(R.id.star)
        menuItemStar?.setIcon(
            if (mailViewModel.isStarred) {
                R.drawable.ic_star_selected
            } else {
                R.drawable.ic_star_unselected_toolbar
            }
        )
        menu.findItem(R.id.force_light_mode).isVisible = allowForceLightModeMenuOption()
    }

    /**
     * True only if the day/night handler can force light mode for the current resources and
     * WebView settings, and light mode has not already been forced in this fragment.
     */
    fun allowForceLightModeMenuOption() =
        webviewDayNightHandler!!.canForceLightMode(resources, webView!!.settings) &&
            !forceAppliedLightMode

    /**
     * The anonymous observer removes itself on its first mail value, so each menu creation handles
     * one emission. When the star action rebuilds the menu through invalidateOptionsMenu,
     * menuAction is already true, so fragmentMadeVisible is skipped. The overflow menu is reopened
     * if the model says it was open before.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.mail_view_actions, menu)
        mailViewModel.mailLiveData.observe(
            viewLifecycleOwner,
            object : Observer<MailViewItem> {
                override fun onChanged(value: MailViewItem) {
                    mailViewModel.mailLiveData.removeObserver(this)
                    if (!menuAction) {
                        fragmentMadeVisible()
                    }
                    menuAction = false
                    if (mailViewModel.wasMenuOpenedBefore()) {
                        requireActivity().openOptionsMenu()
                    }
                }
            }
        )
    }

    /**
     * Does nothing when the host has no support action bar.
     */
    private fun setupMenuVisibilityListener() {
        (requireActivity() as AppCompatActivity).supportActionBar
            ?.addOnMenuVisibilityListener(onMenuVisibilityListener)
    }

    private fun removeMenuVisibilityListener() {
        (requireActivity() as AppCompatActivity).supportActionBar
            ?.removeOnMenuVisibilityListener(onMenuVisibilityListener)
    }

    /**
     * The visibility flag must be set before the steps that check it: the activity callback, the
     * password flow and showLongSnackBar. A load deferred by a hidden password prompt is retried
     * here. Body loading, error reporting, read-marking and screen tracking then run in that
     * order.
     */
    private fun fragmentMadeVisible() {
        Timber.v("fragmentMadeVisible: For %s", mailViewModel.currentMail)
        fragmentVisible = true
        mailViewModel.setFragmentVisible(true)
        if (loadWhenFragmentBecomesVisible) {
            mailViewModel.loadMail()
        }
        updateMailViewActivity()
        scheduleWebViewLoadingUrlIfMailBodyNotShown()
        maybeShowErrorSnackbar()
        mailDisplayedToUser()
        trackMessageView()
    }

    @Suppress("LongMethod")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isHandled = false
        menuAction = true
        when (item.itemId) {
            R.id.reply -> {
                mailComposeStarter!!.startReplyMessage(requireActivity(), mailViewModel.mailId)
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY)
                isHandled = true
            }
            R.id.reply_all -> {
                mailComposeStarter!!.startReplyAllMessage(requireActivity(), mailViewModel.mailId)
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY_ALL)
                isHandled = true
            }
            R.id.forward -> {
                mailComposeStarter!!.startForwardMessage(requireActivity(), mailViewModel.mailId)
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_FORWARD)
                isHandled = true
            }
            R.id.delete -> {
                deleteMail()
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_DELETE)
                isHandled = true
            }
            R.id.unsubscribe_newsletter -> {
                unsubscribeFromNewsletter()
                isHandled = true
            }
            R.id.spam -> {
                if (mailViewModel.isUnsubscribeableNewsletter) {
                    askForUnsubscribeConsent(true)
                } else {
                    Toast.makeText(context, resources.getQuantityString(R.plurals.messages_moved_toast, 1), Toast.LENGTH_SHORT).show()
                    mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_MARK_AS_SPAM)
                    mailViewModel.markAsSpam()
                    requireActivity().finish()
                }
                isHandled = true
            }
            R.id.no_spam -> {
                mailViewModel.markAsNoSpam()
                Toast.makeText(context, resources.getQuantityString(R.plurals.messages_moved_toast, 1), Toast.LENGTH_SHORT).show()
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_MARK_AS_NOT_SPAM)
                requireActivity().finish()
                isHandled = true
            }
            R.id.star -> {
                mailViewModel.toggleStar()
                requireActivity().invalidateOptionsMenu()
                isHandled = true
            }
            R.id.mark_as_unread -> {
                mailViewModel.markAsUnread()
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_MARK_AS_UNREAD)
                requireActivity().finish()
                isHandled = true
            }
            R.id.move -> {
                mailViewModel.trackMailAction(MailTrackerSections.MOVE_MAIL_CLICK_ACTION_MAIL_VIEW)
                moveMail()
                isHandled = true
            }
            R.id.force_light_mode -> {
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_VIEW_WEBVIEW_IN_LIGHT_THEME)
                enableWebViewLightMode()
                isHandled = true
            }
            R.id.print_mail -> {
                printMail(requireContext())
                isHandled = true
            }
            else -> {
                menuAction = false
                isHandled = false
            }
        }
        return isHandled
    }

    private fun enableWebViewLightMode() {
        forceAppliedLightMode = true
        webviewDayNightHandler!!.forceLightMode(webView!!.settings)
    }

    /**
     * When confirmation is enabled, the dialog is shown through a transaction put on the back
     * stack, so Back pops it. Otherwise the mail is deleted at once.
     */
    private fun deleteMail() {
        if (confirmDeletePreferences!!.showDeleteConfirmation) {
            val tx = childFragmentManager.beginTransaction()

            val fragment: DialogFragment = ConfirmDeleteMessageDialogFragment.newInstance(false, requireContext())
            tx.addToBackStack(null)
            fragment.show(tx, "ConfirmDeleteMessageDialogFragment")
        } else {
            directlyDeleteSelectedMails()
        }
    }

    /**
     * Also called by the confirmation dialog. Ad deletion is tracked only for inbox ads whose type
     * matches MessageType.EMAIL_AD's text, compared ignoring case. The activity finishes after the
     * model is asked to delete.
     */
    override fun directlyDeleteSelectedMails() {
        Toast.makeText(context, resources.getQuantityString(R.plurals.messages_deleted_toast, 1), Toast.LENGTH_LONG).show()
        mailViewModel.deleteMail()
        if (mailViewModel.isInboxAd) {
            val inboxAdViewItem = mailViewModel.inboxAdLiveData.value
            if (inboxAdViewItem != null && MessageType.EMAIL_AD.text.equals(inboxAdViewItem.type, ignoreCase = true)) {
                inboxAdTrackerHelper!!.trackDeletion(inboxAdViewItem, mailViewModel.accountId)
            }
        }
        requireActivity().finish()
    }

    /**
     * The smart header is requested only for mails with a smart header type. initMail fills the
     * header once, while the attachment button is refreshed on every emission.
     */
    internal fun displayMail(mailViewItem: MailViewItem) {
        if (mailViewItem.smartHeaderType != SmartHeaderType.NONE) {
            initSmartInboxView(mailViewItem)
        }
        initMail(mailViewItem)
        initMailAttachments(mailViewItem)
    }

    /**
     * Runs its body only for the first item. Optional recipient rows and the priority icon are
     * made visible only when the item has a value for them. The activity is told about the mail
     * only while the fragment is visible, and the mail counts as unsubscribable only if it is a
     * newsletter with a non-empty unsubscribe URI.
     */
    private fun initMail(mailViewItem: MailViewItem) {
        if (!isInitialized) {
            isInitialized = true
            senderTextView!!.text = mailViewItem.sender
            labelTimestamp!!.text = mailViewItem.formattedDate
            labelSubject!!.text = mailViewItem.subject
            setContactClick(mailViewItem.from)
            fromView!!.text = mailViewItem.from
            mailViewItem.replyTo.ifPresent { value: String? ->
                replyToViewGroup!!.visibility = View.VISIBLE
                replyToView!!.text = value
            }
            mailViewItem.cc.ifPresent { value: String? ->
                ccViewGroup!!.visibility = View.VISIBLE
                ccView!!.text = value
            }
            mailViewItem.bcc.ifPresent { value: String? ->
                bccViewGroup!!.visibility = View.VISIBLE
                bccView!!.text = value
            }
            mailViewItem.to.ifPresent { value: String? ->
                toViewGroup!!.visibility = View.VISIBLE
                toView!!.text = value
            }
            mailViewItem.priorityIcon.ifPresent { priorityIcon: Int? ->
                this.priorityIcon!!.setImageResource(priorityIcon!!)
                this.priorityIcon!!.visibility = View.VISIBLE
            }
            if (fragmentVisible) {
                val isUnsubscribable = mailViewItem.smartHeaderType == SmartHeaderType.NEWSLETTER
                activityCallback!!.onMailLoaded(
                    mailViewItem.hasAttachment,
                    mailViewItem.mailId,
                    mailViewItem.accountId,
                    false,
                    "",
                    mailViewItem.isEncrypted,
                    isUnsubscribable && !StringUtils.isEmpty(mailViewItem.newsletterUnsubscribeUri)
                )
            }
            updateContactBadge(mailViewItem)
            initTrustedMailFields(mailViewItem)
            if (mailViewItem.isEncrypted) {
                pgpIconView!!.visibility = View.VISIBLE
            }
            // The reply button's icon and action are fixed here from isReplyAllPreferred, and each
            // choice tracks its own event.
            if (mailViewItem.isReplyAllPreferred) {
                replyButton!!.setImageResource(R.drawable.ic_action_reply_all_vector)
                replyButton!!.setOnClickListener {
                    mailComposeStarter!!.startReplyAllMessage(requireActivity(), mailViewModel.mailId)
                    mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY_ALL_FAB)
                }
            } else {
                replyButton!!.setImageResource(R.drawable.ic_action_reply_vector)
                replyButton!!.setOnClickListener {
                    mailComposeStarter!!.startReplyMessage(requireActivity(), mailViewModel.mailId)
                    mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY_FAB)
                }
            }

            // One-shot observer: it reads the first folder type and then removes itself, so later
            // folder changes do not change the button. The Any overload casts the number and
            // passes it on to the Int overload.
            mailViewModel.folderTypeLiveData.observe(
                viewLifecycleOwner,
                object : Observer<Any> {
                    override fun onChanged(value: Any) {
                        onChanged((value as Number).toInt())
                    }

                    fun onChanged(value: Int) {
                        mailViewModel.folderTypeLiveData.removeObserver(this)
                        // folder type 5 hides the reply button
                        if (value != 5) {
                            replyButton!!.show()
                        }
                    }
                }
            )
        }
    }

    /**
     * Only request code 777 is handled. RESULT_OK shows the upload-success snackbar. A result code
     * of 1 maps the integer error extra (defaulting to 0) to a message through SlimErrorType. Any
     * other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK) {
                mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_SAVED_CLOUD)
                mailViewAttachmentSnackbar.showSnackbar(
                    ColoredSnackbar.make(
                        coordinatorLayout!!,
                        getString(R.string.tus_upload_ok),
                        Snackbar.LENGTH_LONG
                    ),
                    getString(R.string.tus_upload_ok),
                    null,
                    MailViewAttachmentSnackbar.Type.ATTACHMENT_UPLOAD
                )
            } else if (resultCode == 1) {
                val error = data!!.getIntExtra("key_result_error", 0)
                Toast.makeText(context, getString(getCloudErrorMessage(SlimErrorType.fromInt(error))), Toast.LENGTH_LONG)
                    .show()
                Timber.e("Error while uploading attachment to cloud")
            }
        }
    }

    @StringRes
    private fun getCloudErrorMessage(slimErrorType: SlimErrorType): Int =
        when (slimErrorType) {
            SlimErrorType.FILE_NAME_CONFLICT -> R.string.tus_upload_error_file_exists
            SlimErrorType.QUOTA_EXCEEDED -> R.string.tus_upload_error_insufficient_storage
            SlimErrorType.NAME_NOT_VALID -> R.string.tus_upload_error_filename_not_valid
            SlimErrorType.NAME_TOO_LONG -> R.string.tus_upload_error_filename_too_long
            SlimErrorType.NETWORK -> R.string.alert_text_connection_unsuccessful
            else -> R.string.tus_upload_error_transfer_general
        }

    /**
     * The badge click goes through QuickContactBadge only when some app can show or create a
     * contact, and otherwise a snackbar appears. The letter drawable, drawn on the theme's
     * colorSurface with white as fallback, serves as both placeholder and error image, so a null
     * URI or a failed load shows the sender's letter, circle-cropped.
     */
    private fun displayContactImage(sender: String, color: Int, uri: Uri?) {
        contactPicture!!.setOverlay(null)
        contactPicture!!.setOnClickListener { v: View? ->
            if (IntentHelper.canHandleShowOrCreateContact(context!!)) {
                contactPicture!!.onClick(v)
            } else {
                ColoredSnackbar.make(requireView(), R.string.no_application_found, Snackbar.LENGTH_LONG).show()
            }
        }
        val backgroundAttribute = intArrayOf(R.attr.colorSurface)
        val typedArray = requireContext().theme.obtainStyledAttributes(backgroundAttribute)
        val backgroundColor = typedArray.getColor(0, Color.WHITE)
        val drawable = contactBadgeHelper!!.generateCharacterDrawable(sender, color, backgroundColor)
        Glide.with(this)
            .load(uri)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
            .into(contactPicture!!)
    }

    /**
     * Ties the badge to the sender's email taken from the new-contact bundle, with the same bundle
     * as extras for creating a contact.
     */
    private fun setContactClick(from: String) {
        val bundle = contacts!!.createNewContactBundle(from)
        contactPicture!!.assignContactFromEmail(bundle.getString("email"), true, bundle)
    }

    /**
     * Inbox ads are skipped, because their body comes from loadInboxAdBody. A non-empty text body
     * is loaded as inline HTML. When the body is meant to be shown, the body URI is loaded after
     * it, so if both exist the URI load is issued last.
     */
    internal fun displayBody(mailBodyItem: MailBodyItem) {
        if (!mailViewModel.isInboxAd) {
            Timber.d("mailbodyItem %s ", mailBodyItem.toString())
            val isBodyPresent = mailBodyItem.isBodyPresent
            txtMailEmptyText!!.visibility = if (isBodyPresent) View.GONE else View.VISIBLE
            webView!!.visibility = if (isBodyPresent) View.VISIBLE else View.GONE
            mailBodyItem.textBody.ifPresent { textBody: String? ->
                Timber.d("text body %s ", textBody)
                if (!StringUtils.isEmpty(textBody)) {
                    webView!!.loadDataWithBaseURL("http://", textBody!!, CONTENT_TYPE, ENCODING, null)
                }
            }
            if (mailBodyShown) {
                loadWebViewUrl(mailBodyItem)
            }
        }
    }

    /**
     * Only the first call does anything. It sets the flag and starts observing the ad and body
     * streams, so whichever value the model holds is loaded now and any later one is loaded when
     * it arrives.
     */
    fun scheduleWebViewLoadingUrlIfMailBodyNotShown() {
        if (!mailBodyShown) {
            mailBodyShown = true

            mailViewModel.inboxAdLiveData.observe(viewLifecycleOwner, Observer { loadInboxAdBody(it) })
            mailViewModel.mailBodyItem.observe(viewLifecycleOwner, Observer { loadWebViewUrl(it) })
        }
    }

    /**
     * For normal mail, the model is asked to show its last stored error if one exists. For an
     * inbox ad, a missing network connection is reported instead.
     */
    private fun maybeShowErrorSnackbar() {
        if (!mailViewModel.isInboxAd && mailViewModel.messageLiveData.value != null) {
            mailViewModel.showLastError()
        } else if (mailViewModel.isInboxAd && !mailViewModel.hasActiveNetworkConnection()) {
            showLongSnackBar(R.string.toast_no_connection)
        }
    }

    /**
     * Loads only when the item has a body URI.
     */
    private fun loadWebViewUrl(mailBodyItem: MailBodyItem) {
        mailBodyItem.bodyUri.ifPresent { uri: String? ->
            Timber.d("html body uri %s ", uri)
            webView!!.loadUrl(uri!!)
        }
    }

    /**
     * The tag is built from the mail uid, so an existing teaser fragment for this mail is not
     * requested again. The account uuid is null when the account is unknown. The result comes back
     * through smartHeaderInfoLiveData to onSmartHeaderLiveData.
     */
    private fun initSmartInboxView(mailViewItem: MailViewItem) {
        val tag = SMART_VIEW_FRAGMENT_TAG + mailViewItem.mailUid
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val account = preferences!!.getAccount(mailViewItem.accountId)
            val accountUuid = account?.uuid
            mailViewModel.showSmartInboxTeaser(accountUuid, mailViewItem)
        }
    }

    /**
     * The factory may return null, and then nothing is added. commitNowAllowingStateLoss makes the
     * fragment findable by its tag at once and does not fail after state is saved. The fragment is
     * told it is visible only if mailDisplayedToUser already ran without finding it.
     */
    internal fun onSmartHeaderLiveData(smartHeaderFragmentData: SmartHeaderFragmentData) {
        val fragment =
            smartInboxViewFragmentFactory!!.createFragment(smartHeaderFragmentData, folder!!)
        if (fragment != null) {
            val tag = SMART_VIEW_FRAGMENT_TAG + smartHeaderFragmentData.mailViewItem.mailUid
            childFragmentManager
                .beginTransaction()
                .replace(R.id.smart_inbox_view, fragment, tag)
                .commitNowAllowingStateLoss()
            if (!onSmartHeaderVisibleHandled && fragment is SmartInboxViewTrackingCallback) {
                onSmartHeaderVisibleHandled = fragment.onPageVisible()
            }
        }
    }

    /**
     * Waits 500 ms, then counts the mail as missing only if both the emitted value and the model's
     * current mail are null. A mail the model picked up during the delay therefore still shows the
     * header. When the mail is missing, the failed-state view replaces the header block.
     */
    internal fun onCurrentMailLiveData(currentMail: Mail?) {
        fragmentRootView.postDelayed({
            val mailNotFound =
                currentMail == null &&
                    mailViewModel.currentMail == null
            binding!!.run {
                mailViewLoadingFailedContainer.visibility =
                    if (mailNotFound) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                layMessageHeader.mailDetails.visibility =
                    if (mailNotFound) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                if (mailNotFound) {
                    val emptyViewData =
                        EmptyViewData(
                            R.raw.empty_state_mailbody,
                            R.string.mail_view_loading_failed_title,
                            R.string.mail_view_loading_failed_text,
                            ""
                        )
                    mailViewLoadingFailed.setEmptyViewData(emptyViewData, false)
                }
            }
        }, 500)
    }

    /**
     * Adds the read-receipt question dialog at most once, checked by its tag, and uses a
     * state-loss-tolerant commit.
     */
    internal fun showDispositionNotification(show: Boolean) {
        if (show &&
            childFragmentManager.findFragmentByTag("AskToSendDispositionConfirmationDialogFragment") == null
        ) {
            val dialog = AskToSendDispositionConfirmationDialogFragment.newInstance(context)
            childFragmentManager
                .beginTransaction()
                .add(dialog, "AskToSendDispositionConfirmationDialogFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Confirms with a snackbar only when a receipt was actually sent. False shows nothing.
     */
    internal fun showDispositionNotificationHandled(isReadReceiptSent: Boolean) {
        if (isReadReceiptSent) {
            ColoredSnackbar.make(coordinatorLayout!!, R.string.read_receipt_send_snackbar_text, 7000)
                .show()
        }
    }

    override fun onDenyDispositionNotification() {
        mailViewModel.denyDispositionNotification()
    }

    override fun onSendDispositionNotification() {
        mailViewModel.sendDispositionNotification()
    }

    /**
     * The attachment button needs both the attachment flag and a positive count. Encrypted mail
     * shows it only after successful decryption, so an encrypted mail with 2 attachments stays
     * hidden until a later emission with successFullyDecrypted shows "2".
     */
    private fun initMailAttachments(mail: MailViewItem) {
        val hasAttachment = mail.hasAttachment && mail.attachmentCount > 0
        if (normalMailHasAttachments(mail, hasAttachment) || encryptedMailHasAttachments(mail, hasAttachment)) {
            attachmentsButton!!.visibility = View.VISIBLE
            attachmentsButton!!.text = mail.attachmentCount.toString()
        } else {
            attachmentsButton!!.visibility = View.GONE
        }
    }

    private fun encryptedMailHasAttachments(mail: MailViewItem, hasAttachment: Boolean): Boolean =
        hasAttachment && mail.isEncrypted && mail.successFullyDecrypted

    private fun normalMailHasAttachments(mail: MailViewItem, hasAttachment: Boolean): Boolean =
        hasAttachment && !mail.isEncrypted

    /**
     * The seal is requested only when configured. With a brand logo, the sender text is hidden
     * once the logo loads. Without one, the sender name is written as text.
     */
    private fun initTrustedMailFields(mail: MailViewItem) {
        val trustedConfiguration = mail.trustedConfiguration
        if (trustedConfiguration.shouldShowTrustedSeal) {
            loadTrustedSeal(trustedConfiguration.trustedSealUrl)
        }
        if (trustedConfiguration.shouldShowTrustedSenderNameLogo()) {
            loadTrustedBrandLogo(trustedConfiguration.trustedSenderNameLogoUrl)
        } else {
            senderTextView!!.text = mail.sender
        }
    }

    /**
     * A failed load hides the logo row, so the sender text already set by initMail stays.
     * Returning false in both callbacks lets Glide go on with its normal target handling.
     */
    private fun loadTrustedBrandLogo(trustedBrandURL: String?) {
        trustedLogoView!!.visibility = View.VISIBLE
        Glide.with(this)
            .load(Uri.decode(trustedBrandURL))
            .placeholder(android.R.color.transparent)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        trustedLogoView!!.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        senderTextView!!.visibility = View.GONE
                        return false
                    }
                }
            )
            .into(trustedLogoView!!)
    }

    /**
     * Only a failed load changes anything: it hides the seal again. Percent-encoding in the URL is
     * decoded before loading.
     */
    private fun loadTrustedSeal(trustedSealURL: String?) {
        trustedSealView!!.visibility = View.VISIBLE
        Glide.with(this)
            .load(Uri.decode(trustedSealURL))
            .placeholder(android.R.color.transparent)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        trustedSealView!!.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }
            )
            .into(trustedSealView!!)
    }

    /**
     * Ads always render in forced light mode with external content allowed. The activity is told
     * this is an ad of the given type, never encrypted or unsubscribable. Star, attachments,
     * recipient rows and the reply button are hidden, and invalidating the menu rebuilds it for
     * the ad.
     */
    internal fun initInboxAdViews(inboxAdViewItem: InboxAdViewItem) {
        enableWebViewLightMode()
        val subject = inboxAdViewItem.subject
        if (fragmentVisible) {
            activityCallback!!.onMailLoaded(
                inboxAdViewItem.hasAttachment,
                inboxAdViewItem.mailId,
                mailViewModel.accountId,
                true,
                inboxAdViewItem.type,
                false,
                false
            )
        }
        labelSubject!!.text = subject
        labelTimestamp!!.text = inboxAdViewItem.promoText
        trustedSealView!!.visibility = View.VISIBLE
        val sender = inboxAdViewItem.sender
        senderTextView!!.text = inboxAdViewItem.sender
        fromView!!.text = sender
        setLoadExternalContent(true)
        menuItemStar?.isVisible = false
        attachmentsButton!!.visibility = View.GONE
        ccViewGroup!!.visibility = View.GONE
        toViewGroup!!.visibility = View.GONE
        bccViewGroup!!.visibility = View.GONE
        replyToViewGroup!!.visibility = View.GONE
        val color = contactBadgeHelper!!.generateContactColor(sender)
        // Without an avatar URL, the letter drawable built from the sender's generated color is
        // shown.
        val uri =
            if (inboxAdViewItem.avatarUrl != null) {
                Uri.parse(inboxAdViewItem.avatarUrl)
            } else {
                null
            }
        displayContactImage(sender, color, uri)
        if (mailBodyShown) {
            loadInboxAdBody(inboxAdViewItem)
        }

        // The seal starts visible and is hidden again when the ad has no seal URL.
        inboxAdViewItem.sealUrl.ifPresentOrElse(
            { sealUrl: String? ->
                trustedSealView!!.visibility = View.VISIBLE
                Glide.with(this)
                    .load(Uri.decode(sealUrl))
                    .fitCenter()
                    .dontAnimate()
                    .into(trustedSealView!!)
            },
            { trustedSealView!!.visibility = View.GONE }
        )
        replyButton!!.hide()
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * JavaScript is enabled on this WebView only on the ad path, and the setting stays on for
     * later loads in the same WebView.
     */
    private fun loadInboxAdBody(inboxAdViewItem: InboxAdViewItem) {
        webView!!.visibility = View.VISIBLE
        webView!!.settings.javaScriptEnabled = true
        webView!!.loadUrl(inboxAdViewItem.bodyUrl)
    }

    /**
     * Also used by the retry action of the password-error snackbar, with a null password and no
     * saving.
     */
    fun restartDecrypting(password: String?, shouldSavePassword: Boolean) {
        mailViewModel.startDecrypting(password, shouldSavePassword)
    }

    /**
     * Shows the same indefinite retry snackbar as a wrong password.
     */
    fun showNoPrivateKeyError() {
        showPasswordErrorSnackbar()
    }

    /**
     * Prints from the text currently shown in the header views, so fields not yet filled print as
     * empty strings.
     */
    private fun printMail(activityContext: Context) {
        mailViewModel.printMail(
            labelSubject!!.text.toString(),
            fromView!!.text.toString(),
            toView!!.text.toString(),
            labelTimestamp!!.text.toString(),
            activityContext
        )
    }

    /**
     * The flag decides whether the consent dialog also offers marking the mail as spam.
     */
    private fun askForUnsubscribeConsent(hasSpamButton: Boolean) {
        UnsubscribeConsentDialogFragment.newInstance(mailViewModel.accountId, mailViewModel.mailId, hasSpamButton)
            .show(childFragmentManager, "UNSUBSCRIBE_CONSENT_DIALOG")
    }

    override fun unsubscribeFromNewsletter() {
        mailViewModel.unsubscribeFromNewsletter()
    }

    /**
     * Consent-dialog path for spam: moves the mail, confirms with a one-item toast and closes the
     * activity.
     */
    override fun markAsSpamAnyway() {
        mailViewModel.markAsSpam()
        Toast.makeText(context, resources.getQuantityString(R.plurals.messages_moved_toast, 1), Toast.LENGTH_SHORT)
            .show()
        requireActivity().finish()
    }

    internal fun openUnsubscribeChromeTab(unsubscribeUri: String) {
        customTabsLauncher!!.launch(unsubscribeUri, requireActivity())
    }

    private fun moveMail() {
        ChooseFolderDialogFragment
            .newInstance(mailViewModel.accountId, mailViewModel.folderId)
            .show(childFragmentManager, "ChooseFolderDialogFragment")
    }

    /**
     * The move is requested from the model before the activity finishes, so the toast confirms the
     * request, not its result.
     */
    override fun onFolderChosen(targetFolderId: Long) {
        mailViewModel.trackMailAction(MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER)
        mailViewModel.moveMail(targetFolderId)
        Toast.makeText(context, resources.getQuantityString(R.plurals.messages_moved_toast, 1), Toast.LENGTH_SHORT)
            .show()
        requireActivity().finish()
    }

    /**
     * Sends onMailLoaded for the current mail item and then for the current ad item. If the model
     * holds both, the activity is called twice and the ad call comes last.
     */
    private fun updateMailViewActivity() {
        if (fragmentVisible && activityCallback != null) {
            val mailViewItem = mailViewModel.mailLiveData.value
            mailViewItem?.let {
                val isUnsubscribable = mailViewItem.smartHeaderType == SmartHeaderType.NEWSLETTER
                activityCallback!!.onMailLoaded(
                    mailViewItem.hasAttachment,
                    mailViewItem.mailId,
                    mailViewItem.accountId,
                    false,
                    "",
                    mailViewItem.isEncrypted,
                    isUnsubscribable && !StringUtils.isEmpty(mailViewItem.newsletterUnsubscribeUri)
                )
            }

            val inboxAdViewItem = mailViewModel.inboxAdLiveData.value
            inboxAdViewItem?.let {
                activityCallback!!.onMailLoaded(
                    inboxAdViewItem.hasAttachment,
                    inboxAdViewItem.mailId,
                    mailViewModel.accountId,
                    true,
                    inboxAdViewItem.type,
                    false,
                    false
                )
            }
        }
    }

    /**
     * Requires a loaded current mail. Besides marking the mail read and tracking it, it reports
     * visibility to a smart header fragment that already exists. If none exists, the flag is set
     * to false so onSmartHeaderLiveData can report it later.
     */
    private fun mailDisplayedToUser() {
        mailViewModel.run {
            markMailAsRead()
            trackTrustedMail()
            trackPGAMail(pgaMailIdForTrack)

            val tag = SMART_VIEW_FRAGMENT_TAG + currentMail!!.uid
            val inboxViewFragment = childFragmentManager.findFragmentByTag(tag)
            onSmartHeaderVisibleHandled =
                if (inboxViewFragment is SmartInboxViewTrackingCallback) {
                    inboxViewFragment.onPageVisible()
                } else {
                    false
                }
        }
    }

    /**
     * Called from outside when this page leaves the screen. It tells the matching smart header
     * fragment, if there is one, that it is no longer visible.
     */
    fun mailScrolledAway() {
        mailViewModel.currentMail?.also {
            val tag = SMART_VIEW_FRAGMENT_TAG + it.uid
            val inboxViewFragment = childFragmentManager.findFragmentByTag(tag)
            if (inboxViewFragment is SmartInboxViewTrackingCallback) {
                inboxViewFragment.onPageInvisible()
            }
        }
    }

    /**
     * When visible with no dialog open, the password dialog is shown, and the item's error flag
     * controls its message. When hidden, the prompt is deferred by flagging a reload for
     * fragmentMadeVisible. When visible with a dialog already open, nothing happens.
     */
    private fun onAskForPrivateKeyPassword(askForPasswordViewItem: AskForPasswordViewItem) {
        if (childFragmentManager.findFragmentByTag("EnterPasswordDialogFragment") == null &&
            fragmentVisible
        ) {
            EnterPasswordDialogFragment
                .newInstance(mailViewModel.accountId, askForPasswordViewItem.showError, false, false, false)
                .show(childFragmentManager, "EnterPasswordDialogFragment")
        } else if (!fragmentVisible) {
            loadWhenFragmentBecomesVisible = true
        }
    }

    private fun showPasswordErrorSnackbar() {
        val snackbar = ColoredSnackbar.make(coordinatorLayout!!, R.string.pgp_error_wrong_password, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.retry_action) { restartDecrypting(null, false) }
        snackbar.show()
    }

    @Suppress("LongMethod")
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val webViewHitTestResult = webView!!.hitTestResult
        val url = webViewHitTestResult.extra
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (webViewHitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE ||
            webViewHitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_context_menu, menu)
            if (isFileUri(url)) {
                menu.findItem(R.id.item_open_in_browser).isVisible = false
            }
            menu.setHeaderTitle(sanitizeHitResultUri(url))
            menu.findItem(R.id.item_open_in_browser).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_copy_url).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_share_link).setOnMenuItemClickListener(this)
        } else if (webViewHitTestResult.type == WebView.HitTestResult.EMAIL_TYPE) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_email_context_menu, menu)
            menu.setHeaderTitle(url)
            menu.findItem(R.id.item_copy_mail).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_send_mail).setOnMenuItemClickListener(this)
        } else if (webViewHitTestResult.type == WebView.HitTestResult.PHONE_TYPE) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_tel_context_menu, menu)
            menu.setHeaderTitle(url)
            menu.findItem(R.id.item_copy_tel).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_call).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_add_contact).setOnMenuItemClickListener(this)
            menu.findItem(R.id.item_send_message).setOnMenuItemClickListener(this)
        } else if (webViewHitTestResult.type == WebView.HitTestResult.IMAGE_TYPE && url!!.startsWith("content://")) {
            val inflater = requireActivity().menuInflater
            inflater.inflate(R.menu.message_webview_inline_image_menu, menu)
            menu.findItem(R.id.item_open_inline_image_in_preview)
                .setOnMenuItemClickListener(this)
        }
    }

    /**
     * Reads the hit-test result again at click time instead of keeping it from menu creation. An
     * empty extra is consumed without action, and both paths return true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val extra = webView!!.hitTestResult.extra
        if (TextUtils.isEmpty(extra)) {
            return true
        }
        executeLongPressAction(item, extra!!)
        return true
    }

    /**
     * Uri.fromParts puts the extra in as the scheme-specific part, so a raw address or number
     * becomes a mailto, smsto or tel URI. Copying and sharing use the sanitized text, while the
     * intents use the raw extra.
     */
    private fun executeLongPressAction(item: MenuItem, hitResultExtra: String) {
        when (item.itemId) {
            R.id.item_open_in_browser -> openExtraInBrowser(hitResultExtra)
            R.id.item_send_mail -> {
                val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", hitResultExtra, null))
                IntentHelper.startActivitySafely(view, sendIntent)
            }
            R.id.item_send_message -> {
                val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", hitResultExtra, null))
                IntentHelper.startActivitySafely(view, sendIntent)
            }
            R.id.item_copy_tel, R.id.item_copy_mail, R.id.item_copy_url -> copyExtraToClipboard(hitResultExtra)
            R.id.item_open_inline_image_in_preview -> {
                val inlineImageUri = Uri.parse(hitResultExtra)
                openAttachmentGalleryForInlineImage(inlineImageUri)
            }
            R.id.item_call -> {
                val sendTelephoneIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", hitResultExtra, null))
                IntentHelper.startActivitySafely(view, sendTelephoneIntent)
            }
            R.id.item_add_contact -> {
                val addContactIntent =
                    Intent(
                        ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                        Uri.fromParts("tel", hitResultExtra, null)
                    )
                IntentHelper.startActivitySafely(view, addContactIntent)
            }
            R.id.item_share_link -> {
                val mimeType = "text/plain"
                val chooserTitleResId = R.string.share_via
                ShareCompat.IntentBuilder.from(requireActivity())
                    .setType(mimeType)
                    .setChooserTitle(getString(chooserTitleResId))
                    .setText(sanitizeHitResultUri(hitResultExtra))
                    .startChooser()
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * The gallery gets the last path segment of the inline image's content URI as the selected
     * attachment cid, together with the mail, account and encryption state.
     */
    private fun openAttachmentGalleryForInlineImage(contentUri: Uri) {
        val bundle = Bundle()
        bundle.putLong("mail_id", mailViewModel.mailId)
        bundle.putLong("account_id", mailViewModel.accountId)
        bundle.putString("selected_attachment_cid", contentUri.lastPathSegment)
        bundle.putBoolean("is_mail_encrypted", mailViewModel.isMailEncrypted)
        val intent = Intent(context, AttachmentGalleryActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Reports an error when openUrl refuses the target because it stays a file URI even after
     * sanitizing.
     */
    private fun openExtraInBrowser(hitResultExtra: String) {
        if (!openUrl(hitResultExtra)) {
            showLongSnackBar(R.string.error_open_file_uri)
        }
    }

    /**
     * Copies the sanitized form of the extra, not the raw WebView value.
     */
    private fun copyExtraToClipboard(hitResultExtra: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("mail_clip_data", sanitizeHitResultUri(hitResultExtra))
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context,
            getString(R.string.copied_to_clipboard),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Callers must pass a non-null value, because the !! throws NullPointerException on null.
     */
    private fun sanitizeHitResultUri(uri: String?): String = webViewHitResultUrlSanitizer!!.get().sanitize(uri!!)

    /**
     * Puts the chosen folder and account into the activity result, then opens the parent mail
     * list. A fresh task stack is built when the up-navigation needs a new task or this activity
     * is the task root, and otherwise the parent is navigated up to. It requires a loaded mail and
     * a declared parent activity.
     */
    override fun onLabelClicked(folder: Folder) {
        val mail = mailViewModel.currentMail
        val accountId = mail!!.accountId
        val result = MailViewActivityResult(accountId, folder)
        result.putAsActivityResult(activity)
        val targetIntent = createParentActivityIntent(folder, accountId)!!
        if (requireActivity().shouldUpRecreateTask(targetIntent) ||
            requireActivity().isTaskRoot
        ) {
            TaskStackBuilder.create(requireActivity())
                .addNextIntentWithParentStack(targetIntent)
                .startActivities()
        } else {
            requireActivity().navigateUpTo(targetIntent)
        }
    }

    /**
     * Returns null when the activity declares no parent. Otherwise the parent intent carries the
     * account and folder under the mail list's extra keys and opens without animation.
     */
    private fun createParentActivityIntent(folder: Folder, accountId: Long): Intent? {
        val parentActivityIntent = requireActivity().parentActivityIntent
        parentActivityIntent?.also {
            it.putExtra("MailListFragment.AccountId", accountId)
            it.putExtra("MailListFragment.Folder", folder)
            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        return parentActivityIntent
    }

    /**
     * Starts onboarding only when the account can be found, passing the smart category name as a
     * campaign extra.
     */
    override fun onNewsletterTeaserClicked(pixelSmartCategoryName: String) {
        preferences!!.getAccount(mailViewModel.accountId)?.also {
            val onboardingIntent =
                OnboardingActivity.getIntent(
                    context = requireContext(),
                    accountUuid = it.uuid,
                    shouldFinishWithMailView = true
                )
            onboardingIntent.putExtra("info.layer.pcl.campaign", pixelSmartCategoryName)
            requireActivity().startActivity(onboardingIntent)
        }
    }

    /**
     * Attachments recognized as public key files go to the key-import flow. Everything else opens
     * the gallery at the selected attachment. The open is tracked either way.
     */
    override fun onItemClicked(
        attachmentId: Long,
        accountId: Long,
        mailId: Long,
        fileName: String?,
        contentType: String?
    ) {
        if (fileName != null && !StringUtils.isEmpty(contentType) && mailViewModel.isAttachmentPublicKeyFile(contentType, fileName)) {
            mailViewModel.openPublicKeyAttachment(attachmentId)
        } else {
            val selectedAttachmentId = attachmentId
            val intent = Intent(context, AttachmentGalleryActivity::class.java)
            val bundle = Bundle()
            bundle.putLong("mail_id", mailId)
            bundle.putLong("account_id", accountId)
            bundle.putLong("selected_attachment_id", selectedAttachmentId)
            bundle.putBoolean("is_mail_encrypted", mailViewModel.isMailEncrypted)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_OPENED)
    }

    /**
     * The permission check returns true only below Android Q with write permission not granted. In
     * that case the attachment is stored as pending and permission is requested, and the grant
     * callback calls this method again, which then saves. From Q on, saving always starts
     * directly.
     */
    override fun onSaveToFileClicked(attachmentId: Long, position: Int) {
        if (checkPermissionWriteStorage()) {
            mailViewModel.pendingAttachmentDetails = PendingAttachmentDetail(attachmentId, position)
            requestWriteStoragePermission()
        } else {
            mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL)
            mailViewModel.saveAttachmentOnDevice(attachmentId, position)
        }
    }

    private fun checkPermissionWriteStorage(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED

    /**
     * Shows the rationale snackbar first when the platform asks for it. Otherwise it requests the
     * permission directly.
     */
    private fun requestWriteStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStoragePermissionRequestSnackbar()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_EXTERNAL_STORAGE)
        }
    }

    /**
     * The snackbar's OK action repeats the request. Without a view, nothing is shown.
     */
    private fun showStoragePermissionRequestSnackbar() {
        if (view != null) {
            ColoredSnackbar.make(coordinatorLayout!!, R.string.mailview_store_attachment_permission_rational, Snackbar.LENGTH_LONG)
                .setAction(android.R.string.ok) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_EXTERNAL_STORAGE
                    )
                }
                .show()
        }
    }

    /**
     * A denial shows the rationale again, or else a hint to open settings. Any other result,
     * including an empty array from a cancelled request, retries the pending save, and that retry
     * checks the permission again itself.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (view != null) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showStoragePermissionRequestSnackbar()
                    } else {
                        ColoredSnackbar.make(
                            coordinatorLayout!!,
                            R.string.mailview_store_attachment_permission_not_granted_goto_settings,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                mailViewModel.trackMailAction(MailTrackerSections.PERMISSION_FILESYSTEM_MAILVIEW_DENIED)
            } else {
                if (mailViewModel.pendingAttachmentDetails != null &&
                    mailViewModel.pendingAttachmentDetails!!.attachmentId >= 0
                ) {
                    onSaveToFileClicked(
                        mailViewModel.pendingAttachmentDetails!!.attachmentId,
                        mailViewModel.pendingAttachmentDetails!!.position
                    )
                }
                mailViewModel.trackMailAction(MailTrackerSections.PERMISSION_FILESYSTEM_MAILVIEW_GRANTED)
            }
        }
    }

    /**
     * Tracks first, then lets the model prepare the upload. The cloud dialog opens later through
     * saveToCloudLiveData.
     */
    override fun onSaveToCloudClicked(
        attachmentId: Long,
        attachmentUri: String?,
        attachmentName: String?,
        temporaryUri: String?,
        position: Int
    ) {
        mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_LIST_SAVED_CLOUD)
        mailViewModel.saveToCloud(attachmentId, attachmentUri, attachmentName, temporaryUri)
    }

    /**
     * Maps the save status to the row's icon state, building the adapter from the current
     * attachment list if the status arrives before it exists. A snackbar with an open-folder
     * action appears only when the wrapper has a message resource other than -1 and a non-empty
     * filename. The method returns null for null input and Unit otherwise.
     */
    internal fun handleSaveAttachmentToFileStatus(attachmentStatusAndPosition: AttachmentStatusAndPosition?): Unit? {
        if (attachmentStatusAndPosition == null) return null

        val state = when (attachmentStatusAndPosition.statusWrapper.attachmentSaveStatus!!) {
            AttachmentSaveStatus.IN_PROGRESS -> SaveToFileIconState.DOWNLOADING
            AttachmentSaveStatus.SUCCESS -> SaveToFileIconState.SUCCESS
            AttachmentSaveStatus.FAILURE -> SaveToFileIconState.ERROR
        }

        if (attachmentsAdapter == null) {
            setupAttachmentRecyclerView(mailViewModel.attachmentsLiveData.value!!)
        }

        attachmentsAdapter!!.updateItem(attachmentStatusAndPosition.position, state)
        val stringResourceId = attachmentStatusAndPosition.statusWrapper.stringResourceId
        val filename = attachmentStatusAndPosition.statusWrapper.filename
        if (stringResourceId != -1 && !StringUtils.isEmpty(filename)) {
            val message = getString(stringResourceId, filename)
            val filepath = attachmentStatusAndPosition.statusWrapper.filepath
            mailViewAttachmentSnackbar.showSnackbar(
                ColoredSnackbar.make(coordinatorLayout!!, message, 6000),
                message,
                filepath,
                MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD,
                R.string.snackbar_action_attachment_downloaded
            ) {
                it?.let {
                    mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN)
                    launchExternalFolder(filepath)
                }
            }
        }
        return Unit
    }

    /**
     * Makes sure the path ends with the separator, so "/data/Download" becomes "/data/Download/"
     * before the folder manager opens it. A null path throws.
     */
    private fun launchExternalFolder(downloadFolderPath: String?) {
        val fileSeparator = File.separator
        val endsWithSlash = downloadFolderPath!!.endsWith(fileSeparator)
        val path = if (!endsWithSlash) downloadFolderPath + fileSeparator else downloadFolderPath

        folderManagerOpener!!.openFolderManager(File(path))
    }

    internal fun displayAttachmentErrorMessage(@StringRes errorMessageResource: Int) {
        Toast.makeText(context, getString(errorMessageResource), Toast.LENGTH_LONG).show()
    }

    /**
     * Starts the cloud activity from this fragment, so its result reaches onActivityResult here.
     */
    internal fun openSaveToCloudDialog(attachmentSaveToCloudEvent: AttachmentSaveToCloudEvent) {
        SmartDriveActivityHelper.startSmartDriveActivityInInsertMode(
            this,
            attachmentSaveToCloudEvent.smartDriveCredentials,
            attachmentSaveToCloudEvent.attachmentName,
            attachmentSaveToCloudEvent.attachmentId,
            attachmentSaveToCloudEvent.attachmentUri
        )
    }

    /**
     * The list and its separator are shown together, and only when an adapter exists and there is
     * at least one attachment.
     */
    private fun updateAttachmentRecyclerviewVisibility(hasAttachments: Boolean) {
        val visibility = if (attachmentsAdapter != null && hasAttachments) View.VISIBLE else View.GONE
        attachmentRecyclerView!!.visibility = visibility
        attachmentsSeparator!!.visibility = visibility
    }

    /**
     * Any scheme that begins with "file" counts, and a null URI or a missing scheme counts as not
     * a file URI.
     */
    private fun isFileUri(uri: Uri?): Boolean = uri != null && uri.scheme != null && uri.scheme!!.startsWith(FILE_SCHEME)

    private fun isFileUri(string: String?): Boolean = string != null && isFileUri(Uri.parse(string))

    private fun isFileUri(intent: Intent?): Boolean = intent != null && isFileUri(intent.data)

    private fun openUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val viewIntent = Intent("android.intent.action.VIEW")
        viewIntent.setDataAndNormalize(uri)
        if (!isFileUri(viewIntent)) {
            IntentHelper.startActivitySafely(view, viewIntent)
            return true
        }
        Timber.e("openUrl tried to open a file URI: %s", url)
        viewIntent.setDataAndNormalize(
            Uri.parse(
                sanitizeHitResultUri(
                    url
                )
            )
        )
        if (!isFileUri(viewIntent)) {
            IntentHelper.startActivitySafely(view, viewIntent)
            return true
        }
        return false
    }

    /**
     * Does nothing while the fragment is not yet visible. Otherwise it replaces any snackbar this
     * method showed earlier.
     */
    override fun showLongSnackBar(@StringRes stringRes: Int) {
        if (fragmentVisible) {
            snackbar?.dismiss()
            snackbar = ColoredSnackbar.make(coordinatorLayout!!, stringRes, Snackbar.LENGTH_LONG)
            snackbar!!.show()
        }
    }

    /**
     * Binds the event stream to the view lifecycle, like the plain observers in
     * initializeViewModel.
     */
    private fun <T> observeEvent(liveData: LiveData<Event<T>>, handler: (T) -> Unit) {
        liveData.observeEvent(viewLifecycleOwner, handler)
    }

    /**
     * Mails opened from search add a source parameter telling full-text search apart from plain
     * search, based on the account of the hosting MailViewActivity. The screen-view event is sent
     * from a coroutine and is skipped when preferences, the account or the collector is missing.
     */
    fun trackMessageView() {
        var source = ""
        when (mailViewModel.folderOfOrigin) {
            OpenedFrom.SEARCH -> {
                val mailViewActivity = activity as MailViewActivity?
                val accountId = mailViewActivity!!.viewModel.accountId
                source = if (searchRepo!!.isFullTextSearchFeatureEnabled(accountId)) {
                    "source=FTS"
                } else {
                    "source=search"
                }
            }
            else -> {
                // ignore
            }
        }
        mailViewModel.trackMailAction(MailTrackerSections.MESSAGEVIEW, source)
        lifecycleScope.launch {
            preferences?.getAccount(mailViewModel.accountId)?.also { account ->
                collector?.track(
                    accountUid = account.uuid,
                    event = ScreenViewEvent(
                        eventData = EventData(
                            businessEventType = BusinessEventType.SCREEN_VIEW,
                            contentName = ContentName.MAIL_DETAIL,
                            pageType = PageType.APPLICATION,
                            applicationArea = ApplicationArea.MAIL
                        ),
                        mailMessagesInfoList = mailViewModel.currentMail?.let { listOf(it.toMailMessageInfo()) } ?: emptyList()
                    )
                )
            }
        }
    }

    /**
     * Every navigation from the mail body is cancelled inside the WebView and handed to openUrl,
     * then tracked as a body link click. For normal mail, any load error reported to the client
     * makes the model download the body again, while ads are left alone.
     */
    private inner class MessageWebViewWebClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!openUrl(url)) {
                showLongSnackBar(R.string.error_open_file_uri)
            }
            mailViewModel.trackMailBodyLinkClick(mailViewModel.folderOfOrigin)
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (!mailViewModel.isInboxAd) {
                mailViewModel.downloadEmailBody()
            }
        }
    }

    /**
     * Keys shared by newInstance, onCreate, onSaveInstanceState and onViewCreated.
     * DESIRED_FONT_SIZE and UNSTYLED_FONT_SIZE form the text zoom ratio in configureWebView.
     */
    companion object {
        private const val SMART_VIEW_FRAGMENT_TAG = "SMART_VIEW_FRAGMENT_TAG_"
        private const val MAIL_ID = "MailViewFragment.MailId"
        private const val ACCOUNT_ID = "MailViewFragment.AccountId"
        private const val MAIL_BODY_SHOWN_KEY = "MailViewFragment.MailBodyShown"
        private const val FOLDER_OPENED_KEY = "MailViewFragment.folderOpened"
        private const val REQUEST_EXTERNAL_STORAGE = 1
        private const val DESIRED_FONT_SIZE = 14
        private const val UNSTYLED_FONT_SIZE = 13
        private const val FILE_SCHEME = "file"
        private const val FOLDER_ORIGIN = "MailViewFragment.folderOrigin"
        private const val PGA_MAIL_ID_FOR_TRACK_KEY = "MailViewFragment.pgaMailIdForTrack"
        const val CONTENT_TYPE = "text/html"
        private const val ENCODING = "utf-8"

        /**
         * Writes the mail and account ids, body flag, folder, origin and PGA tracking id into the
         * arguments that onCreate and onViewCreated read back.
         */
        fun newInstance(
            mail: Mail,
            mailBodyShown: Boolean,
            folder: Folder?,
            folderOrigin: OpenedFrom,
            pgaMailIdForTrack: Long
        ): MailViewFragment =
            MailViewFragment().apply {
                arguments =
                    Bundle().apply {
                        putLong(MAIL_ID, mail.id)
                        putLong(ACCOUNT_ID, mail.accountId)
                        putBoolean(MAIL_BODY_SHOWN_KEY, mailBodyShown)
                        putParcelable(FOLDER_OPENED_KEY, folder)
                        putInt(FOLDER_ORIGIN, folderOrigin.value)
                        putLong(PGA_MAIL_ID_FOR_TRACK_KEY, pgaMailIdForTrack)
                    }
            }
    }

    /**
     * isNma is true only for inbox ads, which also pass their ad type as mailType. Normal mails
     * pass an empty type.
     */
    interface MailViewFragmentCallback {
        fun onMailLoaded(hasAttachment: Boolean, mailId: Long, accountId: Long, isNma: Boolean, mailType: String, isEncrypted: Boolean, isUnsubscribeableNewsletter: Boolean)
    }
}
