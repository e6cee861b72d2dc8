/*
 * Builds a request body that carries one resource, identified by id and upload type, and lets the
 * builder move between Android components as a Parcelable. build serializes whatever setResource
 * stored last into a JSON container through SafeObjectMapper. The resource is the only state, so
 * it alone is written to and read from the parcel and decides equality and hash code.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;

import java.util.Objects;

public class SingleResourceParameterBuilder extends AbstractBodyBuilder {
    public static final Parcelable.Creator<SingleResourceParameterBuilder> CREATOR =
            new Parcelable.Creator<SingleResourceParameterBuilder>() {
                @Override
                public SingleResourceParameterBuilder createFromParcel(Parcel source) {
                    return new SingleResourceParameterBuilder(source);
                }

                @Override
                public SingleResourceParameterBuilder[] newArray(int size) {
                    return new SingleResourceParameterBuilder[size];
                }
            };
    private ResourceParameter resource;

    public SingleResourceParameterBuilder() {

    }

    public void setResource(long resourceId, UploadType uploadType) {
        this.resource = new ResourceParameter(uploadType, resourceId);
    }

    @Override
    public ContainerNode build() {
        // The cast assumes the resource serializes to an object or array node.
        return (ContainerNode) new SafeObjectMapper().valueToTree(resource);
    }

    /**
     * Used by CREATOR; it reads fields in the same order that writeToParcel writes them, so any
     * added field must be written and read at matching positions.
     */
    private SingleResourceParameterBuilder(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(resource, flags);
    }

    private void readFromParcel(Parcel in) {
        // Uses this class's loader so that the ResourceParameter class can be found when
        // unparcelling.
        resource = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        SingleResourceParameterBuilder that = (SingleResourceParameterBuilder) o;
        return Objects.equals(resource, that.resource);
    }

    @Override
    public int hashCode() {
        return resource != null ? resource.hashCode() : 0;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // Fixed at 1 because the body holds exactly one resource.
        return 1;
    }
}
