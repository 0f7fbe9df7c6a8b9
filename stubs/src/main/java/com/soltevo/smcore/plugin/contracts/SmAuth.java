package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmAuth: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmAuth")
public class SmAuth {

    protected long id;
    protected String runAsName;
    protected SmAuthMode authMode;
    protected String userName;
    protected String passpharse;

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getRunAsName() {
        return runAsName;
    }

    public void setRunAsName(String value) {
        this.runAsName = value;
    }

    public SmAuthMode getAuthMode() {
        return authMode;
    }

    public void setAuthMode(SmAuthMode value) {
        this.authMode = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPasspharse() {
        return passpharse;
    }

    public void setPasspharse(String value) {
        this.passpharse = value;
    }
}
