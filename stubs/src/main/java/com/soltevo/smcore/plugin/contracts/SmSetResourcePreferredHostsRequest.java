package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmSetResourcePreferredHostsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmSetResourcePreferredHostsRequest")
public class SmSetResourcePreferredHostsRequest extends SmRequest {

    protected SmObject appObject;
    protected ArrayOfSmString preferredHosts;

    public SmObject getAppObject() {
        return appObject;
    }

    public void setAppObject(SmObject value) {
        this.appObject = value;
    }

    public ArrayOfSmString getPreferredHosts() {
        return preferredHosts;
    }

    public void setPreferredHosts(ArrayOfSmString value) {
        this.preferredHosts = value;
    }
}
