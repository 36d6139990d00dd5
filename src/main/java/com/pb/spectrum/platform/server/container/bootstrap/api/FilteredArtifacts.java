/*
 * Pairs two Artifacts bundles, one for added and one for removed artifacts, through plain
 * accessors; both stay null until set.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api;

public class FilteredArtifacts {
    private Artifacts addedArtifacts;
    private Artifacts removedArtifacts;

    public Artifacts getAddedArtifacts() {
        return addedArtifacts;
    }

    public void setAddedArtifacts(Artifacts addedArtifacts) {
        this.addedArtifacts = addedArtifacts;
    }

    public Artifacts getRemovedArtifacts() {
        return removedArtifacts;
    }

    public void setRemovedArtifacts(Artifacts removedArtifacts) {
        this.removedArtifacts = removedArtifacts;
    }
}
