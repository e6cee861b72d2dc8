/*
 * Fetches layer responses through a CocosRequestExecutor and returns the values of the resulting
 * map as a list. The list is read as soon as executeCocosRequest returns, so it holds the results
 * only if the executor has already called back by then.
 */
package com.meltarix.android.pcl.backend.cocos

import com.meltarix.android.pcl.backend.PCLBackend
import com.meltarix.android.pcl.model.Response
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import timber.log.Timber

class CocosPCLBackend(private val cocosRequestExecutor: CocosRequestExecutor<Map<String, Response>>) : PCLBackend {

    override fun requestLayers(): List<Response>? {
        Timber.v("Request PCL from Cocos")
        // Declared var so onError can replace it with null; it starts empty, so a success with an
        // empty map returns an empty list.
        var pclResponses: MutableList<Response>? = mutableListOf()

        cocosRequestExecutor.executeCocosRequest(object : CocosCallback<Map<String, Response>> {
            override fun onSuccess(result: Map<String, Response>) {
                // Map keys are dropped; only the values are kept, in the map's iteration order.
                pclResponses?.addAll(result.values)
            }

            // On error the failure is logged and null is returned, so callers can tell failure
            // from no layers.
            override fun onError(exception: CocosException) {
                Timber.i(exception, "Could not download JSON for PCL")
                pclResponses = null
            }
        })

        return pclResponses
    }
}
