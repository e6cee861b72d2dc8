/*
 * Fetches place suggestions for a search text with one POST to the facets path, whose body holds
 * five faceted queries: country, state, city, suburb and street. builder() asks createFacetBody
 * for each level's query, and parseResponse turns the raw reply into lists of locations with
 * counts through parseOsmLocationForGeoIdName. The only state of its own is geoSearchText, which
 * travels through a Parcel after the superclass data. Nothing is stored locally and no URLs are
 * rewritten.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocationAndCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregationRaw
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NonParcelableBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetOperations
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.GeoSuggestionsMultiFacetBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.JacksonUtils
import okhttp3.Response
import java.io.IOException

class GetGeoSearchSuggestionsAggregationOperation : AbstractRestFSOperation<ResponseGeoSearchSuggestionsAggregation> {

    /**
     * Created on first use, so an operation rebuilt from a Parcel does not create a mapper until
     * it parses. parseResponse enables READ_ENUMS_USING_TO_STRING on this instance, and
     * parseOsmLocationForGeoIdName later reads with the same instance, so that setting applies
     * there too.
     */
    private val mapper: ObjectMapper by lazy { SafeObjectMapper() }
    /**
     * Set by both constructors and read only when the body is built, so a change made before
     * building would reach the request.
     */
    private var geoSearchText: String

    object Query {
        const val COUNTRY_QUERY = "countryQuery"
        const val STATE_QUERY = "stateQuery"
        const val CITY_QUERY = "cityQuery"
        const val SUBURB_QUERY = "suburbQuery"
        const val STREET_QUERY = "streetQuery"
    }

    /**
     * Each GeoName constant is the property the search text is matched against. Each GeoIdName
     * constant is both the facet key sent in the request and the key looked up in the response, so
     * the two sides must use the same constant.
     */
    object Property {
        object GeoName {
            const val COUNTRY_NAME = "countryName"
            const val STATE_NAME = "stateName"
            const val CITY_NAME = "cityName"
            const val SUBURB_NAME = "suburbName"
            const val STREET_NAME = "streetName"
        }

        object GeoIdName {
            const val COUNTRY_ID_NAME = "countryIdName"
            const val STATE_ID_NAME = "stateIdName"
            const val CITY_ID_NAME = "cityIdName"
            const val SUBURB_ID_NAME = "suburbIdName"
            const val STREET_ID_NAME = "streetIdName"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetGeoSearchSuggestionsAggregationOperation> =
            object : Parcelable.Creator<GetGeoSearchSuggestionsAggregationOperation> {
                override fun createFromParcel(source: Parcel): GetGeoSearchSuggestionsAggregationOperation =
                    GetGeoSearchSuggestionsAggregationOperation(source)

                override fun newArray(size: Int): Array<GetGeoSearchSuggestionsAggregationOperation?> = arrayOfNulls(size)
            }

        private const val FACETS_REQUEST_PATH = "search/facets"
        private const val ACCEPT_HEADER = "application/vnd.ui.restfs.multifacetquery+json"

        /**
         * Serves both as the namespace inside each query and as the outer key of the facet map,
         * which is where parseResponse later finds the counts through uiGeo.
         */
        private const val NAMESPACE_UI_GEO = "ui:geo"
    }

    /**
     * The body is not passed here; builder() produces it later from geoSearchText.
     */
    constructor(accountId: AccountId, geoSearchText: String) : super(
        FACETS_REQUEST_PATH, Method.POST, null,
        accountId, ""
    ) {
        this.geoSearchText = geoSearchText
    }

    /**
     * Reads in the same order writeToParcel writes: the superclass data first, then the text. The
     * !! throws if the Parcel holds a null string there.
     */
    constructor(input: Parcel) : super(input) {
        this.geoSearchText = input.readString()!!
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(geoSearchText)
    }

    /**
     * Declares the raw model, not the generic result type, because parseResponse reads the raw
     * form first and converts it afterwards.
     */
    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(
        ResponseGeoSearchSuggestionsAggregationRaw::class.java
    )

    @Throws(IOException::class)
    override fun parseResponse(response: Response): ResponseGeoSearchSuggestionsAggregation? {
        mapper.enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
        // A null body gives a null stream to use and to readValueOrNull. A null parse result makes
        // the method return null instead of an empty aggregation.
        return response.body?.byteStream().use { inputStream ->
            val factory = mapper.typeFactory
            val result = JacksonUtils.readValueOrNull(
                mapper,
                inputStream,
                getResponseType(factory)
            ) as ResponseGeoSearchSuggestionsAggregationRaw?
            result?.let {
                // The arguments are positional, in the order country, city, suburb, street, state.
                // They must follow this constructor's parameter order, not the order of the
                // request body.
                ResponseGeoSearchSuggestionsAggregation(
                    parseOsmLocationForGeoIdName(it.countryQuery.uiGeo, Property.GeoIdName.COUNTRY_ID_NAME),
                    parseOsmLocationForGeoIdName(it.cityQuery.uiGeo, Property.GeoIdName.CITY_ID_NAME),
                    parseOsmLocationForGeoIdName(it.suburbQuery.uiGeo, Property.GeoIdName.SUBURB_ID_NAME),
                    parseOsmLocationForGeoIdName(it.streetQuery.uiGeo, Property.GeoIdName.STREET_ID_NAME),
                    parseOsmLocationForGeoIdName(it.stateQuery.uiGeo, Property.GeoIdName.STATE_ID_NAME))
            }
        }
    }

    /**
     * Each inner map key is JSON text describing an OsmLocation, and its value holds that
     * location's count. Example: {"cityIdName": {"<location JSON>": count 3}} gives one
     * OsmLocationAndCount with count 3. A missing geoIdName yields an empty list. A key that does
     * not parse throws and aborts the whole response.
     */
    @Throws(JsonProcessingException::class)
    private fun parseOsmLocationForGeoIdName(
        geoIdNameToOsmModelAndCount: Map<String, Map<String, ResponseCount>>,
        geoIdName: String
    ): List<OsmLocationAndCount> =
        geoIdNameToOsmModelAndCount[geoIdName]?.map {
            val osmLocation = mapper.readValue(it.key, OsmLocation::class.java)
            OsmLocationAndCount(osmLocation, it.value.count)
        } ?: emptyList()

    override fun getHeaders(context: Context): MutableMap<String, String> {
        val headers = super.getHeaders(context)
        // Replaces any Accept value the superclass set, so that the server answers with the
        // multi-facet format.
        headers["Accept"] = ACCEPT_HEADER
        return headers
    }

    /**
     * The inner builder calls createFacetBody, so it reads geoSearchText and the trash alias at
     * build time, not when the operation is constructed.
     */
    override fun builder(): AbstractBodyBuilder = object : NonParcelableBodyBuilder() {
        override fun build(): ContainerNode<*> {
            val geoSuggestionsBody = GeoSuggestionsMultiFacetBody(
                countryQuery = createFacetBody(Property.GeoName.COUNTRY_NAME, Property.GeoIdName.COUNTRY_ID_NAME),
                stateQuery = createFacetBody(Property.GeoName.STATE_NAME, Property.GeoIdName.STATE_ID_NAME),
                cityQuery = createFacetBody(Property.GeoName.CITY_NAME, Property.GeoIdName.CITY_ID_NAME),
                suburbQuery = createFacetBody(Property.GeoName.SUBURB_NAME, Property.GeoIdName.SUBURB_ID_NAME),
                streetQuery = createFacetBody(Property.GeoName.STREET_NAME, Property.GeoIdName.STREET_ID_NAME))
            return BodyBuilder(geoSuggestionsBody).build()
        }
    }

    /**
     * For city, for example, the query matches geoSearchText against cityName and leaves out items
     * under "../" plus the trash alias. The facet map is {ui:geo: {cityIdName: FacetOperations(sum
     * = null, count = [])}}, which asks for counts grouped by cityIdName.
     */
    private fun createFacetBody(propertyGeoName: String, propertyGeoIdName: String): FacetBody = FacetBody(
        query = TimelineQueryBuilder.buildGeoSuggestionsQuery(
            namespaceUiGeo = NAMESPACE_UI_GEO,
            propertyGeoName = propertyGeoName,
            geoSearchText = geoSearchText,
            trashPath = "../" + SmartDriveCommunicator.getAliases().trash),
        facets = mapOf(NAMESPACE_UI_GEO to mapOf(propertyGeoIdName to FacetOperations(sum = null, count = arrayOf())))
    )

    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseGeoSearchSuggestionsAggregation?) {
        // Nothing to do because there no nested resources in the response.
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        responsePojo: ResponseGeoSearchSuggestionsAggregation?,
        headers: Map<String, String>
    ) {
        // Do nothing because we do not have anything stored in local DB.
    }
}
