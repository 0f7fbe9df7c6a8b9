package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetRunAsAccountRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetRunAsAccountRequest")
public class SmGetRunAsAccountRequest extends SmRequest {

    protected SmAuth auth;

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }
}
