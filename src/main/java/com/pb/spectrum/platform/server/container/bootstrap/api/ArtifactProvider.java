package com.pb.spectrum.platform.server.container.bootstrap.api;

import com.pb.spectrum.common.NodeType;

import java.util.List;

/**
 * An <code>ArtifactProvider</code> provides a means to supply bootstrap information for an application/node.
 *
 * <p><b>Concurrency:</b> Implementations should be multi-thread safe.</p>
 *
 * @see Artifact
 * @see NodeType
 */
public interface ArtifactProvider
{
    /**
     * Gets a human-friendly name describing the ArtifactProvider implementation.
     *
     * @return human-friendly name
     */
    public String getName();

    /**
     * Gets the node type associated with this artifact provider.
     *
     * @return node type
     */
    public NodeType getNodeType();

    /**
     * Lists all bootstrap artifacts for this artifact provider.
     *
     * @return list of artifacts
     */
    public List<Artifact> listArtifacts();
}
