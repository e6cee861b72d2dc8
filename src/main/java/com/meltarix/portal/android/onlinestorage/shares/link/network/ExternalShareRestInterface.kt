/*
 * Declares the Retrofit endpoints for guest access to an external share, all under
 * restfs/guest/{ownerId}/share/{shareHash}. Each endpoint takes an optional
 * X-UI-Share-Authorization header, which Retrofit omits when it is null. Resource ids and the
 * trash alias are marked encoded = true, so they are placed into the path as given without further
 * URL encoding. Write operations return maps of per-resource results, which callers inspect for
 * multi-status outcomes.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interface for external share resources
 */
internal interface ExternalShareRestInterface {

    /**
     * The query string from DETAILS_URL_OPTIONS is part of the compile-time path, so every details
     * request asks for the same options and sort order.
     */
    @GET("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}$DETAILS_URL_OPTIONS")
    @Headers(
        "Accept: " + "application/json",
        "Accept-Charset: " + "utf-8"
    )
    fun getResource(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path(value = "resourceId", encoded = true) resourceId: String,
        @Header("X-UI-Share-Authorization") authorizationToken: String? = null
    ): Call<ResponseInfo>

    /**
     * Creates new resources in an external share. The resources are define by [CreateResourceBody]
     * and have to be specified as Array in the body.
     * If a resource already exists, its entry in the returned map has the status code HTTP_OK.
     */
    @Headers(
        "Accept: " + "application/json",
        "Accept-Charset: " + "utf-8"
    )
    @POST("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}/children")
    fun createContainerResources(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path(value = "resourceId", encoded = true) targetResourceId: String,
        @Body resources: Array<CreateResourceBody>,
        @Header("X-UI-Share-Authorization") authorizationToken: String? = null
    ): Call<Map<String, ResponsePartialChildren>>

    @Headers(
        "Accept: " + "application/json",
        "Accept-Charset: " + "utf-8"
    )
    /**
     * The conflictResolution=rename query is appended to the path here, while
     * createContainerResources sends no such option.
     */
    @POST("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}/children$CREATE_FILES_OPTIONS")
    fun createFileResources(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path(value = "resourceId", encoded = true) folderResourceId: String,
        @Body files: Array<CreateResourceBody>,
        @Header("X-UI-Share-Authorization") authorizationToken: String? = null
    ): Call<Map<String, ResponsePartialChildren>>

    @Headers(
        "Accept: " + "application/json",
        "Accept-Charset: " + "utf-8"
    )
    /**
     * The target folder is the trash alias. When the argument is omitted it defaults to the value
     * from SmartDriveCommunicator.getAliases(), evaluated at each call. The body is the array of
     * resource ids to move.
     */
    @POST("restfs/guest/{ownerId}/share/{shareHash}/{trashAlias}/children/move")
    fun moveResourcesToTrash(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Body resources: Array<String>,
        @Header("X-UI-Share-Authorization") authorizationToken: String? = null,
        @Path(value = "trashAlias", encoded = true) trashAlias: String = SmartDriveCommunicator.getAliases().trash
    ): Call<Map<String, ResponsePartialChildren>>

    @Headers(
        "Accept: application/json",
        "Accept-Charset: utf-8"
    )
    /**
     * Changes properties of one resource with the JSON body supplied by the caller.
     */
    @PATCH("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}")
    fun renameResource(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path(value = "resourceId", encoded = true) resourceId: String,
        @Body change: JsonNode,
        @Header("X-UI-Share-Authorization") authorizationToken: String? = null
    ): Call<Map<String, ResponsePartialChildren>>

    companion object {
        // Options are sent as repeated option parameters. Length and offset are fixed at 3000 and
        // 0, so each call requests the same window starting at the beginning.
        const val DETAILS_URL_OPTIONS = "?" +
            "option=shares&" +
            "option=thumbnails&" +
            "option=metadata&" +
            "option=props&" +
            "option=displayresource&" +
            "sort=resourceType-a,ui:media.visual-a,name-a&" +
            "option=download&" +
            "length=3000&" +
            "offset=0"

        const val CREATE_FILES_OPTIONS = "?conflictResolution=rename"
    }
}
