/*
 * Renders one mail row of a RecyclerView mail list and forwards the row's clicks, long presses,
 * star taps and badge taps to MailListItemActions. The adapter calls bind, which always fills
 * subject, preview, answered/forwarded/star visibility, delete-confirmation layout, trusted images
 * and the discount offer; only when a folder update is given does it go on to the date, sender,
 * sync, encryption, attachment, priority, read state, contact badge and category label. Images
 * come through the shared Glide RequestManager, and the contact badge is built in a coroutine on
 * lifecycleScope that switches to the main dispatcher to touch views. disposeResources clears the
 * Glide loads on the badge and brand views.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.MailListLongPressGestureDetector
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.ui.utils.MailTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.meltarix.portal.looks.R as looksR
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton

open class MailListMailViewHolder(
    private val binding: MailListItemBinding,
    private val mailTimeFormatter: MailTimeFormatter,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val lifecycleScope: CoroutineScope,
    private val glideRequestManager: RequestManager,
    var lastDraggedRowHeightViewHolder: Int = -1,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val convertToPunycode: (String?) -> String?,
    private val addressParser: AddressParser,
) : RecyclerView.ViewHolder(binding.root), DisposableViewHolder {

    /**
     * Badge edge length in pixels; used both to draw the letter placeholder and as the Glide
     * override size, so both images match.
     */
    private val contactBadgeSize = binding.root.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    /**
     * Copied from the view flags at the start of every bind and read later in
     * decorateAttachmentStatus, so it must be set before decorateMessage runs.
     */
    private var showAttachmentsInMailList = false

    private val context = binding.root.context

    /**
     * Highlights search matches in the subject and preview text with this colour.
     */
    private val highlightHelper: FTSHighlightHelper =
        FTSHighlightHelper(context.getColor(looksR.color.B1_L75))

    /**
     * Counts trusted images that loaded as non-GIF drawables during the current bind.
     */
    private val loadedImages = AtomicInteger(0)
    private val isImageLoadingFailed = AtomicBoolean(false)
    /**
     * Badge coroutine from the latest bind; kept so the next bind can cancel it before starting
     * its own.
     */
    private var contactBadgeJob: Job? = null

    init {
        // Runs once per holder, not per bind, because the touch listener does not depend on the
        // bound item.
        setupLongClickGesture()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupLongClickGesture() {
        // Long presses on the root are also fed to this detector alongside the normal long-click
        // listener set in bind.
        val longPressGestureDetector = MailListLongPressGestureDetector(binding.root)
        val gestureDetector = GestureDetectorCompat(context, longPressGestureDetector)
        binding.root.setOnTouchListener { _: View?, event: MotionEvent? ->
            event?.let { gestureDetector.onTouchEvent(it) }
            // Returning false leaves the event unconsumed, so the root's own click and long-click
            // listeners still receive it.
            false
        }
    }

    fun bind(
        mailList: MailList,
        mailListItem: MailListMailItem,
        folderUpdate: MailListAdapterFolderUpdate?,
        animationDetails: ContactBadgeAnimationDetails?,
        mailViewHolderViewFlags: MailListMailViewHolderViewFlags,
        smartInboxAccountPermissions: SmartInboxAccountPermissions,
    ) {
        // Stored first because decorateAttachmentStatus, reached through decorateMessage, reads
        // this field instead of taking the flag as a parameter.
        this.showAttachmentsInMailList = mailViewHolderViewFlags.showAttachmentsInMailList

        binding.root.setOnClickListener {
            // Listeners are reset on every bind so they capture the item bound now, not the one
            // this recycled holder showed before.
            mailListItemActions.itemClicked(mailListItem, absoluteAdapterPosition)
        }
        binding.root.setOnLongClickListener {
            mailListItemActions.itemLongPressed(mailListItem, absoluteAdapterPosition)
            // Returning true consumes the long click, so no click follows it.
            true
        }

        val binding = binding

        bindSubject(binding, mailListItem)
        bindMessage(binding, mailListItem)
        binding.imgAnsweredIcon.isVisible = mailListItem.isAnswered
        binding.imgForwardedIcon.isVisible = mailListItem.isForwarded
        // Only visibility is set here; the star image and its click listener are set in
        // decorateMessage, which runs only when a folder update is present.
        if (mailViewHolderViewFlags.isStarSupported) {
            binding.imgStarredIcon.isVisible = true
        } else {
            binding.imgStarredIcon.isGone = true
        }

        val deleteConfirmationVisibleLayout = binding.deleteConfirmationVisibleLayout

        // While the delete confirmation shows, the content loses its padding and, if a dragged
        // height was recorded (default -1 means none), takes that exact height.
        if (mailViewHolderViewFlags.isDeleteConfirmationVisible) {
            binding.contentOfMailitem.setPadding(0, 0, 0, 0)
            if (lastDraggedRowHeightViewHolder > -1) {
                val params = binding.contentOfMailitem.layoutParams
                params.height = lastDraggedRowHeightViewHolder
                binding.contentOfMailitem.layoutParams = params
            }
            deleteConfirmationVisibleLayout.visibility = View.VISIBLE
        } else {
            deleteConfirmationVisibleLayout.visibility = View.GONE
            val verticalPadding = context.resources.getDimension(R.dimen.mail_list_item_default_padding).toInt()
            val horizontalPadding = context.resources.getDimension(R.dimen.mail_list_item_default_padding).toInt()
            // Padding is restored only when top and start are both zero, which is the state the
            // confirmation branch leaves behind; a row with padding already set is not touched.
            if (binding.contentOfMailitem.paddingTop == 0 && binding.contentOfMailitem.paddingStart == 0) {
                binding.contentOfMailitem.setPadding(horizontalPadding, verticalPadding, 0, 0)
            }
        }
        bindTrustedImages(binding, mailListItem)
        bindDiscountOffers(binding, mailListItem, mailListItemActions)

        // With a null folder update the date, sender, icons, badge and category label are not
        // written, so a recycled view keeps whatever the previous item set there.
        folderUpdate?.let {
            decorateMailStatusIcon(it, mailListItem)
            decorateMessage(
                mailList,
                mailListItem,
                it.folderType,
                animationDetails,
                mailViewHolderViewFlags.isSelected,
                smartInboxAccountPermissions,
            )
        }
    }

    /**
     * The Compose content is set on every bind; the view is hidden when the item has no offers.
     */
    private fun bindDiscountOffers(
        binding: MailListItemBinding,
        mailListItem: MailListMailItem,
        mailListItemActions: MailListItemActions,
    ) {
        binding.discountOfferLayout.apply {
            setContent { DiscountOffer(mailListItem, mailListItemActions) }
            isVisible = mailListItem.discountOffers.isNotEmpty()
        }
    }

    private fun bindTrustedImages(binding: MailListItemBinding, mailListItem: MailListMailItem) {
        binding.trustedImagesRowLinearLayout.apply {
            // Old child views from a previous item are removed first, since this holder is
            // recycled.
            removeAllViews()

            if (!mailListItem.showTrustedImage) {
                isGone = true
                return
            } else {
                isVisible = true
            }

            // All images in the row share one size chosen by count; e.g. three images each get
            // 87×65 dp.
            val imageDimension = getImageDimension(mailListItem.trustedImages.size)

            // These counters are shared by the whole row and reset once per bind, so they only
            // track the current bind. The success callback fires only once the success count
            // equals trustedImages.size.
            loadedImages.set(0)
            isImageLoadingFailed.set(false)

            // Each image gets its own FrameLayout holding a centred progress bar with the
            // ImageView stacked on top of it.
            mailListItem.trustedImages.forEachIndexed { index, imageUrl ->
                val frameLayout = FrameLayout(context)
                val params = LinearLayout.LayoutParams(imageDimension.first, imageDimension.second)

                // Every image except the last gets a 2 dp right margin, so three images have two
                // gaps between them and none at the end.
                params.setMargins(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */
                    if (index == mailListItem.trustedImages.size - 1) 0 else db(2),
                    /* bottom = */ 0,
                )

                frameLayout.layoutParams = params
                addView(frameLayout)

                @SuppressLint("InflateParams")
                val progress = LayoutInflater.from(context)
                    .inflate(R.layout.mail_list_trusted_image_progress, frameLayout, false) as ProgressBar

                val progressParams = progress.layoutParams as FrameLayout.LayoutParams
                progressParams.gravity = Gravity.CENTER
                progress.requestLayout()

                frameLayout.addView(progress)
                val imageView = ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                }
                frameLayout.addView(imageView)

                // Images are centre-cropped, then given rounded corners, with a placeholder shown
                // until the load completes.
                val request = glideRequestManager.load(imageUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(10),
                    )
                    .placeholder(R.drawable.smadi_image_placeholder)

                request.addProgressHideListener(
                    progress,
                    {
                        // One failure hides the whole row, not just that image.
                        isImageLoadingFailed.set(true)
                        binding.trustedImagesRowLinearLayout.isGone = true
                    },
                    {
                        // incrementAndGet returns the new count, so the action fires on exactly
                        // the load that makes the count equal the list size, e.g. the third
                        // success of three.
                        if (loadedImages.incrementAndGet() == mailListItem.trustedImages.size) {
                            mailListItemActions.onAllImagesLoadedSuccessfully(mailListItem)
                        }
                    },
                ).into(imageView)
            }
        }
    }

    /**
     * Counts above three, or zero, fall through to a 0×0 size, so the frames get no visible area.
     */
    private fun getImageDimension(size: Int): Pair<Int, Int> {
        return when (size) {
            1 -> TRUSTED_DIALOG_ONE_IMAGE_DIMENSION
            2 -> TRUSTED_DIALOG_TWO_IMAGE_DIMENSION
            3 -> TRUSTED_DIALOG_THREE_IMAGE_DIMENSION
            else -> Pair(0, 0)
        }
    }

    /**
     * Used by the selection library to map this row to a stable key and position.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> = object : ItemDetailsLookup.ItemDetails<Long>() {
        override fun getPosition(): Int = bindingAdapterPosition

        override fun getSelectionKey(): Long? {
            val currentList = (bindingAdapter as MailListAdapter).currentList
            // getOrNull yields null when the position is outside the list, for example the
            // RecyclerView's no-position value of -1, so no selection key is reported then.
            return currentList.getOrNull(bindingAdapterPosition)?.id
        }
    }

    private fun bindMessage(binding: MailListItemBinding, mail: MailListMailItem) {
        val preview = mail.preview
        // A non-empty preview wins; otherwise one of two fixed strings is chosen from the item's
        // previewDownloaded value.
        when {
            !preview.isNullOrEmpty() -> binding.txtMessage.text = highlightHelper.formatSearchResult(preview)
            mail.previewDownloaded == 3 ->
                binding.txtMessage.setText(R.string.mail_view_preview_not_found)
            else -> binding.txtMessage.setText(R.string.mail_view_preview_not_downloaded)
        }
    }

    private fun bindSubject(binding: MailListItemBinding, mail: MailListMailItem) {
        val subject = mail.subject
        if (!subject.isNullOrEmpty()) {
            binding.txtSubject.text = highlightHelper.formatSearchResult(subject)
        } else {
            binding.txtSubject.setText(R.string.general_no_subject)
        }
    }

    /**
     * Shows the sync icon for any positive syncStatus. In the outbox, only the SENDING state shows
     * it, swapped to the loading drawable; every other positive state hides it. Outside the outbox
     * the icon keeps whatever image it already has.
     */
    private fun decorateMailStatusIcon(
        folderUpdate: MailListAdapterFolderUpdate,
        mail: MailListMailItem,
    ) {
        val binding = binding

        if (mail.syncStatus > 0) {
            binding.imgSyncFailed.visibility = View.VISIBLE
            if (folderUpdate.folderType == FolderTypes.FOLDER_TYPE_OUTBOX) {
                if (mail.syncStatus == OutboxSyncState.SENDING.ordinal) {
                    binding.imgSyncFailed.setImageResource(R.drawable.mail_ic_mail_list_draft_loading)
                } else {
                    binding.imgSyncFailed.visibility = View.GONE
                }
            }
        } else {
            binding.imgSyncFailed.visibility = View.GONE
        }
    }

    private fun decorateMessage(
        mailList: MailList,
        mail: MailListMailItem,
        folderType: Int,
        animationDetails: ContactBadgeAnimationDetails?,
        isActivated: Boolean,
        smartInboxAccountPermissions: SmartInboxAccountPermissions,
    ) {
        val isStarred = mail.isStarred

        // The current time is passed in so the formatter can render the date relative to now.
        binding.txtDate.text = mailTimeFormatter.format(mail.internalDate, now = System.currentTimeMillis())

        val isEncrypted = isMailEncrypted(mail.pgpType)
        val isUnread = mail.isUnread
        // The sender text is written here, before decorateReadUnreadStatus applies the read or
        // unread text appearance to the same view.
        decorateTrustedMail(getSender(mail, folderType), mail.trustedConfiguration)
        decorateEncryptedStatus(isEncrypted)
        decorateAttachmentStatus(isEncrypted, mail)
        decoratePriorityStatus(mail.priority)
        decorateReadUnreadStatus(isUnread, isEncrypted)
        binding.imgStarredIcon.setImageResource(
            if (isStarred) {
                R.drawable.ic_star_selected
            } else {
                R.drawable.ic_star_unselected
            },
        )
        // The listener captures the current star state and requests its inverse, e.g. a starred
        // mail sends false.
        setStarredClickListener(mail, isStarred)
        // Run on every bind because the delegate rectangle depends on the current layout of the
        // row.
        expandClickableTouchAreas()

        binding.contentOfMailitem.isActivated = isActivated

        decorateContactBadge(mail, folderType)

        // The badge is made visible after decorateContactBadge has started filling it.
        binding.contactBadge.visibility = View.VISIBLE

        if (animationDetails != null) {
            binding.contactBadge.decideFlip(
                isActivated,
                animationDetails.isShowingRear,
                animationDetails.shouldAnimate,
            )
        }

        setCheckboxClickListener(mail)
        // Both labels are computed; a non-empty custom folder name takes precedence over the
        // smart-inbox category name.
        val categoryNameOfCustomFolder = getCustomFolderNameOfCategoryMail(mailList, mail, folderType)
        val categoryName = getCategoryNameOfMail(mailList, mail, folderType, smartInboxAccountPermissions)

        if (categoryNameOfCustomFolder.isEmpty() && categoryName.isEmpty()) {
            binding.customFolderNameOfCategoryMailTextView.visibility = View.GONE
        } else {
            binding.customFolderNameOfCategoryMailTextView.text =
                categoryNameOfCustomFolder.ifEmpty { categoryName }
            binding.customFolderNameOfCategoryMailTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Shows either a trusted brand logo or the plain sender text, then the trusted seal
     * independently of the logo.
     */
    private fun decorateTrustedMail(sender: String?, trustedConfiguration: TrustedConfiguration) {
        val binding = binding

        if (trustedConfiguration.shouldShowTrustedSenderNameLogo()) {
            // INVISIBLE rather than GONE keeps the sender text's space in the layout while the
            // logo is shown in its place.
            binding.txtFrom.visibility = View.INVISIBLE
            binding.trustedBrand.visibility = View.VISIBLE
            glideRequestManager
                .load(Uri.decode(trustedConfiguration.trustedSenderNameLogoUrl))
                .fitCenter()
                .dontAnimate()
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Fall back to the plain sender text when the logo cannot be loaded
                            binding.trustedBrand.visibility = View.GONE
                            binding.txtFrom.visibility = View.VISIBLE
                            binding.txtFrom.text = convertToPunycode(sender)
                            // Returning false lets Glide go on with its normal failure handling of
                            // the target after this fallback.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean = false
                    },
                )
                .into(binding.trustedBrand)
        } else {
            binding.trustedBrand.visibility = View.GONE
            binding.txtFrom.visibility = View.VISIBLE
            binding.txtFrom.text = convertToPunycode(sender)
        }

        // The seal is loaded without a listener, so a failed load leaves the seal view visible.
        if (trustedConfiguration.shouldShowTrustedSeal) {
            binding.trustedSeal.visibility = View.VISIBLE
            glideRequestManager
                .load(Uri.decode(trustedConfiguration.trustedSealUrl))
                .fitCenter()
                .dontAnimate()
                .into(binding.trustedSeal)
        } else {
            binding.trustedSeal.visibility = View.GONE
        }
    }

    /**
     * Substring match on the PGP type, so any value containing "pgp/inline" or "pgp/mime" counts
     * as encrypted; null counts as not encrypted.
     */
    private fun isMailEncrypted(pgpType: String?): Boolean =
        pgpType != null && (pgpType.contains("pgp/inline") || pgpType.contains("pgp/mime"))

    private fun decorateEncryptedStatus(isEncrypted: Boolean) {
        binding.pgpIcon.visibility = if (isEncrypted) View.VISIBLE else View.GONE
    }

    /**
     * Three cases. Encrypted mail hides both attachment views. With inline attachments enabled,
     * the inline list replaces the icon. Otherwise only the paperclip icon shows, driven by
     * hasAttachments.
     */
    private fun decorateAttachmentStatus(isEncrypted: Boolean, mail: MailListMailItem) {
        val binding = binding

        if (isEncrypted) {
            binding.imgAttachmentIcon.visibility = View.GONE
            binding.inlineAttachmentsView.visibility = View.GONE
        } else if (showAttachmentsInMailList) {
            val attachments = mail.attachments
            val hasAttachments = attachments.isNotEmpty()
            binding.imgAttachmentIcon.visibility = View.GONE
            if (hasAttachments) {
                binding.inlineAttachmentsView.visibility = View.VISIBLE
                binding.inlineAttachmentsView.setAttachments(attachments, mail.id, mailListItemActions)
            } else {
                binding.inlineAttachmentsView.visibility = View.GONE
            }
        } else {
            binding.imgAttachmentIcon.visibility = if (mail.hasAttachments) View.VISIBLE else View.GONE
            binding.inlineAttachmentsView.visibility = View.GONE
        }
        // The fourth row takes its visibility from the inline attachments view, so it collapses
        // whenever no inline attachments are shown.
        binding.fourthRowLinearLayout.visibility = binding.inlineAttachmentsView.visibility
    }

    private fun decoratePriorityStatus(priority: Int) {
        val binding = binding

        // Only HIGH and LOW priorities show an icon; every other value hides it.
        when (priority) {
            DraftPriority.HIGH.priorityInt -> {
                binding.imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_important)
                binding.imgPriorityIcon.visibility = View.VISIBLE
            }
            DraftPriority.LOW.priorityInt -> {
                binding.imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_unimportant)
                binding.imgPriorityIcon.visibility = View.VISIBLE
            }
            else -> {
                binding.imgPriorityIcon.visibility = View.GONE
            }
        }
    }

    private fun decorateReadUnreadStatus(isUnread: Boolean, isEncrypted: Boolean) {
        val binding = binding

        if (isUnread) {
            binding.txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
            binding.txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
            binding.txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
        } else {
            binding.txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
            binding.txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
            binding.txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
        }
        // The preview style depends on encryption as well as read state, so it is set in a
        // separate step.
        decoratePreviewText(isUnread, isEncrypted)
    }

    /**
     * Picks one of four preview styles from the two flags; e.g. unread and encrypted gives the
     * Unread_Encrypted appearance.
     */
    private fun decoratePreviewText(isUnread: Boolean, isEncrypted: Boolean) {
        if (isEncrypted) {
            if (isUnread) {
                binding.txtMessage.setTextAppearance(
                    R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread_Encrypted,
                )
            } else {
                binding.txtMessage.setTextAppearance(
                    R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read_Encrypted,
                )
            }
        } else {
            if (isUnread) {
                binding.txtMessage.setTextAppearance(
                    R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread,
                )
            } else {
                binding.txtMessage.setTextAppearance(
                    R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read,
                )
            }
        }
    }

    private fun decorateContactBadge(mail: MailListMailItem, folderType: Int) {
        // In Sent and Drafts the badge is built from the recipients (mail.to) instead of the
        // sender.
        val isRecipientImportant = folderType == FolderTypes.FOLDER_TYPE_SENT || folderType == FolderTypes.FOLDER_TYPE_DRAFTS
        val sender = if (isRecipientImportant) mail.to else mail.sender

        // Cancelling the earlier job means at most one badge coroutine from this holder is active
        // at a time.
        contactBadgeJob?.cancel()
        contactBadgeJob = lifecycleScope.launch(backgroundDispatcher) {
            // Reads the theme's surface colour, falling back to white, to use as the letter colour
            // on the generated badge.
            val systemSurfaceColor = context.theme.obtainStyledAttributes(
                intArrayOf(com.google.android.material.R.attr.colorSurface),
            ).getColor(0, Color.WHITE)

            val placeholderDrawable = contactBadgeHelper
                .generateCharacterDrawable(
                    senderName = sender,
                    backgroundColor = mail.contactColor,
                    textColor = systemSurfaceColor,
                    size = contactBadgeSize,
                )

            // Posted to the main dispatcher without waiting, so the letter placeholder appears
            // while the contact lookup continues on the background dispatcher.
            launch(Dispatchers.Main) {
                binding.contactBadge.frontImage.setImageDrawable(placeholderDrawable)
            }

            val receiverSpecificAddress = contactBadgeHelper.extractBadgeIdentifier(mail, isRecipientImportant)
            findBadgePictureUri(receiverSpecificAddress!!, mail.trustedConfiguration, placeholderDrawable)
        }
    }

    /**
     * Tries the cached picture URI first and only creates a new contact picture when none is
     * cached. If creation returns null, nothing is loaded and the badge keeps its placeholder.
     * View work is done on the main dispatcher.
     */
    private suspend fun findBadgePictureUri(
        contactTerm: String,
        trustedConfiguration: TrustedConfiguration,
        placeholderDrawable: Drawable,
    ) {
        val cachedContactUri = contactBadgeHelper.findCachedContactPictureUri(contactTerm)
        if (cachedContactUri == null) {
            contactBadgeHelper.createContactPicture(contactTerm, trustedConfiguration)?.let { newContactUri ->
                withContext(Dispatchers.Main) {
                    loadPictureToCheckbox(newContactUri, placeholderDrawable)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                loadPictureToCheckbox(cachedContactUri, placeholderDrawable)
            }
        }
    }

    /**
     * Cancels pending Glide loads on the badge and the brand logo so they cannot land on this view
     * later.
     */
    override fun disposeResources() {
        val binding = binding
        glideRequestManager.clear(binding.contactBadge.frontImage)
        glideRequestManager.clear(binding.trustedBrand)
    }

    /**
     * The placeholder serves as both placeholder and error image, so a failed load leaves the
     * letter badge in place.
     */
    private fun loadPictureToCheckbox(contactUri: Uri, placeholderDrawable: Drawable) {
        glideRequestManager
            .load(contactUri)
            .dontAnimate()
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .override(contactBadgeSize, contactBadgeSize)
            .into(binding.contactBadge.frontImage)
    }

    /**
     * Drafts, Sent and Outbox show the recipients. Spam shows the first address parsed from the
     * raw from field, or null if none parses. Every other folder uses the stored sender.
     */
    internal fun getSender(mail: MailListMailItem, folderType: Int) = when (folderType) {
        FolderTypes.FOLDER_TYPE_DRAFTS,
        FolderTypes.FOLDER_TYPE_SENT,
        FolderTypes.FOLDER_TYPE_OUTBOX,
        -> computeSender(mail.to, mail.cc, mail.bcc)
        FolderTypes.FOLDER_TYPE_SPAM -> addressParser.parseUnencoded(mail.from).firstOrNull()?.address
        else -> mail.sender
    }

    /**
     * Joins the non-empty recipient fields after the message_view_to string. For example, to
     * "a@x", cc null and bcc "b@y" give that string, a space, then "a@x, b@y" after punycode
     * conversion.
     */
    internal fun computeSender(to: String?, cc: String?, bcc: String?) =
        context.getString(R.string.message_view_to) + DIVIDER +
            convertToPunycode(
                listOf(to, cc, bcc)
                    .filter { !TextUtils.isEmpty(it) }
                    .joinToString(separator = COMMA_DIVIDER, transform = { it.orEmpty() }),
            )

    private fun setStarredClickListener(mail: MailListMailItem, isStarred: Boolean) {
        binding.imgStarredIcon.setOnClickListener {
            mailListItemActions.itemStarredClicked(mail, !isStarred)
        }
    }

    /**
     * Click and long click on the badge both toggle the item's check state, using layoutPosition
     * rather than the adapter position used by the row's own click.
     */
    private fun setCheckboxClickListener(mail: MailListMailItem) {
        binding.contactBadge.setOnClickListener {
            mailListItemActions.itemChecked(mail, layoutPosition)
        }
        binding.contactBadge.setOnLongClickListener {
            mailListItemActions.itemChecked(mail, layoutPosition)
            true
        }
    }

    private fun getCustomFolderNameOfCategoryMail(mailList: MailList, mail: MailListMailItem, folderType: Int): String {
        val smartInboxFolderTypes = FolderTypes.smartInboxFolderTypes
        val customFolderName = mail.mailFolderName ?: ""
        // The custom folder label is considered only for order lists, search results and
        // smart-inbox folder types.
        val shouldShowCustomCategory =
            mailList is Order ||
                mailList is SearchQuery ||
                smartInboxFolderTypes.contains(folderType)
        var categoryName = ""
        val isUserFolder = !StringUtils.isEmpty(customFolderName) && !StringUtils.isEmpty(mail.mailFolderType)
        // Because && binds tighter than ||, this is true either when the folder type parses to the
        // default type or whenever the list is a search query.
        val isCustomCategory = !StringUtils.isEmpty(
            mail.mailFolderType,
        ) && mail.mailFolderType.toInt() == FolderTypes.FOLDER_TYPE_DEFAULT || mailList is SearchQuery

        if (isUserFolder && isCustomCategory && shouldShowCustomCategory) {
            // Names longer than seven characters are cut to seven plus "..."; e.g. "Invoices2024"
            // becomes "Invoice...".
            if (customFolderName.length > MAX_CUSTOM_FOLDER_LENGTH) {
                categoryName = customFolderName.take(MAX_CUSTOM_FOLDER_LENGTH) + "..."
            } else {
                categoryName = customFolderName
            }
        }
        return categoryName
    }

    /**
     * Returns the smart-inbox category label, but always an empty string for order lists and for
     * the social media, newsletter, favorites and contracts folder types.
     */
    private fun getCategoryNameOfMail(
        mailList: MailList,
        mail: MailListMailItem,
        folderType: Int,
        smartInboxAccountPermissions: SmartInboxAccountPermissions,
    ) = run {
        val withoutSmartInboxFolderTypeList = listOf(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA, FolderTypes.FOLDER_TYPE_NEWSLETTER, FolderTypes.FOLDER_TYPE_FAVORITES, FolderTypes.FOLDER_TYPE_CONTRACTS)
        val categoryName = getCategoryName(mail, smartInboxAccountPermissions)
        if (mailList is Order || withoutSmartInboxFolderTypeList.contains(folderType)) {
            ""
        } else {
            categoryName
        }
    }

    /**
     * Uses only the first of the mail's virtual folder types that is a smart-inbox type. Each
     * category needs its own permission, except contracts, which needs any one of the three. For
     * example, with only the social media permission, a contracts mail still shows the contracts
     * text but a newsletter mail shows nothing.
     */
    internal fun getCategoryName(mail: MailListMailItem, smartInboxAccountPermissions: SmartInboxAccountPermissions): String {
        var categoryName = ""
        val categoryType = mail.virtualFolderTypes.orEmpty().firstOrNull {
            FolderTypes.isSmartInboxFolderType(it)
        }

        val defaultCategoriesSupported =
            smartInboxAccountPermissions.isAccountNewsletterPermission ||
                smartInboxAccountPermissions.isAccountSocialMediaPermission ||
                smartInboxAccountPermissions.isAccountShoppingPermission

        categoryName = when (categoryType) {
            FolderTypes.FOLDER_TYPE_NEWSLETTER ->
                if (smartInboxAccountPermissions.isAccountNewsletterPermission) {
                    context.getString(R.string.newsletter_category_text)
                } else {
                    ""
                }

            FolderTypes.FOLDER_TYPE_ORDERS ->
                if (smartInboxAccountPermissions.isAccountShoppingPermission) {
                    context.getString(R.string.shopping_category_text)
                } else {
                    ""
                }

            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA ->
                if (smartInboxAccountPermissions.isAccountSocialMediaPermission) {
                    context.getString(R.string.social_media_category_text)
                } else {
                    ""
                }

            FolderTypes.FOLDER_TYPE_CONTRACTS ->
                if (defaultCategoriesSupported) {
                    context.getString(R.string.contracts_category_maillist_text)
                } else {
                    ""
                }
            else -> ""
        }
        return categoryName
    }

    /**
     * Lets touches in the strip left of the preview text reach the contact badge, which gives the
     * badge a much larger tap area.
     */
    private fun expandClickableTouchAreas() {
        val binding = binding

        val contentOfMailitem = binding.contentOfMailitem
        val touchTarget = binding.contactBadge
        val endLimit = binding.txtMessage

        val touchDelegate = createTouchDelegateForCheckboxArea(contentOfMailitem, touchTarget, endLimit)
        setTouchDelegate(binding.contentOfMailitem, touchDelegate)
    }

    private fun createTouchDelegateForCheckboxArea(
        bigView: View,
        smallView: View,
        rightLimitView: View,
    ): TouchDelegate {
        // The rectangle is in the content view's coordinates and runs from its left edge to the
        // preview text's left edge over the full row height, using the layout values present when
        // this runs.
        val smallViewArea = Rect().apply {
            left = 0
            top = 0
            right = rightLimitView.left
            bottom = bigView.height
        }
        return TouchDelegate(smallViewArea, smallView)
    }

    private fun setTouchDelegate(bigView: View, touchDelegate: TouchDelegate) {
        // Only the assignment is posted to the view's message queue; the rectangle has already
        // been computed by then.
        bigView.post {
            bigView.touchDelegate = touchDelegate
        }
    }

    /**
     * Per-account smart-inbox permissions that decide which category labels getCategoryName may
     * show.
     */
    data class SmartInboxAccountPermissions(
        val isAccountNewsletterPermission: Boolean,
        val isAccountShoppingPermission: Boolean,
        val isAccountSocialMediaPermission: Boolean,
    )

    companion object {
        /**
         * Width and height pairs in pixels for one, two or three trusted images, converted from dp
         * once when the companion loads.
         */
        private val TRUSTED_DIALOG_ONE_IMAGE_DIMENSION = Pair(db(272), db(116))
        private val TRUSTED_DIALOG_TWO_IMAGE_DIMENSION = Pair(db(133), db(88))
        private val TRUSTED_DIALOG_THREE_IMAGE_DIMENSION = Pair(db(87), db(65))

        private const val DIVIDER = " "
        private const val COMMA_DIVIDER = ", "
        private const val MAX_CUSTOM_FOLDER_LENGTH = 7
    }
}

@Preview
@Composable
fun DiscountOfferPreview() {
    // Preview with generated data and no actions, so the copy button only copies and shows the
    // toast.
    DiscountOffer(MailListGenerator.randomMailListItemWithDiscountOffer, null)
}

@Composable
fun DiscountOffer(mailListItem: MailListMailItem, mailListItemActions: MailListItemActions?) {
    // The row composes this even when the item has no discount offer (the view is only hidden then).
    val discountOffer = mailListItem.discountOffers.firstOrNull() ?: return
    // Renders nothing unless the first offer has a non-empty code and has not expired.
    if (discountOffer.discountCode.isNotEmpty() && !discountOffer.isExpired()) {
        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current
        Card(
            shape = LooksTheme.shapes.medium,
            border = BorderStroke(1.dp, colorResource(R.color.icon_color_medium)),
            backgroundColor = ComposeColor.Transparent,
            elevation = 0.dp,
        ) {
            // The description and the code button both use weight with fill false, so they share
            // the row's width and can shrink and ellipsize rather than push the days badge out.
            Row(
                modifier = Modifier
                    .padding(8.dp, 0.dp, 8.dp, 0.dp)
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (discountOffer.description.isNotEmpty()) {
                    Text(
                        text = discountOffer.description,
                        style = LooksTheme.typography.body3,
                        modifier = Modifier.weight(1f, fill = false),
                        color = colorResource(R.color.textColorDefault),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.size(2.dp))
                }
                // Clicking copies the code to the clipboard, confirms with a toast, then reports
                // the click if actions were supplied.
                LooksTextButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(discountOffer.discountCode))
                        Toast.makeText(context, context.getString(R.string.text_copied_to_clipboard), Toast.LENGTH_SHORT).show()
                        mailListItemActions?.onDiscountOfferClicked(mailListItem)
                    },
                    modifier = Modifier
                        .padding(0.dp)
                        .defaultMinSize(1.dp, 1.dp)
                        .weight(1f, fill = false),
                    contentPadding = PaddingValues(horizontal = 4.dp),
                ) {
                    Text(
                        text = discountOffer.discountCode,
                        style = LooksTheme.typography.body3,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                val remainingDays = discountOffer.getRemainingDays()
                // Badge with the remaining days, shown only shortly before the offer expires
                if (remainingDays in 0..3) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Card(
                        shape = LooksTheme.shapes.small,
                        backgroundColor = colorResource(R.color.filter_active),
                        elevation = 0.dp,
                        content = { MailListMailViewHolderDiscountOfferDaysContent(remainingDays)() },
                    )
                }
            }
        }
    }
}

/**
 * Converts dp to whole pixels using the system display metrics rather than a view's context,
 * truncating the result; e.g. 2 dp at density 2.75 gives 5.5, stored as 5.
 */
private fun Number.db(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics,
    ).toInt()

/**
 * The JVM name avoids a clash with the extension above, which compiles to the same db(Number)
 * signature.
 */
@JvmName("dbOf")
private fun db(value: Number): Int = value.db()

/**
 * Adds, rather than replaces, a listener that hides the progress bar once a drawable is ready and
 * reports success or failure to the optional callbacks. On a load failure the progress bar is left
 * unchanged and only the failure callback runs.
 */
internal fun RequestBuilder<Drawable>.addProgressHideListener(
    progressBar: ProgressBar,
    onImageLoadFailed: (() -> Unit)? = null,
    onSuccessfullyLoaded: (() -> Unit)? = null,
): RequestBuilder<Drawable> {
    return this.addListener(object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // A GIF result is reported through the failure callback
            if (resource is GifDrawable) {
                onImageLoadFailed?.invoke()
            } else {
                onSuccessfullyLoaded?.invoke()
            }
            progressBar.visibility = View.GONE
            // Returning false lets Glide still set the drawable on the target.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            onImageLoadFailed?.invoke()
            // Returning false lets Glide still apply its own error handling to the target.
            return false
        }
    })
}
