/*
 * Wraps any Serializable request object and turns it into a Jackson JSON tree when build is
 * called. It travels in a Parcel through Java serialization.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ContainerNode
import com.meltarix.portal.android.lib.json.SafeObjectMapper

import java.io.Serializable

data class BodyBuilder(
    private val requestBody: Serializable,
) : AbstractBodyBuilder() {

    companion object CREATOR : Parcelable.Creator<BodyBuilder> {
        override fun createFromParcel(parcel: Parcel): BodyBuilder {
            return BodyBuilder(parcel)
        }

        override fun newArray(size: Int): Array<BodyBuilder?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * !! throws if the parcel holds a null serializable.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable()!!)

    /**
     * The object is converted to a JsonNode and deep-copied into a ContainerNode, so it must
     * serialize to a JSON object or array.
     */
    override fun build(): ContainerNode<*> = SafeObjectMapper().convertValue(requestBody, JsonNode::class.java).deepCopy()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(requestBody)
    }

    /**
     * Always reports zero expected result parts.
     */
    override fun getExpectedResultPartsCount(): Int = 0
}
