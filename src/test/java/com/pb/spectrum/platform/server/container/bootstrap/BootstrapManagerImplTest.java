/*
 * Tests BootstrapManagerImpl with in-memory providers. A SERVER provider mixes node, product and
 * patch artifacts of two versions, and a CLIENT provider has a 20.1 artifact. The test checks that
 * a SERVER 20.1 query sorts only the matching artifacts into their lists and records the patch
 * metadata by name, and that after unregister the same query returns an empty result.
 */
package com.pb.spectrum.platform.server.container.bootstrap;

import com.pb.spectrum.common.NodeType;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifact;
import com.pb.spectrum.platform.server.container.bootstrap.api.ArtifactProvider;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifacts;
import com.pb.spectrum.platform.server.container.bootstrap.api.BootstrapManager;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchArtifact;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchMetadata;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class BootstrapManagerImplTest
{
    /**
     * Leaves timestamp, URL and destination null. The manager reads only name, version and type.
     */
    private static Artifact artifact(String name, String version, String type)
    {
        Artifact artifact = new Artifact();
        artifact.setName(name);
        artifact.setVersion(version);
        artifact.setType(type);
        return artifact;
    }

    /**
     * Each provider returns the same fixed, immutable list on every call.
     */
    private static ArtifactProvider provider(NodeType nodeType, Artifact... artifacts)
    {
        return new ArtifactProvider()
        {
            public String getName()
            {
                return nodeType.name();
            }

            public NodeType getNodeType()
            {
                return nodeType;
            }

            public List<Artifact> listArtifacts()
            {
                return List.of(artifacts);
            }
        };
    }

    @Test
    void servesTheRegisteredProvidersArtifactsOfTheNodeTypeAndVersion()
    {
        PatchMetadata patchMetadata = new PatchMetadata();
        patchMetadata.setPatchType("HF");
        Artifact node = artifact("platform.jar", "20.1", "node");
        Artifact product = artifact("addressing.zip", "20.1", "product");
        PatchArtifact patch = new PatchArtifact("HF12.zip", "20.1", "patch", null, null, null, patchMetadata);
        // The two 20.2 artifacts must be skipped by the version check.
        ArtifactProvider server = provider(NodeType.SERVER, node, product, patch,
                artifact("platform.jar", "20.2", "node"), artifact("geocoding.zip", "20.2", "product"));
        // The CLIENT artifact matches the version but must be skipped because of its node type.
        ArtifactProvider client = provider(NodeType.CLIENT, artifact("client.jar", "20.1", "node"));
        BootstrapManager manager = new BootstrapManagerImpl();
        manager.register(server);
        manager.register(client);

        Artifacts artifacts = manager.getArtifacts(NodeType.SERVER, "20.1");

        // Built the way the manager fills its result: one list per kind in provider order, plus
        // the patch metadata under the patch's file name.
        Artifacts expected = new Artifacts("20.1", List.of(node), List.of(product), List.of(patch));
        expected.getPatchArtifactMetadataMap().put("HF12.zip", patchMetadata);
        assertEquals(expected, artifacts);

        // With the SERVER provider gone, nothing matches. The test expects a result equal to one
        // with empty lists and empty maps.
        manager.unregister(server);
        assertEquals(new Artifacts("20.1", List.of(), List.of(), List.of(), Map.of(), Map.of(), Map.of()),
                manager.getArtifacts(NodeType.SERVER, "20.1"));
    }
}
