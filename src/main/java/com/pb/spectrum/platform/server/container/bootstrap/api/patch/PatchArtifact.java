/*
 * Extends Artifact with one PatchMetadata value, which is filled only by the full constructor.
 * Equality covers the inherited name, type, version, relative URL, timestamp and destination, plus
 * the metadata.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api.patch;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifact;

import java.util.Date;
import java.util.Objects;

/**
 * <p><code>PatchArtifact</code> is an <code>Artifact</code> carrying patch metadata.</p>
 *
 * @see PatchMetadata
 */
@JsonTypeName
public class PatchArtifact extends Artifact
{
    private PatchMetadata patchMetadata;

    public PatchArtifact() {
    }

    /**
     * Fills the inherited fields through the superclass setters. patchMetadata has no setter in
     * this class, so in code this constructor is the only place that assigns it.
     */
    public PatchArtifact(String name, String version, String type, Date timestamp, String relativeUrl, String destination, PatchMetadata patchMetadata) {
        super.setName(name);
        super.setVersion(version);
        super.setType(type);
        super.setTimestamp(timestamp);
        super.setRelativeUrl(relativeUrl);
        super.setDestination(destination);
        this.patchMetadata = patchMetadata;
    }

    public PatchMetadata getPatchMetadata() {
        return this.patchMetadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PatchArtifact artifact = (PatchArtifact) o;
        return Objects.equals(super.getName(), artifact.getName()) &&
                Objects.equals(super.getType(), artifact.getType()) &&
                Objects.equals(super.getVersion(), artifact.getVersion()) &&
                Objects.equals(super.getRelativeUrl(), artifact.getRelativeUrl()) &&
                Objects.equals(super.getTimestamp(), artifact.getTimestamp()) &&
                Objects.equals(super.getDestination(), artifact.getDestination()) &&
                Objects.equals(patchMetadata, artifact.patchMetadata);
    }

    @Override
    public int hashCode() {
        // Hashes only the URL, timestamp, version and metadata, a subset of what equals compares,
        // so equal artifacts still get equal hashes.
        return Objects.hash(super.getRelativeUrl(), super.getTimestamp(), super.getVersion(), patchMetadata);
    }

    @Override
    public String toString() {
        // Prints only the patch metadata, so the inherited name, version and URL do not appear in
        // the output.
        return "PatchArtifact{" +
                "patchMetadata=" + patchMetadata +
                '}';
    }
}
