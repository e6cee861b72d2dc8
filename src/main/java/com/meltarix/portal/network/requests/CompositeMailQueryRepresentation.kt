package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A composite mail query.
 *
 * @param include List of SingleMailQueryRepresentations for building the actual query.
 * @param exclude List of SingleMailQueryRepresentations for building the actual query. Each query representation does NOT handle AND operator itself.
 * "foo AND not(bar)" translates to: include=[foo], exclude=[bar] and "not(foo AND bar)" translates to: exclude=[SingleMailQueryRepresentation(include=[foo, bar])
 * @param offset E.g. if you want to skip the first entry, set offset to 1. Can be null.
 * @param amount, how many threads to receive. Can be null.
 * @param orderFolderTypesOrIds Sort all results based on this folder ordering, the leftmost entry has the highest priority.
 * @param folderTypeOrId Single mail query, to get all mails that are in "INBOX" or official "0" folder.
 * @param excludeFolderTypeOrId To also exclude entries of certain folders
 */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CompositeMailQueryRepresentation @JvmOverloads constructor(

    @JsonProperty("includeOperator") val includeOperator: IncludeOperator? = null,

    @JsonProperty("include") val include: List<SingleMailQueryRepresentation>,

    @JsonProperty("exclude") val exclude: List<SingleMailQueryRepresentation>? = null,

    @JsonProperty("offset") val offset: Int? = null,

    @JsonProperty("amount") val amount: Int?,

    @JsonProperty("orderBy") val orderBy: String? = null,

    @JsonProperty("orderFolderTypesOrIds") val orderFolderTypesOrIds: List<String> = emptyList(),

    @JsonProperty("folderTypeOrId") val folderTypeOrId: List<String> = emptyList(),

    @JsonProperty("excludeFolderTypeOrId") val excludeFolderTypeOrId: List<String> = emptyList()
) {
    /**
     * Declared outside the constructor, so the generated copy and toString leave it out; equals
     * and hashCode include it.
     */
    @JsonProperty("preferAbsoluteURIs")
    private var preferAbsoluteURIs: Boolean = false

    /**
     * Written by hand because the generated equals would compare orderBy by case and ignore
     * preferAbsoluteURIs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompositeMailQueryRepresentation

        if (includeOperator != other.includeOperator) return false

        if (include != other.include) return false
        if (exclude != other.exclude) return false
        if (offset != other.offset) return false
        if (amount != other.amount) return false

        // orderBy is compared ignoring case, so "date" and "DATE" count as equal; two null values
        // are also equal.
        if (!orderBy.equals(other.orderBy, ignoreCase = true)) return false

        if (orderFolderTypesOrIds != other.orderFolderTypesOrIds) return false
        if (folderTypeOrId != other.folderTypeOrId) return false
        if (excludeFolderTypeOrId != other.excludeFolderTypeOrId) return false
        if (preferAbsoluteURIs != other.preferAbsoluteURIs) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with factor 31, for example 31 * 0 + h gives h when
        // includeOperator is null.
        var result = includeOperator?.hashCode() ?: 0
        result = 31 * result + include.hashCode()
        result = 31 * result + (exclude?.hashCode() ?: 0)
        // A null offset hashes as 0, the same as an offset of 0; equals still tells the two apart.
        result = 31 * result + (offset?.toInt() ?: 0)
        result = 31 * result + (amount?.toInt() ?: 0)
        // Uppercasing keeps the hash consistent with the case-insensitive orderBy check in equals.
        result = 31 * result + (orderBy?.uppercase()?.hashCode() ?: 0)
        result = 31 * result + orderFolderTypesOrIds.hashCode()
        result = 31 * result + folderTypeOrId.hashCode()
        result = 31 * result + excludeFolderTypeOrId.hashCode()
        result = 31 * result + preferAbsoluteURIs.hashCode()
        return result
    }
}
