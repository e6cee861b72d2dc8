/*
 * Hosts UploadQueueFragment in a toolbar screen titled for uploads, with the same Intent and
 * close-button handling as DownloadQueueActivity. Callers use newInstance or startActivity, and
 * setting SHOW_CLOSE_BUTTON to true swaps the up indicator for a close icon.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

import javax.inject.Inject

class UploadQueueActivity : BaseActivity() {

    @Inject
    lateinit var hostApi: HostApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_upload_queue)
        setupToolbar()

        // The fragment goes into fragment_container of cloud_activity_upload_queue and replaces
        // whatever was there.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, UploadQueueFragment.newInstance(), "UploadQueueFragment")
                .commit()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // setupToolbar runs after setContentView, and these !! calls throw if no action bar exists
        // by then.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.cloud_menu_transfers_uploads))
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
            // getBoolean already gives false for a missing key, so only an explicit true shows the
            // close icon.
            return extras != null && extras.containsKey(SHOW_CLOSE_BUTTON) && extras.getBoolean(SHOW_CLOSE_BUTTON)
        }

    companion object {
        private const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"

        /**
         * Java callers also get startActivity(activity), which passes false.
         */
        @JvmOverloads
        fun startActivity(activity: Activity, showCloseButton: Boolean = false) {
            val intent = newInstance(activity, showCloseButton)
            activity.startActivity(intent)
        }

        @JvmOverloads
        fun newInstance(contex: Context, showCloseButton: Boolean = false): Intent {
            val intent = Intent(contex, UploadQueueActivity::class.java)
            // The flag is written even when false, so isHomeButtonClose reads back exactly what
            // was passed.
            intent.putExtra(SHOW_CLOSE_BUTTON, showCloseButton)
            return intent
        }
    }
}
