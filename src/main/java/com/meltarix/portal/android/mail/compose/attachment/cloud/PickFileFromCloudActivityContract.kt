/*
 * Builds the picker launch intent from an IntentData, putting the account and endpoint into
 * extras, and returns the result intent only when the picker reports success.
 */
package com.meltarix.portal.android.mail.compose.attachment.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PickFileFromCloudActivityContract : ActivityResultContract<IntentData, Intent?>() {

    override fun createIntent(context: Context, input: IntentData): Intent {
        val intent = Intent(input.action)
        intent.putExtra("key_mode", 666)
        intent.putExtra("key_account_id", input.accountUuid)
        intent.putExtra("key_android_account", input.account)
        intent.putExtra("key_context_endpoint", input.contextEndpoint)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // Any result code other than RESULT_OK, such as a cancel, yields null.
        return if (resultCode == Activity.RESULT_OK) intent else null
    }
}
