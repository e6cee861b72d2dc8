/*
 * Parses an "ottjump" URI into a jump target and later builds the URL that gets opened. The URI
 * carries a Base64 URL-safe target URL, a service ID and a scope. The constructor checks
 * everything up front and throws IllegalArgumentException on any failure. So every instance built
 * from a URI holds a decoded jumpUrl containing the OTT placeholder, plus a non-null serviceId and
 * scope. createJumpUrl rebuilds the URL on each call and appends campaign, variant and a mobile
 * flag, leaving the placeholder for the caller to replace. Instances cross process boundaries as
 * Parcelable, writing and reading the five strings in one fixed order.
 */
package com.meltarix.portal.android.lib.ott;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.meltarix.portal.android.lib.string.StringUtils;

public class OttJump implements Parcelable {

    /**
     * How this OttJump will be recognized by our filter.
     */
    public static final String SCHEME_OTTJUMP = "ottjump";

    /**
     * Will be replaced by the OTT parameter.
     */
    public static final String OTT_PLACEHOLDER = "<OTT>";


    private static final String PARAMETER_TARGET_URL = "targetUrl";
    private static final String PARAMETER_SERVICE_ID = "serviceID";
    private static final String PARAMETER_SCOPE = "scope";
    private static final String JUMP_URL_QUERY_PARAM_SPFGOTO = "spfgoto";
    private static final String JUMP_URL_QUERY_PARAM_OTT = "ott";

    /**
     * Decoded target URL, guaranteed by the public constructors to contain OTT_PLACEHOLDER;
     * campaign and variant may be null.
     */
    private final String jumpUrl;
    private final String serviceId;
    private final String scope;
    private final String campaign;
    private final String variant;

    /**
     * Creates a valid OttJump.
     *
     * @param modifiedUrl which was modified to contain the OttJumpUrl
     * @param campaign    to be set to the jump url
     * @param variant     to be set to the jump url
     */
    public OttJump(String modifiedUrl, String campaign, String variant) {
        Uri ottUri = Uri.parse(modifiedUrl);
        // Every rejection (wrong scheme, any of the three parameters missing, decoded URL without
        // the placeholder) falls through to the throw below. For example,
        // "ottjump:?targetUrl=<base64>&serviceID=a&scope=b" is accepted only if the decoded target
        // contains "<OTT>".
        if (SCHEME_OTTJUMP.equals(ottUri.getScheme())) {
            String targetUrl = ottUri.getQueryParameter(PARAMETER_TARGET_URL);
            String serviceId = ottUri.getQueryParameter(PARAMETER_SERVICE_ID);
            String scope = ottUri.getQueryParameter(PARAMETER_SCOPE);

            if (targetUrl != null && serviceId != null && scope != null) {
                // Base64.decode throws IllegalArgumentException itself on malformed input, so bad
                // encoding also ends construction with that exception type.
                String urlToJump = new String(Base64.decode(targetUrl, Base64.URL_SAFE));
                // The placeholder is required because callers substitute the token with a literal
                // String.replace on the built URL.
                if (urlToJump.contains(OTT_PLACEHOLDER)) {

                    jumpUrl = urlToJump;
                    this.serviceId = serviceId;
                    this.scope = scope;
                    this.campaign = campaign;
                    this.variant = variant;

                    // This return is the only path that assigns the final fields; every other path
                    // must reach the throw.
                    return;
                }
            }
        }

        throw new IllegalArgumentException("Given jumpurl " + modifiedUrl + " is not valid for ott jump.");
    }

    /**
     * Creates a valid OttJump.
     *
     * @param modifiedUrl which was modified to contain the OttJumpUrl
     */
    public OttJump(String modifiedUrl) {
        // With null campaign and variant, appendCampaignAndVariant adds only "&mobile=true".
        this(modifiedUrl, null, null);
    }

    /**
     * Builds the jump url, still containing the OTT placeholder, enriched
     * with campaign and variant.
     *
     * @return url in which the placeholder can be replaced by a valid OTT
     * before opening it in a browser for example.
     */
    public String createJumpUrl() {
        // Parsed on every call rather than cached, so the same instance always yields the same
        // string.
        Uri targetUri = Uri.parse(jumpUrl);
        return createEnrichedTargetUrl(targetUri);
    }


    private String createEnrichedTargetUrl(Uri targetUri) {
        Uri.Builder jumpUriBuilder = createJumpUriBuilder(targetUri);

        String finalUrl;
        if (targetUri.getQueryParameter(JUMP_URL_QUERY_PARAM_SPFGOTO) != null) {
            String originalGotoUrl = targetUri.getQueryParameter(JUMP_URL_QUERY_PARAM_SPFGOTO);
            String enrichedGotoUrl = appendCampaignAndVariant(campaign, variant, originalGotoUrl);
            jumpUriBuilder.appendQueryParameter(JUMP_URL_QUERY_PARAM_SPFGOTO, enrichedGotoUrl);
            finalUrl = jumpUriBuilder.build().toString();
        } else {
            finalUrl = appendCampaignAndVariant(campaign, variant, targetUri.toString());
        }

        return finalUrl;
    }

    private Uri.Builder createJumpUriBuilder(Uri originUri) {
        Uri.Builder targetUriBuilder = new Uri.Builder();
        targetUriBuilder.path(originUri.getPath());
        targetUriBuilder.scheme(originUri.getScheme());
        targetUriBuilder.authority(originUri.getAuthority());

        // encodedQuery writes the decoded ott value unescaped, so "<OTT>" stays literal and
        // String.replace can find it. appendQueryParameter would percent-encode the angle
        // brackets.
        targetUriBuilder.encodedQuery(JUMP_URL_QUERY_PARAM_OTT
                + "=" + originUri.getQueryParameter(JUMP_URL_QUERY_PARAM_OTT));

        return targetUriBuilder;
    }

    /**
     * The separator is always "&", so the input is expected to already carry a query. Values are
     * concatenated as given, and empty or null campaign and variant are skipped. For example,
     * ("c", null, "u?x=1") returns "u?x=1&campaign=c&mobile=true".
     */
    private String appendCampaignAndVariant(String campaign, String variant, String originalJumpUrl) {
        String jumpUrl = originalJumpUrl;

        if (!StringUtils.isEmpty(campaign)) {
            jumpUrl = jumpUrl + "&campaign=" + campaign;
        }
        if (!StringUtils.isEmpty(variant)) {
            jumpUrl = jumpUrl + "&variant=" + variant;
        }

        jumpUrl = jumpUrl + "&mobile=true";

        return jumpUrl;
    }


    public String getServiceId() {
        return serviceId;
    }

    public String getScope() {
        return scope;
    }


    /**
     * Rebuilds instances through the Parcel constructor, which bypasses the URI validation.
     */
    public static final Creator<OttJump> CREATOR = new Creator<OttJump>() {
        @Override
        public OttJump createFromParcel(Parcel in) {
            return new OttJump(in);
        }

        @Override
        public OttJump[] newArray(int size) {
            return new OttJump[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Read order must mirror writeToParcel exactly; swapping two reads would silently assign
     * strings to the wrong fields.
     */
    protected OttJump(Parcel in) {
        jumpUrl = in.readString();
        serviceId = in.readString();
        scope = in.readString();
        campaign = in.readString();
        variant = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jumpUrl);
        dest.writeString(serviceId);
        dest.writeString(scope);
        dest.writeString(campaign);
        dest.writeString(variant);
    }
}
