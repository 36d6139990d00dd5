/*
 * Holds one versioned bundle of bootstrap artifacts in three groups: node, product and patch. Each
 * group is a list of Artifact paired with a string-keyed metadata map, and the patch map holds
 * PatchMetadata. An instance is built through a constructor or filled through setters. Equality,
 * hashing and printing all cover the version, the three lists and the three maps.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchMetadata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@JsonTypeName
public class Artifacts implements Serializable
{
    private String version;

    private List<Artifact> nodeArtifacts;

    private List<Artifact> productArtifacts;

    private List<Artifact> patchArtifacts;

    private Map<String, ArtifactMetadata> nodeArtifactMetadataMap;

    private Map<String, ArtifactMetadata> productArtifactMetadataMap;

    private Map<String, PatchMetadata> patchArtifactMetadataMap;

    /**
     * Leaves every field, lists and maps included, null until a setter fills it, so code reading
     * an instance built this way must allow for null collections.
     */
    public Artifacts()
    {
    }

    /**
     * Stores the three lists as passed, and a null list stays null. Each metadata map starts as a
     * new empty HashMap, so after this constructor the maps are never null and entries are added
     * through the getters.
     */
    public Artifacts(String version, List<Artifact> nodeArtifacts, List<Artifact> productArtifacts, List<Artifact> patchArtifacts)
    {
        this.version = version;
        this.nodeArtifacts = nodeArtifacts;
        this.productArtifacts = productArtifacts;
        this.patchArtifacts = patchArtifacts;
        this.nodeArtifactMetadataMap = new HashMap<>();
        this.productArtifactMetadataMap = new HashMap<>();
        this.patchArtifactMetadataMap = new HashMap<>();
    }

    /**
     * Keeps every argument reference as given, nulls included, so later changes to the passed
     * lists or maps show through this bundle.
     */
    public Artifacts(String version, List<Artifact> nodeArtifacts, List<Artifact> productArtifacts, List<Artifact> patchArtifacts,
                     Map<String, ArtifactMetadata> nodeArtifactMetadataMap, Map<String, ArtifactMetadata> productArtifactMetadataMap,
                     Map<String, PatchMetadata> patchArtifactMetadataMap)
    {
        this.version = version;
        this.nodeArtifacts = nodeArtifacts;
        this.productArtifacts = productArtifacts;
        this.patchArtifacts = patchArtifacts;
        this.nodeArtifactMetadataMap = nodeArtifactMetadataMap;
        this.productArtifactMetadataMap = productArtifactMetadataMap;
        this.patchArtifactMetadataMap = patchArtifactMetadataMap;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bundle and its
     * equals and hashCode results.
     */
    public List<Artifact> getNodeArtifacts()
    {
        return this.nodeArtifacts;
    }

    public void setNodeArtifacts(List<Artifact> nodeArtifacts)
    {
        this.nodeArtifacts = nodeArtifacts;
    }

    public List<Artifact> getProductArtifacts()
    {
        return this.productArtifacts;
    }

    public void setProductArtifacts(List<Artifact> productArtifacts)
    {
        this.productArtifacts = productArtifacts;
    }

    public List<Artifact> getPatchArtifacts() {
        return patchArtifacts;
    }

    public void setPatchArtifacts(List<Artifact> patchArtifacts) {
        this.patchArtifacts = patchArtifacts;
    }

    public Map<String, ArtifactMetadata> getNodeArtifactMetadataMap() {
        return nodeArtifactMetadataMap;
    }

    public void setNodeArtifactMetadataMap(Map<String, ArtifactMetadata> nodeArtifactMetadataMap) {
        this.nodeArtifactMetadataMap = nodeArtifactMetadataMap;
    }

    public Map<String, ArtifactMetadata> getProductArtifactMetadataMap() {
        return productArtifactMetadataMap;
    }

    public void setProductArtifactMetadataMap(Map<String, ArtifactMetadata> productArtifactMetadataMap) {
        this.productArtifactMetadataMap = productArtifactMetadataMap;
    }

    public Map<String, PatchMetadata> getPatchArtifactMetadataMap() {
        return patchArtifactMetadataMap;
    }

    public void setPatchArtifactMetadataMap(Map<String, PatchMetadata> patchArtifactMetadataMap) {
        this.patchArtifactMetadataMap = patchArtifactMetadataMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Artifacts artifacts = (Artifacts) o;
        // Two bundles are equal only if they are the same class and all seven fields match by
        // Objects.equals, where two nulls match. Lists compare in order, so the same artifacts in
        // another order make the bundles unequal.
        return Objects.equals(version, artifacts.version) &&
                Objects.equals(nodeArtifacts, artifacts.nodeArtifacts) &&
                Objects.equals(productArtifacts, artifacts.productArtifacts) &&
                Objects.equals(patchArtifacts, artifacts.patchArtifacts) &&
                Objects.equals(nodeArtifactMetadataMap, artifacts.nodeArtifactMetadataMap) &&
                Objects.equals(productArtifactMetadataMap, artifacts.productArtifactMetadataMap) &&
                Objects.equals(patchArtifactMetadataMap, artifacts.patchArtifactMetadataMap);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares. Because the lists and maps are
        // mutable, changing one after the bundle is placed in a hash-based collection changes its
        // hash.
        return Objects.hash(version, nodeArtifacts, productArtifacts, patchArtifacts, nodeArtifactMetadataMap, productArtifactMetadataMap, patchArtifactMetadataMap);
    }

    @Override
    public String toString() {
        return "Artifacts{" +
                "version='" + version + '\'' +
                ", nodeArtifacts=" + nodeArtifacts +
                ", productArtifacts=" + productArtifacts +
                ", patchArtifacts=" + patchArtifacts +
                ", nodeArtifactMetadataMap=" + nodeArtifactMetadataMap +
                ", productArtifactMetadataMap=" + productArtifactMetadataMap +
                ", patchArtifactMetadataMap=" + patchArtifactMetadataMap +
                '}';
    }
}
