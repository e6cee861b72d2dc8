package com.meltarix.portal.testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The screens a test opens, each as the system opens it from its intent; [closeAll] closes them again at the test's end. */
class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    fun closeAll() = opened.forEach(AppStatics::closeScreen)
}

/** A web view's request for [url] in its main frame: a redirect, or the user following a link. */
fun mainFrameRequest(url: String, redirect: Boolean) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = redirect
    override fun hasGesture() = !redirect
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}
