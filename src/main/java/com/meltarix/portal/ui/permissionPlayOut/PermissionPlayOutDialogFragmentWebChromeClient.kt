/*
 * Handles page requests to open a new window by sending a tapped link's URL to an external
 * ACTION_VIEW activity.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView

class PermissionPlayOutDialogFragmentWebChromeClient : WebChromeClient() {

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        if (view == null) {
            return false
        }

        val hitTestResult = view.hitTestResult
        // Nothing opens unless there was a user gesture and the hit test holds a non-empty URL.
        // Returning false refuses the new window itself in every case.
        hitTestResult.extra.takeIf { !TextUtils.isEmpty(it) && isUserGesture }
                ?.let {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    view.context.startActivity(intent)
                }

        return false
    }
}
