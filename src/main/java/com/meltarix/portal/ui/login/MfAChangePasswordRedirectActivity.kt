/*
 * Redirect activity whose target is the password re-entry screen, EnterPasswordActivity, built as
 * a new Intent on each read.
 */
package com.meltarix.portal.ui.login

import android.content.Intent

import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity

class MfAChangePasswordRedirectActivity : MfARedirectActivity() {
    override val targetIntent: Intent
        get() = Intent(this, EnterPasswordActivity::class.java)
}
