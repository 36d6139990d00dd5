/*
 * A JAXB-bound bean with root element ArtifactMetadata. Because the getters are annotated, id,
 * moduleName and each dependency become child elements, and a repeated dependencies element fills
 * the list. equals and hashCode cover all three fields and accept nulls.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Describes an artifact: its id, the module it belongs to and the ids it depends on.
 */
@XmlRootElement(name = "ArtifactMetadata")
public class ArtifactMetadata implements Serializable
{
    /**
     * id and moduleName are protected, so a subclass can read and set them without the setters.
     */
    protected String id;

    protected String moduleName;

    /**
     * May be null. Null and an empty list are unequal under Objects.equals, and order matters, so
     * [a, b] differs from [b, a].
     */
    private List<String> dependencies;

    /**
     * JAXB needs a no-argument constructor to create the object before it sets the elements.
     */
    public ArtifactMetadata()
    {
    }

    @XmlElement
    public String getId()
    {
        return this.id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @XmlElement
    public String getModuleName()
    {
        return this.moduleName;
    }

    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }

    @XmlElement
    public List<String> getDependencies()
    {
        return this.dependencies;
    }

    public void setDependencies(List<String> dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // ArtifactMetadata with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        ArtifactMetadata metadata = (ArtifactMetadata) o;
        return Objects.equals(id, metadata.id) &&
                Objects.equals(moduleName, metadata.moduleName) &&
                Objects.equals(dependencies, metadata.dependencies);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id, moduleName, dependencies);
    }

    @Override
    public String toString()
    {
        return "ArtifactMetadata{" +
                "id='" + id + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", dependencies=" + dependencies +
                '}';
    }
}
