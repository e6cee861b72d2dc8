package com.meltarix.portal.android.inapppurchase.facadeservice

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeRequestException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Content
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import java.util.Locale

/**
 * Fetches the purchase page content of a campaign (entry point) from the IAP facade service and
 * turns it into the domain model.
 */
class IAPFacadesRepository(private val iapFacadeService: IAPFacadeService) {

    /**
     * @param entryPoint the campaign to show
     * @param sellableSkus the SKUs the user may still buy; the service drops offers for others
     * @throws FacadeRequestException when the service answers with an error status
     * @throws IllegalArgumentException when the answer holds an unknown template
     */
    @Throws(FacadeRequestException::class, IllegalArgumentException::class)
    suspend fun getContent(entryPoint: String, sellableSkus: List<String>): Content {
        val response = iapFacadeService.getTemplate(entryPoint, sellableSkus, Locale.getDefault().toLanguageTag())
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw FacadeRequestException.fromCode(response.code(), response.message())
        }
        return Content.init(body)
    }
}
