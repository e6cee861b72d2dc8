package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;

import org.junit.Test;

/**
 * The JSON bodies the RestFS requests send.
 */
public class RequestBodyBuildersTest {

    @Test
    public void createUserBodyNestsTheLanguageUnderTheAccountDomain() {
        NestedKeyValueBodyBuilder builder = new NestedKeyValueBodyBuilder();
        builder.put("account", "lang", "de");
        builder.put("account", "lang", "fr");
        builder.put("other", "k", "v");

        assertEquals("{\"account\":{\"lang\":\"fr\"},\"other\":{\"k\":\"v\"}}", builder.build().toString());
    }

    @Test
    public void uploadByUriBodyIsAFlatObject() {
        KeyValueBodyBuilder builder = new KeyValueBodyBuilder().put("uri", "content://a/1");

        assertEquals("{\"uri\":\"content://a/1\"}", builder.build().toString());
        assertEquals(0, builder.getExpectedResultPartsCount());
    }

    @Test
    public void propertyUpdateIsWrappedInUpdate() {
        PropertyUpdateBuilder builder = new PropertyUpdateBuilder();
        builder.setPropertyTo("ui:meta", "description", "text");

        assertEquals("{\"update\":{\"ui:meta\":{\"description\":\"text\"}}}", builder.build().toString());
        assertEquals(1, builder.getExpectedResultPartsCount());
    }

    @Test
    public void resourceParametersDropUnknownSizesAndDuplicates() {
        ResourceParameterBuilder builder = new ResourceParameterBuilder();
        builder.addContainer("folder");
        builder.addContainer("folder");
        builder.addFile("a.txt", true, 12, UploadType.CHUNKED);

        JsonNode body = builder.build();

        assertEquals(2, body.size());
        assertEquals("container", body.get(0).get("resourceType").asText());
        assertEquals("folder", body.get(0).get("path").asText());
        assertEquals("simple", body.get(0).get("uploadType").asText());
        assertFalse(body.get(0).has("size"));
        assertFalse(body.get(0).has("forceOverwrite"));
        assertEquals("file", body.get(1).get("resourceType").asText());
        assertEquals("chunked", body.get(1).get("uploadType").asText());
        assertTrue(body.get(1).get("forceOverwrite").asBoolean());
        assertEquals(12, body.get(1).get("size").asLong());
        assertEquals(2, builder.getExpectedResultPartsCount());
    }
}
