/*
 * Lets callers launch the purchase screen with entry point data through the Activity Result API
 * and get back a typed outcome built from the result code.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData

class InAppPurchaseActivityResultContract : ActivityResultContract<EntryPointIntentData, InAppPurchaseActivityResult>() {
    override fun createIntent(context: Context, entryPointIntentData: EntryPointIntentData): Intent {
        return InAppPurchaseActivity.newInstance(context, entryPointIntentData)
    }

    /**
     * Only the result code is read; any data in the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): InAppPurchaseActivityResult {
        return InAppPurchaseActivityResult.fromInt(resultCode)
    }
}
