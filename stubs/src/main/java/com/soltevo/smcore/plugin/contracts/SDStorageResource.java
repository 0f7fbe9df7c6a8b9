package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SDStorageResource: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SDStorageResource")
public class SDStorageResource {

    protected ResourceType resourceType;
    protected String resourceName;

    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceType value) {
        this.resourceType = value;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String value) {
        this.resourceName = value;
    }
}
