package com.meltarix.davsync.davclient.http.responsehandlers;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.BasicResourceType;
import com.meltarix.davsync.davclient.model.webdav.Expanded;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertySyncCollection;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncLevel;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.xmlobjects.QualifiedName;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Reads WebDAV, CardDAV and CalDAV multistatus bodies through the handlers the requests use.
 */
public class MultistatusResponseHandlerTest
{
    private static final URI BASE = URI.create("http://localhost:8080/dav/contacts/");


    @Test
    public void propfindResponsesCarryTheirPropertiesAndStatuses() throws Exception
    {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<d:multistatus xmlns:d=\"DAV:\" xmlns:card=\"urn:ietf:params:xml:ns:carddav\" xmlns:cs=\"http://calendarserver.org/ns/\">"
                + "<d:response><d:href>/dav/contacts/book/</d:href>"
                + "<d:propstat><d:prop><d:resourcetype><d:collection/><card:addressbook/></d:resourcetype>"
                + "<d:displayname>Private</d:displayname>"
                + "<d:current-user-privilege-set><d:privilege><d:read/></d:privilege><d:privilege><d:write/></d:privilege></d:current-user-privilege-set>"
                + "<card:addressbook-home-set><d:href>/dav/contacts/</d:href></card:addressbook-home-set>"
                + "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat>"
                + "<d:propstat><d:prop><cs:getctag/></d:prop><d:status>HTTP/1.1 404 Not Found</d:status></d:propstat>"
                + "</d:response>"
                + "<d:response><d:href>a.vcf</d:href><d:href>b.vcf</d:href><d:status>HTTP/1.1 404 Not Found</d:status></d:response>"
                + "</d:multistatus>";

        MultistatusReader reader = new MultistatusResponseHandler().handleResponse(response(xml, "application/xml; charset=utf-8"));

        assertTrue(reader.hasNext());
        Response book = reader.next();
        assertEquals(HttpStatus.NONE, book.status());
        assertEquals(URI.create("http://localhost:8080/dav/contacts/book/"), book.href());
        assertEquals(HttpStatus.OK, book.propertyStatus(DavProperties.RESOURCE_TYPE));
        assertTrue(book.propertyValue(DavProperties.RESOURCE_TYPE).contains(new BasicResourceType(QualifiedName.get("DAV:", "collection"))));
        assertTrue(book.propertyValue(DavProperties.RESOURCE_TYPE)
                .contains(new BasicResourceType(QualifiedName.get("urn:ietf:params:xml:ns:carddav", "addressbook"))));
        assertEquals("Private", book.propertyValue(DavProperties.DISPLAY_NAME));
        assertTrue(book.propertyValue(DavProperties.CURRENT_USER_PRIVILEGE_SET).contains(QualifiedName.get("DAV:", "write")));
        assertEquals(URI.create("/dav/contacts/"), book.propertyValue(DavProperties.ADDRESSBOOK_HOME_SET).iterator().next());
        assertEquals(HttpStatus.NOT_FOUND, book.propertyStatus(DavProperties.GET_CTAG));

        // a status response for two hrefs comes out as one response per href
        Iterator<Response> missing = new Expanded(reader);
        assertEquals(URI.create("http://localhost:8080/dav/contacts/a.vcf"), missing.next().href());
        Response second = missing.next();
        assertEquals(URI.create("http://localhost:8080/dav/contacts/b.vcf"), second.href());
        assertEquals(HttpStatus.NOT_FOUND, second.status());
        assertFalse(missing.hasNext());
    }


    @Test
    public void syncCollectionYieldsVCardsAndTheNewSyncToken() throws Exception
    {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<d:multistatus xmlns:d=\"DAV:\" xmlns:card=\"urn:ietf:params:xml:ns:carddav\">"
                + "<d:response><d:href>/dav/contacts/book/1.vcf</d:href>"
                + "<d:propstat><d:prop><d:getetag>\"e1\"</d:getetag><d:getcontenttype>text/vcard; charset=utf-8</d:getcontenttype>"
                + "<card:address-data>BEGIN:VCARD\r\nVERSION:4.0\r\nUID:1\r\nFN:Ann Example\r\nEMAIL:ann@localhost\r\nEND:VCARD\r\n</card:address-data>"
                + "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"
                + "<d:response><d:href>/dav/contacts/book/2.vcf</d:href><d:status>HTTP/1.1 404 Not Found</d:status></d:response>"
                + "<d:sync-token>http://localhost/sync/42</d:sync-token>"
                + "</d:multistatus>";

        SyncMultistatusReader reader = new SyncMultistatusResponseHandler().handleResponse(response(xml, "text/xml"));

        Response card = reader.next();
        assertEquals("\"e1\"", card.propertyValue(DavProperties.GETETAG));
        assertEquals(new StringMediaType("text/vcard"), card.propertyValue(DavProperties.CONTENT_TYPE));
        assertEquals("Ann Example", card.propertyValue(DavProperties.ADDRESS_DATA).getFormattedName().getValue());
        Response gone = reader.next();
        assertEquals(HttpStatus.NOT_FOUND, gone.status());
        assertEquals("/dav/contacts/book/2.vcf", gone.hrefs().get(0).getPath());
        assertFalse(reader.hasNext());
        assertEquals("http://localhost/sync/42", reader.syncToken());
    }


    @Test
    public void syncCollectionRequestNamesTokenLevelAndProperties() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new XmlRequestEntity(new PropertySyncCollection(new ArrayPropTypes(DavProperties.GETETAG, DavProperties.CONTENT_TYPE), SyncLevel.ONE, "tok-1"))
                .writeContent(out);
        String body = out.toString("UTF-8");

        assertTrue(body, body.matches("(?s).*<([a-zA-Z0-9]+:)?sync-collection[^>]*xmlns(:[a-zA-Z0-9]+)?=\"DAV:\".*"));
        assertTrue(body, body.matches("(?s).*sync-token>tok-1</.*"));
        assertTrue(body, body.matches("(?s).*sync-level>1</.*"));
        assertTrue(body, body.matches("(?s).*<([a-zA-Z0-9]+:)?prop>.*getetag ?/>.*getcontenttype ?/>.*"));
    }


    private static HttpResponse response(String body, String contentType)
    {
        InputStream in = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
        return new HttpResponse()
        {
            @Override
            public HttpStatus status()
            {
                return HttpStatus.MULTISTATUS;
            }


            @Override
            public Headers headers()
            {
                return EmptyHeaders.INSTANCE;
            }


            @Override
            public HttpResponseEntity responseEntity()
            {
                return new HttpResponseEntity()
                {
                    @Override
                    public Optional<MediaType> contentType()
                    {
                        return new Present<>(new StringMediaType(contentType));
                    }


                    @Override
                    public Optional<Long> contentLength()
                    {
                        return Absent.absent();
                    }


                    @Override
                    public InputStream contentStream()
                    {
                        return in;
                    }
                };
            }


            @Override
            public URI requestUri()
            {
                return BASE;
            }


            @Override
            public URI responseUri()
            {
                return BASE;
            }
        };
    }
}
