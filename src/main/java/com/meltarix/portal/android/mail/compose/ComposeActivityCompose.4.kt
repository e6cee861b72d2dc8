package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet
import com.google.android.material.switchmaterial.SwitchMaterial
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.helper.MailToHelper
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.ComposeAttachmentsView
import com.meltarix.portal.android.mail.compose.ui.ComposeBanner
import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.tracking.Tracker

@SuppressLint("InflateParams")
class ComposeActivityCompose : AppCompatActivity(), RecipientEditTextCallback, ChooseEmailAddressDialog.AddressChosenInterface,
    AttachmentsBottomSheetDialogListener, OnAttachmentDeleted, DeleteDraftDialogFragment.Listener,
    AskForAccountChangeDialog.AskForAccountChangeResult, OverflowMenuBottomSheetDialogListener,
    RemoveRecipientDialogFragment.Listener, PublicKeysImportDialogFragment.Listener, PrivateKeyPasswordHandler,
    OnEncryptionTaskListener, DecryptMailTaskFragment.Listener,
    AskForAttachmentDownloadDialogFragment.Listener, ContactPickerHelperCallback {

    // region DEPENDENCIES

    internal lateinit var tracker: Tracker

    internal lateinit var domainRepo: DomainRepo

    // endregion

    private val rootConstraintLayout by lazyBindView<ConstraintLayout>(R.id.messageComposeRoot)

    private val quotaExceededAttachmentsView by lazyBindView<ComposeBanner>(R.id.composeBannerQuotaAttachments)

    private val quotaExceededMailboxView by lazyBindView<ComposeBanner>(R.id.composeBannerQuotaMailbox)

    private val emigView by lazyBindView<ComposeBanner>(R.id.composeBannerEmiG)

    private val fromSpinner by lazyBindView<Spinner>(R.id.composeSpinnerFrom)

    private val carbonCopyGroup by lazyBindView<Group>(R.id.carbonCopyAddressGroup)

    private val expandCcBccImageButton by lazyBindView<ImageButton>(R.id.composeImageViewExpandCcBcc)

    private val priorityImageView by lazyBindView<ImageView>(R.id.priorityImageView)

    private val bodyFrame by lazyBindView<FrameLayout>(R.id.bodyFrame)

    private val bodyEditText by lazyBindView<EditText>(R.id.bodyEditText)

    private val toEditText by lazyBindView<RecipientEditTextView>(R.id.composeEditTextViewTo)

    private val ccEditText by lazyBindView<RecipientEditTextView>(R.id.composeRecipientEditTextViewCc)

    private val bccEditText by lazyBindView<RecipientEditTextView>(R.id.composeRecipientEditTextViewBcc)

    private val subjectEditText by lazyBindView<EditText>(R.id.subjectEditText)

    private val encryptionSwitch by lazyBindView<SwitchMaterial>(R.id.composePgpSwitch)

    private val composeAttachmentButton by lazyBindView<ImageButton>(R.id.composeAttachmentButton)

    private val composeScrollView by lazyBindView<NestedScrollView>(R.id.message_compose_root_scrollview)

    private val addRecipientToButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonTo)

    private val addRecipientCcButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonCc)

    private val addRecipientBccButton by lazyBindView<ImageButton>(R.id.composeAddImageButtonBcc)

    // Forwarded / Quoted content
    private val quoteGroup by lazyBindView<View>(R.id.quoteGroup)

    private val quoteWebView by lazy { findViewById<WebView>(R.id.quoteContent) }
    private val quoteHide by lazy { findViewById<ImageView>(R.id.quoteHide) }

    private val composeAttachmentsView by lazy { findViewById<ComposeAttachmentsView>(R.id.composeAttachmentsView) }

    /**
     * Each watcher gets its own field's add button plus the buttons of the other two fields and
     * the shared priority icon, so typing in one field can update controls that belong to the
     * others.
     */
    private val toEditTextTextWatcher by lazy {
        ComposeRecipientEditTextTextWatcher(
            toEditText, addRecipientToButton, priorityImageView, addRecipientBccButton, addRecipientCcButton,
        )
    }
    private val ccEditTextTextWatcher by lazy {
        ComposeRecipientEditTextTextWatcher(
            ccEditText, addRecipientCcButton, priorityImageView, addRecipientBccButton, addRecipientToButton,
        )
    }
    private val bccEditTextTextWatcher by lazy {
        ComposeRecipientEditTextTextWatcher(
            bccEditText, addRecipientBccButton, priorityImageView, addRecipientCcButton, addRecipientToButton,
        )
    }

    /**
     * Animates every changed view except the excluded ones, which change without animation.
     */
    private val outTransition by lazy {
        AutoTransition().apply {
            excludeTarget(emigView, true)
            excludeTarget(fromSpinner, true)
            excludeTarget(carbonCopyGroup, true)
            excludeTarget(rootConstraintLayout, true)
            excludeTarget(quotaExceededAttachmentsView, true)
            excludeTarget(quotaExceededMailboxView, true)
        }
    }
    private val inTransition by lazy {
        TransitionSet().apply {
            // Sequential ordering runs the steps one after another: the body fades out, bounds
            // change, then the body fades back in, so the body is hidden while the layout moves.
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addTransition(Fade(Fade.OUT).apply { addTarget(bodyFrame) })
            addTransition(ChangeBounds())
            addTransition(Fade(Fade.IN).apply { addTarget(bodyFrame) })
            // Same exclusions as outTransition, so the banners, sender spinner, Cc/Bcc group and
            // root layout are never animated by either transition.
            excludeTarget(emigView, true)
            excludeTarget(fromSpinner, true)
            excludeTarget(carbonCopyGroup, true)
            excludeTarget(rootConstraintLayout, true)
            excludeTarget(quotaExceededAttachmentsView, true)
            excludeTarget(quotaExceededMailboxView, true)
            // Duration is set on the whole set, so each of the three sequential steps runs 200 ms,
            // about 600 ms in total.
            duration = 200
        }
    }

    /**
     * Starts with an empty mutable list, so identities can be added later without creating a new
     * adapter.
     */
    private val fromViewSpinnerAdapter by lazy {
        object : ArrayAdapter<ComposeIdentity>(
            this, R.layout.view_item_compose_spinner, mutableListOf(),
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                getView(position, convertView, parent, R.layout.view_item_compose_spinner_selected)

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
                getView(position, convertView, parent, R.layout.view_item_compose_spinner_dropdown_item)

            /**
             * Shared by getView and getDropDownView; only the layout resource differs, so the
             * selected item and the dropdown rows can look different while binding the same
             * fields.
             */
            private fun getView(position: Int, convertView: View?, parent: ViewGroup?, resource: Int): View {
                val context = context
                // A recycled convertView is reused as it is; it is assumed to come from the same
                // resource, because both layouts must contain sender_alias and sender_address.
                val view: View = convertView
                    ?: LayoutInflater.from(context).inflate(resource, parent, false)
                // An empty position returns the view unbound, so a recycled view may still show
                // the previous sender.
                val sender = getItem(position) ?: return view

                with(view.findViewById<TextView>(R.id.sender_alias)) {
                    text = sender.displayAlias

                    // Deactivate long click listener,
                    // to avoid mistakes if the user sends email by mistake
                    setOnLongClickListener { return@setOnLongClickListener true }
                }

                view.findViewById<TextView>(R.id.sender_address).text = sender.senderAddress

                return view
            }
        }
    }

    /**
     * Chooses which view gets focus when compose opens, based on the intent action and on whether
     * To and subject are already filled.
     */
    private fun handleOnStartFocus(onStartIntent: Intent) {
        val replyAll = "reply_all" == onStartIntent.action
        // replyAll is kept separate only to build this check; both reply kinds are handled the
        // same way here.
        val replyOrReplyAll = replyAll || "reply" == onStartIntent.action
        val mailTo = MailToHelper.isMailTo(onStartIntent.dataString)

        var helper: MailToHelper? = null
        if (mailTo) {
            helper = MailToHelper.parse(onStartIntent.dataString)
        }

        // helper is non-null whenever mailTo is true, so the !! cannot fail here; when mailTo is
        // false the && short-circuits and helper is never read.
        val mailToToIsEmpty = mailTo && helper!!.to.isNullOrEmpty()
        // For non-mailto intents the To field counts as empty only when EXTRA_EMAIL is absent; an
        // extra that is present but holds an empty array still counts as filled.
        val extraTextIsEmpty = onStartIntent.hasExtra(Intent.EXTRA_EMAIL).not()
        val toIsEmpty = if (mailTo) mailToToIsEmpty else extraTextIsEmpty

        val mailToSubjectIsEmpty = mailTo && helper!!.subject.isNullOrEmpty()
        val extraSubjectIsEmpty = onStartIntent.hasExtra(Intent.EXTRA_SUBJECT).not()
        val subjectIsEmpty = if (mailTo) mailToSubjectIsEmpty else extraSubjectIsEmpty

        // Branch order sets priority: a visible EmiG banner wins over everything, then replies go
        // to the body even if To or subject are empty, then the first empty field among To and
        // subject gets focus, and the body is the fallback.
        when {
            emigView.visibility == View.VISIBLE -> {
                // Focusing the root layout keeps any text field from taking focus, so no field is
                // active while the banner is shown.
                rootConstraintLayout.requestFocus()
            }
            replyOrReplyAll -> {
                bodyEditText.requestFocus()
            }
            toIsEmpty -> {
                toEditText.requestFocus()
            }
            subjectIsEmpty -> {
                subjectEditText.requestFocus()
            }
            else -> {
                bodyEditText.requestFocus()
            }
        }
    }

    // region SHOW & HIDE

    private fun hideBannerQuotaExceededAttachment() {
        // The banner counts as changed only when it was visible; hiding it when it is already GONE
        // or INVISIBLE does nothing and starts no transition.
        val visibilityHasChanged = quotaExceededAttachmentsView.visibility == View.VISIBLE
        if (visibilityHasChanged) {
            quotaExceededAttachmentsView.visibility = View.GONE

            // The transition is started after the visibility change has been set.
            beginDelayedTransitionOnce()
        }
    }

    private fun hideBannerQuotaExceededMailStorage() {
        val visibilityHasChanged = quotaExceededMailboxView.visibility == View.VISIBLE
        if (visibilityHasChanged) {
            quotaExceededMailboxView.visibility = View.GONE

            beginDelayedTransitionOnce()
        }
    }

    // endregion
}
