package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.JavascriptInterface
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import timber.log.Timber

/**
 * Implements all communication endpoints to be called from JavaScript.
 */
internal class PermissionPlayOutWebInterface (
    private val pppSettings: PPPSettings,
    private val listener: PermissionPlayOutWebInterfaceListener
) {

    /**
     * Name under which this object is exposed to page JavaScript; the page script must use the
     * same name, so renaming breaks every call from the page.
     */
    companion object {
        const val NAME = "MaM_Mail_App"
    }

    /**
     * KotlinModule lets Jackson serialize Kotlin classes such as data classes by their constructor
     * properties.
     */
    private val objectMapper = ObjectMapper().registerModule(KotlinModule())

    /**
     * Returns the current settings as JSON.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun getSettings(): String {
        // Serialized again on every call, so the page always sees the current state of
        // pppSettings.
        return objectMapper.writeValueAsString(pppSettings)
    }

    /**
     * Shows the permission web view.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun showWebView() {
        // JavascriptInterface methods run on a WebView background thread, not the main thread; the
        // listener must switch threads before touching views.
        Timber.v("showWebView")
        listener.showWebView()
    }

    /**
     * Shows the permission web view.
     * @param layerTrackingData tracking data to track which layer is shown.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun showWebView(layerTrackingData: String) {
        // The layer tracking data is logged verbatim as passed in by the page.
        Timber.v("showWebView $layerTrackingData")
        listener.showWebView(layerTrackingData)
    }

    /**
     * Closes the permission web view
     */
    @Suppress("unused")
    @JavascriptInterface
    fun closeWebView() {
        Timber.v("closeWebView")
        listener.closeWebView()
    }

    /**
     * Closes the permission web view
     * @param layerTrackingData tracking data to track which layer was closed.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun closeWebView(layerTrackingData: String) {
        Timber.v("closeWebView $layerTrackingData")
        listener.closeWebView(layerTrackingData)
    }

    /**
     * Notifies the listener that the permission client is ready.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun permissionClientReady() {
        Timber.v("PermissionClientReady")
        listener.permissionClientReady()
    }

    /**
     * Called when data changed in the permission play out dialog.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun onDataChanged(data: String) {
        // The payload is passed on unparsed; the listener owns its interpretation.
        Timber.v("onDataChanged $data")
        listener.onDataChanged(data)
    }

    /**
     * Each overload here mirrors one JavaScript entry point, so the page can call either form.
     */
    interface PermissionPlayOutWebInterfaceListener {
        /**
         * Called when [showWebView] was called from JavaScript.
         */
        fun showWebView()

        /**
         * Called when [showWebView] was called from JavaScript.
         */
        fun showWebView(layerTrackingData: String)

        /**
         * Called when [closeWebView] was called from JavaScript.
         */
        fun closeWebView()

        /**
         * Called when [closeWebView] was called from JavaScript.
         */
        fun closeWebView(layerTrackingData: String)

        /**
         * Called when [permissionClientReady] was called from JavaScript.
         */
        fun permissionClientReady()

        /**
         * Called when [onDataChanged] was called from JavaScript.
         */
        fun onDataChanged(data: String)
    }
}
