package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Shows the details of one media file (name, description, location, camera data) in a
 * [MediaDetailFragment]. The fragment sets the activity result with the changed resource, so the
 * caller can refresh after a rename, move or description change.
 */
class MediaDetailActivity : AccountStateAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // A fixed id, so the restored fragment finds its container again after recreation.
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val resource = intent.getParcelableExtra<Resource>(EXTRA_RESOURCE)
        if (resource == null) {
            finish()
            return
        }
        title = resource.name
        // On recreation the fragment manager restores the fragment, and it keeps the result.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, MediaDetailFragment.newInstance(resource), MediaDetailFragment.TAG)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_RESOURCE = "resource"
        private const val CONTAINER_ID = 0x0d371a11

        /** Does nothing without an activity, as when the calling fragment is already detached. */
        @JvmStatic
        fun showWithResult(activity: Activity?, resource: Resource, requestCode: Int) {
            activity ?: return
            @Suppress("DEPRECATION")
            activity.startActivityForResult(
                Intent(activity, MediaDetailActivity::class.java).putExtra(EXTRA_RESOURCE, resource),
                requestCode
            )
        }
    }
}
