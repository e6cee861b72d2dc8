/*
 * Builds a JSON array of plain strings, one element per stored resource, in insertion order.
 * Resources are added one by one or replaced as a whole. The list also sets the expected result
 * count and is what goes into the Parcel and what equality and hashing compare.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * The ResourceListBuilder is used to create a json array of resource strings.
 */
public class ResourceListBuilder extends AbstractBodyBuilder {

    /**
     * Parcelable creator of this class.
     */
    public static final Parcelable.Creator<ResourceListBuilder> CREATOR = new Parcelable.Creator<ResourceListBuilder>() {
        @Override
        public ResourceListBuilder createFromParcel(final Parcel source) {
            return new ResourceListBuilder(source);
        }

        @Override
        public ResourceListBuilder[] newArray(final int size) {
            return new ResourceListBuilder[size];
        }
    };

    /**
     * The list keeps duplicates and insertion order.
     */
    private List<String> resources = new LinkedList<>();

    public ResourceListBuilder() {
        super();
    }

    private ResourceListBuilder(final Parcel in) {
        // Replaces the default list with the string list written by writeToParcel.
        resources = in.createStringArrayList();
    }

    /**
     * Add resources to be used to build the json.
     */
    public void addResources(String... stringResources) {
        // Appends to the existing entries; the varargs array must not be null.
        Collections.addAll(resources, stringResources);
    }

    /**
     * Clears the list first. A null argument therefore leaves the list empty.
     */
    public void setResources(final List<String> stringResources) {
        resources.clear();

        if (stringResources != null) {
            resources.addAll(stringResources);
        }
    }

    @Override
    public ContainerNode build() {
        ObjectMapper mapper = new SafeObjectMapper();
        ArrayNode root = new ArrayNode(JsonNodeFactory.instance);
        for (String r : resources) {
            JsonNode node;
            try {
                // Serializes the string to JSON text and parses it back. For example, "a" becomes
                // the text "\"a\"" and then a text node holding a, so escaping follows Jackson's
                // rules.
                node = mapper.readTree(mapper.writeValueAsString(r));
                root.add(node);
            } catch (IOException e) {
                // An element that fails to serialize is logged and left out, so the array can be
                // shorter than the list.
                Timber.e(e, "Problems serializing RequestParameter");
            }
        }
        return root;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // One expected result part per stored string, duplicates included.
        return resources.size();
    }

    public List<String> getResources() {
        // Returns the live list, not a copy.
        return resources;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeStringList(resources);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final ResourceListBuilder other = (ResourceListBuilder) o;
        return Objects.equals(resources, other.resources);
    }

    @Override
    public int hashCode() {
        return resources != null ? resources.hashCode() : 0;
    }
}
