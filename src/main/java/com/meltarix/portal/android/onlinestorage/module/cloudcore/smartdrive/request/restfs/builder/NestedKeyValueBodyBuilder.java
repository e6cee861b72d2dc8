package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a JSON object of string values grouped by domain:
 * <code>{"domain": {"key": "value", ...}, ...}</code>.
 */
public class NestedKeyValueBodyBuilder extends AbstractBodyBuilder {

    public static final Parcelable.Creator<NestedKeyValueBodyBuilder> CREATOR = new Parcelable.Creator<NestedKeyValueBodyBuilder>() {
        @Override
        public NestedKeyValueBodyBuilder createFromParcel(final Parcel in) {
            return new NestedKeyValueBodyBuilder(in);
        }

        @Override
        public NestedKeyValueBodyBuilder[] newArray(final int size) {
            return new NestedKeyValueBodyBuilder[size];
        }
    };

    private LinkedHashMap<String, LinkedHashMap<String, String>> domains = new LinkedHashMap<>();

    public NestedKeyValueBodyBuilder() {
    }

    @SuppressWarnings("unchecked")
    private NestedKeyValueBodyBuilder(final Parcel in) {
        domains = (LinkedHashMap<String, LinkedHashMap<String, String>>) in.readSerializable();
    }

    public NestedKeyValueBodyBuilder put(final String domain, final String key, final String value) {
        LinkedHashMap<String, String> values = domains.get(domain);
        if (values == null) {
            values = new LinkedHashMap<>();
            domains.put(domain, values);
        }
        values.put(key, value);
        return this;
    }

    @Override
    public ContainerNode build() {
        ObjectNode root = JsonNodeFactory.instance.objectNode();
        for (Map.Entry<String, LinkedHashMap<String, String>> domain : domains.entrySet()) {
            ObjectNode node = root.putObject(domain.getKey());
            for (Map.Entry<String, String> entry : domain.getValue().entrySet()) {
                node.put(entry.getKey(), entry.getValue());
            }
        }
        return root;
    }

    @Override
    public int getExpectedResultPartsCount() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeSerializable(domains);
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && o.getClass() == getClass() && domains.equals(((NestedKeyValueBodyBuilder) o).domains);
    }

    @Override
    public int hashCode() {
        return domains.hashCode();
    }
}
