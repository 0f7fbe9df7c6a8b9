package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SDStorageSystemId: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SDStorageSystemId")
public class SDStorageSystemId {

    protected String name;
    protected Integer port;
    protected SDTransportType transportType;
    protected String userName;
    protected String passphrase;
    protected String preferredIpAddress;
    protected Integer timeout;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer value) {
        this.port = value;
    }

    public SDTransportType getTransportType() {
        return transportType;
    }

    public void setTransportType(SDTransportType value) {
        this.transportType = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String value) {
        this.passphrase = value;
    }

    public String getPreferredIpAddress() {
        return preferredIpAddress;
    }

    public void setPreferredIpAddress(String value) {
        this.preferredIpAddress = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }
}
