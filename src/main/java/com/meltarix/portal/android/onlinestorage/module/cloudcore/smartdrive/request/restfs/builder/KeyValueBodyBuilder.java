package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;

/**
 * Builds a flat JSON object of string values: <code>{"key": "value", ...}</code>.
 */
public class KeyValueBodyBuilder extends AbstractBodyBuilder {

    public static final Parcelable.Creator<KeyValueBodyBuilder> CREATOR = new Parcelable.Creator<KeyValueBodyBuilder>() {
        @Override
        public KeyValueBodyBuilder createFromParcel(final Parcel in) {
            return new KeyValueBodyBuilder(in);
        }

        @Override
        public KeyValueBodyBuilder[] newArray(final int size) {
            return new KeyValueBodyBuilder[size];
        }
    };

    private LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public KeyValueBodyBuilder() {
    }

    @SuppressWarnings("unchecked")
    private KeyValueBodyBuilder(final Parcel in) {
        values = (LinkedHashMap<String, String>) in.readSerializable();
    }

    public KeyValueBodyBuilder put(final String key, final String value) {
        values.put(key, value);
        return this;
    }

    @Override
    public ContainerNode build() {
        ObjectNode root = JsonNodeFactory.instance.objectNode();
        for (java.util.Map.Entry<String, String> entry : values.entrySet()) {
            root.put(entry.getKey(), entry.getValue());
        }
        return root;
    }

    @Override
    public int getExpectedResultPartsCount() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeSerializable(values);
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && o.getClass() == getClass() && values.equals(((KeyValueBodyBuilder) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
