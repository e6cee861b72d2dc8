/*
 * Screen that hosts the timeline search. It sets its layout and a toolbar with an up button and a
 * close description, then shows the search suggestions fragment. The companion startActivity lets
 * callers open it from any Context.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

class TimelineSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_timeline_search)
        setupToolbar()
        // run skips the whole block when there is no support action bar.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            @Suppress("DEPRECATION")
            setHomeActionContentDescription(R.string.close)
        }

        // The fragment is added only on first creation. When savedInstanceState is non-null, the
        // restored fragment manager already holds it, and adding it again would create a second
        // copy.
        savedInstanceState ?: supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, TimelineSearchSuggestionsFragment.newInstance(), "TimelineSearchSuggestionsFragment")
            .commit()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, TimelineSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
