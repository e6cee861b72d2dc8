package com.meltarix.portal.android.mail.compose

import android.view.ContextThemeWrapper
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.android.mail.mailutils.resolveAttributeRes
import de.web.mobile.android.mail.R as AppR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeThemeTest {
    /** The app's theme, which the manifest gives its screens. */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppR.style.Theme_Android_Mail)

    /**
     * Rule: compose takes its PGP error messages (the snackbar of a PGP error; without one the screen crashes) and
     * the icons of its attachments' file types from the app's theme.
     */
    @Test
    fun theAppsThemeGivesComposeItsPgpErrorsAndFileTypeIcons() {
        mapOf(R.attr.composePgpAliasIsNotPgpIdentity to AppR.string.pgp_alias_is_not_pgp_identity,
            R.attr.composePpgIncompatibleAttachment to AppR.string.pgp_compose_incompatible_attachment_error,
            R.attr.composePgpErrorMessageTooBig to AppR.string.pgp_message_is_too_big).forEach { (attr, message) ->
            assertEquals(context.getString(message), context.getString(context.resolveAttributeRes(attr)))
        }
        val pdf = FileTypeInfoRes(context, "application/pdf", "Invoice.pdf")
        assertEquals(AppR.drawable.mail_ic_file_pdf, pdf.iconRes)
        assertEquals(AppR.drawable.mail_ic_file_pdf_mini, context.resolveAttributeRes(pdf.iconMiniAttrRes))
    }
}
