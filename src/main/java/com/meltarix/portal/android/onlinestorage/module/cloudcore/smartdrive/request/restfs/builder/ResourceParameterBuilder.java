/*
 * Builds a JSON array with one serialized ResourceParameter per element, in insertion order.
 * Helper methods turn keys into parameters for resources, files, URI files or containers. The
 * parameters are held in an insertion-ordered set, which drops duplicates as judged by
 * ResourceParameter equality. That set sets the expected result count and is what goes into the
 * Parcel, as a count followed by a typed array, and what equality compares.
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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The ResourceParameterBuilder is used to create a json array from a set of {@link ResourceParameter}.
 */
public class ResourceParameterBuilder extends AbstractBodyBuilder {

    /**
     * Parcelable creator of this class.
     */
    public static final Parcelable.Creator<ResourceParameterBuilder> CREATOR = new Parcelable.Creator<ResourceParameterBuilder>() {
        @Override
        public ResourceParameterBuilder createFromParcel(final Parcel source) {
            return new ResourceParameterBuilder(source);
        }

        @Override
        public ResourceParameterBuilder[] newArray(final int size) {
            return new ResourceParameterBuilder[size];
        }
    };

    /**
     * A LinkedHashSet keeps the first-insertion order for the JSON array and ignores a re-added
     * equal parameter.
     */
    private final Set<ResourceParameter> resources = new LinkedHashSet<>();

    public ResourceParameterBuilder() {
        super();
    }

    private ResourceParameterBuilder(final Parcel in) {
        // The set is already empty, so reading simply fills it.
        readFromParcel(in);
    }

    /**
     * Add resources to be used to build the json.
     */
    public void addResources(ResourceParameter... resourceParameters) {
        // Adds each parameter; one equal to an existing parameter leaves the set unchanged.
        Collections.addAll(resources, resourceParameters);
    }

    /**
     * Add a resource parameter to the list.
     *
     * @param key      the key
     * @param type     the type
     * @param mimeType the upload type
     * @param size     the size
     */
    public void addResource(String key, ResourceType type, UploadType mimeType, long size) {
        addResources(new ResourceParameter(key, type, mimeType, size));
    }

    /**
     * Add a file resource parameter to the list.
     *
     * @param fileKey  the file key
     * @param overwrite overwrite existing file (true / false)
     * @param fileSize the file size
     * @param mimeType the upload type
     */
    public void addFile(String fileKey, boolean overwrite, long fileSize, UploadType mimeType) {
        // Uses the ResourceParameter constructor that takes an overwrite flag, which differs in
        // argument order from the one used by addResource.
        addResources(new ResourceParameter(fileKey, mimeType, overwrite, fileSize));
    }

    public void addUriFile(String key) {
        // Registers the key as a FILE with upload type URI and a size of 0.
        addResources(new ResourceParameter(key, ResourceType.FILE, UploadType.URI, 0));
    }

    /**
     * Add a container to the list of resources.
     */
    public void addContainer(String containerKey) {
        // A container is a CONTAINER resource with upload type SIMPLE and a size of 0.
        addResource(containerKey, ResourceType.CONTAINER, UploadType.SIMPLE, 0);
    }

    public void setResources(final List<ResourceParameter> newResources) {
        // Replaces the contents. A null list leaves the set empty, and duplicates in the list
        // collapse to one entry.
        resources.clear();
        if (newResources != null) {
            resources.addAll(newResources);
        }
    }

    @Override
    public ContainerNode build() {
        ObjectMapper mapper = new SafeObjectMapper();
        ArrayNode root = new ArrayNode(JsonNodeFactory.instance);
        for (ResourceParameter r : resources) {
            JsonNode node;
            try {
                // Each parameter goes through JSON text and back into a tree node before being
                // appended.
                node = mapper.readTree(mapper.writeValueAsString(r));
                root.add(node);
            } catch (IOException e) {
                // A parameter that fails to serialize is logged and skipped, so the array can hold
                // fewer elements than the set.
                Timber.e(e, "Problems serializing RequestParameter");
            }
        }
        return root;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // Counts distinct parameters, since the set has already dropped duplicates.
        return resources.size();
    }

    public Set<ResourceParameter> getResources() {
        return resources;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The size written first lets readFromParcel allocate an array of the right length before
        // readTypedArray fills it.
        dest.writeInt(resources.size());
        dest.writeTypedArray(resources.toArray(new ResourceParameter[0]), flags);
    }

    /**
     * Must mirror writeToParcel: an int count, then a typed array read with the ResourceParameter
     * creator. It adds to whatever the set already holds.
     */
    public void readFromParcel(final Parcel in) {
        ResourceParameter[] params = new ResourceParameter[in.readInt()];
        in.readTypedArray(params, ResourceParameter.CREATOR);
        resources.addAll(Arrays.asList(params));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final ResourceParameterBuilder other = (ResourceParameterBuilder) o;
        // Sets compare equal regardless of order, so two builders with the same parameters added
        // in different orders are equal even though they build differently ordered arrays.
        return resources.equals(other.resources);
    }

    @Override
    public int hashCode() {
        return resources.hashCode();
    }
}
