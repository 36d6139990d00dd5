/*
 * Carries a module name and its list of IssueDetails, mapped to XML as the root element
 * PatchDetails through the annotated getters. Both fields take part in equals and hashCode.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api.patch;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PatchDetails")
public class PatchDetails implements Serializable
{
    private String moduleName;
    private List<IssueDetails> issueDetailsList;

    public PatchDetails(String moduleName, List<IssueDetails> issueDetailsList) {
        this.moduleName = moduleName;
        this.issueDetailsList = issueDetailsList;
    }

    /**
     * Leaves both fields null; JAXB needs a no-argument constructor to unmarshal.
     */
    public PatchDetails() {
    }

    @XmlElement
    public String getModuleName() {
        return this.moduleName;
    }

    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }

    @XmlElement
    public List<IssueDetails> getIssueDetailsList() { return this.issueDetailsList; }

    public void setIssueDetailsList(List<IssueDetails> issueDetailsList) {
        this.issueDetailsList = issueDetailsList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PatchDetails patchDetails = (PatchDetails) o;
        // Compares both fields null-safely. The issue list compares in order, so the same issues
        // in another order are unequal.
        return Objects.equals(moduleName, patchDetails.moduleName) && Objects.equals(issueDetailsList, patchDetails.issueDetailsList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleName, issueDetailsList);
    }

    @Override
    public String toString() {
        // The module name is printed under the label artifactName.
        return "PatchDetails{" +
                "artifactName='" + moduleName + '\'' +
                ", issueDetailsList=" + issueDetailsList +
                '}';
    }
}
