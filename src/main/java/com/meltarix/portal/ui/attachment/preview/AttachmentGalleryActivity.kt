/*
 * Shows one mail's attachments as swipeable pages, one preview fragment per attachment. onCreate
 * reads account, mail, attachment and content ids from the intent and the last selected id from
 * saved state. It then attaches the pager and adapter, asks the view model to load either all
 * non-inline attachments or one attachment by content id, and observes the result. An empty result
 * shows a toast and closes the screen. Otherwise the pager jumps to the selected attachment, and
 * each later page change updates the toolbar, the remembered id and the swipe tracking.
 */
package com.meltarix.portal.ui.attachment.preview

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class AttachmentGalleryActivity : AppCompatActivity(), ViewPager.OnPageChangeListener, ViewPagerUserInteractionEnabler {

    /**
     * Views are looked up on first access, so they must not be read before setContentView; NONE
     * mode does no locking, so only one thread may read them.
     */
    private val viewPager by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<GalleryViewPager>(R.id.attachment_preview_fragment_pager)
    }

    private val toolbar by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<MaterialToolbar>(R.id.toolbar)
    }

    @Inject
    lateinit var viewModelFactory: AttachmentViewModelFactory
    lateinit var viewModel: AttachmentGalleryViewModel
    /**
     * Stays empty until the view model posts a list, so the adapter reports zero pages until then.
     */
    private var attachments: List<Attachment> = ArrayList()
    @Inject
    lateinit var trackerHelper: Tracker

    private val adapter = AttachmentGalleryViewPagerAdapter()

    /**
     * These defaults stay in place when the intent has no extras; a missing long extra reads as 0.
     */
    private var accountId: Long = AccountTypes.ACCOUNT_ID_INVALID
    private var mailId: Long = -1
    private var selectedAttachmentId: Long = 0
    private var selectedInlineImageCid: String = ""
    private var isMailEncrypted = false

    /**
     * -1 means no page has been selected yet, so the first selection is not tracked as a swipe.
     */
    private var previousPage: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attachment_gallery)

        // Injection must come before initViewModel and the tracker call below, which read the
        // injected lateinit fields.
        ComponentProvider.getApplicationComponent().inject(this)

        intent?.extras?.let { extras ->
            accountId = extras.getLong(ACCOUNT_ID_KEY)
            mailId = extras.getLong(MAIL_ID_KEY)
            selectedAttachmentId = extras.getLong(ATTACHMENT_ID_KEY)
            isMailEncrypted = extras.getBoolean(ENCRYPTED_MAIL)
            selectedInlineImageCid = extras.getString(ATTACHMENT_CID_KEY, "")
        }

        // A saved id replaces the one from the intent, so a recreated screen returns to the page
        // the user swiped to rather than the page first opened.
        savedInstanceState?.let { state ->
            selectedAttachmentId = state.getLong(CURRENT_ATTACHMENT_ID)
        }

        viewPager.addOnPageChangeListener(this)
        viewPager.adapter = adapter

        setupToolbar()
        initViewModel()

        trackerHelper.callTracker(accountId, MailTrackerSections.ATTACHMENT_PREVIEW_PI)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AttachmentGalleryViewModel::class.java)
        // The observer is bound to this activity's lifecycle; every list posted by the view model
        // replaces the current list.
        viewModel.attachmentsLiveData.observe(this, Observer { attachments ->

            if (attachments.isEmpty()) {
                Toast.makeText(
                    applicationContext,
                    R.string.msgAttachmentsCouldNotBeLoaded,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
                return@Observer
            }

            this.attachments = attachments
            // The new list must be assigned before notifyDataSetChanged, because the adapter reads
            // the outer attachments field for its count and items.
            adapter.notifyDataSetChanged()

            // Moving the pager from -1 to the jump position counts as a first selection and is not
            // tracked; the toolbar is set here as well because ViewPager reports onPageSelected
            // only when the page changes.
            val position: Int = getPositionForAttachmentId(selectedAttachmentId)
            if (position >= 0) {
                viewPager.currentItem = position
                setActionBarText(attachments[position])
            }
        })

        viewModel.setMailId(mailId)
        viewModel.setAccountId(accountId)

        // An empty content id means the gallery covers all non-inline attachments; otherwise only
        // the one inline image is loaded.
        if (selectedInlineImageCid.isEmpty()) {
            viewModel.loadAttachments()
        } else {
            viewModel.loadAttachment(selectedInlineImageCid)
        }
    }

    private fun setActionBarText(attachment: Attachment) {
        supportActionBar?.let {
            it.title = attachment.name
            it.subtitle = FileSizeFormatter.formatSize(attachment.size)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // We are not interested on that.
    }

    override fun onPageSelected(position: Int) {
        // The position is always valid here because the adapter's count is the size of this same
        // list.
        val activeAttachment: Attachment = attachments[position]
        Timber.d("onPageSelected: %s", activeAttachment)
        setActionBarText(activeAttachment)
        selectedAttachmentId = activeAttachment.attachmentId
        trackSwipe(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //Do nothing.
    }

    /**
     * With previousPage 2, selecting 3 reports next and selecting 1 reports previous; an equal
     * position also falls into the previous branch.
     */
    private fun trackSwipe(position: Int) {
        if (previousPage >= 0) {
            if (previousPage < position) {
                trackerHelper.callTracker(accountId, MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_NEXT)
            } else {
                trackerHelper.callTracker(accountId, MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_PREVIOUS)
            }
        }

        previousPage = position;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> return false
        }
    }

    /**
     * Only the attachment id is saved, not the page index, so the page is found again by id once
     * the list reloads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(CURRENT_ATTACHMENT_ID, selectedAttachmentId)
        super.onSaveInstanceState(outState)
    }

    /**
     * indexOfFirst gives -1 when no attachment matches, and the coercion turns that into 0, so an
     * unknown id opens the first page.
     */
    private fun getPositionForAttachmentId(attachmentId: Long): Int {
        val activeItemIndex = attachments.indexOfFirst { it.attachmentId == attachmentId }
        return activeItemIndex.coerceAtLeast(0)
    }

    /**
     * Returns null when the account is unknown or its brand code is not one of 1, 2, 5 or 6; codes
     * 5 and 6 share one string.
     */
    fun getSaveToCloudStringResource(accountId: Long): String? {
        val account = viewModel.getAccount(accountId) ?: return null
        val isGMX = account.brand == 5 || account.brand == 6
        val isWebDe = account.brand == 1
        val isMailCom = account.brand == 2
        return when {
            isGMX -> getString(R.string.attachment_dialog_save_smartdrive_GMX)
            isWebDe -> getString(R.string.attachment_dialog_save_smartdrive_WEBDE)
            isMailCom -> getString(R.string.attachment_dialog_save_smartdrive_mailcom)
            else -> null
        }
    }

    /**
     * Both overrides switch user interaction on the custom pager, so a preview fragment can stop
     * or resume swiping between pages.
     */
    override fun enableInteraction(enableVerticalScroll: Boolean) {
        viewPager.setUserInteractionEnabled(true)
    }

    override fun disableInteraction() {
        viewPager.setUserInteractionEnabled(false)
    }

    /**
     * Declared inner so that it reads the activity's current attachments list; with this behavior
     * only the visible fragment is resumed.
     */
    private inner class AttachmentGalleryViewPagerAdapter :
        FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            val attachment = attachments[position]
            return AttachmentPreviewFragment.newInstance(
                    attachment,
                    getSaveToCloudStringResource(attachments[position].accountId),
                    isMailEncrypted
            )
        }

        override fun getCount() = attachments.size
    }

    /**
     * Public keys are the intent extras that callers supply; the private key is used only for
     * saved instance state.
     */
    companion object {
        const val ACCOUNT_ID_KEY = "account_id"
        const val MAIL_ID_KEY = "mail_id"
        const val ATTACHMENT_ID_KEY = "selected_attachment_id"
        const val ENCRYPTED_MAIL = "is_mail_encrypted"
        const val ATTACHMENT_CID_KEY = "selected_attachment_cid"

        private const val CURRENT_ATTACHMENT_ID = "current_attachment_id"
    }
}
