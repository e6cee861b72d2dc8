/*
 * Exposes HeaderProvider under its own type, adding no behavior.
 */
package com.meltarix.portal.webview

import android.content.Context

import com.meltarix.portal.android.lib.rest.HeaderProvider

class WebAppHeaderProvider(context: Context) : HeaderProvider(context)
