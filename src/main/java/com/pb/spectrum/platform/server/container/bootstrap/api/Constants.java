package com.pb.spectrum.platform.server.container.bootstrap.api;

/**
 * Constants class containing the artifact service URL
 */
public interface Constants
{

    /**
     * Relative artifact service URL.
     */
    final String ARTIFACT_SERVICE_URL = "/managers/PlatformInitialize/bootstrap/artifacts/";

}
