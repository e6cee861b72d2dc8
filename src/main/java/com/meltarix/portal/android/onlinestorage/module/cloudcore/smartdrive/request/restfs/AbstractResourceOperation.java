package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A common operation for RESTful operation on a resource (single or collection)
 *
 * @param <T>      the type of data to parse the request results to
 */
public abstract class AbstractResourceOperation<T> extends AbstractRestFSOperation<T> {

    /**
     * Request options
     *
     */
    public enum OPTION {
        /**
         * A default offset. Will show all results starting from 0.
         */
        QUERY_OFFSET("offset=0"),
        /**
         * A default max amount of results. Will show the first 5000 results.
         */
        QUERY_MAX("length=5000"),
        /**
         * A default single amount of results. Will show the first result.
         */
        QUERY_SINGLE("length=1"),
        /**
         * Enable to request all thumbnail links
         */
        ENABLE_THUMBNAIL("option=thumbnails"),
        /**
         * Enable to request all download URLs
         */
        ENABLE_DOWNLOAD_URI("option=download"),
        /**
         * Enable to request all meta informations
         */
        ENABLE_METADATA("option=metadata"),
        /**
         * Enable to request all share informations
         */
        ENABLE_SHARES("option=shares"),
        /**
         * Enable to request all property informations
         */
        ENABLE_PROPERTIES("option=props"),

        /**
         * Enable to request a set of default fields
         */

        FIELDS_FILTER("fields=ui%3Afs%2Cui%3Ashare%2Cui%3Alink%2Cui%3Ameta%3Aexif%2Cui%3Ameta%3Adocument.latitude%2Cui%3Ameta%3Adocument.longitude%2Cui%3Ameta%3Adocument.height%2Cui%3Ameta%3Adocument.width%2Cui%3Ameta%3Aexif.10F%2Cui%3Ameta%3Aexif.110%2Cui%3Ameta%3Aexif.819A%2Cui%3Ameta%3Aexif.9201%2Cui%3Ameta%3Aexif.9202%2Cui%3Ameta%3Aexif.829D%2Cui%3Ameta%3Aexif.8827%2Cui%3Ameta%3Aexif.920A%2Cui%3Ameta%3Auser.created%2Cui%3Ameta%3Aresource.mimetype%2Cui%3Aphotoalbum.description%2cui%3Ageo%2Cui%3Amalware"),

        /**
         * Enable to request just gps information data
         */
        GEO_FIELDS_FILTER("fields=ui%3Ageo");

        /**
         * Already URL-encoded query fragment of the form key=value, appended to the path
         * unchanged.
         */
        final String mParameter;
        OPTION(@NonNull final String parameter) {
            mParameter = parameter;
        }
        @NonNull
        /*package*/ String getParameter() {
            return mParameter;
        }
    }

    private Set<String> mOptions;

    /*package*/ AbstractResourceOperation(@NonNull final String defaultPath, @NonNull final Method method,
            @Nullable final String entityJson, @NonNull final AccountId accountId, @NonNull final String resourceId) {
        super(defaultPath, method, entityJson, accountId, resourceId);
        // LinkedHashSet keeps insertion order for the query string and drops repeated options.
        mOptions = new LinkedHashSet<>();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        String[] options = new String[mOptions.size()];
        // Options are parcelled as a plain string array; the parcel constructor reads them back in
        // the same position.
        dest.writeStringArray(mOptions.toArray(options));
    }

    @Override
    public JavaType getResponseType(final TypeFactory factory) {
        return factory.constructType(ResponseInfo.class);
    }

    /**
     * Adds a {@link OPTION} to the operation
     *
     * @param option  the option
     */
    /*package*/ final void addOption(@NonNull final OPTION option) {
        // The set stores the parameter string, so adding the same option twice has no effect.
        mOptions.add(option.getParameter());
    }

    /*package*/ boolean hasOption(@NonNull final OPTION option) {
        return mOptions.contains(option.getParameter());
    }

    @Override
    protected String getSubstitutedPath() {
        if (mOptions.size() > 0) {
            // Options are joined with '&' after '?', for example QUERY_OFFSET then QUERY_MAX gives
            // "?offset=0&length=5000".
            return super.getSubstitutedPath() + "?" + join(mOptions, "&");
        }
        return super.getSubstitutedPath();
    }

    /*package*/ AbstractResourceOperation(final Parcel in) {
        super(in);
        String[] options = in.createStringArray();
        // Field initialisers run only after super(in) returns, so the set may not exist yet and is
        // created here if needed.
        if (mOptions == null) {
            mOptions = new LinkedHashSet<>();
        }
        mOptions.clear();
        // A null array read from the parcel leaves the options empty instead of failing.
        if (options != null) {
            Collections.addAll(mOptions, options);
        }
    }

    private String join(final Iterable<?> pColl, final String separator) {
        final Iterator<?> oIter = pColl.iterator();
        if (!oIter.hasNext()) {
            return "";
        }
        final StringBuilder oBuilder = new StringBuilder(200);
        String sep = "";
        while (oIter.hasNext()) {
            oBuilder.append(sep).append(oIter.next());
            // The separator goes only between items, so a single item produces no leading '&'.
            sep = separator;
        }
        return oBuilder.toString();
    }
}
