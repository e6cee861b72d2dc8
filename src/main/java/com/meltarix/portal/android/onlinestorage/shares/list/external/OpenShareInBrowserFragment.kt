/*
 * Shows an empty-state page for a share link, with the tracking reason "ownShare" when the share
 * belongs to the user and "loggedOut" otherwise, and offers to open the link in Chrome.
 * newInstance stores the share Uri and the own-share flag in the arguments, and onCreate reads
 * them back after injection, turning a non-https Uri into a share URL. onViewCreated picks the
 * texts by the flag and puts the URL on the action button. The button launches Chrome and finishes
 * the host activity, or copies the URL to the clipboard when Chrome cannot take the intent. Each
 * onResume sends a page-impression event, plus a second event for own shares opened through the
 * QR-upload query.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast

import javax.inject.Inject

class OpenShareInBrowserFragment : Fragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor
    /**
     * Set once in onCreate and read by the view setup, the click handler and the clipboard copy,
     * so none of these may run before onCreate.
     */
    private lateinit var shareUrl: Uri
    /**
     * Written only in onCreate from the arguments; it decides the texts, the tracking reason and
     * whether the QR-upload event can fire.
     */
    private var isOwnShare: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before convertToUrlIfNeeded, which uses shareUrlConstructor;
        // reading that lateinit field earlier throws UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)

        // The `!!` makes arguments from newInstance a precondition: a fragment built without
        // arguments, or without the Uri, fails here with a NullPointerException.
        val shareDataAsUri = arguments?.getParcelable<Uri>(KEY_SHARE_DATA)!!
        isOwnShare = arguments?.getBoolean(KEY_OWN_SHARE)!!
        shareUrl = convertToUrlIfNeeded(shareDataAsUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cloud_empty_state, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page sends the impression again.
        trackPi()

        // Reads the Uri as originally passed rather than shareUrl, so the query check sees it
        // before any conversion to a share URL.
        maybeTrackPotentialQrUpload(arguments?.getParcelable(KEY_SHARE_DATA))
    }

    private fun trackPi() {
        val reasonForShowingFragment = if (isOwnShare) "ownShare" else "loggedOut"
        tracker.callTracker(TrackerSection.PI_NON_BROWSABLE_EXTERNAL_SHARE, "reason=$reasonForShowingFragment")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The own-share case gets its own title; every other case is asked to log in.
        val message = if (isOwnShare) getString(R.string.cloud_external_share_yours_title) else getString(R.string.cloud_external_share_log_in)

        // Either branch has the open-in-browser sentence appended after one space, e.g. "<own
        // share opened> <open in browser>"; the no-account text has the brand name formatted into
        // it.
        val description = if (isOwnShare) {
            getString(R.string.cloud_external_share_own_share_opened)
        } else {
            getString(R.string.cloud_external_share_no_account, getString(R.string.cloud_brand_name))
        } + " ${getString(R.string.cloud_external_share_open_in_browser)}"

        // The action button shows the full share URL as its label, and a tap runs
        // openInChromeOrCopyToClipboard.
        EmptyStateViewManager(view).showState(
            titleText = message,
            descriptionText = description,
            emptyStateAnimation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_missing_account),
            actionText = shareUrl.toString(),
            actionCallback = { openInChromeOrCopyToClipboard() }
        )
    }

    private fun convertToUrlIfNeeded(shareDataAsUri: Uri): Uri {
        // The match is case-sensitive and a missing scheme counts as a mismatch, so "HTTPS:…" or a
        // scheme-less Uri goes through constructShareUrl as its full string and the result is
        // parsed back; only a lowercase "https" Uri is kept as it is.
        return if (!shareDataAsUri.scheme.equals("https", ignoreCase = false)) {
            Uri.parse(shareUrlConstructor.constructShareUrl(shareDataAsUri.toString()))
        } else {
            shareDataAsUri
        }
    }

    private fun openInChromeOrCopyToClipboard() {
        // setPackage limits resolution to Chrome alone, and NEW_TASK starts it in its own task.
        val intent = Intent(Intent.ACTION_VIEW, shareUrl).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.chrome")
        }

        // API 33 and later take the ResolveInfoFlags overload of resolveActivity, while older
        // versions take the int overload. MATCH_DEFAULT_ONLY counts only activities that can
        // receive an implicit startActivity.
        val activitiesPresent: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            requireActivity().packageManager.resolveActivity(intent, flags)
        } else {
            requireActivity().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        if (activitiesPresent != null) {
            startActivity(intent)
            // The host activity is finished once Chrome is launched, so this page does not stay
            // behind it.
            requireActivity().finish()
        } else {
            // No other browser is tried: if Chrome is absent or cannot handle the URL, the link is
            // copied instead.
            putLinkToClipboard()
        }
    }

    private fun maybeTrackPotentialQrUpload(shareUri: Uri?) {
        // Compares the whole query string, so only a query that is exactly "qrupload" counts;
        // "qrupload&x=1" does not. The event fires only for own shares.
        if (isOwnShare && shareUri != null && shareUri.query == QR_UPLOAD_QUERY
        ) {
            tracker.callTracker(TrackerSection.ACTION_NON_BROWSABLE_EXTERNAL_SHARE_FOR_QR_UPLOAD)
        }
    }

    private fun putLinkToClipboard() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the URL string too.
        val clip = ClipData.newRawUri(shareUrl.toString(), shareUrl)
        clipboard.setPrimaryClip(clip)
        StyledToast.make(requireActivity(), R.string.cloud_sharing_url_copied, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val KEY_SHARE_DATA = "KEY_SHARE_DATA"
        private const val KEY_OWN_SHARE = "KEY_OWN_SHARE"
        private const val QR_UPLOAD_QUERY = "qrupload"

        /**
         * The only place that fills in both argument keys that onCreate requires.
         */
        fun newInstance(data: Uri, isOwnShare: Boolean): OpenShareInBrowserFragment {
            val fragment = OpenShareInBrowserFragment()

            fragment.arguments = Bundle().apply {
                putParcelable(KEY_SHARE_DATA, data)
                putBoolean(KEY_OWN_SHARE, isOwnShare)
            }

            return fragment
        }
    }
}
