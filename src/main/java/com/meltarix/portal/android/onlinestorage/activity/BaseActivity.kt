package com.meltarix.portal.android.onlinestorage.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Base of the plain online storage screens: their layouts hold a toolbar (R.id.toolbar) that
 * becomes the action bar when [setupToolbar] is called, by the screen in onCreate or else here in
 * onPostCreate (screens that enable their up button in onPostCreate rely on it); subclasses add
 * title and buttons.
 */
abstract class BaseActivity : AccountStateAwareActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (supportActionBar == null) {
            setupToolbar()
        }
    }

    protected open fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }
}
