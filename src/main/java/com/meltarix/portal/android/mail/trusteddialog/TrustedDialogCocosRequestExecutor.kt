package com.meltarix.portal.android.mail.trusteddialog

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.mail.trusteddialog.cocosconfig.TrustedDialogConfigDocument
import okhttp3.OkHttpClient

/**
 * Downloads the trusted dialog document from CoCoS.
 */
class TrustedDialogCocosRequestExecutor(
    cocosConfiguration: CocosConfiguration,
    okHttpClient: OkHttpClient
) : DefaultCocosRequestExecutor<TrustedDialogConfigDocument>(
    cocosConfiguration = cocosConfiguration,
    cocosType = TypeConstructor.constructType(TrustedDialogConfigDocument::class.java),
    okHttpClient = okHttpClient
)
