package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Base of the plain online storage screens: their layouts hold a toolbar (R.id.toolbar) that
 * becomes the action bar when [setupToolbar] is called; subclasses add title and buttons.
 */
abstract class BaseActivity : AccountStateAwareActivity() {

    protected open fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }
}
