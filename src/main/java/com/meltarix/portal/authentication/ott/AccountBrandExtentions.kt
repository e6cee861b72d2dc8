/*
 * Maps an account brand to its OTT login host, read from string resources, or returns null for any
 * other brand.
 */
package com.meltarix.portal.authentication.ott

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.authentication.R

/**
 * Only four brands have a host, so callers must handle null.
 */
fun AccountBrand.getOttLoginUrl(appContext: Context): String? =
    when (this) {
        AccountBrand.GMXNET -> appContext.getString(R.string.GMX_login_host)
        AccountBrand.GMXCOM -> appContext.getString(R.string.GMXCOM_login_host)
        AccountBrand.MAILCOM -> appContext.getString(R.string.MAILCOM_login_host)
        AccountBrand.WEBDE -> appContext.getString(R.string.WEBDE_login_host)
        else -> null
    }
