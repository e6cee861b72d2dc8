/*
 * Redirect activity whose target is the shared module's LoginActivity, with a new Intent created
 * on each read.
 */
package com.meltarix.portal.ui.login

import android.content.Intent

import com.meltarix.portal.android.mail.login.view.LoginActivity

class MfALoginRedirectActivity : MfARedirectActivity() {
    override val targetIntent: Intent
        get() = Intent(this, LoginActivity::class.java)
}
