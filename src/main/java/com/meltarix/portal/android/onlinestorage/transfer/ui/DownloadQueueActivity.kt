/*
 * Hosts DownloadQueueFragment in a toolbar screen titled for downloads. Callers build the Intent
 * with newInstance or launch it through startActivity, and the SHOW_CLOSE_BUTTON extra swaps the
 * up arrow for a close icon.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

class DownloadQueueActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_download_queue)
        setupToolbar()

        // The fragment is added under DownloadQueueFragment.TAG so it can be found by that name.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DownloadQueueFragment.newInstance(), DownloadQueueFragment.TAG)
                .commit()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // The !! calls assume super.setupToolbar installed an action bar, and they throw if it did
        // not.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.cloud_menu_transfers_downloads))
        maybeSetCloseButton()
    }

    private fun maybeSetCloseButton() {
        if (isHomeButtonClose) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        }
    }

    private val isHomeButtonClose: Boolean
        get() {
            val extras = intent.extras
            // True only when the extra exists and is true, while a missing extra or false keeps
            // the default up arrow.
            return extras != null && extras.containsKey(SHOW_CLOSE_BUTTON) && extras.getBoolean(SHOW_CLOSE_BUTTON)
        }

    companion object {
        private const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"

        /**
         * JvmOverloads gives Java callers a one-argument form that passes showCloseButton as
         * false.
         */
        @JvmOverloads
        fun startActivity(activity: Activity, showCloseButton: Boolean = false) {
            val intent = newInstance(activity, showCloseButton)
            activity.startActivity(intent)
        }

        @JvmOverloads
        fun newInstance(contex: Context, showCloseButton: Boolean = false): Intent {
            val intent = Intent(contex, DownloadQueueActivity::class.java)
            // Always written, so the extra is present even when it is false.
            intent.putExtra(SHOW_CLOSE_BUTTON, showCloseButton)
            return intent
        }
    }
}
