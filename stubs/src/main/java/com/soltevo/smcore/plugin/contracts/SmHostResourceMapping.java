package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmHostResourceMapping: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmHostResourceMapping")
public class SmHostResourceMapping {

    protected String hostName;
    protected ArrayOfSmObject appObjects;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }

    public ArrayOfSmObject getAppObjects() {
        return appObjects;
    }

    public void setAppObjects(ArrayOfSmObject value) {
        this.appObjects = value;
    }
}
