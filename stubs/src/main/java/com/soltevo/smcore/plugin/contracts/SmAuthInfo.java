package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmAuthInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmAuthInfo")
public class SmAuthInfo {

    protected SmObject appObject;
    protected SmAuth auth;

    public SmObject getAppObject() {
        return appObject;
    }

    public void setAppObject(SmObject value) {
        this.appObject = value;
    }

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }
}
