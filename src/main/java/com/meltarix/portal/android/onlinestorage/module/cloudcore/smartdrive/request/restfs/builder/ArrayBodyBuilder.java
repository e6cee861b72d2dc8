/*
 * Builds a JSON request body by converting one Serializable value to a JSON tree and wrapping it
 * as the sole element of an array. For example, a map holding a=1 becomes [{"a":1}]. The value is
 * the builder's only state: it goes into the Parcel as a Serializable and decides equality and the
 * hash code.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * BodyBuilder that simply takes its input and adds it to a ArrayNode as an JsonArray.
 */
public class ArrayBodyBuilder extends AbstractBodyBuilder {

    /**
     * Rebuilds the builder by reading back the Serializable written in writeToParcel.
     */
    public static final Parcelable.Creator<ArrayBodyBuilder> CREATOR = new Parcelable.Creator<ArrayBodyBuilder>() {
        @Override
        public ArrayBodyBuilder createFromParcel(Parcel in) {
            return new ArrayBodyBuilder(in);
        }

        @Override
        public ArrayBodyBuilder[] newArray(int size) {
            return new ArrayBodyBuilder[size];
        }
    };

    /**
     * The single value placed in the array; it may be null.
     */
    private final Serializable requestBody;

    public ArrayBodyBuilder(Serializable objectToSerialize) {
        this.requestBody = objectToSerialize;
    }

    @Override
    public ContainerNode build() {
        ArrayNode root = new ArrayNode(JsonNodeFactory.instance);
        ObjectMapper mapper = new SafeObjectMapper();
        // SafeObjectMapper is a Jackson ObjectMapper; convertValue turns the object into a tree
        // without building a JSON string.
        JsonNode value = mapper.convertValue(requestBody, JsonNode.class);
        root.add(value);
        return root;
    }

    /**
     * Must read exactly what writeToParcel writes: one Serializable.
     */
    private ArrayBodyBuilder(Parcel in) {
        this.requestBody = in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(requestBody);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof keeps a subclass instance from equalling
        // an instance of this class.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final ArrayBodyBuilder other = (ArrayBodyBuilder) o;
        return Objects.equals(requestBody, other.requestBody);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null value hashes to 0.
        return requestBody != null ? requestBody.hashCode() : 0;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // This builder always reports zero expected result parts, whatever the value.
        return 0;
    }
}
