package com.meltarix.portal.news.preferences

import android.os.Bundle
import android.view.MenuItem
import com.meltarix.portal.ui.preferences.BaseMaterialSettingsActivity
import de.web.mobile.android.mail.R

/**
 * The news settings screen: hosts NewsPreferenceFragment under the app's toolbar.
 */
class NewsPreferenceActivity : BaseMaterialSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withfragmentcontainer)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a rotation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, NewsPreferenceFragment.newInstance(), FRAGMENT_TAG)
                .commit()
        }
    }

    override fun getScreenName(): String = SCREEN_NAME

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val FRAGMENT_TAG = "NewsPreferenceFragment.TAG"
        private const val SCREEN_NAME = "news_settings"
    }
}
