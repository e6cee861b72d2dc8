/*
 * Asks the server whether a resource with a given content ETag exists inside a given directory.
 * The two fields captured at construction feed the inner body builder, which combines an exact
 * ETag match and an ancestor condition on the directory with AND. The path gets query options
 * asking for at most one hit with download, thumbnail and property data plus the name and ETag
 * fields. The reply is read as a list of ResponseSearch, and isFound reports whether that list
 * holds anything.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryElement;

import java.util.List;

public class SearchResourceInDirectoryOperation extends AbstractSearchOperation<List<ResponseSearch>> {
    // length 1 is enough to find one occurrence
    private static final String SEARCH_OPERATION_QUERY_PARAMS = "?length=1&option=download&option=thumbnails&option=props&fields=ui:fs.contentETag,ui:fs.name";

    public static final Parcelable.Creator<SearchResourceInDirectoryOperation> CREATOR = new Parcelable.Creator<SearchResourceInDirectoryOperation>() {

        @Override
        public SearchResourceInDirectoryOperation createFromParcel(Parcel source) {
            return new SearchResourceInDirectoryOperation(source);
        }

        @Override
        public SearchResourceInDirectoryOperation[] newArray(int size) {
            return new SearchResourceInDirectoryOperation[size];
        }
    };

    /**
     * Both fields are read only by SearchBodyBuilder.build through the outer instance, so they
     * must be set before the body is built.
     */
    private String parentDirectoryResourceId;
    private String searchedContentETag;

    /**
     * @param accountId Related account
     */
    public SearchResourceInDirectoryOperation(AccountId accountId, String parentDirectoryResourceId, String searchedContentETag) {
        super(accountId);
        this.parentDirectoryResourceId = parentDirectoryResourceId;
        this.searchedContentETag = searchedContentETag;
    }

    /**
     * Reads the superclass state, then the parent directory id and content ETag.
     */
    private SearchResourceInDirectoryOperation(Parcel source) {
        // The read order must mirror writeToParcel: superclass state, then directory id, then
        // ETag; swapping the two reads would exchange the values.
        super(source);
        this.parentDirectoryResourceId = source.readString();
        this.searchedContentETag = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(parentDirectoryResourceId);
        dest.writeString(searchedContentETag);
    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        return typeFactory.constructCollectionLikeType(List.class, ResponseSearch.class);
    }

    public AbstractBodyBuilder builder() {
        // Each call returns a fresh inner builder bound to this operation, so the body always
        // reflects the current field values.
        return new SearchBodyBuilder();
    }

    @Override
    protected String getSubstitutedPath() {
        // The fixed query string is appended to the superclass path; a base path P becomes
        // P?length=1&option=download&... with the listed fields.
        return (super.getSubstitutedPath() + SEARCH_OPERATION_QUERY_PARAMS);
    }

    //TODO: unify to check if element is found in results
    public boolean isFound() {
        final List<ResponseSearch> resultPartsCompacts = getResult();
        // Null, meaning no result has been set, and an empty list both count as not found; one or
        // more entries count as found.
        return resultPartsCompacts != null && resultPartsCompacts.size() != 0;
    }

    /**
     * Kept as an inner, non-static class so build can read the outer operation's directory id and
     * ETag.
     */
    protected class SearchBodyBuilder extends AbstractBodyBuilder {
        SearchBodyBuilder() {
        }

        @Override
        public int getExpectedResultPartsCount() {
            return 0;
        }

        @Override
        public ContainerNode build() {

            SearchQueryElement root = SearchQueryBuilder.and(
                    //exact match
                    SearchQueryBuilder.exact(
                            "ui:fs",
                            "contentETag",
                            searchedContentETag
                    ),
                    //children of
                    SearchQueryBuilder.ancestor(parentDirectoryResourceId, false));

            // Only the JSON container of the combined element is returned as the request body.
            return root.node;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public final Parcelable.Creator<SearchResourceInDirectoryOperation.SearchBodyBuilder> CREATOR = new Parcelable.Creator<SearchResourceInDirectoryOperation.SearchBodyBuilder>() {

            @Override
            public SearchResourceInDirectoryOperation.SearchBodyBuilder createFromParcel(Parcel source) {
                return new SearchResourceInDirectoryOperation.SearchBodyBuilder();
            }

            @Override
            public SearchResourceInDirectoryOperation.SearchBodyBuilder[] newArray(int size) {
                return new SearchResourceInDirectoryOperation.SearchBodyBuilder[size];
            }
        };
    }
}
