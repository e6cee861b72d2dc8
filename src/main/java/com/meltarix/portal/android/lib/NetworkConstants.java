/*
 * Groups shared HTTP constants into four nested holder classes: numeric status codes, header
 * names, content-encoding and charset tokens, and media types, several of them vendor-specific.
 * The outer class and each holder have private constructors and expose only static final fields,
 * so every value is used as a compile-time constant. Some status codes appear under two names with
 * the same value.
 */
package com.meltarix.portal.android.lib;

public final class NetworkConstants {

    /**
     * The private constructor keeps this constant holder from being instantiated; the nested
     * classes do the same.
     */
    private NetworkConstants() {
    }

    /**
     * Network status code constants.
     */
    @SuppressWarnings("unused")
    public static class Status {

        private Status() {
        }

        /**
         * These are the standard HTTP status codes, grouped by class: 2xx success, 3xx
         * redirection, 4xx client error and 5xx server error.
         */
        public static final int OK = 200;
        public static final int CREATED = 201;
        public static final int ACCEPTED = 202;
        public static final int NOT_AUTHORITATIVE = 203;
        public static final int NO_CONTENT = 204;
        public static final int RESET = 205;
        public static final int PARTIAL = 206;
        public static final int MULTI_STATUS = 207;

        public static final int MULT_CHOICE = 300;
        public static final int MOVED_PERM = 301;
        public static final int MOVED_TEMP = 302;
        public static final int SEE_OTHER = 303;
        public static final int NOT_MODIFIED = 304;
        public static final int USE_PROXY = 305;

        public static final int BAD_REQUEST = 400;
        public static final int UNAUTHORIZED = 401;
        public static final int PAYMENT_REQUIRED = 402;
        public static final int FORBIDDEN = 403;
        public static final int NOT_FOUND = 404;
        public static final int BAD_METHOD = 405;
        public static final int NOT_ACCEPTABLE = 406;
        public static final int PROXY_AUTH = 407;
        /**
         * CLIENT_TIMEOUT and REQUEST_TIMEOUT are both 408, so they are interchangeable and cannot
         * both be case labels in one switch. The same holds for PRECON_FAILED/PRECONDITION_FAILED,
         * REQ_TOO_LONG/REQUEST_URI_TOO_LONG, INTERNAL_ERROR/SERVER_ERROR and
         * BAD_METHOD/METHOD_NOT_ALLOWED.
         */
        public static final int CLIENT_TIMEOUT = 408;
        public static final int REQUEST_TIMEOUT = 408;
        public static final int CONFLICT = 409;
        public static final int GONE = 410;
        public static final int LENGTH_REQUIRED = 411;
        public static final int PRECON_FAILED = 412;
        public static final int PRECONDITION_FAILED = 412;
        public static final int ENTITY_TOO_LARGE = 413;
        public static final int REQ_TOO_LONG = 414;
        public static final int REQUEST_URI_TOO_LONG = 414;
        public static final int UNSUPPORTED_TYPE = 415;
        public static final int TOO_MANY_REQUESTS = 429;

        /**
         * These two sit outside numeric order: LOCKED is 423, in the 4xx range, and
         * INSUFFICIENT_STORAGE is 507, in the 5xx range.
         */
        public static final int LOCKED = 423;
        public static final int INSUFFICIENT_STORAGE = 507;

        public static final int INTERNAL_ERROR = 500;
        /**
         * A deprecated alias of INTERNAL_ERROR; comparing against either one gives the same
         * result, since both are 500.
         */
        @Deprecated
        public static final int SERVER_ERROR = 500;
        public static final int NOT_IMPLEMENTED = 501;
        public static final int BAD_GATEWAY = 502;
        public static final int UNAVAILABLE = 503;
        public static final int GATEWAY_TIMEOUT = 504;
        public static final int VERSION = 505;

        public static final int METHOD_NOT_ALLOWED = 405;
    }

    /**
     * Network header key constants.
     */
    public static class Header {
        private Header() {
        }

        /**
         * Header names are case-insensitive in HTTP, so these spellings match whatever case the
         * server sends, as long as lookups ignore case.
         */
        public static final String CONTENT_ENCODING = "Content-Encoding";
        public static final String CONTENT_TYPE = "Content-Type";
        public static final String ACCEPT_ENCODING = "Accept-Encoding";
        public static final String ACCEPT_CHARSET = "Accept-Charset";
        public static final String ACCEPT_LANGUAGE = "Accept-Language";
        public static final String ACCEPT = "Accept";
        public static final String AUTHORIZATION = "Authorization";
        public static final String USER_AGENT = "User-Agent";
        /**
         * The X-UI-* entries and MAIL_TRAFFIC_CONTROL-KEY are not standard HTTP headers and carry
         * meaning only for servers that define them.
         */
        public static final String X_UI_APP = "X-UI-APP";
        public static final String ETAG = "ETag";
        /**
         * Sent with a value previously read from ETag, so the server can reply NOT_MODIFIED (304)
         * when the resource is unchanged.
         */
        public static final String IF_NONE_MATCH = "If-None-Match";
        public static final String X_UI_TRAFFIC_HINT = "X-UI-TRAFFIC-HINT";
        public static final String X_UI_ENHANCED_STATUS = "X-UI-Enhanced-Status";
        public static final String MAIL_TRAFFIC_CONTROL_KEY = "MAIL_TRAFFIC_CONTROL-KEY";
        public static final String X_UI_API_KEY = "X-UI-API-KEY";
        public static final String LOCATION = "Location";
        public static final String X_IU_SHARE_AUTHORIZATION = "X-UI-Share-Authorization";
        public static final String X_UI_TRANSFERTIMESTAMP = "X-UI-TRANSFERTIMESTAMP";
    }


    /**
     * Network encoding values for HTTP headers (for example {@link Header#CONTENT_ENCODING}).
     */
    @SuppressWarnings("unused")
    public static class Encoding {
        private Encoding() {
        }

        /**
         * Content-coding tokens for Content-Encoding and Accept-Encoding; identity means no
         * transformation.
         */
        public static final String GZIP = "gzip";
        public static final String IDENTITIY = "identity";
        /**
         * A charset name rather than a content coding, suited to Accept-Charset or to a charset
         * parameter.
         */
        public static final String UTF_8 = "utf-8";
    }

    /**
     * Common network MIME types constants.
     */
    public static class Types {
        private Types() {
        }

        /**
         * A wildcard matching any media type, typically used as an Accept value.
         */
        public static final String ALL = "*/*";
        public static final String TEXT_PLAIN = "text/plain";
        @Deprecated
        public static final String MESSAGES_HTML_INSECURE = "text/vnd.ui.insecure+html";
        public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
        public static final String MESSAGES_PREVIEW = "text/vnd.ui.preview+plain;";
        public static final String APPLICATION_JSON = "application/json";
        /**
         * The same type as APPLICATION_JSON with an explicit charset parameter, for bodies whose
         * encoding must be stated.
         */
        public static final String APPLICATION_JSON_UTF_8 = "application/json; charset=utf-8";
        /**
         * The vnd. prefix marks vendor media types and the +json suffix means the body uses JSON
         * syntax; the same pattern applies to the vnd.ui.trinity types below.
         */
        public static final String COCOS_JSON = "application/vnd.com.meltarix.cocos.lookup-v1+json";
        public static final String APPLICATION_FORM_URL_UTF_8 = "application/x-www-form-urlencoded; charset=utf-8";
        public static final String MESSAGES_IDS = "text/uri-list";
        public static final String FOLDERS_JSON = "application/vnd.ui.trinity.folders+json";
        public static final String FOLDER_CREATE_JSON = "application/vnd.ui.trinity.folder.create+json";
        public static final String FOLDERS_V2_JSON = "application/vnd.ui.trinity.folder-v2+json";
        public static final String FOLDER_UPDATE_JSON = "application/vnd.ui.trinity.folder.update+json";
        public static final String MESSAGES_MINIMAIL_JSON = "application/vnd.ui.trinity.minimalmailmessage+json";
        public static final String MESSAGES_JSON = "application/vnd.ui.trinity.messages+json";
        public static final String MDN_SUBMISSION_JSON = "application/vnd.ui.trinity.mdnsubmissions+json";
        public static final String MAILINFO_QUOTA = "application/vnd.ui.trinity.quotas+json";
        public static final String MAILADDRESSES_JSON = "application/vnd.ui.trinity.mailaddresses+json";
        public static final String MAILADDRESSES_LIST_V3_JSON = "application/vnd.ui.trinity.mailaddress.list-v3+json";
        public static final String MAILADDRESSES_V3_JSON = "application/vnd.ui.trinity.minimalmailaddress-v3+json";
        /**
         * The media type for server-sent events: a stream of text events over one long-lived
         * response.
         */
        public static final String STREAM = "text/event-stream";
        public static final String SPAM_SETTING = "application/vnd.ui.trinity.settings-v2+json";
    }
}
