/*
 * Builds a search request for folders (resource type "container") that sit under a given parent
 * and whose name starts with a given date string. The three criteria are joined under one "and"
 * node in the JSON body. The fixed query string asks for up to 10000 results sorted on creation
 * time. The response is read as a list of ResponseSearch. Parceling writes the parent URI and the
 * date after the superclass state, and the Parcel constructor reads them back in that same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;

import java.util.List;

/**
 * Creates a search operation needing body to correctly search for folders inside parent.
 */
public class DateFolderSearchOperation extends AbstractSearchOperation<List<ResponseSearch>> {
    /**
     * Appended as-is to the superclass path; it caps the result length at 10000, sorts on
     * ui:fs.creationMillis with the "-a" suffix as written, and passes option=props.
     */
    private static final String SEARCH_OPERATION_QUERY_PARAMS = "?length=10000&sort=ui:fs.creationMillis-a&option=props";
    /**
     * Goes into the ancestor criterion as the parent's resourceURI.
     */
    private String parentResourceUri;
    /**
     * Goes into the name criterion as a prefix, so it only has to match the start of a folder
     * name.
     */
    private String folderDate;

    public DateFolderSearchOperation(AccountId accountId, String parentResourceUri, String folderDate) {
        super(accountId);
        this.parentResourceUri = parentResourceUri;
        this.folderDate = folderDate;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; swapping either side
     * would swap the parent URI and the date after unparceling.
     */
    protected DateFolderSearchOperation(Parcel in) {
        super(in);
        parentResourceUri = in.readString();
        folderDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(parentResourceUri);
        dest.writeString(folderDate);
    }

    public static final Creator<DateFolderSearchOperation> CREATOR = new Creator<DateFolderSearchOperation>() {
        @Override
        public DateFolderSearchOperation createFromParcel(Parcel in) {
            return new DateFolderSearchOperation(in);
        }

        @Override
        public DateFolderSearchOperation[] newArray(int size) {
            return new DateFolderSearchOperation[size];
        }
    };

    @Override
    protected String getSubstitutedPath() {
        // Whatever path the superclass builds, the fixed query parameters are always tacked onto
        // its end.
        return super.getSubstitutedPath() + SEARCH_OPERATION_QUERY_PARAMS;
    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        // Tells Jackson to map the response array into a List of ResponseSearch rather than a
        // single object.
        return typeFactory.constructCollectionLikeType(List.class, ResponseSearch.class);

    }

    @Override
    public AbstractBodyBuilder builder() {
        // A fresh inner builder is made on each call, so it reads folderDate and parentResourceUri
        // from this operation at build time.
        return new SearchBodyBuilder();
    }

    protected class SearchBodyBuilder extends AbstractBodyBuilder {

        public SearchBodyBuilder() {
        }

        @Override
        public ContainerNode build() {
            // For folderDate D and parent P the result is
            // {"and":[{"exact_match":{"ui:fs":{"resourceType":"container"}}},{"prefix_match":{"ui:fs":{"name":D}}},{"ancestor":{"ref":{"ui:fs":{"resourceURI":P}},"onlyParent":"true"}}]}.
            ObjectNode searchByResourceType = createResourceTypeMatchNode();
            ObjectNode searchByNodeName = createNameMatchNode();
            ObjectNode searchByParent = createAncestorNode();

            JsonNodeFactory factory = JsonNodeFactory.instance;
            ArrayNode criteria = new ArrayNode(factory);
            criteria.add(searchByResourceType);
            criteria.add(searchByNodeName);
            criteria.add(searchByParent);

            ObjectNode root = new ObjectNode(factory);
            root.set("and", criteria);
            return root;
        }

        @Override
        public int getExpectedResultPartsCount() {
            return 0;
        }

        /**
         * An exact match on resourceType "container" keeps files out of the results.
         */
        private ObjectNode createResourceTypeMatchNode() {
            JsonNodeFactory factory = JsonNodeFactory.instance;
            ObjectNode exactMatchResourceType = new ObjectNode(factory);
            exactMatchResourceType.put("resourceType", "container");

            ObjectNode nestedContext = new ObjectNode(factory);
            nestedContext.set("ui:fs", exactMatchResourceType);

            ObjectNode searchByResourceType = new ObjectNode(factory);
            searchByResourceType.set("exact_match", nestedContext);

            return searchByResourceType;
        }

        /**
         * Because this is a prefix match, a folderDate of "ab" matches the names "ab" and "abc"
         * alike.
         */
        private ObjectNode createNameMatchNode() {
            JsonNodeFactory factory = JsonNodeFactory.instance;
            ObjectNode prefixMatchNode = new ObjectNode(factory);
            prefixMatchNode.put("name", folderDate);

            ObjectNode nestedContext = new ObjectNode(factory);
            nestedContext.set("ui:fs", prefixMatchNode);

            ObjectNode searchByResourceType = new ObjectNode(factory);
            searchByResourceType.set("prefix_match", nestedContext);

            return searchByResourceType;
        }

        /**
         * Points at the parent by its resourceURI under ui:fs and adds onlyParent next to the ref;
         * that flag is sent as the string "true", not as a JSON boolean.
         */
        private ObjectNode createAncestorNode() {
            JsonNodeFactory factory = JsonNodeFactory.instance;
            ObjectNode resourceParentNode = new ObjectNode(factory);
            resourceParentNode.put("resourceURI", parentResourceUri);

            ObjectNode nestedContext = new ObjectNode(factory);
            nestedContext.set("ui:fs", resourceParentNode);

            ObjectNode refNode = new ObjectNode(factory);
            refNode.set("ref", nestedContext);
            refNode.put("onlyParent", String.valueOf(true));

            ObjectNode ancestorNode = new ObjectNode(factory);
            ancestorNode.set("ancestor", refNode);

            return ancestorNode;
        }

        /**
         * Writes nothing, and the creator below rebuilds the builder with no state, so all of the
         * builder's data comes from the enclosing operation.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public final Parcelable.Creator<SearchBodyBuilder> CREATOR = new Parcelable.Creator<SearchBodyBuilder>() {
            @Override
            public SearchBodyBuilder createFromParcel(Parcel in) {
                return new SearchBodyBuilder();
            }

            @Override
            public SearchBodyBuilder[] newArray(int size) {
                return new SearchBodyBuilder[size];
            }
        };
    }
}
