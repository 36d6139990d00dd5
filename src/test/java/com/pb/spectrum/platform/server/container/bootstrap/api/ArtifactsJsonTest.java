/*
 * Tests that an Artifacts value with node, product and patch entries and both metadata maps filled
 * survives a Jackson write and read unchanged. It also checks that the patch comes back as a
 * PatchArtifact with equal metadata.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.IssueDetails;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchArtifact;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchMetadata;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

public class ArtifactsJsonTest
{
    /**
     * Sets all six fields with a fixed timestamp, so the comparison after the round trip covers
     * each field and is repeatable.
     */
    private static Artifact artifact(String name, String type)
    {
        Artifact artifact = new Artifact();
        artifact.setName(name);
        artifact.setVersion("20.1");
        artifact.setType(type);
        artifact.setTimestamp(new Date(1765000000000L));
        artifact.setRelativeUrl("SERVER/20.1/" + type + "/" + name);
        artifact.setDestination("lib");
        return artifact;
    }

    @Test
    void writtenAndReadBackEqualsTheOriginal() throws Exception
    {
        IssueDetails issue = new IssueDetails();
        issue.setIssueId("AD-1");
        // Fills every PatchMetadata constructor argument, including an issue list and node types,
        // so the JSON carries each field.
        PatchMetadata patchMetadata = new PatchMetadata("Addressing", "20", "1", "addressing", "m", "HF", "12", "2026-12-01", "Linux",
                List.of(issue), new ArrayList<>(List.of("SERVER")), List.of("lib/old.jar"), "none");
        PatchArtifact patch = new PatchArtifact("HF12.zip", "20.1", "patch", new Date(1765000000000L), "SERVER/20.1/patch/HF12.zip", "patches", patchMetadata);
        Artifacts artifacts = new Artifacts("20.1", List.of(artifact("platform.jar", "node")), List.of(artifact("addressing.zip", "product")), List.of(patch));
        ArtifactMetadata nodeMetadata = new ArtifactMetadata();
        nodeMetadata.setId("platform");
        nodeMetadata.setDependencies(List.of("core"));
        // Node metadata is put into the map as well, so both maps travel through JSON.
        artifacts.getNodeArtifactMetadataMap().put("platform.jar", nodeMetadata);
        artifacts.getPatchArtifactMetadataMap().put("HF12.zip", patchMetadata);

        ObjectMapper mapper = new ObjectMapper();
        Artifacts back = mapper.readValue(mapper.writeValueAsString(artifacts), Artifacts.class);

        assertEquals(artifacts, back);
        // assertInstanceOf fails if the type name was lost, and returns the value already cast.
        PatchArtifact patchBack = assertInstanceOf(PatchArtifact.class, back.getPatchArtifacts().get(0));
        assertEquals(patchMetadata, patchBack.getPatchMetadata());
    }
}
