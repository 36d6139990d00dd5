/*
 * Tests PatchMetadata equality and dependencies. The metadata helper changes only the module id,
 * node types and removed-file list, so each test isolates one of them. The tests cover equality
 * and hashing that ignore node-type order, equality that leaves each list as it is and works with
 * immutable lists, null versus empty removed-file lists, and the empty dependencies when no module
 * id is set.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api.patch;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class PatchMetadataTest
{
    /**
     * Copies nodeTypes into a mutable ArrayList before it passes them in.
     */
    private static PatchMetadata metadata(String moduleId, List<String> nodeTypes, List<String> filesToBeRemoved)
    {
        return new PatchMetadata("Addressing", "20", "1", "addressing", moduleId, "HF", "12", "2026-12-01", "Linux",
                List.of(PatchMetadataXmlTest.issue("AD-1", "Wrong postcode")), new ArrayList<>(nodeTypes), filesToBeRemoved, null);
    }

    @Test
    void equalWhateverTheOrderOfNodeTypes()
    {
        PatchMetadata first = metadata("m", List.of("SERVER", "CLIENT"), List.of());
        PatchMetadata second = metadata("m", List.of("CLIENT", "SERVER"), List.of());

        // Checks the hash codes as well, because equal objects must hash alike when the node-type
        // order differs.
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals(first, second);
        // Order is ignored, but content is not, so dropping CLIENT makes them unequal.
        assertNotEquals(first, metadata("m", List.of("SERVER"), List.of()));
    }

    @Test
    void equalsLeavesNodeTypesInPlaceAndAcceptsMissingOrFixedLists()
    {
        PatchMetadata first = metadata("m", List.of("SERVER", "CLIENT"), List.of());
        PatchMetadata fixed = metadata("m", List.of(), List.of());
        // An immutable List.of is set directly, so equals must work without reordering the list it
        // compares.
        fixed.setNodeTypes(List.of("CLIENT", "SERVER"));

        assertEquals(first, fixed);
        // After equals has run, the first object's node types are still in their original order.
        assertEquals(List.of("SERVER", "CLIENT"), first.getNodeTypes());
        // Two default instances, with every field null, must be equal, and must differ from a
        // filled one.
        assertEquals(new PatchMetadata(), new PatchMetadata());
        assertNotEquals(new PatchMetadata(), first);
    }

    @Test
    void nullAndEmptyRemovedFileListsDiffer()
    {
        // A null removed-file list and an empty one count as different values.
        assertNotEquals(metadata("m", List.of("SERVER"), null), metadata("m", List.of("SERVER"), List.of()));
        assertEquals(metadata("m", List.of("SERVER"), null), metadata("m", List.of("SERVER"), null));
    }

    @Test
    void noModuleIdGivesNoDependencies()
    {
        // With a null module id, getDependencies gives an empty list, not null.
        assertTrue(metadata(null, List.of("SERVER"), null).getDependencies().isEmpty());
    }
}
