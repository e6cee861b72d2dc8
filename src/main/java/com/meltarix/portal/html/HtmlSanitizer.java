/*
 * Turns mail HTML or plain text into HTML limited to the WHITELIST tags, attributes and protocols.
 * sanitize handles HTML fragments, htmlify converts linkified plain text, and
 * sanitizeStreamAndSaveHTMLToFile uses cleanHtml to clean a whole document into a file. All three
 * run jsoup's Cleaner, which keeps only body content, then put back the head children returned by
 * HeadCleaner.
 */
package com.meltarix.portal.html;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;

import androidx.core.text.HtmlCompat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Whitelist;

import timber.log.Timber;

public class HtmlSanitizer {

    public static final String HTML_TAG_IMG = "img";
    public static final String HTML_ATTRIBUTE_NAME = "name";
    public static final String HTML_ATTRIBUTE_CONTENT = "content";
    public static final String HTML_TAG_META = "meta";
    public static final String HTTP_EQUIV = "http-equiv";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String HTML_ATTRIBUTE_SRC = "src";
    public static final String HTML_ATTRIBUTE_CROSSORIGIN = "crossorigin";
    public static final String HTML_ATTRIBUTE_STYLE = "style";
    public static final String CHARSET = "UTF-8";

    private HtmlSanitizer() {
    }

    /**
     * Extends jsoup's relaxed list with legacy table and font formatting, image maps, style tags,
     * and class, style, id and dir on every tag, plus extra link schemes. preserveRelativeLinks
     * keeps relative URLs as written instead of resolving them against a base URI.
     */
    private static final Whitelist WHITELIST = Whitelist.relaxed()
            .addTags("font", "hr", "ins", "del", "center", "map", "area", "style")
            .addAttributes("font", "color", "face", "size")
            .addAttributes("table", "align", "background", "bgcolor", "border", "cellpadding",
                    "cellspacing", "width", "height")

            .addAttributes("tr", "align", "background", "bgcolor", "valign", "width", "height")

            .addAttributes("th", "align", "background", "bgcolor", "colspan", "headers", "height",
                    "nowrap", "rowspan", "scope", "sorted", "valign", "width", "height")

            .addAttributes("td", "align", "background", "bgcolor", "colspan", "headers", "height",
                    "nowrap", "rowspan", "scope", "valign", "width", "height")

            .addAttributes("map", HTML_ATTRIBUTE_NAME)
            .addAttributes("area", "shape", "coords", "href", "alt")
            .addProtocols("area", "href", "http", "https")

            .addAttributes("img", "usemap", "width", "height", "src", "border", "style")
            .addAttributes(":all", "class", HTML_ATTRIBUTE_STYLE, "id", "dir")
            .removeProtocols("img", HTML_ATTRIBUTE_SRC, "http", "https", "data", "cid")
            .addProtocols("a", "href", "tel", "sip", "bitcoin", "ethereum", "rtsp")
            .preserveRelativeLinks(true);

    public static String sanitize(String potentialHtml) {
        try {
            // The fragment is wrapped in a full document so that the viewport meta sits in the
            // head, where HeadCleaner can carry it into the result.
            org.jsoup.nodes.Document document = Jsoup.parse("<html>" + "<head>"
                    + "<meta name=\"viewport\" content=\"width=device-width\"/>" + "</head>"
                    + "<body>" + potentialHtml + "</body>" + "</html>");

            // Cleaner copies only allowed body content into a new document, so the next two lines
            // rebuild the head from the original.
            org.jsoup.nodes.Document cleaned = new Cleaner(WHITELIST).clean(document);
            org.jsoup.nodes.Element dirtyHeadElement = new HeadCleaner().clean(document);
            cleaned.head().append(dirtyHeadElement.children().outerHtml());

            return cleaned.outerHtml();
        } catch (Exception e) {
            Timber.e(e, "failed to sanitize, fallback to encoded text");
            // On any failure the input is HTML-encoded, so it shows as literal text rather than as
            // markup.
            return TextUtils.htmlEncode(potentialHtml);
        }
    }

    public static String htmlify(String nonHtml) {
        SpannableString spannableNonHtml = new SpannableString(nonHtml);
        // Linkify marks web addresses, e-mail addresses, phone numbers and map addresses as URL
        // spans, which HtmlCompat.toHtml turns into anchors while escaping the remaining text.
        Linkify.addLinks(spannableNonHtml, Linkify.ALL);
        String htmlPart = HtmlCompat.toHtml(spannableNonHtml, 0);

        try {
            org.jsoup.nodes.Document document = Jsoup.parse(htmlPart, CHARSET);

            Document cleaned = new Cleaner(WHITELIST).clean(document);
            Element dirtyHeadElement = new HeadCleaner().clean(document);
            cleaned.head().append(dirtyHeadElement.children().outerHtml());

            cleaned.head().appendElement(HTML_TAG_META).attr(HTML_ATTRIBUTE_NAME, "viewport")
                    .attr(HTML_ATTRIBUTE_CONTENT, "width=device-width");

            cleaned.head().appendElement(HTML_TAG_META).attr(HTTP_EQUIV, CONTENT_TYPE)
                    .attr(HTML_ATTRIBUTE_CONTENT, "text/html");
            // This body style lets long unbroken words such as URLs wrap instead of widening the
            // page.
            cleaned.body().attr(HTML_ATTRIBUTE_STYLE, "overflow-wrap:break-word; word-break: break-word;");

            return cleaned.html();
        } catch (final Exception | StackOverflowError | OutOfMemoryError e) {
            Timber.w(e, "Error while sanitizing mail content");
        }
        return "<html>" + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width\"/>" + "</head>"
                + "<body>" + htmlPart + "</body>" + "</html>";

    }

    /**
     * Sanitize an InputStream containing an html and save the cleaned document
     * to the given output file.
     *
     * @param is the stream to read the html from.
     * @return true if the cleaned document contains an img element.
     * @throws IOException if reading the stream or writing the file fails.
     */
    public static synchronized boolean sanitizeStreamAndSaveHTMLToFile(InputStream is, File outputFile,
                                                                       String contentType) throws IOException {
        // The stream is read as UTF-8 with an empty base URI, and the image check runs on the
        // cleaned body, so images removed by the whitelist do not count.
        Document document = cleanHtml(Jsoup.parse(is, CHARSET, ""), contentType);
        boolean hasImages = document.body().getElementsByTag(HTML_TAG_IMG).first() != null;
        // html(Appendable) writes into the writer and returns it, so close() flushes the file, and
        // false overwrites any existing content. The class-level synchronization makes concurrent
        // calls run one at a time.
        document
                .html(new FileWriter(outputFile, false))
                .close();
        return hasImages;
    }

    /**
     * A non-empty {@code contentType} is written to a Content-Type meta tag of the cleaned document.
     */
    private static org.jsoup.nodes.Document cleanHtml(org.jsoup.nodes.Document d, String contentType) {
        org.jsoup.nodes.Document cleaned = new Cleaner(WHITELIST).clean(d);

        // Cleaner does not keep the doctype, so it is copied from the source document.
        if (d.documentType() != null) {
            cleaned.prependChild(d.documentType());
        }

        cleaned.body().attributes().addAll(d.body().attributes());

        org.jsoup.nodes.Element dirtyHeadElement = new HeadCleaner().clean(d);
        cleaned.head().append(dirtyHeadElement.children().outerHtml());
        cleaned.head().appendElement(HTML_TAG_META).attr(HTML_ATTRIBUTE_NAME, "viewport").attr(HTML_ATTRIBUTE_CONTENT,
                "width=device-width");

        if (!TextUtils.isEmpty(contentType)) {
            cleaned.head().appendElement(HTML_TAG_META).attr(HTTP_EQUIV, CONTENT_TYPE)
                    .attr(HTML_ATTRIBUTE_CONTENT, contentType);
        }

        String whiteSpaceWrap = "";
        // The check lowercases the type and looks for a substring, so "Text/Plain; charset=utf-8"
        // also gets pre-wrap, which keeps the text's line breaks and spaces.
        if (contentType != null && contentType.toLowerCase().contains("text/plain")) {
            whiteSpaceWrap = "white-space:pre-wrap;";
        }

        // The existing style goes after the added rules. With body style "color:red" and plain
        // text, the result is "overflow-wrap:break-word; word-break:
        // break-word;white-space:pre-wrap;color:red", so later original declarations override the
        // added ones.
        String existingBodyStyle = cleaned.body().attributes().getIgnoreCase(HTML_ATTRIBUTE_STYLE);
        if (existingBodyStyle != null) {
            cleaned.body().attr(HTML_ATTRIBUTE_STYLE, "overflow-wrap:break-word; word-break: break-word;" +
                    whiteSpaceWrap + existingBodyStyle);
        } else {
            cleaned.body().attr(HTML_ATTRIBUTE_STYLE, "overflow-wrap:break-word; word-break: break-word;" +
                    whiteSpaceWrap);
        }
        return cleaned;
    }
}
