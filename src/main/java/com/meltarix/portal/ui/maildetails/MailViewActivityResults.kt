@file:JvmName("MailViewActivityResults")

package com.meltarix.portal.ui.maildetails

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.meltarix.portal.model.Folder

private const val EXTRA_RESULT_ACCOUNT_ID = "MailViewActivityResult.AccountId"
private const val EXTRA_RESULT_FOLDER = "MailViewActivityResult.Folder"

/**
 * Sets this result (the folder the user asked to open from the mail view) as the activity's
 * result.
 */
fun MailViewActivityResult.putAsActivityResult(activity: Activity?) {
    activity?.setResult(
        Activity.RESULT_OK,
        Intent()
            .putExtra(EXTRA_RESULT_ACCOUNT_ID, accountId)
            .putExtra(EXTRA_RESULT_FOLDER, folder)
    )
}

/**
 * The folder the mail view asked to open, or null when its result carries none.
 */
fun getResultFromActivityResult(resultCode: Int, data: Intent?): MailViewActivityResult? {
    if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_RESULT_ACCOUNT_ID)) {
        return null
    }
    val folder = IntentCompat.getParcelableExtra(data, EXTRA_RESULT_FOLDER, Folder::class.java) ?: return null
    return MailViewActivityResult(data.getLongExtra(EXTRA_RESULT_ACCOUNT_ID, -1L), folder)
}
