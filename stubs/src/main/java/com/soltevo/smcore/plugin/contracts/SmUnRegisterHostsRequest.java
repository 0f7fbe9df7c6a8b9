package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmUnRegisterHostsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmUnRegisterHostsRequest")
public class SmUnRegisterHostsRequest extends SmRequest {

    protected SmHostInfo hostInfo;
    protected boolean force;

    public SmHostInfo getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(SmHostInfo value) {
        this.hostInfo = value;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean value) {
        this.force = value;
    }
}
