/*
 * Prints a stored HTML mail body through the Android print framework. startPrintJob parses the
 * body with Jsoup and inserts a header block at the top: app name, subject, sender, recipients and
 * date. It writes the result to a temporary file, then loads that file's text into an off-screen
 * WebView. Printing starts only in the WebViewClient's onPageFinished callback, which creates a
 * print adapter from the loaded page and submits it to PrintManager. The printWebView field
 * bridges those two steps.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltarix.portal.android.lib.util.Io;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

import timber.log.Timber;

@Reusable
public class MailPrinter {

    /**
     * Passed to loadDataWithBaseURL as the text encoding of the HTML string.
     */
    private static final String ENCODING = "utf-8";
    private static final String CONTENT_TYPE = "text/html";

    // Held until the page has finished loading and is handed to the print manager, so the hidden
    // WebView is not collected before then.
    private WebView printWebView;

    /**
     * Returns an outer div holding the app name as h4, followed by a bordered div with the subject
     * as h2 and a definition list of three label/value pairs: From, To and Date. The labels come
     * from string resources. The values are added with appendText, so they go in as text and are
     * not parsed as markup.
     */
    private org.jsoup.nodes.Element createPrintHeaderNode(String subject, String from,
                                                          String tos, String formattedReceivedDate,
                                                          Context context) {

        Element baseElement;
        Element messageHeader = new Element(Tag.valueOf("div"), "localhost", new Attributes().put("style", "line-height: 1;"));
        messageHeader.appendChild(new Element("h4").appendText(context.getString(R.string.branded_app_name)));
        Element header = new Element("div").attr("style", "line-height: 1; border-bottom: 1px solid #7F7F7F; border-top: 1px solid #7F7F7F; margin: 3mm; padding: 1mm");

        header.appendChild(new Element("h2").appendText(subject));

        Element wrapper = new Element("dl");
        // Each dt floats left at a fixed 20mm width, so its dd value sits on the same line beside
        // it.
        baseElement = new Element("dt").attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        baseElement.appendText(context.getString(R.string.message_view_from));
        wrapper.appendChild(baseElement);
        baseElement = new Element("dd").attr("style", "margin-bottom: 2mm;");
        baseElement.appendText(from);
        wrapper.appendChild(baseElement);
        baseElement = new Element("dt").attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        baseElement.appendText(context.getString(R.string.message_view_to));
        wrapper.appendChild(baseElement);
        baseElement = new Element("dd").attr("style", "margin-bottom: 2mm;");
        baseElement.appendText(tos);
        wrapper.appendChild(baseElement);
        baseElement = new Element("dt").attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        baseElement.appendText(context.getString(R.string.message_view_date));
        wrapper.appendChild(baseElement);
        baseElement = new Element("dd").attr("style", "margin-bottom: 2mm;");
        baseElement.appendText(formattedReceivedDate);
        wrapper.appendChild(baseElement);

        header.appendChild(wrapper);
        messageHeader.appendChild(header);

        return messageHeader;
    }

    protected File buildPrintableHtml(String messageBodyFilePath, String subject, String from, String tos, String formattedReceivedDate,
                                      Context activity) throws IOException {

        FileInputStream messageIn = new FileInputStream(new File(messageBodyFilePath.replace("file://", "")));
        Document mailText = Jsoup.parse(messageIn, "UTF-8", "localhost");
        Element header = createPrintHeaderNode(subject, from, tos, formattedReceivedDate, activity);
        // Index 0 places the header before all of the existing body content.
        mailText.body().insertChildren(0, header);

        File htmlFile = File.createTempFile("print", null);
        // The whole parsed document, head included, is written out; the false flag overwrites the
        // file rather than appending to it.
        mailText.html(new FileWriter(htmlFile, false)).close();

        return htmlFile;
    }

    public void startPrintJob(String messageBodyFilePath, String subject, String from, String tos, String formattedReceivedDate,
                              Context context) {
        FileInputStream webMessage = null;
        File printableFile = null;
        WebView webview = createHiddenWebview(context);

        try {
            printableFile = buildPrintableHtml(messageBodyFilePath, subject, from, tos, formattedReceivedDate, context);
            webMessage = new FileInputStream(printableFile);

            // Set before loading, so the view stays referenced until onPageFinished clears it. The
            // identity check there clears the field only if no later print job has already
            // replaced it.
            printWebView = webview;
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (printWebView == view) {
                        printWebView = null;
                    }
                    PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                    PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(subject);

                    printManager.print(context.getString(R.string.branded_app_name) + " " + subject, printAdapter,
                            new PrintAttributes.Builder().build());
                }
            });
            // The HTML is handed over as a string with no base URL. Once this returns, the WebView
            // no longer needs the temporary file, so the finally block can delete it.
            webview.loadDataWithBaseURL(null, IOUtils.toString(webMessage), CONTENT_TYPE, ENCODING, null);

        } catch (IOException e) {
            // On a read or write failure no print job starts, and the error is only logged.
            Timber.e(e, "Could not start print job for mail.");
        } finally {
            Io.closeQuietly(webMessage);
            // Null here means the failure came before createTempFile returned, so there is no file
            // to remove.
            if (printableFile != null) {
                Timber.d("Deleted printableFile: %s", printableFile.delete());
            }
        }
    }

    private WebView createHiddenWebview(Context activity) {
        WebView webview = new WebView(activity);
        webview.setWebViewClient(new WebViewClient());
        WebSettings ws = webview.getSettings();
        // JavaScript stays off, so scripts in the mail body do not run while the page is laid out
        // for printing.
        ws.setJavaScriptEnabled(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setLoadWithOverviewMode(true);
        // Together with overview mode, the wide viewport lets the page lay out at its own width
        // and scale to fit the view.
        ws.setUseWideViewPort(true);
        ws.setAllowContentAccess(true);
        return webview;
    }
}
