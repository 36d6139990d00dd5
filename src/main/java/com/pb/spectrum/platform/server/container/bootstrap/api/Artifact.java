/*
 * A serializable bean for one file a node downloads. Jackson writes a type name with each value,
 * so a PatchArtifact read back from JSON is a PatchArtifact again. equals and hashCode use all six
 * fields, so two artifacts differing only in timestamp or destination are unequal.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchArtifact;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * A file that a node fetches to bootstrap: its name, version, type, timestamp, the URL it is served
 * under and where it goes.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({@JsonSubTypes.Type(PatchArtifact.class)})
public class Artifact implements Serializable
{
    private String name;

    // BootstrapManagerImpl compares this field with String.equals against the requested version.
    private String version;

    // The value "product" sends the artifact to the product list, and any other value, null
    // included, sends it to the node list unless it is a patch.
    private String type;

    private Date timestamp;

    // BootstrapExample fills this field with the path below the store, using "/" separators, such
    // as SERVER/20.1/node/platform.jar.
    private String relativeUrl;

    private String destination;

    // Jackson uses the no-argument constructor when reading JSON, and the setters then fill the
    // fields.
    public Artifact()
    {
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getVersion()
    {
        return this.version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getType()
    {
        return this.type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public Date getTimestamp()
    {
        return this.timestamp;
    }

    public void setTimestamp(Date timestamp)
    {
        this.timestamp = timestamp;
    }

    public String getRelativeUrl()
    {
        return this.relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl)
    {
        this.relativeUrl = relativeUrl;
    }

    public String getDestination()
    {
        return this.destination;
    }

    public void setDestination(String destination)
    {
        this.destination = destination;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing exact classes means a plain Artifact never equals a PatchArtifact, even when
        // all six fields match.
        if (o == null || getClass() != o.getClass()) return false;
        Artifact artifact = (Artifact) o;
        return Objects.equals(name, artifact.name) &&
                Objects.equals(version, artifact.version) &&
                Objects.equals(type, artifact.type) &&
                Objects.equals(timestamp, artifact.timestamp) &&
                Objects.equals(relativeUrl, artifact.relativeUrl) &&
                Objects.equals(destination, artifact.destination);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same six fields that equals compares, so equal artifacts hash alike.
        // Objects.hash accepts null fields.
        return Objects.hash(name, version, type, timestamp, relativeUrl, destination);
    }

    @Override
    public String toString()
    {
        // The Date part prints through Date.toString, and null fields print as null.
        return "Artifact{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", type='" + type + '\'' +
                ", timestamp=" + timestamp +
                ", relativeUrl='" + relativeUrl + '\'' +
                ", destination='" + destination + '\'' +
                '}';
    }
}
