/*
 * Searches the account for a container resource flagged as a backup folder and referenced to the
 * root alias. The inner SearchBodyBuilder writes the JSON query by hand with Jackson nodes. It
 * joins with AND an exact_match node on the ui:fs resource type and the ui:client backupfolder
 * flag, and an ancestor node that references resourceAlias/ROOT with onlyParent set. The path gets
 * query options that limit the reply to one hit sorted by ui:fs.creationMillis and request
 * properties, and the reply is read as a list of ResponseSearch. This builder needs no outer
 * state, so it is a static class.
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

public class SearchRootBackUpFolderOperation extends AbstractSearchOperation<List<ResponseSearch>> {
    // length 1 is enough to find one occurrence
    private static final String SEARCH_OPERATION_QUERY_PARAMS = "?length=1&sort=ui:fs.creationMillis-a&option=props";

    public static final Parcelable.Creator<SearchRootBackUpFolderOperation> CREATOR = new Parcelable.Creator<SearchRootBackUpFolderOperation>() {

        @Override
        public SearchRootBackUpFolderOperation createFromParcel(Parcel source) {
            return new SearchRootBackUpFolderOperation(source);
        }

        @Override
        public SearchRootBackUpFolderOperation[] newArray(int size) {
            return new SearchRootBackUpFolderOperation[size];
        }
    };

    /**
     * @param accountId Related account
     */
    public SearchRootBackUpFolderOperation(AccountId accountId) {
        super(accountId);
    }

    /**
     * The class has no fields of its own, so restoring from a Parcel needs only the superclass
     * state.
     */
    protected SearchRootBackUpFolderOperation(Parcel source) {
        super(source);
    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        return typeFactory.constructCollectionLikeType(List.class, ResponseSearch.class);
    }

    @Override
    public AbstractBodyBuilder builder() {
        return new SearchBodyBuilder();
    }

    @Override
    protected String getSubstitutedPath() {
        // For a base path P the request goes to
        // P?length=1&sort=ui:fs.creationMillis-a&option=props, so only the first hit in that order
        // comes back.
        return (super.getSubstitutedPath() + SEARCH_OPERATION_QUERY_PARAMS);
    }

    protected static class SearchBodyBuilder extends AbstractBodyBuilder {

        public SearchBodyBuilder() {
        }

        @Override
        public int getExpectedResultPartsCount() {
            return 0;
        }

        @Override
        public ContainerNode build() {
            // The resulting body has the shape {"and":[{"exact_match":{...}},{"ancestor":{...}}]},
            // with the two conditions in this order in the array.
            ObjectNode exactMatchNode = createExactMatchNode();
            ObjectNode ancestorMatchNode = createAncestorNode();

            JsonNodeFactory factory = JsonNodeFactory.instance;
            ArrayNode array = new ArrayNode(factory);
            array.add(exactMatchNode);
            array.add(ancestorMatchNode);

            ObjectNode andNode = new ObjectNode(factory);
            andNode.set("and", array);

            return andNode;
        }

        private ObjectNode createExactMatchNode() {
            JsonNodeFactory factory = JsonNodeFactory.instance;

            ObjectNode resourceTypeNode = new ObjectNode(factory);
            resourceTypeNode.put("resourceType", "container");

            ObjectNode firstExMatchNode = new ObjectNode(factory);
            // The flag is the string "true", the same value SetAutobackupFolderPropertiesOperation
            // writes under ui:client backupfolder.
            firstExMatchNode.put("backupfolder", "true");

            ObjectNode secondExMatchNode = new ObjectNode(factory);
            // Produces {"ui:client":{"backupfolder":"true"},"ui:fs":{"resourceType":"container"}},
            // so both namespaces take part in the exact match.
            secondExMatchNode.set("ui:client", firstExMatchNode);
            secondExMatchNode.set("ui:fs", resourceTypeNode);

            ObjectNode exMatchNode = new ObjectNode(factory);
            exMatchNode.set("exact_match", secondExMatchNode);

            return exMatchNode;
        }

        private ObjectNode createAncestorNode() {
            JsonNodeFactory factory = JsonNodeFactory.instance;

            ObjectNode path = new ObjectNode(factory);
            // The ancestor is referenced by the alias resourceAlias/ROOT under ui:fs rather than
            // by a resource id.
            path.put("resourceURI", "resourceAlias/ROOT");

            ObjectNode fs = new ObjectNode(factory);
            fs.set("ui:fs", path);

            ObjectNode ref = new ObjectNode(factory);
            ref.set("ref", fs);
            // onlyParent is written as the JSON string "true", not as a boolean, because of
            // String.valueOf.
            ref.put("onlyParent", String.valueOf(true));

            ObjectNode ancestorNode = new ObjectNode(JsonNodeFactory.instance);
            ancestorNode.set("ancestor", ref);
            return ancestorNode;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        final Parcelable.Creator<SearchBodyBuilder> CREATOR = new Parcelable.Creator<SearchBodyBuilder>() {

            @Override
            public SearchBodyBuilder createFromParcel(Parcel source) {
                return new SearchBodyBuilder();
            }

            @Override
            public SearchBodyBuilder[] newArray(int size) {
                return new SearchBodyBuilder[size];
            }
        };
    }
}
