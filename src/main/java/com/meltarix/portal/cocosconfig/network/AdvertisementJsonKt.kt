/*
 * Exposes the default inbox ad refresh timeout, read from string resources.
 */
@file:JvmName("AdvertisementJsonKt")

package com.meltarix.portal.cocosconfig.network

import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

/**
 * Read again on each access. A non-numeric resource such as "abc" gives 60*60*1000 = 3,600,000.
 */
internal val defaultInboxAdRefreshTimeout: Long
    get() = ComponentProvider.getApplicationComponent().applicationContext.getString(R.string.inbox_ad_refresh_timeout).toLongOrNull()
        ?: (60L * 60L * 1000L)
