/*
 * Runs BootstrapExample.main end to end on a temporary store and checks its printed JSON. The test
 * captures System.out, parses the output back into Artifacts and checks that version and node-type
 * filtering, the product and patch split, and patch metadata parsing all took effect.
 */
package com.pb.spectrum.platform.server.container.bootstrap;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifact;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifacts;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchArtifact;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class BootstrapExampleTest
{
    /**
     * Creates any missing parent directories before writing, so a single call can lay out a whole
     * store path.
     */
    private static void file(Path store, String path, String content) throws Exception
    {
        Path file = store.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, content);
    }

    @Test
    void printsTheNodesArtifactsForTheVersion(@TempDir Path store) throws Exception
    {
        // The 20.2 file must be dropped by the version filter, and the CLIENT file by the
        // node-type filter.
        file(store, "SERVER/20.1/node/platform.jar", "a");
        file(store, "SERVER/20.1/product/addressing.zip", "b");
        file(store, "SERVER/20.1/patch/HF12.zip", "c");
        // This metadata file turns HF12.zip into a patch. Its patchType HF and patchNumber 12 are
        // what the test expects to yield the id HF12.
        file(store, "SERVER/20.1/patch/HF12.zip.rls", "<PatchMetadata><patchType>HF</patchType><patchNumber>12</patchNumber></PatchMetadata>");
        file(store, "SERVER/20.2/node/platform.jar", "d");
        file(store, "CLIENT/20.1/node/client.jar", "e");
        // Swaps System.out to capture the JSON, and the finally block restores it even if main
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            BootstrapExample.main(new String[] {store.toString(), "SERVER", "20.1"});
        }
        finally
        {
            System.setOut(out);
        }

        // Reading back depends on the type names Jackson wrote, so the patch comes back as a
        // PatchArtifact.
        Artifacts artifacts = new ObjectMapper().readValue(printed.toString(), Artifacts.class);

        // The relative URL must use "/" whatever the platform separator, and the 20.2 file must be
        // absent.
        assertEquals(List.of("SERVER/20.1/node/platform.jar"), artifacts.getNodeArtifacts().stream().map(Artifact::getRelativeUrl).toList());
        assertEquals(List.of("addressing.zip"), artifacts.getProductArtifacts().stream().map(Artifact::getName).toList());
        PatchArtifact patch = (PatchArtifact) artifacts.getPatchArtifacts().get(0);
        assertEquals("HF12", patch.getPatchMetadata().getId());
        // The metadata map is keyed by the artifact's file name, extension included.
        assertEquals("HF12", artifacts.getPatchArtifactMetadataMap().get("HF12.zip").getId());
    }
}
