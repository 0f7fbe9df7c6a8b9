package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmLoginRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmLoginRequest")
public class SmLoginRequest extends SmRequest {

    protected SmUserOperationContext userOperationContext;

    public SmUserOperationContext getUserOperationContext() {
        return userOperationContext;
    }

    public void setUserOperationContext(SmUserOperationContext value) {
        this.userOperationContext = value;
    }
}
