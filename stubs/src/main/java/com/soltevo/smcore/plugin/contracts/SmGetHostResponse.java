package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetHostResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetHostResponse")
public class SmGetHostResponse extends SmResponse {

    protected SmHostInfo hostInfo;

    public SmHostInfo getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(SmHostInfo value) {
        this.hostInfo = value;
    }
}
