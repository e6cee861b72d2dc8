package com.meltarix.portal.mail.maillist.ui

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * What the action mode's menu actions need from the screen that shows the mail list: its
 * activity, resources and fragment manager for dialogs, and control over its action mode.
 */
interface MailListMenuActionHandler {
    fun getActivity(): FragmentActivity?

    fun getResources(): Resources

    fun getChildFragmentManager(): FragmentManager

    fun refreshActionMode()

    fun closeActionModeIfOpen(finishActionMode: Boolean)
}
