package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetProtectionGroupsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetProtectionGroupsRequest")
public class SmGetProtectionGroupsRequest extends SmRequest {

    protected SmProtectionGroup protectionGroup;
    protected boolean displayAll;
    protected boolean isGetAllPolicies;
    protected boolean isGetAllHostResourceMapping;
    protected String resourceGuidForInternalGroup;

    public SmProtectionGroup getProtectionGroup() {
        return protectionGroup;
    }

    public void setProtectionGroup(SmProtectionGroup value) {
        this.protectionGroup = value;
    }

    public boolean isDisplayAll() {
        return displayAll;
    }

    public void setDisplayAll(boolean value) {
        this.displayAll = value;
    }

    public boolean isIsGetAllPolicies() {
        return isGetAllPolicies;
    }

    public void setIsGetAllPolicies(boolean value) {
        this.isGetAllPolicies = value;
    }

    public boolean isIsGetAllHostResourceMapping() {
        return isGetAllHostResourceMapping;
    }

    public void setIsGetAllHostResourceMapping(boolean value) {
        this.isGetAllHostResourceMapping = value;
    }

    public String getResourceGuidForInternalGroup() {
        return resourceGuidForInternalGroup;
    }

    public void setResourceGuidForInternalGroup(String value) {
        this.resourceGuidForInternalGroup = value;
    }
}
