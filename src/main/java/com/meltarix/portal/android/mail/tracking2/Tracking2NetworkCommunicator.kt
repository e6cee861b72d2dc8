package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends tracking event batches authenticated as one account; the call blocks until answered.
 */
interface Tracking2NetworkCommunicator {

    fun sendEvents(mailBody: AppEventBatchRepresentationV1): Response<ResponseBody>
}
