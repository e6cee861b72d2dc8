/*
 * Base class for one REST file-system request that supplies its URL, headers and JSON body, then
 * turns the HTTP response into a parsed result of type T. onResponse records the ETag and status,
 * then branches on the code. A 207 or any other code is checked for success and parsed with
 * Jackson, after which subclasses rewrite URLs to internal ids and write the result into the local
 * content provider. A 404 deletes the local row for the resource, and a 304 only notifies the
 * registered URIs. Sync failures and most parse failures call the rollbackSync hook. Request state
 * crosses process boundaries through Parcel, so writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.common.base.Strings;
import com.meltarix.portal.android.lib.json.SafeObjectMapper;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions.PrepareOperationException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.HttpHeaderHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.JacksonUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UriHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

import timber.log.Timber;

public abstract class AbstractRestFSOperation<T> implements Parcelable {
	/**
	 * Token in the path that getSubstitutedPath replaces with resourceId; for example
	 * "x/__RESID__/y" with resourceId "a/b" becomes "x/a/b/y".
	 */
	static final String PLACEHOLDER_RESID = "__RESID__";
	static final int FIRST_HTTP_ERROR_CODE = 400;
	private final AccountId accountId;
	private final Method requestMethod;
	private final MicroOrm microOrm = new MicroOrm();
	/**
	 * Stays null until a response is parsed or setResult is called, and is also null when parsing
	 * fails softly.
	 */
	private T result;
	/**
	 * ETag of the last response with its quotes removed, or null when the header was absent.
	 */
	private String resultETag;
	/**
	 * Zero until onResponse runs; countStatus treats zero as "no response yet".
	 */
	private int responseStatusCode;
	private Map<String, String> resultHeaders = new HashMap<>();
	/**
	 * Every URI here gets a change notification after a response is handled successfully or a 304
	 * arrives.
	 */
	private List<Uri> mNotificationURIs = new ArrayList<>();
	private String mPath;
	/**
	 * Sent as If-None-Match; a matching server answers 304, which skips parsing and sync.
	 */
	private String oldETag;
	private String resourceId = "";
	/**
	 * Both once-flags are parcelled, so prepare and cleanup stay one-shot even after the operation
	 * is recreated from a Parcel.
	 */
	private boolean mPerformedPrepare = false;
	private boolean mPerformedCleanup = false;
	/**
	 * Selects which API key getHeaders sends.
	 */
	private boolean isAutomaticOperation;
	/**
	 * When false, responses are parsed and stored but syncLocalDB is skipped.
	 */
	private boolean shouldSync = true;

	protected AbstractRestFSOperation(Method requestMethod, AccountId accountId) {
		this.requestMethod = requestMethod;
		this.accountId = accountId;
	}

	protected AbstractRestFSOperation(String path, Method requestMethod, AccountId accountId) {
		this.mPath = path;
		this.requestMethod = requestMethod;
		this.accountId = accountId;
	}

	/**
	 * Constructor.
	 * @param path relative path of the resource
	 * @param method @see:{@link Method}
	 * @param eTag the current eTag of the resource, sent as If-None-Match.
	 * @param accountId the target account id.
	 * @param resourceId the internal resource Id. This represents the resource URI. Used for delete operations.
	 */
	protected AbstractRestFSOperation(String path, Method method, String eTag, AccountId accountId, String resourceId) {
		this.mPath = path;
		this.requestMethod = method;
		this.oldETag = eTag;
		this.accountId = accountId;
		this.resourceId = resourceId;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; response state such as result,
	 * status and headers is not restored.
	 */
	protected AbstractRestFSOperation(Parcel source) {
		mPath = source.readString();
		oldETag = source.readString();
		resourceId = source.readString();

		int methodOrdinal = source.readInt();
		// Ordinal -1 is the marker writeToParcel uses for a null method.
		if (methodOrdinal < 0) {
			requestMethod = null;
		} else {
			requestMethod = Method.values()[methodOrdinal];
		}

		mNotificationURIs = source.readArrayList(Uri.class.getClassLoader());
		mPerformedPrepare = source.readInt() > 0;
		mPerformedCleanup = source.readInt() > 0;
		accountId = source.readParcelable(AccountId.class.getClassLoader());
		isAutomaticOperation = source.readInt() > 0;
		shouldSync = source.readInt() > 0;
	}

	/**
	 * Returns "" when no path is set; an empty resourceId removes the placeholder instead of
	 * filling it.
	 */
	protected String getSubstitutedPath() {
		if (mPath != null) {
			return mPath.replace(PLACEHOLDER_RESID, !TextUtils.isEmpty(resourceId) ? resourceId : "");
		}
		return "";
	}

	/**
	 * Resolves the uri against the substituted path, then keeps only the last two segments; for
	 * example ".../a/b/c" yields "b/c". The merged path needs at least two segments.
	 */
	public String convertToResourceId(String uri) {
		String absolute = UriHelper.mergeRelativePath(getSubstitutedPath(), uri);
		String[] split = absolute.split("/");
		String result = split[split.length - 2] + "/" + split[split.length - 1];
		if (result.split("/").length > 2) {
			Timber.e("wrong key: %s", result);
		}
		return result;
	}

	public Method getRequestMethod() {
		return requestMethod;
	}

	/**
	 * Concatenates directly with no separator, so slashes must already be present in the base URL
	 * or the path.
	 */
	public String getUrl(String apiBaseUrl) {
		return apiBaseUrl + getSubstitutedPath();
	}

	public abstract AbstractBodyBuilder builder();

	/**
	 * The body is built lazily when it is written. A null node writes nothing, and build or write
	 * errors are logged and swallowed, so the request can go out with an empty or partial body.
	 */
	public OperationBody getEntity() {
		return new OperationBody() {
			@Override
			public void writeTo(OutputStream outputStream) {
				try {
					ContainerNode building = builder().build();
					if (building != null) {
						new SafeObjectMapper().writeValue(outputStream, building);
					}
				} catch (Exception e) {
					Timber.e(e, "Error building payload entity for request %s", this);
				}
			}

			@Override
			public String getContentType() {
				return "application/json";
			}
		};
	}

	/**
	 * Builds the necessary headers.
	 * @param context Context to get the resources for API keys.
	 * @return Map with Headers.
	 */
	public Map<String, String> getHeaders(Context context) {
		// Case-insensitive keys make a later put such as "accept" replace "Accept" instead of
		// adding a duplicate header.
		Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		if (isAutomaticOperation) {
			headers.put("X-UI-API-KEY", context.getResources().getString(R.string.restfs_auto_backup_api_key));
		} else {
			headers.put("X-UI-API-KEY", context.getResources().getString(R.string.cloud_restfs_api_key));
		}
		// The stored ETag is re-quoted only when it is present, so unconditional requests carry no
		// If-None-Match.
		if (!Strings.isNullOrEmpty(oldETag)) {
			headers.put("If-None-Match", HttpHeaderHelper.wrapWithQuotes(oldETag));
		}
		headers.put("Accept", "application/json");
		headers.put("Accept-Charset", "utf-8");
		return headers;
	}

	/**
	 * Handles a given httpStatusCode and result, if there were any errors during MultipartResponse request.
	 * @param reference reference Integer HttpStatus Code to count.
	 * @param result result  result of the parsed MultipartResponse.
	 * @return 1 if the HttpStatus Code is set, equals the reference and result is null. 0 otherwise
	 */
	public int countStatus(int reference, T result) {
		// The status must be non-zero, so a never-answered operation counts 0. For example, with
		// reference 404, status 404 and a null result, the method returns 1.
		if ((getStatusCode() > 0) && (result == null) && (getStatusCode() == reference)) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Reached for every 207 response through assertMultipartResponseIsCorrect, so any subclass
	 * that can receive 207 must override it.
	 */
	public Pair<Integer, String> getMultipartError(T multipartResult) {
		throw new UnsupportedOperationException("All Operations with multipart response have to implement it.");
	}

	public abstract void convertURLsToInternalIds(T result);

	public abstract void syncLocalDB(Context context, T result, Map<String, String> responseHeaders) throws LocalDataSyncFailedException;

	public void onResponse(Context context, Response httpResponse) throws LocalDataSyncFailedException, SmartDriveException {
		// Runs first because deleteResource and the subclass syncs build Contract URIs.
		Contract.initBaseUris(context);

		// Runs before dispatch, so 304 and 404 responses also update or clear resultETag.
		storeETag(httpResponse);

		responseStatusCode = httpResponse.code();

		try {
			switch (responseStatusCode) {
			case 207:
				onMultipartResponse(context, httpResponse);
				break;
			// Removes the local row for resourceId without reading the body.
			case 404:
				deleteResource(context);
				break;
			// Unchanged resource: the result stays as it was, and only observers are told.
			case 304:
				notifyParent(context);
				break;
			// Error codes such as 400 or 500 land here and are rejected by
			// assertResponseIsCorrect.
			default:
				onMonolithicResponse(context, httpResponse);
				break;
			}
		} catch (InterruptedIOException e) {
			Timber.w("Error parsing response, request interrupted: %s", e.getLocalizedMessage());
		} catch (IOException e) {
			if (e.getCause() instanceof InterruptedIOException) {
				Timber.w("Error parsing response, request interrupted: %s", e.getCause().getLocalizedMessage());
			} else {
				Timber.e(e, "Error parsing response: %s", e.getLocalizedMessage());
			}
			rollbackSync(context);
		} catch (LocalDataSyncFailedException e) {
			Timber.w(e, "Sync with local DB failed");
			rollbackSync(context);
			throw e;
		} catch (SmartDriveException e) {
			Timber.w(e, "SmartDriveException, probably http response error");
			rollbackSync(context);
			throw e;
		}
	}

	private void onMonolithicResponse(Context context, Response httpResponse) throws SmartDriveException, LocalDataSyncFailedException, IOException {
		// Rejects non-success codes before the body is read, so subclasses never parse error
		// payloads.
		assertResponseIsCorrect(httpResponse);

		// The result may be null here, and convertURLsToInternalIds and syncLocalDB then receive
		// null.
		result = parseResponse(httpResponse);
		resultHeaders = HttpHeaderHelper.getHeadersFromResponse(httpResponse);
		this.convertURLsToInternalIds(result);

		if (shouldSync) {
			this.syncLocalDB(context, result, resultHeaders);
		}

		notifyParent(context);
	}

	/**
	 * Differs from the monolithic path only by requiring a non-null result whose multipart status
	 * is 200 before conversion and sync.
	 */
	private void onMultipartResponse(Context context, Response httpResponse) throws SmartDriveException, LocalDataSyncFailedException, IOException {
		assertResponseIsCorrect(httpResponse);

		result = parseResponse(httpResponse);
		resultHeaders = HttpHeaderHelper.getHeadersFromResponse(httpResponse);
		assertMultipartResponseIsCorrect(result);
		this.convertURLsToInternalIds(result);
		if (shouldSync) {
			this.syncLocalDB(context, result, resultHeaders);
		}

		notifyParent(context);
	}

	protected T parseResponse(Response httpResponse) throws IOException {
		final ObjectMapper mapper = new SafeObjectMapper();
		// Enums are matched through their toString values rather than their constant names.
		mapper.enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING);
		TypeFactory typeFactory = mapper.getTypeFactory();
		JavaType responseType = this.getResponseType(typeFactory);

		T result = null;

		InputStream is = null;
		try {
			is = httpResponse.body().byteStream();
			result = JacksonUtils.readValueOrNull(mapper, is, responseType);
		} catch (UnrecognizedPropertyException e) {
			Timber.w(e, "Don't know how to handle <<" + e.getPropertyName() + ">>");
		} catch (InvalidFormatException e) {
			Timber.w(e, "Don't know how to handle <<" + e.getValue() + ">>");
		} finally {
			Io.closeQuietly(is);
		}
		return result;
	}

	/**
	 * The flag is set in finally, so an onPrepare that throws is not retried on the next call.
	 */
	public void performPrepareOnce(Context context) throws PrepareOperationException {
		if (!mPerformedPrepare) {
			try {
				onPrepare(context);
			} finally {
				mPerformedPrepare = true;
			}
		}
	}

	protected void onPrepare(Context context) {
		// Do nothing except an operation needs it.
	}

	/**
	 * Exceptions from onCleanUp are logged, not thrown, and the flag is set afterwards either way.
	 */
	public void performCleanupOnce(Context context) {
		if (!mPerformedCleanup) {
			try {
				onCleanUp(context);
			} catch (Exception e) {
				Timber.e(e, "Unexpected exception during performCleanupOnce()");
			}
			mPerformedCleanup = true;
		}
	}

	protected void onCleanUp(Context context) {
		// Do nothing except an operation needs it.
	}

	void notifyParent(Context context) {
		for (Uri uri : mNotificationURIs) {
			// A null observer means no observer is excluded from the notification.
			context.getContentResolver().notifyChange(uri, null);
		}
	}

	private void storeETag(Response httpResponse) {
		String eTag = httpResponse.header("ETag");
		if (eTag != null) {
			resultETag = HttpHeaderHelper.returnValueWithoutExcitingQuotes(eTag);
		} else {
			resultETag = null;
		}
	}

	/**
	 * Only 200, 201, 202 and 207 pass; for example, 204 would be turned into a
	 * SmartDriveException.
	 */
	private void assertResponseIsCorrect(Response httpResponse) throws SmartDriveException {
		switch (httpResponse.code()) {
		case 200:
		case 201:
		case 202:
		case 207:
			// success
			break;
		default:
			throw SmartDriveException.createFromApacheResponse(httpResponse);
		}
	}

	public void assertMultipartResponseIsCorrect(T result) throws SmartDriveException {
		if (result == null) {
			throw new SmartDriveException(ErrorType.GENERAL_COMMAND_FAILED_EXCEPTION, "Parsed response is null");
		}
		Pair<Integer, String> error = getMultipartError(result);
		int statusCode = error.first;
		String message = error.second;

		// The subclass-reported multipart status must be exactly 200; any other value becomes an
		// exception carrying its message.
		if (statusCode != 200) {
			throw SmartDriveException.createFromApacheMultiResponse(statusCode, "Multipart error", message);
		}
	}

	public abstract JavaType getResponseType(TypeFactory typeFactory);

	/**
	 * Applies all operations in one batch and pairs each result with its wrapper by index.
	 * Unexpected results are only logged. An empty list returns an empty array without calling the
	 * provider, and any exception becomes LocalDataSyncFailedException.
	 */
	protected ContentProviderResult[] execute(ContentResolver contentResolver, List<ContentProviderOperationWrapper> wrapperList) throws LocalDataSyncFailedException {
		ContentProviderResult[] results = new ContentProviderResult[0];
		try {
			if (!wrapperList.isEmpty()) {
				ArrayList<ContentProviderOperation> operations = new ArrayList<>(wrapperList.size());
				for (ContentProviderOperationWrapper w : wrapperList) {
					operations.add(w.getOperation());
				}
				results = contentResolver.applyBatch(Contract.getProviderAuthority(), operations);
				int i = 0;
				for (ContentProviderResult r : results) {
					ContentProviderOperationWrapper operation = wrapperList.get(i);
					if (!operation.isExpectedResult(r))
						Timber.e(i + "FAIL: " + operation);

					if (operation.deletedSomething(r))
						Timber.d("Deleted something: %s", operation.getOperation());

					i++;
				}
			}
		} catch (Exception e) {
			throw new LocalDataSyncFailedException(e);
		}
		return results;
	}

	/**
	 * Single-operation form that applies the operation without checking its result.
	 */
	protected static void execute(ContentResolver contentResolver, ContentProviderOperationWrapper wrapper) throws LocalDataSyncFailedException {
		try {
			ArrayList<ContentProviderOperation> operations = new ArrayList<>(1);
			operations.add(wrapper.getOperation());
			contentResolver.applyBatch(Contract.getProviderAuthority(), operations);
		} catch (RemoteException | OperationApplicationException e) {
			throw new LocalDataSyncFailedException(e);
		}
	}

	/**
	 * Re-syncs the stored result and headers without a new request. It ignores shouldSync and
	 * rolls back on failure.
	 */
	public void syncLocalDbBasedOnPreviousResult(Context context) throws LocalDataSyncFailedException {
		try {
			this.syncLocalDB(context, this.result, this.resultHeaders);
			notifyParent(context);
		} catch (LocalDataSyncFailedException e) {
			Timber.w(e, "Sync with local DB failed");
			rollbackSync(context);
			throw e;
		}
	}

	public void rollbackSync(Context context) {
		Timber.w("Base class rollbackSync called. Override if needed");
	}

	ContentProviderOperationWrapper buildDeleteOperation(String resourcePath) {
		// Deletes local rows whose resourceURI column equals the given path, scoped to this
		// account's resource URI.
		ContentProviderOperation deleteOperation = ContentProviderOperation.newDelete(Contract.getBaseResourceUri(accountId))
				.withSelection("resourceURI = ?", new String[]{resourcePath})
				.build();
		return new ContentProviderOperationWrapper("DELETE " + resourcePath, deleteOperation, 0, Integer.MAX_VALUE);
	}

	/**
	 * Does nothing when there is no resourceId. A failed delete is logged and not thrown, so a 404
	 * never fails onResponse.
	 */
	private void deleteResource(Context context) {
		if (!TextUtils.isEmpty(resourceId)) {
			try {
				execute(context.getContentResolver(), buildDeleteOperation(resourceId));
			} catch (LocalDataSyncFailedException e) {
				Timber.e(e, "Could not rollback sync");
			}
		}
	}

	/**
	 * Only NONE counts as local; a null method still reports that it needs the network.
	 */
	public boolean requiresNetwork() {
		return requestMethod != Method.NONE;
	}

	public AccountId getAccountId() {
		return accountId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mPath);
		dest.writeString(oldETag);
		dest.writeString(resourceId);
		// The ordinal is written, or -1 for null, which the Parcel constructor maps back.
		if (requestMethod != null) {
			dest.writeInt(requestMethod.ordinal());
		} else {
			dest.writeInt(-1);
		}
		dest.writeList(mNotificationURIs);
		dest.writeInt(mPerformedPrepare ? 1 : 0);
		dest.writeInt(mPerformedCleanup ? 1 : 0);
		dest.writeParcelable(accountId, flags);
		dest.writeInt(isAutomaticOperation ? 1 : 0);
		dest.writeInt(shouldSync ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getResourceId() {
		return resourceId;
	}

	/**
	 * Sets the URIs to notify about changes after a response has been handled.
	 * @param containerUris The URIs that should be notified if the request choose to sync it's result.
	 */
	public final void setNotificationOnSyncUris(Uri... containerUris) {
		// Copies the varargs into a mutable list that replaces any earlier set.
		mNotificationURIs = new ArrayList<>(Arrays.asList(containerUris));
	}

	String getOldETag() {
		return oldETag;
	}

	final void setOldETag(String eeTag) {
		oldETag = eeTag;
	}

	public T getResult() {
		return result;
	}

	public String getHeaderETag() {
		return resultETag;
	}

	public int getStatusCode() {
		return responseStatusCode;
	}

	MicroOrm getOrm() {
		return microOrm;
	}

	final void setResult(T result) {
		this.result = result;
	}

	/**
	 * Set to false if the parsed result should NOT be synced to local db.
	 */
	public final void setShouldSync(boolean shouldSync) {
		this.shouldSync = shouldSync;
	}

	public final boolean getShouldSync() {
		return shouldSync;
	}

	final void setIsAutomaticOperation(boolean isAutomaticOperation) {
		this.isAutomaticOperation = isAutomaticOperation;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Request: ");
		builder.append(this.getRequestMethod());
		builder.append(" ");
		builder.append(this.getSubstitutedPath());
		return builder.toString();
	}

	public interface OperationBody {
		void writeTo(OutputStream outputStream);

		String getContentType();
	}

	/**
	 * Ordinals are parcelled, so reordering or inserting constants would break the restore of
	 * operations that are already parcelled.
	 */
	public enum Method {
		GET,
		POST,
		PUT,
		PATCH,
		DELETE,
		NONE
	}
}
