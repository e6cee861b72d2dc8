package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.os.Parcel;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;

import java.util.Map;

/**
 * Abstract search operation which defines constants and fields necessary to re-create search requests.
 * 
 * 
 * @param <T>
 *            - the response type.
 */
public abstract class AbstractSearchOperation<T> extends AbstractRestFSOperation<T> {

	/**
	 * namespace used to scope Conjunktive RSQL search.
	 */
	public static final String SEARCH_UI_FS_NAMESPACE = "ui:fs";

	/**
	 * Namespace for custom properties.
	 */
	public static final String SEARCH_CUSTOM_PROP_NAMESPACE = "ui:client";

	/**
	 * AND operator for CRSQL search.
	 */
	public static final String SEARCH_AND_OPERATOR = "and";

	/**
	 * Resource Name property for CRSQL search.
	 */
	public static final String SEARCH_RESOURCE_NAME = "name";

	/**
	 * Resource uri property for CRSQL search.
	 */
	public static final String SEARCH_PROP_RESOURCE_URI = "resourceURI";

	/**
	 * Resource type property for CRSQL search.
	 */
	public static final String SEARCH_RESOURCE_TYPE = "resourceType";

	/**
	 * Property to the ref Id of the resource in CRSQL search.
	 */
	public static final String SEARCH_PROP_REF = "ref";

	/**
	 * Property for the ancestor of the resource in CRSQL search.
	 */
	public static final String SEARCH_PROP_ANCESTOR = "ancestor";

	/**
	 * Property only search in direct children of resource defined in ancestor property in CRSQL search.
	 */
	public static final String SEARCH_PROP_ONLY_PARENT = "onlyParent";

	/**
	 * Custom (SmartDrive only) Property to filter by device name in CRSQL search.
	 */
	public static final String SEARCH_CUSTOM_PROP_DEVICENAME = "devicename";

	/**
	 * Custom (SmartDrive only) Property to filter for a specific metadata type in CRSQL search.
	 */
	public static final String SEARCH_CUSTOM_PROP_TYPE = "type";

	/**
	 * Exact match search criteria for CRSQL search.
	 */
	public static final String SEARCH_COMPARISION_MODE_EXACT_MATCH = "exact_match";

	/**
	 * Prefix match search criteria for CRSQL search.
	 */
	public static final String SEARCH_COMPARISION_MODE_PREFIX_MATCH = "prefix_match";

	/**
	 * Like match search criteria for CRSQL search.
	 */
	public static final String SEARCH_COMPARISION_MODE_LIKE_MATCH = "like_match";

	/**
	 * Default constructor.
	 * 
	 * @param accountId
	 *            the accountId
	 */
	public AbstractSearchOperation(AccountId accountId) {
		// Every search is a POST to the "search" path with no ETag and no resource id. It is
		// flagged as automatic, so getHeaders sends the auto backup API key.
		super("search", Method.POST, null, accountId, "");
		setIsAutomaticOperation(true);
	}

	/**
	 * Parcel constructor. The automatic flag and the other state are restored from the parcel by
	 * the superclass.
	 */
	protected AbstractSearchOperation(Parcel source) {
		super(source);
	}

	@Override
	public abstract AbstractBodyBuilder builder();

	/**
	 * Search results keep their server URLs; nothing is mapped to internal ids.
	 */
	@Override
	public void convertURLsToInternalIds(T result) {
		// Nothing to do here
	}

	/**
	 * Nothing is written locally, so rollbackSync has nothing to undo. onResponse still notifies
	 * the registered URIs.
	 */
	@Override
	public void syncLocalDB(Context context, T result, Map<String, String> responseHeaders) {
		// Search operation should not sync to DB.
	}
}
