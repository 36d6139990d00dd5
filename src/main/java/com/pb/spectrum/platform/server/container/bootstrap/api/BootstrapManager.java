package com.pb.spectrum.platform.server.container.bootstrap.api;

import com.pb.spectrum.common.NodeType;

/**
 * An instance of <code>BootstrapManager</code> is used to register new artifact providers and retrieve supported artifacts.
 *
 *<p><strong>Concurrency:</strong> Implementations should be multi-thread safe.</p>
 *
 * @see ArtifactProvider
 * @see Artifacts
 */
public interface BootstrapManager {
	
	/**
	 * Registers a new artifact provider.
	 * @param artifactProvider artifact provider to register
	 */
	public void register(ArtifactProvider artifactProvider);
	
	/**
	 * Removes an artifact provider.
	 * @param artifactProvider artifact provider to remove
	 */
	public void unregister(ArtifactProvider artifactProvider);
	
	/**
     * Gets supported artifacts for a specified node type.
     * @param nodeType node type of the artifacts to return
     * @param version version of artifacts
     * @return supported artifacts
     */
    public Artifacts getArtifacts(NodeType nodeType, String version);

    /**
     * Access-control type name for bootstrap downloads. As an interface field it is implicitly
     * public, static and final, so all implementations share this one value.
     */
    public static final String BOOTSTRAP_ACL_TYPE = "Platform.Download";
}
