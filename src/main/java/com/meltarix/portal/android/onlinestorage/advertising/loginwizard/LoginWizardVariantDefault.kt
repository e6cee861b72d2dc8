/*
 * Supplies the default content for the auto-upload wizard step. It gives a raw animation resource,
 * a headline, a subline and button texts resolved from the given context, and a fixed tracking
 * label. It offers no custom layout and no disclaimer, so both return null.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R

class LoginWizardVariantDefault(val context: Context) : LoginWizardVariant {

    override fun getAnimationResource() = R.raw.cloud_login_wizard_auto_upload_animation

    override fun getLayoutResource(): Int? = null

    override fun getHeadline() = context.getString(R.string.cloud_auto_upload_login_wizard_headline)

    override fun getSubline() = context.getString(R.string.cloud_auto_upload_login_wizard_subline)

    override fun getActivateButtonText() = context.getString(R.string.cloud_auto_upload_login_wizard_positive_button)

    override fun getDisclaimer(): String? = null

    override fun getSkipButtonText() = context.getString(R.string.cloud_auto_upload_login_wizard_negative_button)

    override fun getTrackingLabel() = "cloud_photopump"
}
