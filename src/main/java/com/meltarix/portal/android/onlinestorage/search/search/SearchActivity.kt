/*
 * Hosts the search screen. On create it injects dependencies, sets the layout and toolbar, and
 * registers a back handler; on first creation only, it adds a SearchFragment for the resource id
 * from the start intent, or the root alias if the intent has none. The companion builds the intent
 * that carries that id, so callers should start the screen through startActivity or
 * getStartIntent. Each resume reports a search page impression to the tracker.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

class SearchActivity : AppCompatActivity() {
    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var tracker: Tracker

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any @Inject field is used; tracker is read later in onResume.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.cloud_activity_resourcebrowser)

        val resourceId = this.resourceIdFromBundle
        handleBackPress()
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, so adding again
        // here would stack a second SearchFragment.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(
                R.id.fragment_container,
                SearchFragment.newInstance(resourceId),
                "SearchFragment"
            )
            fragmentTransaction.commit()
        }
    }

    private fun handleBackPress() {
        // Enabled from the start, so every back press finishes the activity rather than going
        // through default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        trackActivityPi()
    }

    private fun trackActivityPi() {
        tracker.callTracker(TrackerSection.PI_SEARCH)
    }

    private val resourceIdFromBundle: String
        get() {
            val argsBundle = intent.extras
            if (argsBundle != null && argsBundle.containsKey(RESOURCE_ID_KEY)) {
                // The !! throws if the key is present but maps to null.
                return argsBundle.getString(RESOURCE_ID_KEY)!!
            }
            return SmartDriveCommunicator.getAliases().root
        }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeButtonEnabled(true)
            // Null falls back to the theme's default up icon.
            actionBar.setHomeAsUpIndicator(null)
            actionBar.setHomeActionContentDescription(R.string.close)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        // Returning false even for home lets other handlers still see the item.
        return false
    }

    companion object {
        private const val RESOURCE_ID_KEY = "RESOURCE_ID_KEY"

        fun startActivity(activity: Activity, resourceId: String) {
            val intent = getStartIntent(activity, resourceId)
            activity.startActivity(intent)
        }

        fun getStartIntent(context: Context, resourceId: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(RESOURCE_ID_KEY, resourceId)
            return intent
        }
    }
}
