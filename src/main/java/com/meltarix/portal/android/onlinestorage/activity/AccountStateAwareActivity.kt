package com.meltarix.portal.android.onlinestorage.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * Base of the online storage screens that show an account's data: once no online storage account
 * is left (the last one was removed while the screen was in the background) the screen closes
 * instead of showing stale data.
 */
abstract class AccountStateAwareActivity : AppCompatActivity() {

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (accountManager.accountsCount == 0) {
            finish()
        }
    }
}
