/*
 * Tests JAXB reading and writing for patch metadata and patch details. RLS is a complete sample
 * metadata document that is read, compared field by field with a constructed value, checked for
 * the derived id and dependencies, and then written and read again. The read and write helpers
 * build a new JAXBContext for each call. The issue helper is package-visible so PatchMetadataTest
 * can use it too.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api.patch;

import org.junit.jupiter.api.Test;

import javax.xml.bind.JAXBContext;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class PatchMetadataXmlTest
{
    /**
     * Repeated issueDetails and nodeTypes elements fill lists, so the sample holds two of each to
     * show that order and count survive.
     */
    private static final String RLS = """
            <PatchMetadata>
                <productName>Addressing</productName>
                <productMajorVersion>20</productMajorVersion>
                <productMinorVersion>1</productMinorVersion>
                <moduleName>addressing</moduleName>
                <moduleId>addressing-module</moduleId>
                <patchType>HF</patchType>
                <patchNumber>12</patchNumber>
                <releasedDate>2026-12-01</releasedDate>
                <platformName>Linux</platformName>
                <issueDetails><issueId>AD-1</issueId><description>Wrong postcode</description></issueDetails>
                <issueDetails><issueId>AD-2</issueId><description>Slow lookup</description></issueDetails>
                <nodeTypes>SERVER</nodeTypes>
                <nodeTypes>CLIENT</nodeTypes>
                <filesToBeRemoved>lib/old.jar</filesToBeRemoved>
                <comments>Restart after install</comments>
            </PatchMetadata>
            """;

    private static <T> T read(Class<T> type, String xml) throws Exception
    {
        // type.cast throws ClassCastException if the document's root maps to some other class.
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    /**
     * Uses the value's runtime class to build the context, so any bound class can be written.
     */
    private static String write(Object value) throws Exception
    {
        StringWriter writer = new StringWriter();
        JAXBContext.newInstance(value.getClass()).createMarshaller().marshal(value, writer);
        return writer.toString();
    }

    @Test
    void readsEveryFieldOfAPatchMetadataFileAndWritesItBack() throws Exception
    {
        PatchMetadata metadata = read(PatchMetadata.class, RLS);

        // The constructor arguments follow the element order of RLS. Node types are passed as a
        // mutable ArrayList.
        assertEquals(new PatchMetadata("Addressing", "20", "1", "addressing", "addressing-module", "HF", "12", "2026-12-01", "Linux",
                List.of(issue("AD-1", "Wrong postcode"), issue("AD-2", "Slow lookup")),
                new ArrayList<>(List.of("SERVER", "CLIENT")), List.of("lib/old.jar"), "Restart after install"), metadata);
        // moduleName and moduleId are separate values, and each keeps its own element.
        assertEquals("addressing", metadata.getModuleName());
        assertEquals("addressing-module", metadata.getModuleId());
        // The test expects the id to be formed from patchType HF and patchNumber 12, giving HF12.
        assertEquals("HF12", metadata.getId());
        // Dependencies are expected to be just the module id.
        assertEquals(List.of("addressing-module"), metadata.getDependencies());

        // Writing and reading again must give an equal value, so no field is lost in XML.
        assertEquals(metadata, read(PatchMetadata.class, write(metadata)));
    }

    @Test
    void writesAndReadsPatchDetails() throws Exception
    {
        PatchDetails details = new PatchDetails("addressing", List.of(issue("AD-1", "Wrong postcode")));

        PatchDetails back = read(PatchDetails.class, write(details));

        assertEquals(details, back);
        // Checks the hash codes as well, so equal details also hash alike after the round trip.
        assertEquals(details.hashCode(), back.hashCode());
        assertEquals("AD-1", back.getIssueDetailsList().get(0).getIssueId());
    }

    /**
     * Package-visible and static, so tests in the same package can build issues in one line.
     */
    static IssueDetails issue(String id, String description)
    {
        IssueDetails issue = new IssueDetails();
        issue.setIssueId(id);
        issue.setDescription(description);
        return issue;
    }
}
