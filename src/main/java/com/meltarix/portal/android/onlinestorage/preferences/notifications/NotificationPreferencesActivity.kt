/*
 * Hosts the notification preferences screen. onCreate inflates the shared preference layout, sets
 * the title and places a NotificationPreferencesFragment in the container. onPostCreate then turns
 * on the action bar's Up arrow, and onOptionsItemSelected turns a tap on it into a Back press.
 * Other activities open this screen through start().
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

class NotificationPreferencesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_preference)
        setTitle(R.string.cloud_preferences_notifications)
        // replace rather than add keeps at most one fragment in the container, and the TAG lets it
        // be found again by tag.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.preference_activity_fragment_container,
                NotificationPreferencesFragment.newInstance(),
                NotificationPreferencesFragment.TAG
            )
            .commit()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The theme must supply an action bar, or the !! throws a NullPointerException here.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is routed through the back dispatcher, so any registered back callbacks run
            // before the activity closes.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, NotificationPreferencesActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
