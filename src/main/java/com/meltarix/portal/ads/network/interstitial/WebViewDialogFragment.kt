/*
 * Shows a URL full screen in a WebView inside a borderless dialog with a progress bar and a close
 * button. The URL comes from the arguments set by newInstance or, after recreation, from the page
 * saved in onSaveInstanceState. onStart binds the views, configures the WebView and its clients,
 * then loads the URL once, while DialogWebViewClient hides the bar and can dismiss the dialog.
 * Both dismissal and cancellation notify the host activity when it implements DismissListener.
 */
package com.meltarix.portal.ads.network.interstitial

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.lib.rest.HeaderProvider
import de.web.mobile.android.mail.R

@SuppressLint("SetJavaScriptEnabled")
class WebViewDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Never registered; the host activity is checked for it, and it is called on both dismiss and
     * cancel.
     */
    interface DismissListener {
        fun onDismiss()
    }

    private var url: String? = null
    private var webView: WebView? = null
    /**
     * Set after the first loadUrl so later onStart calls, such as on returning from the
     * background, keep the current page instead of reloading.
     */
    private var isLoaded = false
    private var progressBar: ProgressBar? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        val dismissListener = if (activity is DismissListener) activity else null
        dismissListener?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val activity = activity
        val dismissListener = if (activity is DismissListener) activity else null
        dismissListener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (!TextUtils.isEmpty(it.getString(INTERCEPTION_URL))) {
                url = it.getString(INTERCEPTION_URL)
            }
        }
        // Read after the arguments so a recreated dialog reopens the page it was on rather than
        // the starting URL; empty strings are ignored in both places.
        savedInstanceState?.let {
            if (!TextUtils.isEmpty(it.getString(CURRENT_URL_EXTRA))) {
                url = it.getString(CURRENT_URL_EXTRA)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_view_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            with(window!!) {
                // Must be requested before the fragment's view is set as the dialog content, which
                // happens after this method returns.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Looked up on the dialog because by onStart the inflated layout is its content view.
        progressBar = dialog?.findViewById(R.id.pageLoadingProgress)
        webView = dialog?.findViewById<WebView>(R.id.webview_interstitial)?.apply {
            with(settings) {
                javaScriptEnabled = true
                userAgentString = HeaderProvider(requireActivity()).getUserAgent()
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                allowFileAccess = false
                allowContentAccess = false
            }
            webViewClient = DialogWebViewClient(this@WebViewDialogFragment)
            webChromeClient = object : WebChromeClient() {
                // Each update shows the bar again; only onPageFinished in DialogWebViewClient
                // hides it.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progressBar?.visibility = View.VISIBLE
                    progressBar?.progress = newProgress
                }
            }
        }

        // Without either view the page cannot be shown, so the dialog closes instead of loading.
        if (progressBar == null || webView == null) {
            dialog?.dismiss()
            return
        }

        requireDialog().findViewById<ImageButton>(R.id.button_close).setOnClickListener(this)
        loadContent()
    }

    private fun loadContent() {
        if (isLoaded) {
            return
        }

        // With no URL from arguments or saved state, the dialog closes at once.
        url?.let {
            webView?.loadUrl(it)
            isLoaded = true
        } ?: dialog?.dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_close -> dialog?.takeIf { it.isShowing }?.dismiss()
            else -> {}
        }
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the page currently shown, which may differ from the start URL after navigation; it
        // is null if the WebView was never set up.
        outState.putString(CURRENT_URL_EXTRA, webView?.url)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val CURRENT_URL_EXTRA = "currentUrl"
        const val TAG = "WebViewDialogFragment"

        private const val INTERCEPTION_URL = "INTERCEPTION_URL"

        @JvmStatic
        fun newInstance(url: String): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(INTERCEPTION_URL, url)
                }
            }
        }
    }
}
