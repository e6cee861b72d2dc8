/*
 * Holds one query predicate as a single-key JSON object, {predicateName: parameters}, whose node
 * the builder nests into not, and and or.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class SearchQueryElement {
    /**
     * Public and mutable, and the parameters container is set into it without copying.
     */
    public ObjectNode node;

    public SearchQueryElement(String predicateName, ContainerNode parameters) {
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        node.set(predicateName, parameters);
        this.node = node;
    }
}
