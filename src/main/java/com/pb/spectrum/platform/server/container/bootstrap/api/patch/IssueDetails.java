/*
 * A JAXB-bound bean with root element IssueDetails. Its annotated getters make issueId and
 * description child elements. equals and hashCode use both fields and accept nulls, which is what
 * list comparisons of issues in patch metadata rely on.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api.patch;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An issue that a patch fixes: its id and a description, bound to the IssueDetails XML element.
 */
@XmlRootElement(name = "IssueDetails")
public class IssueDetails implements Serializable
{
    private String issueId;

    private String description;

    /**
     * JAXB builds the object through this constructor and then calls the setters.
     */
    public IssueDetails()
    {
    }

    @XmlElement
    public String getIssueId()
    {
        return this.issueId;
    }

    public void setIssueId(String issueId)
    {
        this.issueId = issueId;
    }

    @XmlElement
    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a plain IssueDetails.
        if (o == null || getClass() != o.getClass()) return false;
        IssueDetails issueDetails = (IssueDetails) o;
        return Objects.equals(issueId, issueDetails.issueId) &&
                Objects.equals(description, issueDetails.description);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(issueId, description);
    }

    @Override
    public String toString()
    {
        return "IssueDetails{" +
                "issueId='" + issueId + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
