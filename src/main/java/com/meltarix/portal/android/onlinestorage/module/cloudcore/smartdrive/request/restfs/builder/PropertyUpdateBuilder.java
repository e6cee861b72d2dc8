/*
 * Collects property values grouped by namespace and renders them as an update object, one child
 * object per namespace. The nested map is the only state. setPropertyTo fills it, build and
 * getExpectedResultPartsCount read it, and the Parcel, equality and hashing all go through it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * It will build the following Json:
 * <pre>
 *     {
 *         "update": {
 *              "namespace" : {
 *                  "property": "value"
 *              }
 *         }
 *
 *     }
 * </pre>
 *
 * Namespace and property are variables.
 */
public class PropertyUpdateBuilder extends AbstractBodyBuilder {

    public static final Parcelable.Creator<PropertyUpdateBuilder> CREATOR = new Parcelable.Creator<PropertyUpdateBuilder>() {
        @Override
        public PropertyUpdateBuilder createFromParcel(final Parcel in) {
            return new PropertyUpdateBuilder(in);
        }

        @Override
        public PropertyUpdateBuilder[] newArray(final int size) {
            return new PropertyUpdateBuilder[size];
        }
    };

    public static final String KEY_UPDATE = "update";

    /**
     * Maps a namespace to its properties. HashMap iteration order is unspecified, so the order of
     * keys in the built JSON is not fixed.
     */
    private HashMap<String, Map<String, String>> namespacePropertyMap = new HashMap<>();

    public PropertyUpdateBuilder() {
        super();
    }

    private PropertyUpdateBuilder(final Parcel in) {
        // The cast is unchecked; the data is expected to come from writeToParcel of this class.
        namespacePropertyMap = (HashMap<String, Map<String, String>>) in.readSerializable();
    }

    /**
     * Returns the live map, so changes made through it show up in later builds.
     */
    public Map<String, Map<String, String>> getNamespacePropertyMapping() {
        return namespacePropertyMap;
    }

    /**
     * Creates the namespace entry on first use. Setting the same property again overwrites the
     * earlier value.
     */
    public void setPropertyTo(final String namespace, final String property, final String value) {
        if (!namespacePropertyMap.containsKey(namespace)) {
            namespacePropertyMap.put(namespace, new HashMap<String, String>());
        }

        namespacePropertyMap.get(namespace).put(property, value);
    }

    public String getProperty(final String namespace, final String property) {
        // The namespace must already exist. Otherwise the outer get returns null and the call
        // throws NullPointerException.
        return namespacePropertyMap.get(namespace).get(property);
    }

    @Override
    public ContainerNode build() {
        ObjectNode root = new ObjectNode(JsonNodeFactory.instance);
        ObjectNode namespacesSubttree;
        // First builds the namespace objects directly on root, then wraps that object under the
        // update key.
        for (Map.Entry<String, Map<String, String>> namespaceProperties : namespacePropertyMap.entrySet()) {
            ObjectNode properties = new ObjectNode(JsonNodeFactory.instance);
            for (Map.Entry<String, String> namespacedProperty : namespaceProperties.getValue().entrySet()) {
                properties.put(namespacedProperty.getKey(), namespacedProperty.getValue());
            }
            root.set(namespaceProperties.getKey(), properties);
        }

        namespacesSubttree = root;

        // For example, setPropertyTo("ns", "p", "v") yields {"update":{"ns":{"p":"v"}}}. An empty
        // map yields {"update":{}}.
        root = new ObjectNode(JsonNodeFactory.instance);
        root.set(KEY_UPDATE, namespacesSubttree);

        return root;
    }

    @Override
    public int getExpectedResultPartsCount() {
        // Counts properties across all namespaces. For example, two properties in one namespace
        // and one in another give 3.
        int count = 0;
        for (Map.Entry<String, Map<String, String>> namespaceEntry : namespacePropertyMap.entrySet()) {
            count += namespaceEntry.getValue().size();
        }
        return count;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeSerializable(namespacePropertyMap);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final PropertyUpdateBuilder other = (PropertyUpdateBuilder) o;
        return Objects.equals(namespacePropertyMap, other.namespacePropertyMap);
    }

    @Override
    public int hashCode() {
        return namespacePropertyMap != null ? namespacePropertyMap.hashCode() : 0;
    }
}
