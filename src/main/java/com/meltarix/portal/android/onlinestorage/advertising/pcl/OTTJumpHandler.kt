/*
 * Starts an OTT jump for a host account. doOTTJump builds a model from the account's Android
 * account, its brand, the jump URL and campaign, and the login URL looked up by brand, then shows
 * an OttJumpProgressFragment with that model. When the account or its Android account is null, or
 * building the model fails, nothing is shown, and any failure is reported as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.accounts.Account

import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.ott.OttJump
import com.meltarix.portal.android.lib.ott.OttJumpProgressFragment
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R

import java.util.NoSuchElementException

import okhttp3.OkHttpClient

class OTTJumpHandler {

    companion object {
        // Login URL per account brand
        val LOGIN_URLS: Map<Int, String> = mapOf(
            0 to "https://login.brand-a.example/oauth2login",
            5 to "https://login.brand-a.example/oauth2login",
            6 to "https://login.brand-b.example/oauth2login",
            1 to "https://login.brand-c.example/oauth2login",
            2 to "https://login.brand-d.example/oauth2login"
        )
        const val SCHEME = "ottjump"
    }

    @JvmOverloads
    fun doOTTJump(
        url: String,
        campaign: String? = null,
        account: HostAccount?,
        fragmentManager: FragmentManager,
        chromeTabColor: Int,
        okHttpClient: OkHttpClient
    ) {
        // A null model ends the call with nothing shown; the same loading string resource is
        // passed twice.
        prepareOTTJumpModel(url, campaign, account)?.apply {
            OttJumpProgressFragment.newInstance(
                androidAccount,
                brand,
                loginUrl,
                ottJump,
                chromeTabColor,
                R.string.cloud_txt_loading,
                R.string.cloud_txt_loading,
                okHttpClient
            ).show(fragmentManager, "OTTJumpProgress")
        }
    }

    private fun prepareOTTJumpModel(url: String, campaign: String?, account: HostAccount?): OTTJumpModel? {
        return if (account == null || account.androidAccount == null) null else {
            try {
                // getValue throws NoSuchElementException for a brand that is not in LOGIN_URLS,
                // for example brand 3. That exception and an IllegalArgumentException from
                // building the model are both caught below, reported, and turned into null.
                OTTJumpModel(
                    account.androidAccount,
                    account.brand,
                    OttJump(url, campaign, null),
                    (LOGIN_URLS.getValue(account.brand))
                )
            } catch (e: IllegalArgumentException) {
                CrashInfo.submitHandledCrash(e)
                null
            } catch (e: NoSuchElementException) {
                CrashInfo.submitHandledCrash(e)
                null
            }
        }
    }

    private data class OTTJumpModel(val androidAccount: Account, val brand: Int, val ottJump: OttJump, val loginUrl: String)
}
