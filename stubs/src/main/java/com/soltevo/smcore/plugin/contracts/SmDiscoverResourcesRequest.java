package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmDiscoverResourcesRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmDiscoverResourcesRequest")
public class SmDiscoverResourcesRequest extends SmRequest {

    protected SmHost hostEx;
    protected ArrayOfSmDiscoverResourceInfo resourceInfo;
    protected boolean useKnownResources;

    public SmHost getHostEx() {
        return hostEx;
    }

    public void setHostEx(SmHost value) {
        this.hostEx = value;
    }

    public ArrayOfSmDiscoverResourceInfo getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ArrayOfSmDiscoverResourceInfo value) {
        this.resourceInfo = value;
    }

    public boolean isUseKnownResources() {
        return useKnownResources;
    }

    public void setUseKnownResources(boolean value) {
        this.useKnownResources = value;
    }
}
