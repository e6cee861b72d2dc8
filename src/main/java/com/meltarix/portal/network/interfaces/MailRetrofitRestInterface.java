/*
 * Declares the mail backend's HTTP endpoints for Retrofit. Each method maps to one request whose
 * path is resolved against the Retrofit base URL, except clearNew, which takes a full URL. Every
 * call carries the caller's Authorization value. Some calls also take a MAIL_TRAFFIC_CONTROL-KEY
 * header or an If-None-Match revision. Fixed Accept and Content-Type headers pick the server
 * representation, so methods on the same path can differ only by header.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;
import com.meltarix.portal.network.requests.MoveMailsBody;
import com.meltarix.portal.network.responses.RestFolderListResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Http client interface built on top of retrofit library.
 */
@SuppressWarnings("OverloadMethodPublicAndProtected")
public interface MailRetrofitRestInterface {

    String MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER = "application/vnd.ui.trinity.message.batchupdate.result-v2+json";
    String MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER = "application/vnd.ui.trinity.message.batchupdate-v2+json";
    /**
     * getFullHtmlBody sends this type as a literal with an added removeCharsetMetaInfo=true
     * parameter, not through this constant; markMailsAsSpam likewise repeats
     * MARK_AS_SPAM_ACCEPT_TYPE literally.
     */
    String MESSAGES_INSECURE_ACCEPT_TYPE = "text/vnd.ui.insecure+html";
    /**
     * searchForMessages uses this through compile-time concatenation, so a change here does reach
     * that request's Content-Type.
     */
    String COMPOSITE_SEARCH_CONTENT_TYPE = "application/vnd.ui.trinity.mailquery+json";
    String MARK_AS_SPAM_ACCEPT_TYPE = "application/vnd.ui.trinity.basicmessages+json";


    /**
     * Prefixes for condition query values. The caller appends the operand, so
     * REVISION_MIN_CONDITION_NAME plus 42 gives mail.revision.min:42.
     */
    class Condition {

        public static final String REVISION_MIN_CONDITION_NAME = "mail.revision.min:";
        public static final String DATE_AFTER_CONDITION_NAME = "mail.internaldate.after:";
        public static final String DATE_BEFORE_CONDITION_NAME = "mail.internaldate.before:";

        private Condition() {
        }
    }


    @Headers({"Accept-Charset: utf-8"})
    @POST
    Call<ResponseBody> clearNew(@Header("Authorization") String authToken,
                                @Url String url,
                                @Query("absoluteURI") Boolean absoluteURI);


    @Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
            "Accept-Charset: utf-8"})
    @POST("Folder?absoluteURI=false")
    Call<ResponseBody> createFolder(@Header("Authorization") String authToken, @Body RequestBody requestBody);


    /**
     * Without encoded=true, Retrofit percent-encodes the folder URI, slashes included, so it fills
     * exactly one path segment.
     */
    @Headers({"Accept: application/json",
            "Accept-Charset: utf-8"})
    @DELETE("Folder/{folderUri}?absoluteURI=false")
    Call<ResponseBody> deleteFolder(@Header("Authorization") String authToken, @Path("folderUri") String folderUri);


    /**
     * moveToTrash=false is fixed in the template, unlike deleteMessages, where the caller chooses.
     */
    @Headers({"Accept: application/json",
            "Accept-Charset: utf-8"})
    @DELETE("Folder/{folderUri}/Mail?absoluteURI=false&moveToTrash=false")
    Call<ResponseBody> deleteAllMailsInFolder(@Header("Authorization") String authToken, @Path("folderUri") String folderURI);


    /**
     * A List field repeats its key. For example, ids a and b with true encode as
     * mailURI=a&mailURI=b&moveToTrash=true, and an empty list sends only moveToTrash.
     */
    @Headers({"Accept: */*",
            "Accept-Charset: utf-8"})
    @FormUrlEncoded
    @POST("MailBatchDelete")
    Call<ResponseBody> deleteMessages(@Header("Authorization") String authToken,
                                      @Field("mailURI") List<String> mailIds,
                                      @Field("moveToTrash") boolean moveToTrash);


    /**
     * Same path as getFullTextBody; only the Accept header differs.
     */
    @Headers({"Accept: text/vnd.ui.insecure+html; removeCharsetMetaInfo=true",
            "Accept-Charset: utf-8"})
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    Call<ResponseBody> getFullHtmlBody(@Header("Authorization") String authToken,
                                       @Path("mailUri") String mailUri);


    /**
     * A null traffic-control key makes Retrofit omit that header.
     */
    @Headers({"Accept: text/plain",
            "Accept-Charset: utf-8"})
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    Call<ResponseBody> getFullTextBody(@Header("Authorization") String authToken,
                                       @Header("MAIL_TRAFFIC_CONTROL-KEY") String mailTrafficControlKey,
                                       @Path("mailUri") String mailUri);


    /**
     * No fixed headers here; the caller supplies Accept on each call.
     */
    @GET("Mail/{mailUri}/Attachment/{attachmentId}")
    Call<ResponseBody> downloadAttachment(@Header("Authorization") String authToken,
                                          @Path("mailUri") String mailUri,
                                          @Path("attachmentId") String attachmentId,
                                          @Header("Accept") String contentType);


    @Headers("Accept-Charset: utf-8")
    @GET("Mail/{mailUri}/Header")
    Call<ResponseBody> getMessageRFCHeader(@Header("Authorization") String authToken,
                                           @Path("mailUri") String mailUri);


    @Streaming
    @Headers("Accept: text/event-stream; length=300; builder=html")
    @POST("Mail/bodypreviews")
    @FormUrlEncoded
    Call<ResponseBody> getPreviewsStream(@Header("Authorization") String authToken,
                                         @Header("MAIL_TRAFFIC_CONTROL-KEY") String trafficControlKey,
                                         @Field("mailIdentifier") List<String> mailIdentifiers);


    /**
     * The sort order and tagsShowAll are fixed. A null amount is omitted, and each condition
     * string becomes its own condition parameter. encoded=true inserts mailsURI unescaped, so it
     * may span several segments. A 304 reply to If-None-Match is not a successful Retrofit
     * Response, so body() is null.
     */
    @Headers({"Accept: application/vnd.ui.trinity.messages+json",
            "Accept-Charset: utf-8"})
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc&tagsShowAll=true")
    Call<RestMessagesHeadersListResponse> getMessagesHeaders(@Header("Authorization") String authToken,
                                                             @Header("MAIL_TRAFFIC_CONTROL-KEY") String mailTrafficControlKey,
                                                             @Path(value = "mailsURI", encoded = true) String mailsURI,
                                                             @Query("amount") Integer amount,
                                                             @Query("condition") List<String> conditions,
                                                             @Header("If-None-Match") String revision);


    /**
     * Takes a single condition and returns raw uri-list text for the caller to parse.
     */
    @Headers({"Accept: text/uri-list",
            "Accept-Charset: utf-8"})
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    Call<ResponseBody> getMessagesIds(@Header("Authorization") String authToken,
                                      @Header("MAIL_TRAFFIC_CONTROL-KEY") String mailTrafficControlKey,
                                      @Path(value = "mailsURI", encoded = true) String mailFolderUri,
                                      @Query("condition") String condition,
                                      @Header("If-None-Match") String revision);


    @Headers({"Accept: application/vnd.ui.trinity.folders+json",
            "Accept-Charset: utf-8"})
    @GET("Folder?absoluteURI=false")
    Call<RestFolderListResponse> getFolders(@Header("Authorization") String authToken,
                                            @Header("If-None-Match") String revision);


    @Headers({"Accept: application/vnd.ui.trinity.message+json",
            "Accept-Charset: utf-8"})
    @GET("Mail/{mailId}?absoluteURI=false")
    Call<RestMessageHeaderResponse> getMetaInfo(@Header("Authorization") String authToken,
                                                @Path("mailId") String mailId);


    /**
     * Form-encoded like deleteMessages, with one mailURI field per id, but parsed into the header
     * list type.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/vnd.ui.trinity.basicmessages+json",
            "Accept-Charset: utf-8"})
    @POST("MarkAsSpam?absoluteURI=false")
    Call<RestMessagesHeadersListResponse> markMailsAsSpam(@Header("Authorization") String authToken,
                                                          @Field("mailURI") List<String> mailIds);


    @Headers({"Accept: application/vnd.ui.trinity.message.batchupdate.result-v2+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.message.batchupdate-v2+json"})
    @POST("MailBatchUpdate")
    Call<ResponseBody> setFlagOnMessages(@Header("Authorization") String authToken, @Body RequestBody requestBody);


    /**
     * Same endpoint and headers as setFlagOnMessages. The MoveMailsBody is serialized by the
     * converter configured on the Retrofit instance.
     */
    @Headers({"Accept: application/vnd.ui.trinity.message.batchupdate.result-v2+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.message.batchupdate-v2+json"})
    @POST("MailBatchUpdate")
    Call<ResponseBody> moveMessages(@Header("Authorization") String authToken, @Body MoveMailsBody requestBody);


    @Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.folder.update+json"})
    @POST("Folder/{folderUri}?absoluteURI=false")
    Call<ResponseBody> updateFolderAttributes(@Header("Authorization") String authToken,
                                              @Path("folderUri") String folderUri,
                                              @Body RequestBody trinityFolderRequest);


    /**
     * The String body is serialized by the configured converter. This method and
     * sendDenyDispositionNotification differ only in the last path segment.
     */
    @Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json",
            "Accept-Charset: utf-8"})
    @POST("Mail/{mailUri}/mdnSubmissions?absoluteURI=false")
    Call<ResponseBody> sendDispositionNotification(@Header("Authorization") String authToken,
                                                   @Path("mailUri") String mailUri,
                                                   @Body String mdnSubmissionRequest);


    @Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json",
            "Accept-Charset: utf-8"})
    @POST("Mail/{mailUri}/denyMdnSubmissions?absoluteURI=false")
    Call<ResponseBody> sendDenyDispositionNotification(@Header("Authorization") String authToken,
                                                       @Path("mailUri") String mailUri,
                                                       @Body String mdnSubmissionRequest);

    @Headers({"Accept: application/vnd.ui.trinity.messages+json",
            "Accept-Charset: utf-8",
            "Content-Type: " + COMPOSITE_SEARCH_CONTENT_TYPE})
    @POST("Mail/Query?absoluteURI=false")
    Call<RestMessagesHeadersListResponse> searchForMessages(@Header("Authorization") String authToken,
                                                            @Body CompositeMailQueryRepresentation compositeMailQuery);
}
