package com.meltarix.portal.android.lib.ott

import okhttp3.OkHttpClient

/**
 * Holds the OkHttpClient handed to OttJumpProgressFragment.newInstance, for the jump it starts
 * later (a fragment's arguments can't carry it).
 */
object Injection {
    lateinit var okHttpClient: OkHttpClient
}
