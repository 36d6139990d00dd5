/*
 * Gathers string constants for the bootstrap code. Most are names of spectrum.bootstrap properties
 * for addresses, encryption stores, node type, products and directories. The rest are default
 * host, port and protocol values and file extensions.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api;

/**
 * Constants class containing static property names
 */
public interface BootstrapConstants
{
    /**
     * Each SPECTRUM_BOOTSTRAP constant is a property name, not a value, so changing the string
     * stops configuration that uses the old name from matching.
     */
    public static final String SPECTRUM_BOOTSTRAP_ADDRESSES = "spectrum.bootstrap.addresses";

    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION = "spectrum.bootstrap.encryption.enabled";

    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION_KEYSTORE_TYPE = "spectrum.bootstrap.encryption.keystoreType";

    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION_KEYSTORE = "spectrum.bootstrap.encryption.keystore";

    /**
     * Names the property that holds the keystore password; the password itself is not kept in this
     * interface.
     */
    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION_KEYSTORE_PASSWORD = "spectrum.bootstrap.encryption.keystorePassword";

    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION_TRUSTSTORE_TYPE = "spectrum.bootstrap.encryption.truststoreType";

    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION_TRUSTSTORE = "spectrum.bootstrap.encryption.truststore";

    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION_TRUSTSTORE_PASSWORD = "spectrum.bootstrap.encryption.truststorePassword";

    public static final String SPECTRUM_BOOTSTRAP_ENCRYPTION_TRUST_ALL_HOSTS = "spectrum.bootstrap.encryption.trustAllHosts";

    public static final String SPECTRUM_BOOTSTRAP_NODE_TYPE = "spectrum.bootstrap.nodeType";

    public static final String SPECTRUM_BOOTSTRAP_PRODUCTS = "spectrum.bootstrap.products";

    public static final String SPECTRUM_BOOTSTRAP_STORE_LOCATION = "spectrum.bootstrap.storeLocation";

    public static final String SPECTRUM_BOOTSTRAP_MANIFEST_LOCATION = "spectrum.bootstrap.manifestLocation";
    
    public static final String SPECTRUM_BOOTSTRAP_AUTHENTICATION_TYPE = "spectrum.bootstrap.authentication.type";

    public static final String SPECTRUM_BOOTSTRAP_DESTINATION = "spectrum.bootstrap.dir";

    public static final String SPECTRUM_BOOTSTRAP_DOWNLOAD_DIR = "spectrum.bootstrap.download.dir";

    public static final String SPECTRUM_BOOTSTRAP_PATCH_BACKUP_DIR = "spectrum.bootstrap.patchBackUpLocation";

    /**
     * Defaults are strings, so DEFAULT_HOSTNAME + PORT_DELIMITER + DEFAULT_PORT concatenates to
     * localhost:8080.
     */
    public static final String DEFAULT_HOSTNAME = "localhost";

    public static final String DEFAULT_PORT = "8080";

    public static final String PROTOCOL_HTTPS = "https";

    public static final String PROTOCOL_HTTP = "http";

    public static final String PORT_DELIMITER = ":";

    /**
     * Kept as a string rather than a boolean, so it can be compared with, or used in place of,
     * string property values.
     */
    public static final String FALSE = "false";

    public static final String WINDOWS_PATCH_EXTENSION = ".zip";

    /**
     * Unlike the Windows value, this one has no leading dot, while the metadata extension below
     * does have one.
     */
    public static final String NON_WINDOWS_PATCH_EXTENSION = "tar.gz";

    public static final String METADATA_FILE_EXTENSION = ".rls";
}
