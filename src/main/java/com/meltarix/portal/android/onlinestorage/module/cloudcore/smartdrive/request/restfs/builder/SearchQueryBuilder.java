/*
 * Builds the JSON query tree for a search request out of nested single-key objects. Leaf factories
 * such as exact, like, prefix, range and ancestor each create a SearchQueryElement whose node
 * looks like {"exact_match": {namespace: {predicate: value}}}, and not, and, or wrap those nodes
 * into larger ones. The nested ExactBuilder and RangeBuilder collect several namespace entries in
 * one ObjectNode across chained calls and wrap it only when build is called. Nodes are never
 * copied on the way, so an element's node becomes part of every tree it is passed into.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
public final class SearchQueryBuilder {
    private SearchQueryBuilder() {
    }

    // Nests the whole node of the element, operator key included, so not(exact("ns","p","v"))
    // gives {"not":{"exact_match":{"ns":{"p":"v"}}}}.
    public static SearchQueryElement not(SearchQueryElement element) {
        return new SearchQueryElement("not", element.node);
    }

    // Passes the reference map through SafeObjectMapper.valueToTree before storing it under "ref",
    // giving {"ancestor":{"onlyParent":...,"ref":{...}}}.
    public static SearchQueryElement ancestor(Map<String, Map<String, String>> reference, boolean onlyParent) {
        JsonNodeFactory jsonNodeFactory = JsonNodeFactory.instance;
        ObjectNode node = jsonNodeFactory.objectNode();
        node.put("onlyParent", onlyParent);
        node.putPOJO("ref", new SafeObjectMapper().valueToTree(reference));
        return new SearchQueryElement("ancestor", node);
    }

    public static SearchQueryElement ancestor(URI resourceUri, boolean onlyParent) {
        return ancestor(resourceUri.toString(), onlyParent);
    }

    // Wraps the URI string as {"ui:fs":{"resourceURI":uri}}, the reference shape that the map
    // overloads accept.
    public static SearchQueryElement ancestor(String resourceUri, boolean onlyParent) {
        Map<String, Map<String, String>> reference = new HashMap<>();
        Map<String, String> fs = new HashMap<>();
        fs.put("resourceURI", resourceUri);
        reference.put("ui:fs", fs);
        return ancestor(reference, onlyParent);
    }

    // Same reference shape as the two-argument string overload, but routed to the map overload
    // that also writes maxDepth.
    public static SearchQueryElement ancestor(String resourceUri, boolean onlyParent, int maxDepth) {
        Map<String, Map<String, String>> reference = new HashMap<>();
        Map<String, String> fs = new HashMap<>();
        fs.put("resourceURI", resourceUri);
        reference.put("ui:fs", fs);
        return ancestor(reference, onlyParent, maxDepth);
    }

    public static SearchQueryElement ancestor(Map<String, Map<String, String>> reference, boolean onlyParent, int maxDepth) {
        JsonNodeFactory jsonNodeFactory = JsonNodeFactory.instance;
        ObjectNode node = jsonNodeFactory.objectNode();
        node.put("onlyParent", onlyParent);
        // Here the map itself is stored through putPOJO rather than converted with valueToTree, so
        // its contents are turned into JSON only when the tree is serialized.
        node.putPOJO("ref", reference);
        node.put("maxDepth", maxDepth);
        return new SearchQueryElement("ancestor", node);
    }


    // Null criteria are skipped, which lets callers pass optional conditions directly; with no
    // non-null criteria the result is {"and":[]}.
    public static SearchQueryElement and(SearchQueryElement... criteria) {
        JsonNodeFactory jsonNodeFactory = JsonNodeFactory.instance;
        ArrayNode node = jsonNodeFactory.arrayNode();
        for (SearchQueryElement searchQueryElement : criteria) {
            if (searchQueryElement != null) {
                node.add(searchQueryElement.node);
            }
        }
        return new SearchQueryElement("and", node);
    }

    // Same null skipping as and; the node of each remaining criterion becomes one element of the
    // "or" array.
    public static SearchQueryElement or(SearchQueryElement... criteria) {
        JsonNodeFactory jsonNodeFactory = JsonNodeFactory.instance;
        ArrayNode node = jsonNodeFactory.arrayNode();
        for (SearchQueryElement searchQueryElement : criteria) {
            if (searchQueryElement != null) {
                node.add(searchQueryElement.node);
            }
        }
        return new SearchQueryElement("or", node);
    }

    // Produces {"like_match":{namespace:{predicate:parameter}}}; prefix and prefixLike build the
    // same shape under "prefix_match" and "prefix_like_match".
    public static SearchQueryElement like(String namespace, String predicate, String parameter) {
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        ObjectNode obj = factory.objectNode();
        obj.put(predicate, parameter);
        node.set(namespace, obj);
        return new SearchQueryElement("like_match", node);
    }

    public static SearchQueryElement prefix(String namespace, String predicate, String parameter) {
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        ObjectNode obj = factory.objectNode();
        obj.put(predicate, parameter);
        node.set(namespace, obj);
        return new SearchQueryElement("prefix_match", node);
    }

    public static SearchQueryElement prefixLike(String namespace, String predicate, String parameter) {
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        ObjectNode obj = factory.objectNode();
        obj.put(predicate, parameter);
        node.set(namespace, obj);
        return new SearchQueryElement("prefix_like_match", node);
    }

    // Takes alternating predicate and value strings, and an odd count throws AssertionError. For
    // like("ns","a","1","b","2") the result is {"like_match":{"ns":{"a":"1","b":"2"}}}, and a
    // repeated predicate keeps only its last value.
    public static SearchQueryElement like(String namespace, String... parameters) {
        if (parameters.length % 2 != 0) {
            throw new AssertionError();
        }
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        ObjectNode obj = factory.objectNode();
        for (int i = 0; i < parameters.length; i += 2) {
            obj.put(parameters[i], parameters[i + 1]);
        }
        node.set(namespace, obj);
        return new SearchQueryElement("like_match", node);
    }

    public static ExactBuilder exactBuilder() {
        return new ExactBuilder();
    }

    public static RangeBuilder rangeBuilder() {
        return new RangeBuilder();
    }

    public static SearchQueryElement exact(String namespace, String predicate, String parameter) {
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        ObjectNode obj = factory.objectNode();
        obj.put(predicate, parameter);
        node.set(namespace, obj);
        return new SearchQueryElement("exact_match", node);
    }

    // Same pairing rule and layout as the varargs like, but under "exact_match".
    public static SearchQueryElement exact(String namespace, String... parameters) {
        if (parameters.length % 2 != 0) {
            throw new AssertionError();
        }
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        ObjectNode obj = factory.objectNode();
        for (int i = 0; i < parameters.length; i += 2) {
            obj.put(parameters[i], parameters[i + 1]);
        }
        node.set(namespace, obj);
        return new SearchQueryElement("exact_match", node);
    }

    // The bounds go into a two-element array in from, to order: range("ns","size","1","9") gives
    // {"range":{"ns":{"size":["1","9"]}}}.
    public static SearchQueryElement range(String namespace, String predicate, String from, String to) {
        JsonNodeFactory factory = JsonNodeFactory.instance;
        ObjectNode node = factory.objectNode();
        ObjectNode obj = factory.objectNode();
        ArrayNode rangeParams = factory.arrayNode();
        rangeParams.add(from);
        rangeParams.add(to);
        obj.set(predicate, rangeParams);
        node.set(namespace, obj);
        return new SearchQueryElement("range", node);
    }

    // Shorthand for an exact match on the mtype predicate of the ui:meta:resource namespace.
    public static SearchQueryElement mType(String value) {
        return exact("ui:meta:resource", "mtype", value);
    }

    // Shared state for the chained builders: namespaceNode maps each namespace to an object of its
    // predicates and becomes the payload of the element that build returns.
    public abstract static class QueryBuilder<T extends QueryBuilder> {
        ObjectNode namespaceNode;

        public QueryBuilder() {
            namespaceNode = JsonNodeFactory.instance.objectNode();
        }

        // Adds predicate/value pairs under the given namespace, merging with any existing entries.
        T namespace(String namespace, String... predicateParameters) {
            // An odd count of strings throws AssertionError before anything is written.
            if (predicateParameters.length % 2 != 0) {
                throw new AssertionError();
            }
            // Reuses the namespace's existing object so earlier predicates survive, while a
            // repeated predicate is overwritten. The cast relies on every namespace value being an
            // ObjectNode, which all the shown builder methods ensure.
            ObjectNode namespaceNode = (ObjectNode) this.namespaceNode.get(namespace);
            if (namespaceNode == null) {
                namespaceNode = JsonNodeFactory.instance.objectNode();
            }
            for (int i = 0; i < predicateParameters.length; i += 2) {
                namespaceNode.put(predicateParameters[i], predicateParameters[i + 1]);
            }
            // Needed when the object was newly created; for an existing one it just puts back the
            // same node.
            this.namespaceNode.set(namespace, namespaceNode);
            // Unchecked cast to the subclass type so that chained calls keep returning the
            // concrete builder.
            return (T) this;
        }

        public abstract SearchQueryElement build();
    }

    public static class RangeBuilder extends QueryBuilder<RangeBuilder> {
        public RangeBuilder() {
        }

        /**
         * Stores [from, to] under the predicate, replacing whatever that predicate held before,
         * including an object left by rangeFrom or rangeTo.
         */
        public RangeBuilder range(String namespace, String predicate, String from, String to) {
            ObjectNode namespaceNode = (ObjectNode) this.namespaceNode.get(namespace);
            if (namespaceNode == null) {
                namespaceNode = JsonNodeFactory.instance.objectNode();
            }
            ArrayNode rangeParams = JsonNodeFactory.instance.arrayNode();
            rangeParams.add(from);
            rangeParams.add(to);
            namespaceNode.set(predicate, rangeParams);
            this.namespaceNode.set(namespace, namespaceNode);
            return this;
        }

        /**
         * Writes an open-ended bound as {"from":value}. Because it replaces the predicate's value,
         * calling rangeTo on the same predicate afterwards leaves only {"to":value}, so both
         * bounds together need range.
         */
        public RangeBuilder rangeFrom(String namespace, String predicate, String from) {
            ObjectNode namespaceNode = (ObjectNode) this.namespaceNode.get(namespace);
            if (namespaceNode == null) {
                namespaceNode = JsonNodeFactory.instance.objectNode();
            }
            ObjectNode rangeParams = JsonNodeFactory.instance.objectNode();
            rangeParams.put("from", from);
            namespaceNode.set(predicate, rangeParams);
            this.namespaceNode.set(namespace, namespaceNode);
            return this;
        }

        public RangeBuilder rangeTo(String namespace, String predicate, String to) {
            ObjectNode namespaceNode = (ObjectNode) this.namespaceNode.get(namespace);
            if (namespaceNode == null) {
                namespaceNode = JsonNodeFactory.instance.objectNode();
            }
            ObjectNode rangeParams = JsonNodeFactory.instance.objectNode();
            rangeParams.put("to", to);
            namespaceNode.set(predicate, rangeParams);
            this.namespaceNode.set(namespace, namespaceNode);
            return this;
        }

        @Override
        public SearchQueryElement build() {
            // Wraps the live namespaceNode without copying it, so calling range methods on this
            // builder after build also changes the returned element.
            return new SearchQueryElement("range", namespaceNode);
        }

    }

    public static class ExactBuilder extends QueryBuilder<ExactBuilder> {
        public ExactBuilder() {
        }

        /**
         * Adds mtype to the ui:meta:resource namespace, merged with any predicates already set
         * there through namespace.
         */
        public ExactBuilder mType(String mType) {
            return namespace("ui:meta:resource", "mtype", mType);
        }

        @Override
        public SearchQueryElement build() {
            // Same no-copy wrapping as RangeBuilder.build, giving
            // {"exact_match":{namespace:{...}}}.
            return new SearchQueryElement("exact_match", namespaceNode);
        }

    }

    // Immutable holder for a from/to pair of bound strings.
    public static class Range {
        public final String from;
        public final String to;

        public Range(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }
}
