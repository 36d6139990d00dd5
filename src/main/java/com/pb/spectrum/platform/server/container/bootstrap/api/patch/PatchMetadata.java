/*
 * Extends ArtifactMetadata with patch fields: product name and version parts, patch type and
 * number, release date, platform, issues, node types and files to remove. It is mapped to XML as
 * the root element PatchMetadata. The id is the patch type followed by the patch number, and a
 * non-null module id is the only dependency reported. Equality compares the patch fields, treating
 * node types as unordered, and leaves out the module name, module id and id.
 */
package com.pb.spectrum.platform.server.container.bootstrap.api.patch;

import com.pb.spectrum.platform.server.container.bootstrap.api.ArtifactMetadata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p><code>PatchMetadata</code> Sub-classed <code>ArtifactMetadata</code> adding PatchMetadata specific attributes</p>
 *
 * @see ArtifactMetadata
 */
@XmlRootElement(name = "PatchMetadata")
public class PatchMetadata extends ArtifactMetadata
{
    private String productName;
    private String productMajorVersion;
    private String productMinorVersion;
    private String patchType;
    private String patchNumber;
    private String releasedDate;
    private String platformName;
    private List<IssueDetails> issueDetails;
    private String comments;
    private List<String> nodeTypes;
    private List<String> filesToBeRemoved;
    /**
     * Kept apart from the inherited module name. getDependencies reports it, while equals and
     * hashCode leave it out.
     */
    private String moduleId;

    /**
     * Sets the inherited moduleName and id fields directly, and the parameter moduleID fills the
     * moduleId field. Lists are kept as passed, not copied.
     */
    public PatchMetadata(String productName, String productMajorVersion, String productMinorVersion, String moduleName, String moduleID, String patchType, String patchNumber, String releasedDate, String platformName,
                         List<IssueDetails> issueDetailsList, List<String> nodeTypes, List<String> filesToBeRemoved, String comments)
    {
        this.moduleName = moduleName;
        // The stored id joins type and number: patchType SP with patchNumber 3 gives SP3. getId
        // recomputes the same string, so its result follows later setter calls, but this field
        // does not.
        this.id = patchType+patchNumber;
        this.moduleId = moduleID;
        this.productName = productName;
        this.productMajorVersion = productMajorVersion;
        this.productMinorVersion = productMinorVersion;
        this.patchType = patchType;
        this.patchNumber = patchNumber;
        this.releasedDate = releasedDate;
        this.platformName = platformName;
        this.issueDetails = issueDetailsList;
        this.nodeTypes = nodeTypes;
        this.filesToBeRemoved = filesToBeRemoved;
        this.comments = comments;
    }

    /**
     * Leaves every field null for JAXB. On such an instance, getId concatenates two nulls and
     * returns nullnull.
     */
    public PatchMetadata()
    {
    }

    @Override
    @XmlElement
    public String getModuleName() {
        return this.moduleName;
    }

    @Override
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @XmlElement
    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @XmlElement
    public String getProductMajorVersion() {
        return this.productMajorVersion;
    }

    @XmlElement
    public String getProductMinorVersion() {
        return this.productMinorVersion;
    }

    public void setProductMinorVersion(String productMinorVersion) {
        this.productMinorVersion = productMinorVersion;
    }

    public void setProductMajorVersion(String productMajorVersion) {
        this.productMajorVersion = productMajorVersion;
    }

    @XmlElement
    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @XmlElement
    public String getPatchType() {
        return this.patchType;
    }

    public void setPatchType(String patchType) {
        this.patchType = patchType;
    }

    @XmlElement
    public String getPatchNumber() {
        return this.patchNumber;
    }

    public void setPatchNumber(String patchNumber) {
        this.patchNumber = patchNumber;
    }

    @XmlElement
    public String getReleasedDate() {
        return this.releasedDate;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    @XmlElement
    public List<IssueDetails> getIssueDetails() { return this.issueDetails; }

    public void setIssueDetails(List<IssueDetails> issueDetails) {
        this.issueDetails = issueDetails;
    }

    @XmlElement
    public String getComments() { return this.comments; }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @XmlElement
    public String getPlatformName() {
        return this.platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    @XmlElement
    public List<String> getNodeTypes() {
        return this.nodeTypes;
    }

    public void setNodeTypes(List<String> nodeTypes) {
        this.nodeTypes = nodeTypes;
    }

    @XmlElement
    public List<String> getFilesToBeRemoved() {
        return this.filesToBeRemoved;
    }

    /**
     * The module name and module id are left out of the printed form.
     */
    @Override
    public String toString() {
        return "PatchMetadata{" +
                "productName='" + productName + '\'' +
                ", productMajorVersion='" + productMajorVersion + '\'' +
                ", productMinorVersion='" + productMinorVersion + '\'' +
                ", patchType='" + patchType + '\'' +
                ", patchNumber='" + patchNumber + '\'' +
                ", releasedDate='" + releasedDate + '\'' +
                ", platformName='" + platformName + '\'' +
                ", issueDetails=" + issueDetails +
                ", comments='" + comments + '\'' +
                ", nodeTypes=" + nodeTypes +
                ", filesToBeRemoved=" + filesToBeRemoved +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PatchMetadata patchMetadata = (PatchMetadata) o;
        // Sorted copies let equals ignore node-type order: [b, a] and [a, b] both sort to [a, b]
        // and match. A null list stays null and matches only null.
        List<String> sortedNodeTypes = nodeTypes == null ? null : nodeTypes.stream().sorted().collect(Collectors.toList());
        List<String> otherSortedNodeTypes = patchMetadata.getNodeTypes() == null ? null : patchMetadata.getNodeTypes().stream().sorted().collect(Collectors.toList());
        // Compares eleven fields null-safely. Issue details and files to remove keep their order,
        // so a reordered list makes the metadata unequal.
        return Objects.equals(patchNumber, patchMetadata.getPatchNumber()) &&
                Objects.equals(patchType, patchMetadata.getPatchType()) &&
                Objects.equals(platformName, patchMetadata.getPlatformName()) &&
                Objects.equals(productMajorVersion, patchMetadata.getProductMajorVersion()) &&
                Objects.equals(productMinorVersion, patchMetadata.getProductMinorVersion()) &&
                Objects.equals(comments, patchMetadata.getComments()) &&
                Objects.equals(releasedDate, patchMetadata.getReleasedDate()) &&
                Objects.equals(productName, patchMetadata.getProductName()) &&
                Objects.equals(issueDetails, patchMetadata.getIssueDetails()) &&
                Objects.equals(sortedNodeTypes, otherSortedNodeTypes) &&
                checkRemovedFiles(filesToBeRemoved, patchMetadata.filesToBeRemoved);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal metadata shares a hash. The
        // node types are hashed as a set, as equals ignores their order.
        return Objects.hash(productName, productMajorVersion, productMinorVersion, patchType, patchNumber, releasedDate, platformName, issueDetails, comments, nodeTypes == null ? null : new HashSet<>(nodeTypes), filesToBeRemoved);
    }

    public void setFilesToBeRemoved(List<String> filesToBeRemoved) {
        this.filesToBeRemoved = filesToBeRemoved;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getDependencies()
    {
        // Builds a fresh list on each call, holding the module id or empty when the id is null, so
        // changes to the returned list do not reach this object.
        List<String> dependencies = new ArrayList<String>();
        if(moduleId != null)
        {
            dependencies.add(moduleId);
        }
        return dependencies;
    }

    /**
     * Gives the same result as Objects.equals on two lists. Two non-null lists compare element by
     * element in order, two nulls match, and exactly one null fails.
     */
    private boolean checkRemovedFiles(List<String> filesToBeRemoved1, List<String> filesToBeRemoved2) {
        if(filesToBeRemoved1 != null && filesToBeRemoved2 != null)
        {
            return filesToBeRemoved1.equals(filesToBeRemoved2);
        }
        if(filesToBeRemoved1 == null && filesToBeRemoved2 == null){
            return true;
        }
        return false;
    }

    @Override
    public String getId()
    {
        // Computed on each call rather than read from the inherited id field, so calling
        // setPatchType or setPatchNumber after construction changes the result.
        return patchType+patchNumber;
    }
}
